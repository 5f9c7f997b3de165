/*
 * Binds the store_purchased_item row: inflate creates it from that layout, and bind finds four
 * TextViews (title, quantity, points, discount) and the rate Button by id, all required, then
 * stores them with the LinearLayout root. A missing child stops bind with a NullPointerException
 * naming that child's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Item row of the store purchase receipt, with its rate button.
 */
public final class StorePurchasedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTitle;

  private StorePurchasedItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnRate,
      @NonNull TextView tvDiscount, @NonNull TextView tvPoints, @NonNull TextView tvQuantity,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.tvDiscount = tvDiscount;
    this.tvPoints = tvPoints;
    this.tvQuantity = tvQuantity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorePurchasedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorePurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent can shape the root's layout params; the next step attaches
    // only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.store_purchased_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorePurchasedItemBinding bind(@NonNull View rootView) {
    int id;
    // Children are found in the order tv_title, tv_quantity, tv_points, tv_discount, btn_rate;
    // when several are absent, only the first in this order is reported.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      // The generic lookup casts at this assignment, so btn_rate must be a Button or a subclass; a
      // plain TextView with that id throws ClassCastException.
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      // tvDiscount, tvPoints, tvQuantity and tvTitle are all TextViews passed by position, so
      // their order must match the constructor's parameters; a swap still compiles.
      return new StorePurchasedItemBinding((LinearLayout) rootView, btnRate, tvDiscount, tvPoints,
          tvQuantity, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
