/*
 * Binds the store_purchase_item row: inflate creates it from that layout resource, and bind looks
 * up eight required children by id before storing them with the LinearLayout root. The eight are
 * one ImageView, six TextViews and the rateView LinearLayout. Lookups stop at the first missing
 * child, whose full resource name goes into a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Row of the in-store purchases activity list; rateView holds the rate prompt.
 */
public final class StorePurchaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * rateView and the root are both LinearLayouts but different views: getRoot returns the row
   * itself, while rateView is the child with id rate_view.
   */
  @NonNull
  public final LinearLayout rateView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView milesText;

  @NonNull
  public final TextView outletText;

  @NonNull
  public final TextView rateLabel;

  @NonNull
  public final TextView totalText;

  private StorePurchaseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull LinearLayout rateView, @NonNull TextView dateText, @NonNull TextView descriptionText,
      @NonNull TextView milesText, @NonNull TextView outletText, @NonNull TextView rateLabel,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.rateView = rateView;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.milesText = milesText;
    this.outletText = outletText;
    this.rateLabel = rateLabel;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorePurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorePurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The row is added to it in the next step when
    // attachToParent is true, and that step throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.store_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorePurchaseItemBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups: icon_image, date_text, outlet_text, description_text, total_text,
    // miles_text, rate_view, rate_label. If outlet_text and rate_label are both absent, for
    // example, the third lookup breaks out and the message names outlet_text.
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.outlet_text;
      TextView outletText = ViewBindings.findChildViewById(rootView, id);
      if (outletText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.miles_text;
      TextView milesText = ViewBindings.findChildViewById(rootView, id);
      if (milesText == null) {
        break missingId;
      }

      id = R.id.rate_view;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment; a
      // rate_view of another view type throws ClassCastException rather than the missing-view
      // exception.
      LinearLayout rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = R.id.rate_label;
      TextView rateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateLabel == null) {
        break missingId;
      }

      // Six of these arguments are TextViews passed by position; swapping two of them compiles and
      // silently binds the wrong text view to a field.
      return new StorePurchaseItemBinding((LinearLayout) rootView, iconImage, rateView, dateText,
          descriptionText, milesText, outletText, rateLabel, totalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
