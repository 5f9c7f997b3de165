/*
 * Binds the dialog_token_acquired layout: a LinearLayout root with an ImageView close control and
 * a count text. inflate builds the tree and hands it to bind, which finds both children by id and
 * throws NullPointerException naming whichever one it cannot find, so both fields are set on any
 * returned binding.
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
 * Tokens acquired dialog.
 */
public final class DialogTokenAcquiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView countText;

  private DialogTokenAcquiredBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTokenAcquiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTokenAcquiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_token_acquired, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTokenAcquiredBinding bind(@NonNull View rootView) {
    int id;
    // close_button is searched before count_text, so when both are absent the message names
    // close_button.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Casting to LinearLayout means a tree with another root type throws ClassCastException.
      return new DialogTokenAcquiredBinding((LinearLayout) rootView, closeButton, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
