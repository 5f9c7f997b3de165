/*
 * Holds typed references to the 35 required views of the card_section_body layout under its
 * LinearLayout root; CardSectionBinding also binds it on the body included there. bind searches
 * for the views in a fixed order, from shimmer down to banner_indicator, and throws a
 * NullPointerException naming the first absent id. When all are present, it passes them to the
 * private constructor, whose parameters follow a different order. Fields typed with a concrete
 * widget class, including those from Lottie, Shimmer, PageIndicatorView and TickerView, make bind
 * fail with ClassCastException if the layout uses another class for that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.belvitec.donki.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.rd.PageIndicatorView;
import com.robinhood.ticker.TickerView;

/**
 * Member body of the membership home: toolbar buttons, member card with barcode and galbeVex
 * ticker, rank bar, shortcuts and the banner pager.
 */
public final class CardSectionBodyBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout, not an ImageView like scanButton and infoButton, so alerts_button must be a
   * FrameLayout or a subclass in the layout.
   */
  @NonNull
  public final FrameLayout alertsButton;

  @NonNull
  public final FrameLayout rankLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ImageView rankDetailsButton;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final ImageView scanButton;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinearLayout galbevexAmountLayout;

  @NonNull
  public final LinearLayout memberCard;

  @NonNull
  public final LinearLayout myCouponsButton;

  @NonNull
  public final LinearLayout myStampsButton;

  /**
   * lottie_view must be a LottieAnimationView or a subclass; a plain ImageView there fails the
   * cast in bind.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final PageIndicatorView bannerIndicator;

  @NonNull
  public final ProgressBar rankProgress;

  /**
   * shimmer is the first id bind searches, so a layout missing several views reports shimmer
   * before any other.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView homeRateProucts;

  @NonNull
  public final TextView memberCodeText;

  @NonNull
  public final TextView myCouponsTitle;

  @NonNull
  public final TextView myMembershipDetails;

  @NonNull
  public final TextView myStampsTitle;

  @NonNull
  public final TextView productInfoTitle;

  @NonNull
  public final TextView rankLabel;

  /**
   * galbevex_ticker must be a TickerView, while its neighbour amount_text only needs to be a
   * TextView.
   */
  @NonNull
  public final TickerView galbevexTicker;

  /**
   * One of eight fields typed as plain View, along with movingLayer1, movingLayer2, newRewardIcon,
   * newStampIcon and the three rankBackground fields. Their lookups accept any view class.
   */
  @NonNull
  public final View alertBadge;

  @NonNull
  public final View movingLayer1;

  @NonNull
  public final View movingLayer2;

  @NonNull
  public final View newRewardIcon;

  @NonNull
  public final View newStampIcon;

  @NonNull
  public final View rankBackgroundCenter;

  @NonNull
  public final View rankBackgroundLeft;

  @NonNull
  public final View rankBackgroundRight;

  @NonNull
  public final ViewPager bannerPager;

  /**
   * Only bind calls this, once all 35 views are found. Parameters are grouped by class in
   * alphabetical order of class name, FrameLayout first and ViewPager last, and by field name
   * within each class. With eight TextView and eight View parameters, a transposed pair still
   * compiles, so the call in bind must change along with this list.
   */
  private CardSectionBodyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout alertsButton,
      @NonNull FrameLayout rankLayout, @NonNull ImageView avatarImage,
      @NonNull ImageView barcodeImage, @NonNull ImageView infoButton,
      @NonNull ImageView rankDetailsButton, @NonNull ImageView rankIcon,
      @NonNull ImageView scanButton, @NonNull LinearLayout bannerContainer,
      @NonNull LinearLayout galbevexAmountLayout, @NonNull LinearLayout memberCard,
      @NonNull LinearLayout myCouponsButton, @NonNull LinearLayout myStampsButton,
      @NonNull LottieAnimationView lottieView, @NonNull PageIndicatorView bannerIndicator,
      @NonNull ProgressBar rankProgress, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView amountText, @NonNull TextView homeRateProucts,
      @NonNull TextView memberCodeText, @NonNull TextView myCouponsTitle,
      @NonNull TextView myMembershipDetails, @NonNull TextView myStampsTitle,
      @NonNull TextView productInfoTitle, @NonNull TextView rankLabel,
      @NonNull TickerView galbevexTicker, @NonNull View alertBadge, @NonNull View movingLayer1,
      @NonNull View movingLayer2, @NonNull View newRewardIcon, @NonNull View newStampIcon,
      @NonNull View rankBackgroundCenter, @NonNull View rankBackgroundLeft,
      @NonNull View rankBackgroundRight, @NonNull ViewPager bannerPager) {
    this.rootView = rootView;
    this.alertsButton = alertsButton;
    this.rankLayout = rankLayout;
    this.avatarImage = avatarImage;
    this.barcodeImage = barcodeImage;
    this.infoButton = infoButton;
    this.rankDetailsButton = rankDetailsButton;
    this.rankIcon = rankIcon;
    this.scanButton = scanButton;
    this.bannerContainer = bannerContainer;
    this.galbevexAmountLayout = galbevexAmountLayout;
    this.memberCard = memberCard;
    this.myCouponsButton = myCouponsButton;
    this.myStampsButton = myStampsButton;
    this.lottieView = lottieView;
    this.bannerIndicator = bannerIndicator;
    this.rankProgress = rankProgress;
    this.shimmer = shimmer;
    this.amountText = amountText;
    this.homeRateProucts = homeRateProucts;
    this.memberCodeText = memberCodeText;
    this.myCouponsTitle = myCouponsTitle;
    this.myMembershipDetails = myMembershipDetails;
    this.myStampsTitle = myStampsTitle;
    this.productInfoTitle = productInfoTitle;
    this.rankLabel = rankLabel;
    this.galbevexTicker = galbevexTicker;
    this.alertBadge = alertBadge;
    this.movingLayer1 = movingLayer1;
    this.movingLayer2 = movingLayer2;
    this.newRewardIcon = newRewardIcon;
    this.newStampIcon = newStampIcon;
    this.rankBackgroundCenter = rankBackgroundCenter;
    this.rankBackgroundLeft = rankBackgroundLeft;
    this.rankBackgroundRight = rankBackgroundRight;
    this.bannerPager = bannerPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSectionBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the root is detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSectionBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params for the root. Attaching waits for the step below,
    // so it happens only when asked.
    View root = inflater.inflate(R.layout.card_section_body, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSectionBodyBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below jumps past the return, leaving id at the id just searched,
    // which the error message then names.
    missingId: {
      id = R.id.shimmer;
      // findChildViewById looks only below rootView and walks its children in index order. If an
      // id occurred more than once, the match in the earliest child subtree would be taken. The
      // cast on assignment throws ClassCastException for a view of another class.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.member_card;
      // memberCard, galbevexAmountLayout, bannerContainer and the two shortcut buttons are cast to
      // LinearLayout. Changing one of them to another container class in the layout fails this
      // cast unless the field type matches.
      LinearLayout memberCard = ViewBindings.findChildViewById(rootView, id);
      if (memberCard == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.alerts_button;
      FrameLayout alertsButton = ViewBindings.findChildViewById(rootView, id);
      if (alertsButton == null) {
        break missingId;
      }

      id = R.id.alert_badge;
      View alertBadge = ViewBindings.findChildViewById(rootView, id);
      if (alertBadge == null) {
        break missingId;
      }

      id = R.id.scan_button;
      ImageView scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.galbevex_amount_layout;
      LinearLayout galbevexAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (galbevexAmountLayout == null) {
        break missingId;
      }

      id = R.id.galbevex_ticker;
      TickerView galbevexTicker = ViewBindings.findChildViewById(rootView, id);
      if (galbevexTicker == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.barcode_image;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.member_code_text;
      TextView memberCodeText = ViewBindings.findChildViewById(rootView, id);
      if (memberCodeText == null) {
        break missingId;
      }

      id = R.id.rank_layout;
      FrameLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.rank_background_left;
      // Typed as View, so this lookup and the other rank background and moving layer lookups
      // assign without a narrower cast.
      View rankBackgroundLeft = ViewBindings.findChildViewById(rootView, id);
      if (rankBackgroundLeft == null) {
        break missingId;
      }

      id = R.id.rank_background_center;
      View rankBackgroundCenter = ViewBindings.findChildViewById(rootView, id);
      if (rankBackgroundCenter == null) {
        break missingId;
      }

      id = R.id.rank_background_right;
      View rankBackgroundRight = ViewBindings.findChildViewById(rootView, id);
      if (rankBackgroundRight == null) {
        break missingId;
      }

      id = R.id.moving_layer1;
      View movingLayer1 = ViewBindings.findChildViewById(rootView, id);
      if (movingLayer1 == null) {
        break missingId;
      }

      id = R.id.moving_layer2;
      View movingLayer2 = ViewBindings.findChildViewById(rootView, id);
      if (movingLayer2 == null) {
        break missingId;
      }

      id = R.id.rank_icon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.rank_label;
      TextView rankLabel = ViewBindings.findChildViewById(rootView, id);
      if (rankLabel == null) {
        break missingId;
      }

      id = R.id.rank_progress;
      // rank_progress is cast to ProgressBar, so any ProgressBar subclass in the layout is
      // accepted.
      ProgressBar rankProgress = ViewBindings.findChildViewById(rootView, id);
      if (rankProgress == null) {
        break missingId;
      }

      id = R.id.rank_details_button;
      ImageView rankDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (rankDetailsButton == null) {
        break missingId;
      }

      id = R.id.my_membership_details;
      TextView myMembershipDetails = ViewBindings.findChildViewById(rootView, id);
      if (myMembershipDetails == null) {
        break missingId;
      }

      id = R.id.my_coupons_button;
      LinearLayout myCouponsButton = ViewBindings.findChildViewById(rootView, id);
      if (myCouponsButton == null) {
        break missingId;
      }

      id = R.id.my_coupons_title;
      TextView myCouponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (myCouponsTitle == null) {
        break missingId;
      }

      id = R.id.new_reward_icon;
      View newRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (newRewardIcon == null) {
        break missingId;
      }

      id = R.id.my_stamps_button;
      LinearLayout myStampsButton = ViewBindings.findChildViewById(rootView, id);
      if (myStampsButton == null) {
        break missingId;
      }

      id = R.id.my_stamps_title;
      TextView myStampsTitle = ViewBindings.findChildViewById(rootView, id);
      if (myStampsTitle == null) {
        break missingId;
      }

      id = R.id.new_stamp_icon;
      View newStampIcon = ViewBindings.findChildViewById(rootView, id);
      if (newStampIcon == null) {
        break missingId;
      }

      id = R.id.home_rate_proucts;
      TextView homeRateProucts = ViewBindings.findChildViewById(rootView, id);
      if (homeRateProucts == null) {
        break missingId;
      }

      id = R.id.product_info_title;
      TextView productInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (productInfoTitle == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_pager;
      // banner_pager is read as the androidx ViewPager, not ViewPager2; another class under this
      // id throws ClassCastException.
      ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      // banner_indicator is the last lookup, so the message names it only when every other view
      // was found.
      PageIndicatorView bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all lookups succeed; a root of another class
      // throws ClassCastException here.
      return new CardSectionBodyBinding((LinearLayout) rootView, alertsButton, rankLayout,
          avatarImage, barcodeImage, infoButton, rankDetailsButton, rankIcon, scanButton,
          bannerContainer, galbevexAmountLayout, memberCard, myCouponsButton, myStampsButton,
          lottieView, bannerIndicator, rankProgress, shimmer, amountText, homeRateProucts,
          memberCodeText, myCouponsTitle, myMembershipDetails, myStampsTitle, productInfoTitle,
          rankLabel, galbevexTicker, alertBadge, movingLayer1, movingLayer2, newRewardIcon,
          newStampIcon, rankBackgroundCenter, rankBackgroundLeft, rankBackgroundRight, bannerPager);
    }
    // For example, a layout lacking both rank_icon and banner_pager would give a message naming
    // rank_icon, since it is searched earlier. The name comes in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
