/*
 * Wraps one inflated reward-expiry layout and keeps its two texts and two buttons as final fields.
 * The inflate overloads create the tree from the layout resource and pass its root to bind, which
 * can also take a tree inflated elsewhere. bind resolves each id in sequence and throws
 * NullPointerException at the first absent one, so a built binding has no null field. The root
 * must be a LinearLayout.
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
 * After an exchange: the coupon's expiry and a way to the wallet.
 */
public final class FragmentRewardExpiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button goToWalletButton;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final TextView walletText;

  private FragmentRewardExpiryBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull Button goToWalletButton, @NonNull TextView expiryText,
      @NonNull TextView walletText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.goToWalletButton = goToWalletButton;
    this.expiryText = expiryText;
    this.walletText = walletText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Adding to it follows when asked, and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_reward_expiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardExpiryBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried. Lookup order is expiry_text, wallet_text, go_to_wallet_button,
    // close_button.
    missingId: {
      id = R.id.expiry_text;
      TextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      id = R.id.wallet_text;
      TextView walletText = ViewBindings.findChildViewById(rootView, id);
      if (walletText == null) {
        break missingId;
      }

      id = R.id.go_to_wallet_button;
      Button goToWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (goToWalletButton == null) {
        break missingId;
      }

      // Example: the first three ids are found, but close_button is absent. Then id is
      // R.id.close_button and the message ends in id/close_button.
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Both pairs share a type, two TextViews and two Buttons, so swapped arguments would still
      // compile. Positions must match the constructor, and the cast throws ClassCastException for
      // a root that is not a LinearLayout.
      return new FragmentRewardExpiryBinding((LinearLayout) rootView, closeButton, goToWalletButton,
          expiryText, walletText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
