/*
 * Wraps the views of the activity_onboard_sg layout for one screen. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up four child views by id and stops at
 * the first missing one with a NullPointerException that names it. When all four are found, it
 * returns an instance holding the root and those views, so callers reach the background and logo
 * images, the Lottie animation and the English text view through final fields instead of repeated
 * findViewById calls.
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

import com.airbnb.lottie.LottieAnimationView;

import com.belvitec.donki.R;

/**
 * Binding of res/layout/activity_onboard_sg.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class ActivityOnboardSgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView btnEnglish;

  /**
   * Private, so every instance comes from bind, which calls it only after all four views were
   * found; the fields therefore never hold null.
   */
  private ActivityOnboardSgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivLogo, @NonNull LottieAnimationView animationView,
      @NonNull TextView btnEnglish) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivLogo = ivLogo;
    this.animationView = animationView;
    this.btnEnglish = btnEnglish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardSgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardSgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboard_sg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardSgBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      // Lookups run in field order, so when several views are absent the message names the first
      // of them, iv_background before iv_logo and so on.
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_english;
      TextView btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      // The cast runs last and throws ClassCastException when the layout's root is not a
      // LinearLayout, even though every child was found.
      return new ActivityOnboardSgBinding((LinearLayout) rootView, ivBackground, ivLogo,
          animationView, btnEnglish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
