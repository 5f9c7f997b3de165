/*
 * Holds the views of a layout whose root ConstraintLayout is also the container field: a
 * guideline, an image, a Lottie animation view and four text views. Callers use either inflate
 * overload, both of which end in bind, or call bind on a tree they inflated themselves. bind
 * resolves seven children by id in a fixed order. Only when all are found does it call the private
 * constructor; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class GuidelineLottieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  /**
   * A LottieAnimationView from the Lottie library; bind casts the view found under its id to this
   * type.
   */
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  private GuidelineLottieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline, @NonNull ImageView image,
      @NonNull LottieAnimationView animation, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.container = container;
    this.guideline = guideline;
    this.image = image;
    this.animation = animation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelineLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root instead of parent; parent still shapes
    // the root's layout parameters when given.
    View root = inflater.inflate(2131558448, parent, false);
    // The caller must pass a parent when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineLottieBinding bind(@NonNull View rootView) {
    // Looks up every required child; a missing one breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Assigned from the root without a lookup, so this field never triggers the missing-view
      // path.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362124;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362209;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362439;
      // findChildViewById is generic, so the cast to LottieAnimationView happens here; a view of
      // another type under this id throws ClassCastException rather than breaking to the error
      // path.
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = 2131362801;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362802;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362803;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // This is the last check. Any earlier break skips it, so at most one missing id is reported
      // per call.
      id = 2131362838;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new GuidelineLottieBinding((ConstraintLayout) rootView, container, guideline, image,
          animation, titleText, subtitleText, detailText, footerText);
    }
    // id still holds the failing lookup; getResourceName converts it to a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
