/*
 * Binds the game layout so its fifteen required views are reached through typed final fields: a
 * back button, two score texts, three hearts, a status text, two banners, a shake prompt, a Lottie
 * animation view, three potato images and the drop area. inflate builds the tree and passes its
 * root to bind, which looks the ids up in one fixed order and throws naming the first one missing.
 * The constructor takes the same views in alphabetical order of field name, so bind must map them
 * by name, not by position.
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
 * Game screen: score, hearts, status banners, the three potatoes (ids compared by the activity)
 * and the drop area.
 */
public final class ActivityGameCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView dropArea;

  @NonNull
  public final ImageView heartLostBanner;

  @NonNull
  public final ImageView ivGoldenBanner;

  /**
   * Fields and constructor parameters run alphabetically, so the hearts go One, Three, Two; read
   * them by name, never by their place in this list.
   */
  @NonNull
  public final ImageView ivHeartOne;

  @NonNull
  public final ImageView ivHeartThree;

  @NonNull
  public final ImageView ivHeartTwo;

  @NonNull
  public final ImageView ivPotatoOne;

  @NonNull
  public final ImageView ivPotatoThree;

  @NonNull
  public final ImageView ivPotatoTwo;

  @NonNull
  public final LottieAnimationView lottieDonpen;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPts;

  @NonNull
  public final TextView tvShakeToStart;

  @NonNull
  public final TextView tvStatus;

  /**
   * Ten parameters are ImageView and four TextView, so exchanging two of the same type in the call
   * from bind still compiles and would, for example, put the second heart's view into
   * ivHeartThree.
   */
  private ActivityGameCountdownBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView dropArea, @NonNull ImageView heartLostBanner,
      @NonNull ImageView ivGoldenBanner, @NonNull ImageView ivHeartOne,
      @NonNull ImageView ivHeartThree, @NonNull ImageView ivHeartTwo,
      @NonNull ImageView ivPotatoOne, @NonNull ImageView ivPotatoThree,
      @NonNull ImageView ivPotatoTwo, @NonNull LottieAnimationView lottieDonpen,
      @NonNull TextView tvPoint, @NonNull TextView tvPts, @NonNull TextView tvShakeToStart,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.dropArea = dropArea;
    this.heartLostBanner = heartLostBanner;
    this.ivGoldenBanner = ivGoldenBanner;
    this.ivHeartOne = ivHeartOne;
    this.ivHeartThree = ivHeartThree;
    this.ivHeartTwo = ivHeartTwo;
    this.ivPotatoOne = ivPotatoOne;
    this.ivPotatoThree = ivPotatoThree;
    this.ivPotatoTwo = ivPotatoTwo;
    this.lottieDonpen = lottieDonpen;
    this.tvPoint = tvPoint;
    this.tvPts = tvPts;
    this.tvShakeToStart = tvShakeToStart;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root gets layout params from parent without being added
    // yet; when attachToParent is true parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_game_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if a lookup fails the exception is thrown with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGameCountdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches below the root, not the root itself, and returns the first
      // matching view or null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_pts;
      TextView tvPts = ViewBindings.findChildViewById(rootView, id);
      if (tvPts == null) {
        break missingId;
      }

      id = R.id.iv_heart_one;
      ImageView ivHeartOne = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartOne == null) {
        break missingId;
      }

      id = R.id.iv_heart_two;
      ImageView ivHeartTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartTwo == null) {
        break missingId;
      }

      id = R.id.iv_heart_three;
      ImageView ivHeartThree = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartThree == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.iv_golden_banner;
      ImageView ivGoldenBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldenBanner == null) {
        break missingId;
      }

      id = R.id.heart_lost_banner;
      ImageView heartLostBanner = ViewBindings.findChildViewById(rootView, id);
      if (heartLostBanner == null) {
        break missingId;
      }

      id = R.id.tv_shake_to_start;
      TextView tvShakeToStart = ViewBindings.findChildViewById(rootView, id);
      if (tvShakeToStart == null) {
        break missingId;
      }

      id = R.id.lottie_donpen;
      LottieAnimationView lottieDonpen = ViewBindings.findChildViewById(rootView, id);
      if (lottieDonpen == null) {
        break missingId;
      }

      // The three potato ids are camelCase while every other id here is snake_case, so the XML
      // must spell them exactly as R.id.ivPotatoOne and its two siblings.
      id = R.id.ivPotatoOne;
      ImageView ivPotatoOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPotatoOne == null) {
        break missingId;
      }

      id = R.id.ivPotatoTwo;
      ImageView ivPotatoTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPotatoTwo == null) {
        break missingId;
      }

      id = R.id.ivPotatoThree;
      ImageView ivPotatoThree = ViewBindings.findChildViewById(rootView, id);
      if (ivPotatoThree == null) {
        break missingId;
      }

      // Checked last: if drop_area and an earlier id such as tv_pts are both missing, only tv_pts
      // is reported, since each break ends the lookups.
      id = R.id.drop_area;
      ImageView dropArea = ViewBindings.findChildViewById(rootView, id);
      if (dropArea == null) {
        break missingId;
      }

      // Arguments follow the alphabetical parameter order, not the lookup order: dropArea, looked
      // up last, is passed second.
      return new ActivityGameCountdownBinding((LinearLayout) rootView, btnBack, dropArea,
          heartLostBanner, ivGoldenBanner, ivHeartOne, ivHeartThree, ivHeartTwo, ivPotatoOne,
          ivPotatoThree, ivPotatoTwo, lottieDonpen, tvPoint, tvPts, tvShakeToStart, tvStatus);
    }
    // Each id is assigned just before its lookup, so after a break id is the missing one;
    // getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
