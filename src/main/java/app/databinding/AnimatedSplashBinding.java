/*
 * Wraps an inflated splash layout whose root is a ConstraintLayout, and keeps typed references to
 * its three guidelines, five icons, animation view, title text and divider. A caller can inflate
 * the layout through inflate, which passes the new root to bind, or can pass an already inflated
 * root straight to bind. bind finds every child by its resource ID before the constructor runs. A
 * binding it returns therefore has no null fields, and if any child is absent it throws instead of
 * returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnimatedSplashBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline endGuideline;

  public final ImageView firstIcon;

  public final ImageView fourthIcon;

  public final ImageView fifthIcon;

  public final LottieAnimationView animationView;

  public final Guideline centerGuideline;

  public final View divider;

  public final Guideline startGuideline;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final TextView titleText;

  /**
   * Private, so instances come only from bind after every view has been checked. Arguments follow
   * the field order, not the lookup order used in bind.
   */
  private AnimatedSplashBinding(ConstraintLayout rootView, Guideline endGuideline,
      ImageView firstIcon, ImageView fourthIcon, ImageView fifthIcon,
      LottieAnimationView animationView, Guideline centerGuideline,
      View divider, Guideline startGuideline, ImageView secondIcon,
      ImageView thirdIcon, TextView titleText) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.firstIcon = firstIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.animationView = animationView;
    this.centerGuideline = centerGuideline;
    this.divider = divider;
    this.startGuideline = startGuideline;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  public static AnimatedSplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AnimatedSplashBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below, so bind receives the same root either
    // way; a non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(2131558489, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AnimatedSplashBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the ID that
    // was not found. Lookups run in ascending ID order, so if the center guideline and the divider
    // are both absent, the guideline's ID is reported.
    missingId: {
      id = 2131362125;
      Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = 2131362126;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131362127;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362169;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131362241;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131362264;
      ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = 2131362274;
      ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = 2131362287;
      ImageView fifthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = 2131362430;
      LottieAnimationView animationView =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131363042;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363087;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new AnimatedSplashBinding((ConstraintLayout) rootView, endGuideline, firstIcon,
          fourthIcon, fifthIcon, animationView, centerGuideline, divider, startGuideline,
          secondIcon, thirdIcon, titleText);
    }
    // Reached only through a break; the resource name turns the numeric ID into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
