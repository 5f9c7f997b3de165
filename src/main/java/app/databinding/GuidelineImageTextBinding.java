/*
 * Binds a layout whose root ConstraintLayout is also exposed as container, together with a
 * guideline, two image views, a label and a text view. inflate builds the tree and hands the root
 * to bind. bind resolves six children by id in order and throws a NullPointerException naming the
 * first one absent. Four ids are numeric literals, while the last two come from the generated R
 * class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvitec.donki.R;

public final class GuidelineImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view under this id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final TextView englishButton;

  private GuidelineImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline, @NonNull ImageView icon,
      @NonNull AppCompatImageView badge, @NonNull TextView label, @NonNull ImageView guideImage,
      @NonNull TextView englishButton) {
    this.rootView = rootView;
    this.container = container;
    this.guideline = guideline;
    this.icon = icon;
    this.badge = badge;
    this.label = label;
    this.guideImage = guideImage;
    this.englishButton = englishButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelineImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned only because attachToRoot is false; with true the inflater
    // would return parent instead.
    View root = inflater.inflate(2131558447, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineImageTextBinding bind(@NonNull View rootView) {
    // Looks up every required child; a missing one breaks out and is reported by its resource name.
    int id;
    missingId: {
      // container is the root itself, cast once before the lookups; a root of another type fails
      // here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362124;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362210;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362436;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131362869;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // R.id constants are plain ints, so this lookup and the error reporting work the same way as
      // for the numeric ids above.
      id = R.id.guide_image;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.english_button;
      TextView englishButton = ViewBindings.findChildViewById(rootView, id);
      if (englishButton == null) {
        break missingId;
      }

      return new GuidelineImageTextBinding((ConstraintLayout) rootView, container, guideline, icon,
          badge, label, guideImage, englishButton);
    }
    // After any break, getResourceName maps the last id tried to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
