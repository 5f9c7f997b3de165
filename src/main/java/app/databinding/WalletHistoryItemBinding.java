/*
 * Binds the six required views of the wallet_history_item layout under a LinearLayout root and
 * keeps them in final fields. inflate creates the row without attaching it, adds it to the parent
 * only on request and passes the root to bind. bind looks up card, placeholder, image, status,
 * name and expiry in that order; the first missing one aborts with a NullPointerException naming
 * its id, and a root that is not a LinearLayout fails the cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Coupon history card.
 */
public final class WalletHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final ImageView image;

  /**
   * The binding only stores placeholder and image; it sets no content or visibility on either.
   */
  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  private WalletHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cardView,
      @NonNull ImageView image, @NonNull ImageView placeholder, @NonNull TextView expiryText,
      @NonNull TextView nameText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.placeholder = placeholder;
    this.expiryText = expiryText;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the row itself, never the parent.
    View root = inflater.inflate(R.layout.wallet_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and falls through to the throw, with id still naming the failed
    // lookup.
    missingId: {
      id = R.id.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.expiry_text;
      TextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order; image and
      // placeholder share a type, as do the three text views, so a swap here would still compile.
      return new WalletHistoryItemBinding((LinearLayout) rootView, cardView, image, placeholder,
          expiryText, nameText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
