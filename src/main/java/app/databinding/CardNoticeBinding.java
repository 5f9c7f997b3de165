/*
 * Wraps a LinearLayout holding one required TextView with id message. inflate builds the
 * card_notice layout and bind looks that view up. CardSectionBinding calls bind directly on views
 * that already sit inside its own layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * A notice bar with one message (the offline notice and the urgent banner of the membership home).
 */
public final class CardNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  private CardNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params. Adding the root to parent is done below on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      // findChildViewById returns null when rootView is not a ViewGroup, so a bare view passed
      // here also ends in the exception below.
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new CardNoticeBinding((LinearLayout) rootView, message);
    }
    // The message can only name message, the single id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
