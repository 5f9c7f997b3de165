/*
 * Binds the discover_promotion layout, whose ConstraintLayout root holds a filter icon, a
 * RecyclerView, an empty text and a constraint Group. inflate builds the tree and passes it to
 * bind. bind looks the four views up by id in a fixed order and returns them all, or throws
 * NullPointerException naming the first id missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Promotions tab: filter icon, grid and empty text.
 */
public final class DiscoverPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final RecyclerView promotionList;

  @NonNull
  public final TextView emptyText;

  private DiscoverPromotionBinding(@NonNull ConstraintLayout rootView, @NonNull Group emptyGroup,
      @NonNull ImageView filterIcon, @NonNull RecyclerView promotionList,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.filterIcon = filterIcon;
    this.promotionList = promotionList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_promotion, parent, false);
    // With attachToParent false, a given parent still supplies the root's layout params but the
    // root stays detached; true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverPromotionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the missing view; the order is
    // filter_icon, promotion_list, empty_text, empty_group.
    missingId: {
      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.promotion_list;
      RecyclerView promotionList = ViewBindings.findChildViewById(rootView, id);
      if (promotionList == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_group;
      // A Group is a ConstraintLayout helper view but is found by id like any child, so the layout
      // must declare one with empty_group.
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with another root type throws
      // ClassCastException.
      return new DiscoverPromotionBinding((ConstraintLayout) rootView, emptyGroup, filterIcon,
          promotionList, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
