/*
 * Wraps one inflated redeem-confirmation layout and holds its coupon text and two buttons as final
 * fields. The inflate overloads create the tree from the layout resource and pass its root to
 * bind. bind checks each id in order and throws at the first that is missing. The root must be a
 * LinearLayout.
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
 * Confirm prompt before exchanging a reward.
 */
public final class FragmentRedeemConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button yesButton;

  @NonNull
  public final TextView couponText;

  private FragmentRedeemConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button yesButton, @NonNull TextView couponText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.yesButton = yesButton;
    this.couponText = couponText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and parent is used only for layout params. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_redeem_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemConfirmBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id is the one whose lookup returned null. The message below resolves it to a
    // resource name.
    missingId: {
      id = R.id.coupon_text;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.yes_button;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Example: coupon_text and yes_button are found, but cancel_button is not. The message then
      // ends in id/cancel_button.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // cancelButton and yesButton are both Button, so swapping them would compile. Their
      // positions must follow the constructor, which reverses the lookup order.
      return new FragmentRedeemConfirmBinding((LinearLayout) rootView, cancelButton, yesButton,
          couponText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
