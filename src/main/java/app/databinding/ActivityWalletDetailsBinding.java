/*
 * Holds direct references to the views of the activity_wallet_details layout, so callers use them
 * without further lookups. Either inflate method builds the view tree from that layout and hands
 * its root to bind. bind finds each required child by id in a fixed order and throws at the first
 * one that is absent; otherwise it passes them all to the private constructor. The object keeps
 * only these references, and getRoot returns the LinearLayout that bind was given.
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
import androidx.viewpager.widget.ViewPager;

import com.belvitec.donki.R;
import com.rd.PageIndicatorView;

/**
 * Coupon details: image pager, status, name, expiry, description, outlets, terms and the redeem
 * button.
 */
public final class ActivityWalletDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view handed to bind, cast to LinearLayout, so a layout
   * whose root is another class makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final TextView tvExpiredOn;

  @NonNull
  public final TextView tvExpiringLabel;

  @NonNull
  public final TextView tvOutletNames;

  @NonNull
  public final TextView tvParticipatingOutletLabel;

  @NonNull
  public final TextView tvRewardDescription;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvRewardStatus;

  @NonNull
  public final TextView tvRewardTerms;

  @NonNull
  public final TextView tvTermsLabel;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so each instance comes from bind after every argument has been found. Nine parameters
   * share the TextView type, so two swapped arguments still compile. This parameter order, not the
   * lookup order in bind, decides which field gets which view.
   */
  private ActivityWalletDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnRedeem,
      @NonNull ImageView btnBack, @NonNull PageIndicatorView pageIndicator,
      @NonNull TextView tvExpiredOn, @NonNull TextView tvExpiringLabel,
      @NonNull TextView tvOutletNames, @NonNull TextView tvParticipatingOutletLabel,
      @NonNull TextView tvRewardDescription, @NonNull TextView tvRewardName,
      @NonNull TextView tvRewardStatus, @NonNull TextView tvRewardTerms,
      @NonNull TextView tvTermsLabel, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.btnBack = btnBack;
    this.pageIndicator = pageIndicator;
    this.tvExpiredOn = tvExpiredOn;
    this.tvExpiringLabel = tvExpiringLabel;
    this.tvOutletNames = tvOutletNames;
    this.tvParticipatingOutletLabel = tvParticipatingOutletLabel;
    this.tvRewardDescription = tvRewardDescription;
    this.tvRewardName = tvRewardName;
    this.tvRewardStatus = tvRewardStatus;
    this.tvRewardTerms = tvRewardTerms;
    this.tvTermsLabel = tvTermsLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies the root's layout params. attachToRoot stays false
    // so that attaching happens in the separate step below.
    View root = inflater.inflate(R.layout.activity_wallet_details, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to the error path below. Success
    // leaves only through the return at the block's end.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches below rootView, not rootView itself. The assignment casts the
      // result, so a view of another class under this id throws ClassCastException here rather
      // than returning null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.tv_reward_status;
      TextView tvRewardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardStatus == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tv_expiring_label;
      TextView tvExpiringLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiringLabel == null) {
        break missingId;
      }

      id = R.id.tv_expired_on;
      TextView tvExpiredOn = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredOn == null) {
        break missingId;
      }

      id = R.id.tv_reward_description;
      TextView tvRewardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDescription == null) {
        break missingId;
      }

      id = R.id.tv_participating_outlet_label;
      TextView tvParticipatingOutletLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipatingOutletLabel == null) {
        break missingId;
      }

      id = R.id.tv_outlet_names;
      TextView tvOutletNames = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletNames == null) {
        break missingId;
      }

      id = R.id.tv_terms_label;
      TextView tvTermsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsLabel == null) {
        break missingId;
      }

      id = R.id.tv_reward_terms;
      TextView tvRewardTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTerms == null) {
        break missingId;
      }

      id = R.id.btn_redeem;
      Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is not the lookup order above.
      return new ActivityWalletDetailsBinding((LinearLayout) rootView, btnRedeem, btnBack,
          pageIndicator, tvExpiredOn, tvExpiringLabel, tvOutletNames, tvParticipatingOutletLabel,
          tvRewardDescription, tvRewardName, tvRewardStatus, tvRewardTerms, tvTermsLabel,
          viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name. If btn_back and
    // btn_redeem were both absent, only btn_back would be named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
