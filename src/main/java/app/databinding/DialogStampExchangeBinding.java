/*
 * Binds the dialog_stamp_exchange layout: a LinearLayout root holding a Lottie animation view,
 * title and balance texts, and confirm and cancel buttons. inflate creates the tree, adds it to a
 * parent when asked, and passes it to bind. bind finds the five views by id and either returns a
 * binding holding all of them or throws NullPointerException naming the first id it could not
 * find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.belvitec.donki.R;

/**
 * Stamp exchange sheet: animation, prompt or success text, balance and two buttons.
 */
public final class DialogStampExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView title;

  /**
   * Private: instances come only from bind, once all five lookups have found a view.
   */
  private DialogStampExchangeBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull LottieAnimationView animation,
      @NonNull TextView balance, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.animation = animation;
    this.balance = balance;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStampExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStampExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_stamp_exchange, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStampExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run animation, title, balance, confirm_button, cancel_button, and id holds the one
    // being searched, so a tree missing both buttons reports confirm_button.
    missingId: {
      id = R.id.animation;
      // The local's declared type picks the generic return type, so a view with this id that is
      // not a LottieAnimationView throws ClassCastException here instead of the missing-view
      // message.
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new DialogStampExchangeBinding((LinearLayout) rootView, cancelButton, confirmButton,
          animation, balance, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
