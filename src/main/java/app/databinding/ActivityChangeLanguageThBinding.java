/*
 * Wraps the view tree of the activity_change_language_th layout in typed fields, one of them a
 * LottieAnimationView from the Lottie library. inflate builds the tree from the layout resource,
 * optionally adds it to a parent, then passes the root to bind; bind also works on a tree inflated
 * elsewhere. bind resolves each child by id under the root in a fixed order and stops at the first
 * id not found. Instances are made only through bind, hold only final view references and carry no
 * other state.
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
 * Binding of res/layout/activity_change_language_th.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class ActivityChangeLanguageThBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, so it must really be a LinearLayout or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView donkiLogoBG;

  /**
   * Typed as LottieAnimationView, so the view under lotie_animation must be that class or a
   * subclass, or bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final LottieAnimationView lotieAnimation;

  @NonNull
  public final LinearLayout headerContent;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView tvThCountry2;

  @NonNull
  public final TextView tvENGCountry;

  private ActivityChangeLanguageThBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView donkiLogoBG, @NonNull LottieAnimationView lotieAnimation,
      @NonNull LinearLayout headerContent, @NonNull LinearLayout mainContent,
      @NonNull TextView tvThCountry2, @NonNull TextView tvENGCountry) {
    this.rootView = rootView;
    this.donkiLogoBG = donkiLogoBG;
    this.lotieAnimation = lotieAnimation;
    this.headerContent = headerContent;
    this.mainContent = mainContent;
    this.tvThCountry2 = tvThCountry2;
    this.tvENGCountry = tvENGCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguageThBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the two-argument overload never calls addView
    // and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageThBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_language_th, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageThBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      id = R.id.donki_logo_BG;
      // Each lookup searches only below rootView; the view's class is checked when the generic
      // result is assigned, so a wrong class throws ClassCastException before the null test.
      ImageView donkiLogoBG = ViewBindings.findChildViewById(rootView, id);
      if (donkiLogoBG == null) {
        break missingId;
      }

      id = R.id.lotie_animation;
      LottieAnimationView lotieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lotieAnimation == null) {
        break missingId;
      }

      id = R.id.header_content;
      LinearLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tv_th_country2;
      TextView tvThCountry2 = ViewBindings.findChildViewById(rootView, id);
      if (tvThCountry2 == null) {
        break missingId;
      }

      id = R.id.tv_ENGCountry;
      TextView tvENGCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvENGCountry == null) {
        break missingId;
      }

      // Arguments go in constructor order; headerContent and mainContent share a type, as do the
      // two TextViews, so swapping either pair still compiles but binds the wrong view.
      return new ActivityChangeLanguageThBinding((LinearLayout) rootView, donkiLogoBG,
          lotieAnimation, headerContent, mainContent, tvThCountry2, tvENGCountry);
    }
    // Only the id of the first failed lookup appears: if lotie_animation and tv_th_country2 are
    // both missing, the message names lotie_animation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
