/*
 * Turns the rate_product layout into one object holding typed references to its sixty-three child
 * views, so callers reach each view as a field instead of a lookup. Both inflate overloads build
 * the tree from R.layout.rate_product and hand the root to bind, which can also wrap a tree
 * inflated elsewhere. bind looks ids up in declaration order, leaves its block at the first it
 * cannot find, and otherwise passes every view with the root to the private constructor. The
 * object keeps no state beyond these final references, so it is ready to use as soon as a factory
 * returns it.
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

import com.google.android.flexbox.FlexboxLayout;

import com.belvitec.donki.R;
import com.belvitec.donki.customview.TextInputLayout;

/**
 * Binding of res/layout/rate_product.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class RateProductBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its LinearLayout type comes from the cast in bind, which throws
   * ClassCastException for a root of any other class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class at action_back; callers that need a
   * particular subclass must cast it themselves.
   */
  @NonNull
  public final View actionBack;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView productTitle02;

  @NonNull
  public final TextView productDescription;

  /**
   * First of three sections with the same field shape: a title TextView, a FlexboxLayout
   * container, five LinearLayout options each declared next to an ImageView, then five TextViews;
   * the quality and buy-again sections repeat this shape.
   */
  @NonNull
  public final TextView priceTitle;

  /**
   * FlexboxLayout comes from the flexbox library; the view at ll_price_container must be that
   * class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout llPriceContainer;

  @NonNull
  public final LinearLayout priceCostlyOption;

  @NonNull
  public final ImageView ivPriceCostly;

  @NonNull
  public final LinearLayout priceLowOption;

  @NonNull
  public final ImageView ivPriceLow;

  @NonNull
  public final LinearLayout priceNeutralOption;

  @NonNull
  public final ImageView ivPriceNeural;

  @NonNull
  public final LinearLayout priceNotBadOption;

  @NonNull
  public final ImageView ivPriceNotBad;

  @NonNull
  public final LinearLayout priceGreatOption;

  @NonNull
  public final ImageView ivPriceGreat;

  @NonNull
  public final TextView priceCostly;

  @NonNull
  public final TextView priceModerate;

  @NonNull
  public final TextView priceFair;

  @NonNull
  public final TextView priceNotBad;

  @NonNull
  public final TextView priceCheap;

  @NonNull
  public final TextView qualityTitle;

  /**
   * Like llPriceContainer, found by its own id; nothing in this class reaches the quality options
   * through it.
   */
  @NonNull
  public final FlexboxLayout llQualityContainer;

  @NonNull
  public final LinearLayout qualityBadOption;

  @NonNull
  public final ImageView ivQualityBad;

  @NonNull
  public final LinearLayout qualityLowOption;

  @NonNull
  public final ImageView ivQualityLow;

  @NonNull
  public final LinearLayout qualityNeutralOption;

  @NonNull
  public final ImageView ivQualityNeutral;

  @NonNull
  public final LinearLayout qualityNotBadOption;

  @NonNull
  public final ImageView ivQualityNotBad;

  @NonNull
  public final LinearLayout qualityGreatOption;

  @NonNull
  public final ImageView ivQualityGreat;

  @NonNull
  public final TextView qualityBad;

  @NonNull
  public final TextView qualitySoso;

  @NonNull
  public final TextView qualityAverage;

  @NonNull
  public final TextView qualityNotBad;

  @NonNull
  public final TextView qualityGood;

  @NonNull
  public final TextView buyAgainTitle;

  @NonNull
  public final FlexboxLayout llBuyContainer;

  @NonNull
  public final LinearLayout buyNeverOption;

  @NonNull
  public final ImageView ivBuyNever;

  @NonNull
  public final LinearLayout buyLowOption;

  @NonNull
  public final ImageView ivBuyLow;

  @NonNull
  public final LinearLayout buyNeutralOption;

  @NonNull
  public final ImageView ivBuyNeutral;

  @NonNull
  public final LinearLayout buyNotBadOption;

  @NonNull
  public final ImageView ivBuyNotBad;

  @NonNull
  public final LinearLayout buyGreatOption;

  @NonNull
  public final ImageView ivBuyGreat;

  @NonNull
  public final TextView buyAgainNever;

  @NonNull
  public final TextView buyAgainUnlikely;

  @NonNull
  public final TextView buyAgainMaybe;

  @NonNull
  public final TextView buyAgainLikely;

  @NonNull
  public final TextView buyAgainYes;

  @NonNull
  public final TextView reviewLabel;

  /**
   * This TextInputLayout is the class from the app's customview package, so the view at
   * review_placeholder must be that class or a subclass; a TextInputLayout of another class fails
   * the cast in bind.
   */
  @NonNull
  public final TextInputLayout reviewPlaceholder;

  /**
   * charCount and minLength are ordinary TextViews; this class sets no text on them, so whatever
   * they show comes from the layout or from callers.
   */
  @NonNull
  public final TextView charCount;

  @NonNull
  public final TextView minLength;

  @NonNull
  public final TextView reviewTnc;

  @NonNull
  public final TextView reviewTncDescription;

  /**
   * The last required view and also the last lookup, so a layout missing only submit_cta fails
   * after sixty-two successful searches.
   */
  @NonNull
  public final Button submitCta;

  /**
   * Sixty-four parameters: the root followed by the sixty-three views in declaration order.
   * Private, so bind is the only caller and each view argument has already passed its null check.
   */
  private RateProductBinding(@NonNull LinearLayout rootView, @NonNull View actionBack,
      @NonNull TextView ratingTitle, @NonNull TextView productTitle,
      @NonNull TextView productTitle02, @NonNull TextView productDescription,
      @NonNull TextView priceTitle, @NonNull FlexboxLayout llPriceContainer,
      @NonNull LinearLayout priceCostlyOption, @NonNull ImageView ivPriceCostly,
      @NonNull LinearLayout priceLowOption, @NonNull ImageView ivPriceLow,
      @NonNull LinearLayout priceNeutralOption, @NonNull ImageView ivPriceNeural,
      @NonNull LinearLayout priceNotBadOption, @NonNull ImageView ivPriceNotBad,
      @NonNull LinearLayout priceGreatOption, @NonNull ImageView ivPriceGreat,
      @NonNull TextView priceCostly, @NonNull TextView priceModerate, @NonNull TextView priceFair,
      @NonNull TextView priceNotBad, @NonNull TextView priceCheap, @NonNull TextView qualityTitle,
      @NonNull FlexboxLayout llQualityContainer, @NonNull LinearLayout qualityBadOption,
      @NonNull ImageView ivQualityBad, @NonNull LinearLayout qualityLowOption,
      @NonNull ImageView ivQualityLow, @NonNull LinearLayout qualityNeutralOption,
      @NonNull ImageView ivQualityNeutral, @NonNull LinearLayout qualityNotBadOption,
      @NonNull ImageView ivQualityNotBad, @NonNull LinearLayout qualityGreatOption,
      @NonNull ImageView ivQualityGreat, @NonNull TextView qualityBad,
      @NonNull TextView qualitySoso, @NonNull TextView qualityAverage,
      @NonNull TextView qualityNotBad, @NonNull TextView qualityGood,
      @NonNull TextView buyAgainTitle, @NonNull FlexboxLayout llBuyContainer,
      @NonNull LinearLayout buyNeverOption, @NonNull ImageView ivBuyNever,
      @NonNull LinearLayout buyLowOption, @NonNull ImageView ivBuyLow,
      @NonNull LinearLayout buyNeutralOption, @NonNull ImageView ivBuyNeutral,
      @NonNull LinearLayout buyNotBadOption, @NonNull ImageView ivBuyNotBad,
      @NonNull LinearLayout buyGreatOption, @NonNull ImageView ivBuyGreat,
      @NonNull TextView buyAgainNever, @NonNull TextView buyAgainUnlikely,
      @NonNull TextView buyAgainMaybe, @NonNull TextView buyAgainLikely,
      @NonNull TextView buyAgainYes, @NonNull TextView reviewLabel,
      @NonNull TextInputLayout reviewPlaceholder, @NonNull TextView charCount,
      @NonNull TextView minLength, @NonNull TextView reviewTnc,
      @NonNull TextView reviewTncDescription, @NonNull Button submitCta) {
    // Plain assignments with no further checks; validation happened in bind before this
    // constructor was reached.
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.ratingTitle = ratingTitle;
    this.productTitle = productTitle;
    this.productTitle02 = productTitle02;
    this.productDescription = productDescription;
    this.priceTitle = priceTitle;
    this.llPriceContainer = llPriceContainer;
    this.priceCostlyOption = priceCostlyOption;
    this.ivPriceCostly = ivPriceCostly;
    this.priceLowOption = priceLowOption;
    this.ivPriceLow = ivPriceLow;
    this.priceNeutralOption = priceNeutralOption;
    this.ivPriceNeural = ivPriceNeural;
    this.priceNotBadOption = priceNotBadOption;
    this.ivPriceNotBad = ivPriceNotBad;
    this.priceGreatOption = priceGreatOption;
    this.ivPriceGreat = ivPriceGreat;
    this.priceCostly = priceCostly;
    this.priceModerate = priceModerate;
    this.priceFair = priceFair;
    this.priceNotBad = priceNotBad;
    this.priceCheap = priceCheap;
    this.qualityTitle = qualityTitle;
    this.llQualityContainer = llQualityContainer;
    this.qualityBadOption = qualityBadOption;
    this.ivQualityBad = ivQualityBad;
    this.qualityLowOption = qualityLowOption;
    this.ivQualityLow = ivQualityLow;
    this.qualityNeutralOption = qualityNeutralOption;
    this.ivQualityNeutral = ivQualityNeutral;
    this.qualityNotBadOption = qualityNotBadOption;
    this.ivQualityNotBad = ivQualityNotBad;
    this.qualityGreatOption = qualityGreatOption;
    this.ivQualityGreat = ivQualityGreat;
    this.qualityBad = qualityBad;
    this.qualitySoso = qualitySoso;
    this.qualityAverage = qualityAverage;
    this.qualityNotBad = qualityNotBad;
    this.qualityGood = qualityGood;
    this.buyAgainTitle = buyAgainTitle;
    this.llBuyContainer = llBuyContainer;
    this.buyNeverOption = buyNeverOption;
    this.ivBuyNever = ivBuyNever;
    this.buyLowOption = buyLowOption;
    this.ivBuyLow = ivBuyLow;
    this.buyNeutralOption = buyNeutralOption;
    this.ivBuyNeutral = ivBuyNeutral;
    this.buyNotBadOption = buyNotBadOption;
    this.ivBuyNotBad = ivBuyNotBad;
    this.buyGreatOption = buyGreatOption;
    this.ivBuyGreat = ivBuyGreat;
    this.buyAgainNever = buyAgainNever;
    this.buyAgainUnlikely = buyAgainUnlikely;
    this.buyAgainMaybe = buyAgainMaybe;
    this.buyAgainLikely = buyAgainLikely;
    this.buyAgainYes = buyAgainYes;
    this.reviewLabel = reviewLabel;
    this.reviewPlaceholder = reviewPlaceholder;
    this.charCount = charCount;
    this.minLength = minLength;
    this.reviewTnc = reviewTnc;
    this.reviewTncDescription = reviewTncDescription;
    this.submitCta = submitCta;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower LinearLayout return type, so callers get the
   * root without casting; it returns the same object on each call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and is not
    // attached; the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rate_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the view search is the same in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static RateProductBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read it.
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      // Lookups follow declaration order, so the first absent field in the list above is the one
      // reported even when later ids are also missing. Each call is its own search beneath the
      // root, sixty-three searches per successful bind.
      id = R.id.action_back;
      View actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.rating_title;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.product_title02;
      TextView productTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (productTitle02 == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      // Every lookup relies on the generic return type: the assignment casts, so a view of the
      // wrong class at an id throws ClassCastException here rather than yielding null and reaching
      // the break.
      id = R.id.ll_price_container;
      FlexboxLayout llPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContainer == null) {
        break missingId;
      }

      // Each option LinearLayout is looked up by its own id from the root, not inside the
      // container just found, so bind succeeds wherever the option sits under the root.
      id = R.id.price_costly_option;
      LinearLayout priceCostlyOption = ViewBindings.findChildViewById(rootView, id);
      if (priceCostlyOption == null) {
        break missingId;
      }

      // Option and image lookups alternate, each LinearLayout checked just before the ImageView
      // declared after it, for ten lookups per section.
      id = R.id.iv_price_costly;
      ImageView ivPriceCostly = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceCostly == null) {
        break missingId;
      }

      id = R.id.price_low_option;
      LinearLayout priceLowOption = ViewBindings.findChildViewById(rootView, id);
      if (priceLowOption == null) {
        break missingId;
      }

      id = R.id.iv_price_low;
      ImageView ivPriceLow = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceLow == null) {
        break missingId;
      }

      id = R.id.price_neutral_option;
      LinearLayout priceNeutralOption = ViewBindings.findChildViewById(rootView, id);
      if (priceNeutralOption == null) {
        break missingId;
      }

      id = R.id.iv_price_neural;
      ImageView ivPriceNeural = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceNeural == null) {
        break missingId;
      }

      id = R.id.price_not_bad_option;
      LinearLayout priceNotBadOption = ViewBindings.findChildViewById(rootView, id);
      if (priceNotBadOption == null) {
        break missingId;
      }

      id = R.id.iv_price_not_bad;
      ImageView ivPriceNotBad = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceNotBad == null) {
        break missingId;
      }

      id = R.id.price_great_option;
      LinearLayout priceGreatOption = ViewBindings.findChildViewById(rootView, id);
      if (priceGreatOption == null) {
        break missingId;
      }

      id = R.id.iv_price_great;
      ImageView ivPriceGreat = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceGreat == null) {
        break missingId;
      }

      // The price TextViews are lookups eighteen to twenty-two, fetched by their own ids after the
      // ten option views, with nothing here linking a TextView to an option.
      id = R.id.price_costly;
      TextView priceCostly = ViewBindings.findChildViewById(rootView, id);
      if (priceCostly == null) {
        break missingId;
      }

      id = R.id.price_moderate;
      TextView priceModerate = ViewBindings.findChildViewById(rootView, id);
      if (priceModerate == null) {
        break missingId;
      }

      id = R.id.price_fair;
      TextView priceFair = ViewBindings.findChildViewById(rootView, id);
      if (priceFair == null) {
        break missingId;
      }

      id = R.id.price_not_bad;
      TextView priceNotBad = ViewBindings.findChildViewById(rootView, id);
      if (priceNotBad == null) {
        break missingId;
      }

      id = R.id.price_cheap;
      TextView priceCheap = ViewBindings.findChildViewById(rootView, id);
      if (priceCheap == null) {
        break missingId;
      }

      // The quality section repeats the price section's sequence of title, container, five option
      // pairs and five TextViews, taking lookups twenty-three to thirty-nine.
      id = R.id.quality_title;
      TextView qualityTitle = ViewBindings.findChildViewById(rootView, id);
      if (qualityTitle == null) {
        break missingId;
      }

      id = R.id.ll_quality_container;
      FlexboxLayout llQualityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQualityContainer == null) {
        break missingId;
      }

      id = R.id.quality_bad_option;
      LinearLayout qualityBadOption = ViewBindings.findChildViewById(rootView, id);
      if (qualityBadOption == null) {
        break missingId;
      }

      id = R.id.iv_quality_bad;
      ImageView ivQualityBad = ViewBindings.findChildViewById(rootView, id);
      if (ivQualityBad == null) {
        break missingId;
      }

      id = R.id.quality_low_option;
      LinearLayout qualityLowOption = ViewBindings.findChildViewById(rootView, id);
      if (qualityLowOption == null) {
        break missingId;
      }

      id = R.id.iv_quality_low;
      ImageView ivQualityLow = ViewBindings.findChildViewById(rootView, id);
      if (ivQualityLow == null) {
        break missingId;
      }

      id = R.id.quality_neutral_option;
      LinearLayout qualityNeutralOption = ViewBindings.findChildViewById(rootView, id);
      if (qualityNeutralOption == null) {
        break missingId;
      }

      id = R.id.iv_quality_neutral;
      ImageView ivQualityNeutral = ViewBindings.findChildViewById(rootView, id);
      if (ivQualityNeutral == null) {
        break missingId;
      }

      id = R.id.quality_not_bad_option;
      LinearLayout qualityNotBadOption = ViewBindings.findChildViewById(rootView, id);
      if (qualityNotBadOption == null) {
        break missingId;
      }

      id = R.id.iv_quality_not_bad;
      ImageView ivQualityNotBad = ViewBindings.findChildViewById(rootView, id);
      if (ivQualityNotBad == null) {
        break missingId;
      }

      id = R.id.quality_great_option;
      LinearLayout qualityGreatOption = ViewBindings.findChildViewById(rootView, id);
      if (qualityGreatOption == null) {
        break missingId;
      }

      id = R.id.iv_quality_great;
      ImageView ivQualityGreat = ViewBindings.findChildViewById(rootView, id);
      if (ivQualityGreat == null) {
        break missingId;
      }

      // The quality TextViews are lookups thirty-five to thirty-nine, last of their section.
      id = R.id.quality_bad;
      TextView qualityBad = ViewBindings.findChildViewById(rootView, id);
      if (qualityBad == null) {
        break missingId;
      }

      id = R.id.quality_soso;
      TextView qualitySoso = ViewBindings.findChildViewById(rootView, id);
      if (qualitySoso == null) {
        break missingId;
      }

      id = R.id.quality_average;
      TextView qualityAverage = ViewBindings.findChildViewById(rootView, id);
      if (qualityAverage == null) {
        break missingId;
      }

      id = R.id.quality_not_bad;
      TextView qualityNotBad = ViewBindings.findChildViewById(rootView, id);
      if (qualityNotBad == null) {
        break missingId;
      }

      id = R.id.quality_good;
      TextView qualityGood = ViewBindings.findChildViewById(rootView, id);
      if (qualityGood == null) {
        break missingId;
      }

      // The buy-again section takes lookups forty to fifty-six in the same sequence as the other
      // two.
      id = R.id.buy_again_title;
      TextView buyAgainTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyAgainTitle == null) {
        break missingId;
      }

      id = R.id.ll_buy_container;
      FlexboxLayout llBuyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBuyContainer == null) {
        break missingId;
      }

      id = R.id.buy_never_option;
      LinearLayout buyNeverOption = ViewBindings.findChildViewById(rootView, id);
      if (buyNeverOption == null) {
        break missingId;
      }

      id = R.id.iv_buy_never;
      ImageView ivBuyNever = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyNever == null) {
        break missingId;
      }

      id = R.id.buy_low_option;
      LinearLayout buyLowOption = ViewBindings.findChildViewById(rootView, id);
      if (buyLowOption == null) {
        break missingId;
      }

      id = R.id.iv_buy_low;
      ImageView ivBuyLow = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyLow == null) {
        break missingId;
      }

      id = R.id.buy_neutral_option;
      LinearLayout buyNeutralOption = ViewBindings.findChildViewById(rootView, id);
      if (buyNeutralOption == null) {
        break missingId;
      }

      id = R.id.iv_buy_neutral;
      ImageView ivBuyNeutral = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyNeutral == null) {
        break missingId;
      }

      id = R.id.buy_not_bad_option;
      LinearLayout buyNotBadOption = ViewBindings.findChildViewById(rootView, id);
      if (buyNotBadOption == null) {
        break missingId;
      }

      id = R.id.iv_buy_not_bad;
      ImageView ivBuyNotBad = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyNotBad == null) {
        break missingId;
      }

      id = R.id.buy_great_option;
      LinearLayout buyGreatOption = ViewBindings.findChildViewById(rootView, id);
      if (buyGreatOption == null) {
        break missingId;
      }

      id = R.id.iv_buy_great;
      ImageView ivBuyGreat = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyGreat == null) {
        break missingId;
      }

      // The buy-again TextViews are lookups fifty-two to fifty-six.
      id = R.id.buy_again_never;
      TextView buyAgainNever = ViewBindings.findChildViewById(rootView, id);
      if (buyAgainNever == null) {
        break missingId;
      }

      id = R.id.buy_again_unlikely;
      TextView buyAgainUnlikely = ViewBindings.findChildViewById(rootView, id);
      if (buyAgainUnlikely == null) {
        break missingId;
      }

      id = R.id.buy_again_maybe;
      TextView buyAgainMaybe = ViewBindings.findChildViewById(rootView, id);
      if (buyAgainMaybe == null) {
        break missingId;
      }

      id = R.id.buy_again_likely;
      TextView buyAgainLikely = ViewBindings.findChildViewById(rootView, id);
      if (buyAgainLikely == null) {
        break missingId;
      }

      id = R.id.buy_again_yes;
      TextView buyAgainYes = ViewBindings.findChildViewById(rootView, id);
      if (buyAgainYes == null) {
        break missingId;
      }

      // The review block is the last seven lookups, fifty-seven to sixty-three: the label, the
      // customview TextInputLayout, four more TextViews and the Button.
      id = R.id.review_label;
      TextView reviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewLabel == null) {
        break missingId;
      }

      id = R.id.review_placeholder;
      TextInputLayout reviewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (reviewPlaceholder == null) {
        break missingId;
      }

      id = R.id.char_count;
      TextView charCount = ViewBindings.findChildViewById(rootView, id);
      if (charCount == null) {
        break missingId;
      }

      id = R.id.min_length;
      TextView minLength = ViewBindings.findChildViewById(rootView, id);
      if (minLength == null) {
        break missingId;
      }

      // If only review_tnc is absent, lookups one to sixty succeed and the sixty-first breaks out,
      // so the message names review_tnc and no later id is checked.
      id = R.id.review_tnc;
      TextView reviewTnc = ViewBindings.findChildViewById(rootView, id);
      if (reviewTnc == null) {
        break missingId;
      }

      id = R.id.review_tnc_description;
      TextView reviewTncDescription = ViewBindings.findChildViewById(rootView, id);
      if (reviewTncDescription == null) {
        break missingId;
      }

      id = R.id.submit_cta;
      Button submitCta = ViewBindings.findChildViewById(rootView, id);
      if (submitCta == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; many neighbouring arguments
      // share a type (TextView, LinearLayout, ImageView), so a swap compiles and binds the wrong
      // views without any error.
      return new RateProductBinding((LinearLayout) rootView, actionBack, ratingTitle, productTitle,
          productTitle02, productDescription, priceTitle, llPriceContainer, priceCostlyOption,
          ivPriceCostly, priceLowOption, ivPriceLow, priceNeutralOption, ivPriceNeural,
          priceNotBadOption, ivPriceNotBad, priceGreatOption, ivPriceGreat, priceCostly,
          priceModerate, priceFair, priceNotBad, priceCheap, qualityTitle, llQualityContainer,
          qualityBadOption, ivQualityBad, qualityLowOption, ivQualityLow, qualityNeutralOption,
          ivQualityNeutral, qualityNotBadOption, ivQualityNotBad, qualityGreatOption,
          ivQualityGreat, qualityBad, qualitySoso, qualityAverage, qualityNotBad, qualityGood,
          buyAgainTitle, llBuyContainer, buyNeverOption, ivBuyNever, buyLowOption, ivBuyLow,
          buyNeutralOption, ivBuyNeutral, buyNotBadOption, ivBuyNotBad, buyGreatOption, ivBuyGreat,
          buyAgainNever, buyAgainUnlikely, buyAgainMaybe, buyAgainLikely, buyAgainYes, reviewLabel,
          reviewPlaceholder, charCount, minLength, reviewTnc, reviewTncDescription, submitCta);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // absent id, which the NullPointerException carries as its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
