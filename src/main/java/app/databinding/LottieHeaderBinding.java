/*
 * Binds a layout whose root ConstraintLayout is exposed both through getRoot and as headerLayout.
 * It also holds an image, a Lottie animation view, an inner content layout and four text views.
 * The three-argument inflate creates the tree, optionally attaches it, and passes the root to
 * bind. bind fetches the children by id in order, casting the root partway through, and builds the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LottieAnimationView animation;

  /**
   * The root view itself, not a child: bind assigns the cast root here, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * A ConstraintLayout found by id beneath the root, distinct from headerLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  private LottieHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LottieAnimationView animation, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.image = image;
    this.animation = animation;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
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
  public static LottieHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root rather than parent, which is what
    // bind expects.
    View root = inflater.inflate(2131558588, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child; a missing one breaks out and is reported by its resource name.
    int id;
    // Lookups run in a fixed order; if both image and animation are missing, only the image's id
    // is reported.
    missingId: {
      id = 2131362302;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362304;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // Placed between lookups, this cast runs only after image and animation were found; a root
      // that is not a ConstraintLayout then fails with ClassCastException.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = 2131362584;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362850;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362998;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363001;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131363003;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new LottieHeaderBinding((ConstraintLayout) rootView, image, animation, headerLayout,
          contentLayout, titleText, subtitleText, detailText, footerText);
    }
    // id still holds the failing lookup, which getResourceName turns into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
