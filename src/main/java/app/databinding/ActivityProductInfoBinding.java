/*
 * Binds the activity_product_info layout, the largest binding here. inflate builds the view tree
 * and passes its root to bind, which looks up 57 child views by id in the same order as the fields
 * and the constructor's parameters. The first lookup that returns null aborts with a
 * NullPointerException naming that id. When all succeed, the LinearLayout root and every view are
 * stored in final fields. By name, the fields fall into a product header, then price, details,
 * reviews, how-to-use, recipe video, related video and nutrition parts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import at.blogc.android.views.ExpandableTextView;
import com.rd.PageIndicatorView;

import com.belvitec.donki.R;

/**
 * Binding of res/layout/activity_product_info.xml.
 * Each field is a required view: bind throws if one is absent.
 */
public final class ActivityProductInfoBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns this same instance, the top of
   * the tree whose descendants the other fields point into.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View members such as click listeners are reachable without a
   * cast, and any view class under back_button satisfies the lookup.
   */
  @NonNull
  public final View backButton;

  /**
   * The androidx ViewPager; no adapter is set here, so it shows no pages until a caller supplies
   * one.
   */
  @NonNull
  public final ViewPager imagePager;

  /**
   * Indicator from the com.rd library; nothing in this class links it to imagePager, so keeping
   * the two in step falls to the caller.
   */
  @NonNull
  public final PageIndicatorView pageIndicator;

  /**
   * First of five RecyclerViews bound here (language, reviews, recipe videos, related videos,
   * nutritional); bind sets neither a layout manager nor an adapter on any of them.
   */
  @NonNull
  public final RecyclerView languageRecycler;

  @NonNull
  public final TextView productNameText;

  /**
   * Declared with the ExpandableTextView type, so the layout must hold that class or a subclass
   * under description_text; a plain TextView there fails the cast in bind.
   */
  @NonNull
  public final ExpandableTextView descriptionText;

  /**
   * The six divider-style fields, this one included, are typed View, so any view class in the
   * layout satisfies them and only View members are reachable.
   */
  @NonNull
  public final View descriptionDivider;

  /**
   * priceSection, detailsSection, howToUseSection and informationSection are LinearLayouts; bind
   * only checks that each id exists somewhere below the root, not which section a label sits in.
   */
  @NonNull
  public final LinearLayout priceSection;

  @NonNull
  public final TextView pricingLabel;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout detailsSection;

  @NonNull
  public final TextView productInformationLabel;

  /**
   * detailsArrow, recipeArrow and nutritionArrow are ImageViews paired by name with
   * detailsContent, recipeContent and nutritionContent; this class sets up no link between an
   * arrow and its content.
   */
  @NonNull
  public final ImageView detailsArrow;

  @NonNull
  public final LinearLayout detailsContent;

  @NonNull
  public final TextView packSizeLabel;

  @NonNull
  public final TextView packSizeText;

  @NonNull
  public final View packSizeDivider;

  @NonNull
  public final TextView countryOfOriginLabel;

  @NonNull
  public final TextView countryOfOriginText;

  /**
   * Reviews part: three pairs of a TextView and a RatingBar for the quality, repurchase and price
   * averages; the values they show are set by callers, not here.
   */
  @NonNull
  public final TextView reviewsAndRatingsLabel;

  @NonNull
  public final TextView qualityLabel;

  @NonNull
  public final TextView avgQualityRatingText;

  @NonNull
  public final RatingBar avgQualityRatingBar;

  @NonNull
  public final TextView buyAgainLabel;

  @NonNull
  public final TextView avgRepurchaseRatingText;

  @NonNull
  public final RatingBar avgRepurchaseRatingBar;

  @NonNull
  public final TextView avgPriceRatingText;

  @NonNull
  public final RatingBar avgPriceRatingBar;

  @NonNull
  public final TextView reviewsLabel;

  /**
   * Though named as a button, see_all_button is bound as a TextView, so the layout may hold a
   * TextView or any subclass there, Button included.
   */
  @NonNull
  public final TextView seeAllButton;

  @NonNull
  public final RecyclerView reviewsRecycler;

  @NonNull
  public final LinearLayout howToUseSection;

  @NonNull
  public final TextView howToUseLabel;

  @NonNull
  public final ImageView recipeArrow;

  @NonNull
  public final LinearLayout recipeContent;

  @NonNull
  public final TextView directionToUseLabel;

  @NonNull
  public final TextView howToUseText;

  @NonNull
  public final View howToUseDivider;

  @NonNull
  public final TextView recipesLabel;

  @NonNull
  public final TextView recipeText;

  /**
   * Recipe videos and related videos each come as a LinearLayout container plus a RecyclerView;
   * both are required, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout recipeVideosContainer;

  @NonNull
  public final RecyclerView recipeVideosRecycler;

  @NonNull
  public final LinearLayout relatedVideosContainer;

  @NonNull
  public final TextView relatedRecipeLabel;

  @NonNull
  public final RecyclerView relatedVideosRecycler;

  @NonNull
  public final LinearLayout informationSection;

  @NonNull
  public final TextView nutritionalInfoLabel;

  @NonNull
  public final ImageView nutritionArrow;

  @NonNull
  public final LinearLayout nutritionContent;

  @NonNull
  public final TextView ingredientsLabel;

  @NonNull
  public final TextView ingredientsText;

  @NonNull
  public final View ingredientsDivider;

  @NonNull
  public final TextView allergenLabel;

  @NonNull
  public final TextView allergenText;

  @NonNull
  public final View allergenDivider;

  /**
   * servingText and nutritionalRecycler close the nutrition part and are the last two lookups in
   * bind.
   */
  @NonNull
  public final TextView servingText;

  @NonNull
  public final RecyclerView nutritionalRecycler;

  /**
   * Private and reached only from bind after all 57 lookups succeed, so no field is ever null. The
   * argument list in bind must match this parameter order exactly: 28 neighbours are TextViews, so
   * swapping two of them would still compile and bind the wrong views.
   */
  private ActivityProductInfoBinding(@NonNull LinearLayout rootView, @NonNull View backButton,
      @NonNull ViewPager imagePager, @NonNull PageIndicatorView pageIndicator,
      @NonNull RecyclerView languageRecycler, @NonNull TextView productNameText,
      @NonNull ExpandableTextView descriptionText, @NonNull View descriptionDivider,
      @NonNull LinearLayout priceSection, @NonNull TextView pricingLabel,
      @NonNull TextView priceText, @NonNull LinearLayout detailsSection,
      @NonNull TextView productInformationLabel, @NonNull ImageView detailsArrow,
      @NonNull LinearLayout detailsContent, @NonNull TextView packSizeLabel,
      @NonNull TextView packSizeText, @NonNull View packSizeDivider,
      @NonNull TextView countryOfOriginLabel, @NonNull TextView countryOfOriginText,
      @NonNull TextView reviewsAndRatingsLabel, @NonNull TextView qualityLabel,
      @NonNull TextView avgQualityRatingText, @NonNull RatingBar avgQualityRatingBar,
      @NonNull TextView buyAgainLabel, @NonNull TextView avgRepurchaseRatingText,
      @NonNull RatingBar avgRepurchaseRatingBar, @NonNull TextView avgPriceRatingText,
      @NonNull RatingBar avgPriceRatingBar, @NonNull TextView reviewsLabel,
      @NonNull TextView seeAllButton, @NonNull RecyclerView reviewsRecycler,
      @NonNull LinearLayout howToUseSection, @NonNull TextView howToUseLabel,
      @NonNull ImageView recipeArrow, @NonNull LinearLayout recipeContent,
      @NonNull TextView directionToUseLabel, @NonNull TextView howToUseText,
      @NonNull View howToUseDivider, @NonNull TextView recipesLabel, @NonNull TextView recipeText,
      @NonNull LinearLayout recipeVideosContainer, @NonNull RecyclerView recipeVideosRecycler,
      @NonNull LinearLayout relatedVideosContainer, @NonNull TextView relatedRecipeLabel,
      @NonNull RecyclerView relatedVideosRecycler, @NonNull LinearLayout informationSection,
      @NonNull TextView nutritionalInfoLabel, @NonNull ImageView nutritionArrow,
      @NonNull LinearLayout nutritionContent, @NonNull TextView ingredientsLabel,
      @NonNull TextView ingredientsText, @NonNull View ingredientsDivider,
      @NonNull TextView allergenLabel, @NonNull TextView allergenText,
      @NonNull View allergenDivider, @NonNull TextView servingText,
      @NonNull RecyclerView nutritionalRecycler) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.backButton = backButton;
    this.imagePager = imagePager;
    this.pageIndicator = pageIndicator;
    this.languageRecycler = languageRecycler;
    this.productNameText = productNameText;
    this.descriptionText = descriptionText;
    this.descriptionDivider = descriptionDivider;
    this.priceSection = priceSection;
    this.pricingLabel = pricingLabel;
    this.priceText = priceText;
    this.detailsSection = detailsSection;
    this.productInformationLabel = productInformationLabel;
    this.detailsArrow = detailsArrow;
    this.detailsContent = detailsContent;
    this.packSizeLabel = packSizeLabel;
    this.packSizeText = packSizeText;
    this.packSizeDivider = packSizeDivider;
    this.countryOfOriginLabel = countryOfOriginLabel;
    this.countryOfOriginText = countryOfOriginText;
    this.reviewsAndRatingsLabel = reviewsAndRatingsLabel;
    this.qualityLabel = qualityLabel;
    this.avgQualityRatingText = avgQualityRatingText;
    this.avgQualityRatingBar = avgQualityRatingBar;
    this.buyAgainLabel = buyAgainLabel;
    this.avgRepurchaseRatingText = avgRepurchaseRatingText;
    this.avgRepurchaseRatingBar = avgRepurchaseRatingBar;
    this.avgPriceRatingText = avgPriceRatingText;
    this.avgPriceRatingBar = avgPriceRatingBar;
    this.reviewsLabel = reviewsLabel;
    this.seeAllButton = seeAllButton;
    this.reviewsRecycler = reviewsRecycler;
    this.howToUseSection = howToUseSection;
    this.howToUseLabel = howToUseLabel;
    this.recipeArrow = recipeArrow;
    this.recipeContent = recipeContent;
    this.directionToUseLabel = directionToUseLabel;
    this.howToUseText = howToUseText;
    this.howToUseDivider = howToUseDivider;
    this.recipesLabel = recipesLabel;
    this.recipeText = recipeText;
    this.recipeVideosContainer = recipeVideosContainer;
    this.recipeVideosRecycler = recipeVideosRecycler;
    this.relatedVideosContainer = relatedVideosContainer;
    this.relatedRecipeLabel = relatedRecipeLabel;
    this.relatedVideosRecycler = relatedVideosRecycler;
    this.informationSection = informationSection;
    this.nutritionalInfoLabel = nutritionalInfoLabel;
    this.nutritionArrow = nutritionArrow;
    this.nutritionContent = nutritionContent;
    this.ingredientsLabel = ingredientsLabel;
    this.ingredientsText = ingredientsText;
    this.ingredientsDivider = ingredientsDivider;
    this.allergenLabel = allergenLabel;
    this.allergenText = allergenText;
    this.allergenDivider = allergenDivider;
    this.servingText = servingText;
    this.nutritionalRecycler = nutritionalRecycler;
  }

  /**
   * Fulfils ViewBinding with the narrower LinearLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is
   * returned unattached.
   */
  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root takes its layout params from parent; attached below
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup walks the tree below rootView, so binding costs 57 searches once; after that the
   * fields give direct access. The view types come from the generic return of findChildViewById,
   * so a view of the wrong class under an id throws ClassCastException at its assignment instead
   * of being reported as missing.
   */
  @NonNull
  public static ActivityProductInfoBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the id looked up last, which the message below names.
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself, so an id placed
      // on the root element would count as missing.
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // A layout that uses a different pager class under image_pager passes the null check but
      // fails the cast to androidx ViewPager on this line.
      id = R.id.image_pager;
      ViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.language_recycler;
      RecyclerView languageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languageRecycler == null) {
        break missingId;
      }

      id = R.id.product_name_text;
      TextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      // R.id gives description_text one int across the app, but the search stays within this root,
      // so another layout using the same name does not interfere.
      id = R.id.description_text;
      ExpandableTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.description_divider;
      View descriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.price_section;
      LinearLayout priceSection = ViewBindings.findChildViewById(rootView, id);
      if (priceSection == null) {
        break missingId;
      }

      id = R.id.pricing_label;
      TextView pricingLabel = ViewBindings.findChildViewById(rootView, id);
      if (pricingLabel == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.details_section;
      LinearLayout detailsSection = ViewBindings.findChildViewById(rootView, id);
      if (detailsSection == null) {
        break missingId;
      }

      id = R.id.product_information_label;
      TextView productInformationLabel = ViewBindings.findChildViewById(rootView, id);
      if (productInformationLabel == null) {
        break missingId;
      }

      id = R.id.details_arrow;
      ImageView detailsArrow = ViewBindings.findChildViewById(rootView, id);
      if (detailsArrow == null) {
        break missingId;
      }

      id = R.id.details_content;
      LinearLayout detailsContent = ViewBindings.findChildViewById(rootView, id);
      if (detailsContent == null) {
        break missingId;
      }

      id = R.id.pack_size_label;
      TextView packSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (packSizeLabel == null) {
        break missingId;
      }

      id = R.id.pack_size_text;
      TextView packSizeText = ViewBindings.findChildViewById(rootView, id);
      if (packSizeText == null) {
        break missingId;
      }

      id = R.id.pack_size_divider;
      View packSizeDivider = ViewBindings.findChildViewById(rootView, id);
      if (packSizeDivider == null) {
        break missingId;
      }

      // If country_of_origin_label and nutritional_recycler were both absent, bind would throw
      // naming country_of_origin_label, and the later one would surface only once the first was
      // present again.
      id = R.id.country_of_origin_label;
      TextView countryOfOriginLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryOfOriginLabel == null) {
        break missingId;
      }

      id = R.id.country_of_origin_text;
      TextView countryOfOriginText = ViewBindings.findChildViewById(rootView, id);
      if (countryOfOriginText == null) {
        break missingId;
      }

      id = R.id.reviews_and_ratings_label;
      TextView reviewsAndRatingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewsAndRatingsLabel == null) {
        break missingId;
      }

      id = R.id.quality_label;
      TextView qualityLabel = ViewBindings.findChildViewById(rootView, id);
      if (qualityLabel == null) {
        break missingId;
      }

      id = R.id.avg_quality_rating_text;
      TextView avgQualityRatingText = ViewBindings.findChildViewById(rootView, id);
      if (avgQualityRatingText == null) {
        break missingId;
      }

      // The first of three RatingBar lookups; each rating bar is found separately from the
      // TextView beside it, so either one can be the missing id.
      id = R.id.avg_quality_rating_bar;
      RatingBar avgQualityRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (avgQualityRatingBar == null) {
        break missingId;
      }

      id = R.id.buy_again_label;
      TextView buyAgainLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyAgainLabel == null) {
        break missingId;
      }

      id = R.id.avg_repurchase_rating_text;
      TextView avgRepurchaseRatingText = ViewBindings.findChildViewById(rootView, id);
      if (avgRepurchaseRatingText == null) {
        break missingId;
      }

      id = R.id.avg_repurchase_rating_bar;
      RatingBar avgRepurchaseRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (avgRepurchaseRatingBar == null) {
        break missingId;
      }

      id = R.id.avg_price_rating_text;
      TextView avgPriceRatingText = ViewBindings.findChildViewById(rootView, id);
      if (avgPriceRatingText == null) {
        break missingId;
      }

      id = R.id.avg_price_rating_bar;
      RatingBar avgPriceRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (avgPriceRatingBar == null) {
        break missingId;
      }

      id = R.id.reviews_label;
      TextView reviewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLabel == null) {
        break missingId;
      }

      id = R.id.see_all_button;
      TextView seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      // reviewsRecycler is the last lookup of the reviews part; everything before it must already
      // have been found for this line to run.
      id = R.id.reviews_recycler;
      RecyclerView reviewsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecycler == null) {
        break missingId;
      }

      id = R.id.how_to_use_section;
      LinearLayout howToUseSection = ViewBindings.findChildViewById(rootView, id);
      if (howToUseSection == null) {
        break missingId;
      }

      id = R.id.how_to_use_label;
      TextView howToUseLabel = ViewBindings.findChildViewById(rootView, id);
      if (howToUseLabel == null) {
        break missingId;
      }

      id = R.id.recipe_arrow;
      ImageView recipeArrow = ViewBindings.findChildViewById(rootView, id);
      if (recipeArrow == null) {
        break missingId;
      }

      id = R.id.recipe_content;
      LinearLayout recipeContent = ViewBindings.findChildViewById(rootView, id);
      if (recipeContent == null) {
        break missingId;
      }

      id = R.id.direction_to_use_label;
      TextView directionToUseLabel = ViewBindings.findChildViewById(rootView, id);
      if (directionToUseLabel == null) {
        break missingId;
      }

      id = R.id.how_to_use_text;
      TextView howToUseText = ViewBindings.findChildViewById(rootView, id);
      if (howToUseText == null) {
        break missingId;
      }

      id = R.id.how_to_use_divider;
      View howToUseDivider = ViewBindings.findChildViewById(rootView, id);
      if (howToUseDivider == null) {
        break missingId;
      }

      id = R.id.recipes_label;
      TextView recipesLabel = ViewBindings.findChildViewById(rootView, id);
      if (recipesLabel == null) {
        break missingId;
      }

      id = R.id.recipe_text;
      TextView recipeText = ViewBindings.findChildViewById(rootView, id);
      if (recipeText == null) {
        break missingId;
      }

      id = R.id.recipe_videos_container;
      LinearLayout recipeVideosContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipeVideosContainer == null) {
        break missingId;
      }

      id = R.id.recipe_videos_recycler;
      RecyclerView recipeVideosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recipeVideosRecycler == null) {
        break missingId;
      }

      id = R.id.related_videos_container;
      LinearLayout relatedVideosContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedVideosContainer == null) {
        break missingId;
      }

      id = R.id.related_recipe_label;
      TextView relatedRecipeLabel = ViewBindings.findChildViewById(rootView, id);
      if (relatedRecipeLabel == null) {
        break missingId;
      }

      id = R.id.related_videos_recycler;
      RecyclerView relatedVideosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (relatedVideosRecycler == null) {
        break missingId;
      }

      // From here the lookups cover the nutrition part, ending with the nutrition recycler; a gap
      // anywhere in it is reported before any later id.
      id = R.id.information_section;
      LinearLayout informationSection = ViewBindings.findChildViewById(rootView, id);
      if (informationSection == null) {
        break missingId;
      }

      id = R.id.nutritional_info_label;
      TextView nutritionalInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (nutritionalInfoLabel == null) {
        break missingId;
      }

      id = R.id.nutrition_arrow;
      ImageView nutritionArrow = ViewBindings.findChildViewById(rootView, id);
      if (nutritionArrow == null) {
        break missingId;
      }

      id = R.id.nutrition_content;
      LinearLayout nutritionContent = ViewBindings.findChildViewById(rootView, id);
      if (nutritionContent == null) {
        break missingId;
      }

      id = R.id.ingredients_label;
      TextView ingredientsLabel = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsLabel == null) {
        break missingId;
      }

      id = R.id.ingredients_text;
      TextView ingredientsText = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsText == null) {
        break missingId;
      }

      id = R.id.ingredients_divider;
      View ingredientsDivider = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsDivider == null) {
        break missingId;
      }

      id = R.id.allergen_label;
      TextView allergenLabel = ViewBindings.findChildViewById(rootView, id);
      if (allergenLabel == null) {
        break missingId;
      }

      id = R.id.allergen_text;
      TextView allergenText = ViewBindings.findChildViewById(rootView, id);
      if (allergenText == null) {
        break missingId;
      }

      id = R.id.allergen_divider;
      View allergenDivider = ViewBindings.findChildViewById(rootView, id);
      if (allergenDivider == null) {
        break missingId;
      }

      id = R.id.serving_text;
      TextView servingText = ViewBindings.findChildViewById(rootView, id);
      if (servingText == null) {
        break missingId;
      }

      id = R.id.nutritional_recycler;
      RecyclerView nutritionalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nutritionalRecycler == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after every lookup, so a root of another class passes all
      // 57 lookups and then throws ClassCastException here.
      return new ActivityProductInfoBinding((LinearLayout) rootView, backButton, imagePager,
          pageIndicator, languageRecycler, productNameText, descriptionText, descriptionDivider,
          priceSection, pricingLabel, priceText, detailsSection, productInformationLabel,
          detailsArrow, detailsContent, packSizeLabel, packSizeText, packSizeDivider,
          countryOfOriginLabel, countryOfOriginText, reviewsAndRatingsLabel, qualityLabel,
          avgQualityRatingText, avgQualityRatingBar, buyAgainLabel, avgRepurchaseRatingText,
          avgRepurchaseRatingBar, avgPriceRatingText, avgPriceRatingBar, reviewsLabel, seeAllButton,
          reviewsRecycler, howToUseSection, howToUseLabel, recipeArrow, recipeContent,
          directionToUseLabel, howToUseText, howToUseDivider, recipesLabel, recipeText,
          recipeVideosContainer, recipeVideosRecycler, relatedVideosContainer, relatedRecipeLabel,
          relatedVideosRecycler, informationSection, nutritionalInfoLabel, nutritionArrow,
          nutritionContent, ingredientsLabel, ingredientsText, ingredientsDivider, allergenLabel,
          allergenText, allergenDivider, servingText, nutritionalRecycler);
    }
    // getResourceName turns the int id into its package:type/entry name, for example one ending in
    // id/back_button, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to catch this case must
    // catch that type and read the message to learn the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
