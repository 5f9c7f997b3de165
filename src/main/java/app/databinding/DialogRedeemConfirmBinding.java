/*
 * Binds the dialog_redeem_confirm layout, whose LinearLayout root holds a container, a title, and
 * cancel and confirm buttons. inflate builds the tree and hands it to bind, which looks the four
 * views up by id in a fixed order and throws NullPointerException naming the first one absent.
 * Seven public fields come out of four lookups, because bind gives the constructor each button and
 * the title twice.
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
 * Redeem confirm sheet. The coupon details read its views as tvTitle, btnCancel and btnYes, the
 * stamp prize details as titleText, cancelButton and confirmButton: each pair is one view.
 */
public final class DialogRedeemConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTitle;

  /**
   * The second and fourth parameters both take a cancel button, and the third and fifth a confirm
   * button; only bind's argument list keeps each pair on the same widget.
   */
  private DialogRedeemConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnYes, @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull LinearLayout container, @NonNull TextView titleText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.container = container;
    this.titleText = titleText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedeemConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedeemConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_redeem_confirm, parent, false);
    // Setting attachToParent to true needs a non-null parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedeemConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it holds the missing view's id; container
    // is searched first, so a tree lacking both it and title_text reports container.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Swapping any two of these Button arguments still compiles but would put a cancel field on
      // the confirm button.
      return new DialogRedeemConfirmBinding((LinearLayout) rootView, cancelButton, confirmButton,
          cancelButton, confirmButton, container, titleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
