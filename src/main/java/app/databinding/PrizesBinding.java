/*
 * Wraps the prizes layout in an object with a typed field for each of its six child views, so
 * callers use fields instead of repeated lookups. Both inflate overloads build the tree from
 * R.layout.prizes and pass its root to bind, which can also wrap a tree inflated elsewhere. bind
 * resolves every id before calling the private constructor, so a returned instance holds no null
 * view, and it keeps only final references and no other state.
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
 * Game prizes of the month.
 */
public final class PrizesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is typed LinearLayout because bind casts the root it receives
   * to that class, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView prizeTitle;

  @NonNull
  public final TextView topThreeText;

  private PrizesBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView flagImage, @NonNull ImageView prizeImage, @NonNull TextView contactText,
      @NonNull TextView prizeTitle, @NonNull TextView topThreeText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.flagImage = flagImage;
    this.prizeImage = prizeImage;
    this.contactText = contactText;
    this.prizeTitle = prizeTitle;
    this.topThreeText = topThreeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and is never
    // attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prizes, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; the
      // one-argument overload passes false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizesBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the return and lands on the throw, with id still set to
    // the view that was not found. Checks run back_button, flag_image, prize_title, prize_image,
    // top_three_text, contact_text, so if flag_image and contact_text are both absent the message
    // names flag_image.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.prize_title;
      TextView prizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizeTitle == null) {
        break missingId;
      }

      id = R.id.prize_image;
      ImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      id = R.id.top_three_text;
      TextView topThreeText = ViewBindings.findChildViewById(rootView, id);
      if (topThreeText == null) {
        break missingId;
      }

      id = R.id.contact_text;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      return new PrizesBinding((LinearLayout) rootView, backButton, flagImage, prizeImage,
          contactText, prizeTitle, topThreeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
