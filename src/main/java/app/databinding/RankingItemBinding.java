/*
 * Wraps the ranking_item layout in an object with typed references to its five child views, four
 * TextViews and a divider. inflate builds the tree and passes its root to bind, which finds each
 * id or throws, then calls the private constructor, so a returned instance never holds a null
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Row of the ranking list.
 */
public final class RankingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final TextView rankNo;

  /**
   * Typed as plain View, so any view class placed at the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  private RankingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView memberName,
      @NonNull TextView points, @NonNull TextView pointsLabel, @NonNull TextView rankNo,
      @NonNull View divider) {
    this.rootView = rootView;
    this.memberName = memberName;
    this.points = points;
    this.pointsLabel = pointsLabel;
    this.rankNo = rankNo;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only lends layout params; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run rank_no, member_name, points, points_label, divider; with rank_no and points
      // both missing, the break happens at rank_no and the message names it.
      id = R.id.rank_no;
      TextView rankNo = ViewBindings.findChildViewById(rootView, id);
      if (rankNo == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.points_label;
      TextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The constructor takes rankNo after the other three TextViews, not first as it is looked
      // up; all four share a type, so positions must match the parameter list exactly.
      return new RankingItemBinding((LinearLayout) rootView, memberName, points, pointsLabel,
          rankNo, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
