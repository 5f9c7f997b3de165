/*
 * Binds the stamp card details screen, so callers get typed references to its fifteen views
 * without doing lookups of their own. The one-argument inflate delegates to the three-argument
 * one, which inflates the layout and hands the root to bind. bind searches for each id under the
 * root in a fixed order, from the back button to the exchange button. It returns the binding only
 * when all are found and otherwise throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvitec.donki.R;

/**
 * Stamp card details: card image, status, stamps grid, prize, description, outlets, terms and the
 * exchange button.
 */
public final class ActivityStampDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExchange;

  /**
   * Typed as ImageView, so image calls on the back button need no cast.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivStamp;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Only the container is bound. Stamp views that code adds to it are not tracked here, so that
   * code must keep its own references.
   */
  @NonNull
  public final LinearLayout llStampContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOutlets;

  @NonNull
  public final TextView tvParticipatingOutletLabel;

  @NonNull
  public final TextView tvPrizeLabel;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView tvTermsLabel;

  /**
   * Only bind calls this. Its argument order differs from the lookup order in bind, and eleven
   * parameters are TextViews or ImageViews. Swapping two same-typed arguments would compile but
   * bind the wrong views.
   */
  private ActivityStampDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnExchange,
      @NonNull ImageView btnBack, @NonNull ImageView ivReward, @NonNull ImageView ivStamp,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llStampContainer,
      @NonNull TextView tvDescription, @NonNull TextView tvOutlets,
      @NonNull TextView tvParticipatingOutletLabel, @NonNull TextView tvPrizeLabel,
      @NonNull TextView tvReadMore, @NonNull TextView tvRewardName, @NonNull TextView tvStatus,
      @NonNull TextView tvTermsAndConditions, @NonNull TextView tvTermsLabel) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.btnBack = btnBack;
    this.ivReward = ivReward;
    this.ivStamp = ivStamp;
    this.ivStatus = ivStatus;
    this.llStampContainer = llStampContainer;
    this.tvDescription = tvDescription;
    this.tvOutlets = tvOutlets;
    this.tvParticipatingOutletLabel = tvParticipatingOutletLabel;
    this.tvPrizeLabel = tvPrizeLabel;
    this.tvReadMore = tvReadMore;
    this.tvRewardName = tvRewardName;
    this.tvStatus = tvStatus;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTermsLabel = tvTermsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStampDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and the attach branch
    // never runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStampDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the root only borrows layout params from parent. It is added
    // afterwards when attachToParent is true, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_stamp_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStampDetailsBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it still names the view that was just
    // found missing.
    int id;
    missingId: {
      // This lookup order, not the constructor's argument order, decides which id is reported.
      // With both iv_stamp and btn_exchange absent, the message names iv_stamp.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_stamp;
      ImageView ivStamp = ViewBindings.findChildViewById(rootView, id);
      if (ivStamp == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_stamp_container;
      LinearLayout llStampContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStampContainer == null) {
        break missingId;
      }

      id = R.id.tv_prize_label;
      TextView tvPrizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeLabel == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tv_participating_outlet_label;
      TextView tvParticipatingOutletLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipatingOutletLabel == null) {
        break missingId;
      }

      id = R.id.tv_outlets;
      TextView tvOutlets = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlets == null) {
        break missingId;
      }

      id = R.id.tv_terms_label;
      TextView tvTermsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsLabel == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.btn_exchange;
      Button btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root type fails this cast with
      // ClassCastException after all fifteen lookups succeed.
      return new ActivityStampDetailsBinding((LinearLayout) rootView, btnExchange, btnBack,
          ivReward, ivStamp, ivStatus, llStampContainer, tvDescription, tvOutlets,
          tvParticipatingOutletLabel, tvPrizeLabel, tvReadMore, tvRewardName, tvStatus,
          tvTermsAndConditions, tvTermsLabel);
    }
    // getResourceName gives the package-qualified name, so a missing tv_read_more yields a message
    // ending in id/tv_read_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
