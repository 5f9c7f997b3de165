/*
 * Binds the 27 required children of the delight_details layout, whose root is a ConstraintLayout,
 * to public final fields. inflate builds the tree and passes the root to bind. bind looks up each
 * child in turn and throws NullPointerException naming the first id it cannot find. Two of the
 * fields are ConstraintLayout Group helpers, so setting their visibility acts on all the views
 * they reference at once. Nothing here sets text, images or listeners; callers fill the views
 * after binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvitec.donki.R;
import com.rd.PageIndicatorView;

/**
 * Reward details: image pager, name, prices, expiry, texts, and for exchangeable rewards the
 * slider panel (mainGroup) with the galbeVex icon (galbevexIconGroup).
 */
public final class DelightDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * A Group is a ConstraintHelper, not a container. Its referenced views stay direct children of
   * the ConstraintLayout, and its visibility is applied to each of them when the layout updates.
   */
  @NonNull
  public final Group galbevexIconGroup;

  /**
   * Visibility set on this Group also reaches the views it references, so hiding it hides them
   * together without touching each field.
   */
  @NonNull
  public final Group mainGroup;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView exchangeSliderButton;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final PageIndicatorView pageIndicator;

  /**
   * SeekBar keeps its own progress and range. The binding neither reads nor sets them, so any
   * limit or listener comes from the layout or the caller.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView convertCouponText;

  @NonNull
  public final TextView convertedGalbevexText;

  @NonNull
  public final TextView currentGalbevexLabel;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView dollarText;

  @NonNull
  public final TextView exchangeRateText;

  @NonNull
  public final TextView expiringText;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final TextView galbevexText;

  @NonNull
  public final TextView memberGalbevexText;

  @NonNull
  public final TextView outletText;

  @NonNull
  public final TextView participatingOutlet;

  @NonNull
  public final TextView rewardNameText;

  @NonNull
  public final TextView rewardStatusText;

  @NonNull
  public final TextView termsAndConditionsLabel;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are ordered by type and then by name, not by the lookup order in bind, and 17 of
   * them are TextView. A swapped argument in the return of bind would still compile, so edits must
   * keep the two lists matched by name.
   */
  private DelightDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull Group galbevexIconGroup, @NonNull Group mainGroup, @NonNull ImageView backButton,
      @NonNull ImageView exchangeSliderButton, @NonNull ImageView icon2, @NonNull ImageView image1,
      @NonNull PageIndicatorView pageIndicator, @NonNull SeekBar seekBar,
      @NonNull TextView convertCouponText, @NonNull TextView convertedGalbevexText,
      @NonNull TextView currentGalbevexLabel, @NonNull TextView descriptionText,
      @NonNull TextView discountText, @NonNull TextView dollarText,
      @NonNull TextView exchangeRateText, @NonNull TextView expiringText,
      @NonNull TextView expiryText, @NonNull TextView galbevexText,
      @NonNull TextView memberGalbevexText, @NonNull TextView outletText,
      @NonNull TextView participatingOutlet, @NonNull TextView rewardNameText,
      @NonNull TextView rewardStatusText, @NonNull TextView termsAndConditionsLabel,
      @NonNull TextView termsText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.galbevexIconGroup = galbevexIconGroup;
    this.mainGroup = mainGroup;
    this.backButton = backButton;
    this.exchangeSliderButton = exchangeSliderButton;
    this.icon2 = icon2;
    this.image1 = image1;
    this.pageIndicator = pageIndicator;
    this.seekBar = seekBar;
    this.convertCouponText = convertCouponText;
    this.convertedGalbevexText = convertedGalbevexText;
    this.currentGalbevexLabel = currentGalbevexLabel;
    this.descriptionText = descriptionText;
    this.discountText = discountText;
    this.dollarText = dollarText;
    this.exchangeRateText = exchangeRateText;
    this.expiringText = expiringText;
    this.expiryText = expiryText;
    this.galbevexText = galbevexText;
    this.memberGalbevexText = memberGalbevexText;
    this.outletText = outletText;
    this.participatingOutlet = participatingOutlet;
    this.rewardNameText = rewardNameText;
    this.rewardStatusText = rewardStatusText;
    this.termsAndConditionsLabel = termsAndConditionsLabel;
    this.termsText = termsText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that bind was given and cast.
    return rootView;
  }

  @NonNull
  public static DelightDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back and, if there is a parent, gets
    // layout params generated by that parent. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.delight_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds these ids below rootView, including one inflated elsewhere, as
   * long as rootView is a ConstraintLayout. The lookups skip rootView itself.
   */
  @NonNull
  public static DelightDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run top to bottom and stop at the first null, so only one missing id is
      // reported per call. With seek_bar and action_button both absent, the message names seek_bar
      // because it is looked up earlier.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.reward_status_text;
      TextView rewardStatusText = ViewBindings.findChildViewById(rootView, id);
      if (rewardStatusText == null) {
        break missingId;
      }

      id = R.id.reward_name_text;
      TextView rewardNameText = ViewBindings.findChildViewById(rootView, id);
      if (rewardNameText == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.galbevex_text;
      TextView galbevexText = ViewBindings.findChildViewById(rootView, id);
      if (galbevexText == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.exchange_rate_text;
      TextView exchangeRateText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.expiring_text;
      TextView expiringText = ViewBindings.findChildViewById(rootView, id);
      if (expiringText == null) {
        break missingId;
      }

      id = R.id.expiry_text;
      TextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.participating_outlet;
      TextView participatingOutlet = ViewBindings.findChildViewById(rootView, id);
      if (participatingOutlet == null) {
        break missingId;
      }

      id = R.id.outlet_text;
      TextView outletText = ViewBindings.findChildViewById(rootView, id);
      if (outletText == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_label;
      TextView termsAndConditionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsLabel == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.current_galbevex_label;
      TextView currentGalbevexLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentGalbevexLabel == null) {
        break missingId;
      }

      id = R.id.member_galbevex_text;
      TextView memberGalbevexText = ViewBindings.findChildViewById(rootView, id);
      if (memberGalbevexText == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.converted_galbevex_text;
      TextView convertedGalbevexText = ViewBindings.findChildViewById(rootView, id);
      if (convertedGalbevexText == null) {
        break missingId;
      }

      id = R.id.dollar_text;
      TextView dollarText = ViewBindings.findChildViewById(rootView, id);
      if (dollarText == null) {
        break missingId;
      }

      id = R.id.convert_coupon_text;
      TextView convertCouponText = ViewBindings.findChildViewById(rootView, id);
      if (convertCouponText == null) {
        break missingId;
      }

      id = R.id.exchange_slider_button;
      ImageView exchangeSliderButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeSliderButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The two Groups are looked up last, after every plain view. So a layout missing a Group and
      // any earlier view reports the earlier view.
      id = R.id.main_group;
      Group mainGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainGroup == null) {
        break missingId;
      }

      id = R.id.galbevex_icon_group;
      Group galbevexIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (galbevexIconGroup == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded, and each local goes into its matching
      // constructor slot by name. The cast of rootView fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new DelightDetailsBinding((ConstraintLayout) rootView, actionButton, galbevexIconGroup,
          mainGroup, backButton, exchangeSliderButton, icon2, image1, pageIndicator, seekBar,
          convertCouponText, convertedGalbevexText, currentGalbevexLabel, descriptionText,
          discountText, dollarText, exchangeRateText, expiringText, expiryText, galbevexText,
          memberGalbevexText, outletText, participatingOutlet, rewardNameText, rewardStatusText,
          termsAndConditionsLabel, termsText, viewPager);
    }
    // id still holds the failed lookup's value here, because each step assigns id before
    // searching. getResourceName turns it into a package:type/entry name, such as one ending in
    // id/main_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
