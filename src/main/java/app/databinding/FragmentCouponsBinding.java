/*
 * Wraps one inflated coupons layout and keeps six of its views as final fields: a filter icon, a
 * RecyclerView, three texts and a ConstraintLayout Group. The inflate overloads create the tree
 * from the layout resource and hand its root to bind. bind resolves each id in sequence and throws
 * NullPointerException at the first miss, so every field of a built binding is non-null. The root
 * must be a ConstraintLayout.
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
 * Coupons page: filter icon, list, empty state with a way to the rewards.
 */
public final class FragmentCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final RecyclerView couponsList;

  @NonNull
  public final TextView emptyHere;

  @NonNull
  public final TextView errorCheckOut;

  @NonNull
  public final TextView exploreCouponsAction;

  private FragmentCouponsBinding(@NonNull ConstraintLayout rootView, @NonNull Group emptyGroup,
      @NonNull ImageView filterIcon, @NonNull RecyclerView couponsList, @NonNull TextView emptyHere,
      @NonNull TextView errorCheckOut, @NonNull TextView exploreCouponsAction) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.filterIcon = filterIcon;
    this.couponsList = couponsList;
    this.emptyHere = emptyHere;
    this.errorCheckOut = errorCheckOut;
    this.exploreCouponsAction = exploreCouponsAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflated root. Attaching happens next, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id equal to the lookup that failed, which the message after the block
    // resolves to a name.
    missingId: {
      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.coupons_list;
      // The RecyclerView type comes from this variable, so a view with this id of another class
      // throws ClassCastException here.
      RecyclerView couponsList = ViewBindings.findChildViewById(rootView, id);
      if (couponsList == null) {
        break missingId;
      }

      id = R.id.empty_here;
      TextView emptyHere = ViewBindings.findChildViewById(rootView, id);
      if (emptyHere == null) {
        break missingId;
      }

      id = R.id.error_check_out;
      TextView errorCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (errorCheckOut == null) {
        break missingId;
      }

      id = R.id.explore_coupons_action;
      TextView exploreCouponsAction = ViewBindings.findChildViewById(rootView, id);
      if (exploreCouponsAction == null) {
        break missingId;
      }

      // empty_group is checked last, although it comes first in the constructor. If it is missing
      // along with any earlier id, the earlier one is the id reported.
      id = R.id.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentCouponsBinding((ConstraintLayout) rootView, emptyGroup, filterIcon,
          couponsList, emptyHere, errorCheckOut, exploreCouponsAction);
    }
    // Example: filter_icon and coupons_list exist, but empty_here does not. Then id is
    // R.id.empty_here and the message ends in id/empty_here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
