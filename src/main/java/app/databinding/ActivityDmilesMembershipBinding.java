/*
 * Wraps the view tree of the activity_dmiles_membership layout in typed fields for the header,
 * tier progress, tier chart labels, shortcut area, activity tabs and list, and empty-state texts.
 * inflate creates the tree from the layout resource, optionally adds it to a parent, and passes
 * the root to bind. bind works on any tree, resolves every view by id directly under the root in
 * its own fixed order, and throws naming the first id it cannot find. The binding sets no
 * adapters, listeners or text; it only hands typed references to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belvitec.donki.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Membership details: header with rank art, tier progress, tier chart (layoutTiers, whose children
 * the activity moves by id), shortcut and activity tabs with their list.
 */
public final class ActivityDmilesMembershipBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * From the Material components library; the view under app_bar_layout must be an AppBarLayout or
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Found by id from the root like every other field, not through appBarLayout or any other
   * container; the four tier labels are likewise looked up from rootView, so this code does not
   * require them to sit inside it.
   */
  @NonNull
  public final ConstraintLayout layoutTiers;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTierBadge;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutMembershipHeader;

  @NonNull
  public final LinearLayout layoutShortcut;

  /**
   * Must be a LottieAnimationView or subclass; the binding starts no animation.
   */
  @NonNull
  public final LottieAnimationView lottieDonpen;

  /**
   * pbRankUp and pbSpending share the ProgressBar type and sit side by side in the constructor, so
   * swapped arguments would still compile.
   */
  @NonNull
  public final ProgressBar pbRankUp;

  @NonNull
  public final ProgressBar pbSpending;

  /**
   * rvActivities and rvActivitiesTabs are both RecyclerViews; the binding sets neither adapter nor
   * layout manager on either, so the caller must.
   */
  @NonNull
  public final RecyclerView rvActivities;

  @NonNull
  public final RecyclerView rvActivitiesTabs;

  @NonNull
  public final TextView tvActivitiesTitle;

  @NonNull
  public final TextView tvBronzeLabel;

  @NonNull
  public final TextView tvCurrentTier;

  @NonNull
  public final TextView tvEmptyHere;

  @NonNull
  public final TextView tvErrorCheckOut;

  @NonNull
  public final TextView tvExchangeableAmount;

  @NonNull
  public final TextView tvExploreCoupons;

  @NonNull
  public final TextView tvGalbevexExpiry;

  @NonNull
  public final TextView tvGalbevexExpiryDesc;

  @NonNull
  public final TextView tvGalbevexPoint;

  @NonNull
  public final TextView tvGoldLabel;

  @NonNull
  public final TextView tvJoinedDate;

  @NonNull
  public final TextView tvMaintainAmount;

  @NonNull
  public final TextView tvMaintainTierDetails;

  @NonNull
  public final TextView tvMyGalbevexMembership;

  @NonNull
  public final TextView tvNextAnniversary;

  @NonNull
  public final TextView tvPlatinumLabel;

  @NonNull
  public final TextView tvPreviousAnniversary;

  @NonNull
  public final TextView tvRankUp;

  @NonNull
  public final TextView tvRankUpAmount;

  @NonNull
  public final TextView tvReachTierDetails;

  @NonNull
  public final TextView tvSeeTiers;

  @NonNull
  public final TextView tvSilverLabel;

  @NonNull
  public final TextView tvSpendToTier;

  @NonNull
  public final TextView tvTierName;

  @NonNull
  public final TextView tvViewBenefits;

  @NonNull
  public final TextView tvYouHave;

  /**
   * Parameters follow field order, which differs from bind's lookup order; the final call in bind
   * must list arguments in this order, and with dozens of TextView parameters a misplaced one
   * compiles yet binds the wrong view.
   */
  private ActivityDmilesMembershipBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout layoutTiers,
      @NonNull ImageView ivBack, @NonNull ImageView ivTierBadge, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout layoutMembershipHeader, @NonNull LinearLayout layoutShortcut,
      @NonNull LottieAnimationView lottieDonpen, @NonNull ProgressBar pbRankUp,
      @NonNull ProgressBar pbSpending, @NonNull RecyclerView rvActivities,
      @NonNull RecyclerView rvActivitiesTabs, @NonNull TextView tvActivitiesTitle,
      @NonNull TextView tvBronzeLabel, @NonNull TextView tvCurrentTier,
      @NonNull TextView tvEmptyHere, @NonNull TextView tvErrorCheckOut,
      @NonNull TextView tvExchangeableAmount, @NonNull TextView tvExploreCoupons,
      @NonNull TextView tvGalbevexExpiry, @NonNull TextView tvGalbevexExpiryDesc,
      @NonNull TextView tvGalbevexPoint, @NonNull TextView tvGoldLabel,
      @NonNull TextView tvJoinedDate, @NonNull TextView tvMaintainAmount,
      @NonNull TextView tvMaintainTierDetails, @NonNull TextView tvMyGalbevexMembership,
      @NonNull TextView tvNextAnniversary, @NonNull TextView tvPlatinumLabel,
      @NonNull TextView tvPreviousAnniversary, @NonNull TextView tvRankUp,
      @NonNull TextView tvRankUpAmount, @NonNull TextView tvReachTierDetails,
      @NonNull TextView tvSeeTiers, @NonNull TextView tvSilverLabel,
      @NonNull TextView tvSpendToTier, @NonNull TextView tvTierName,
      @NonNull TextView tvViewBenefits, @NonNull TextView tvYouHave) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutTiers = layoutTiers;
    this.ivBack = ivBack;
    this.ivTierBadge = ivTierBadge;
    this.layoutEmpty = layoutEmpty;
    this.layoutMembershipHeader = layoutMembershipHeader;
    this.layoutShortcut = layoutShortcut;
    this.lottieDonpen = lottieDonpen;
    this.pbRankUp = pbRankUp;
    this.pbSpending = pbSpending;
    this.rvActivities = rvActivities;
    this.rvActivitiesTabs = rvActivitiesTabs;
    this.tvActivitiesTitle = tvActivitiesTitle;
    this.tvBronzeLabel = tvBronzeLabel;
    this.tvCurrentTier = tvCurrentTier;
    this.tvEmptyHere = tvEmptyHere;
    this.tvErrorCheckOut = tvErrorCheckOut;
    this.tvExchangeableAmount = tvExchangeableAmount;
    this.tvExploreCoupons = tvExploreCoupons;
    this.tvGalbevexExpiry = tvGalbevexExpiry;
    this.tvGalbevexExpiryDesc = tvGalbevexExpiryDesc;
    this.tvGalbevexPoint = tvGalbevexPoint;
    this.tvGoldLabel = tvGoldLabel;
    this.tvJoinedDate = tvJoinedDate;
    this.tvMaintainAmount = tvMaintainAmount;
    this.tvMaintainTierDetails = tvMaintainTierDetails;
    this.tvMyGalbevexMembership = tvMyGalbevexMembership;
    this.tvNextAnniversary = tvNextAnniversary;
    this.tvPlatinumLabel = tvPlatinumLabel;
    this.tvPreviousAnniversary = tvPreviousAnniversary;
    this.tvRankUp = tvRankUp;
    this.tvRankUpAmount = tvRankUpAmount;
    this.tvReachTierDetails = tvReachTierDetails;
    this.tvSeeTiers = tvSeeTiers;
    this.tvSilverLabel = tvSilverLabel;
    this.tvSpendToTier = tvSpendToTier;
    this.tvTierName = tvTierName;
    this.tvViewBenefits = tvViewBenefits;
    this.tvYouHave = tvYouHave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmilesMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and addView below is never
    // called.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmilesMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, letting parent supply only
    // layout params for the root; addView below does the attaching. With attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_dmiles_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDmilesMembershipBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup returns null it is left pointing at
    // that id for the message after the block.
    int id;
    // break missingId jumps past the return to the message lines; the block ends only by that
    // return or by a break.
    missingId: {
      // Lookups run in this order, not field order; a root with no matching descendants fails at
      // this first lookup and the message names app_bar_layout.
      id = R.id.app_bar_layout;
      // findChildViewById searches rootView's descendants, not rootView itself; the generic result
      // is cast on assignment, so a view of another class under this id throws ClassCastException
      // before the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layout_membership_header;
      LinearLayout layoutMembershipHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutMembershipHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_my_galbevex_membership;
      TextView tvMyGalbevexMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGalbevexMembership == null) {
        break missingId;
      }

      id = R.id.lottie_donpen;
      LottieAnimationView lottieDonpen = ViewBindings.findChildViewById(rootView, id);
      if (lottieDonpen == null) {
        break missingId;
      }

      id = R.id.iv_tier_badge;
      ImageView ivTierBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivTierBadge == null) {
        break missingId;
      }

      id = R.id.tv_tier_name;
      TextView tvTierName = ViewBindings.findChildViewById(rootView, id);
      if (tvTierName == null) {
        break missingId;
      }

      id = R.id.tv_you_have;
      TextView tvYouHave = ViewBindings.findChildViewById(rootView, id);
      if (tvYouHave == null) {
        break missingId;
      }

      id = R.id.tv_galbevex_point;
      TextView tvGalbevexPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGalbevexPoint == null) {
        break missingId;
      }

      id = R.id.tv_exchangeable_amount;
      TextView tvExchangeableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeableAmount == null) {
        break missingId;
      }

      id = R.id.tv_galbevex_expiry;
      TextView tvGalbevexExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvGalbevexExpiry == null) {
        break missingId;
      }

      id = R.id.tv_galbevex_expiry_desc;
      TextView tvGalbevexExpiryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGalbevexExpiryDesc == null) {
        break missingId;
      }

      id = R.id.tv_joined_date;
      TextView tvJoinedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedDate == null) {
        break missingId;
      }

      id = R.id.tv_previous_anniversary;
      TextView tvPreviousAnniversary = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousAnniversary == null) {
        break missingId;
      }

      id = R.id.tv_next_anniversary;
      TextView tvNextAnniversary = ViewBindings.findChildViewById(rootView, id);
      if (tvNextAnniversary == null) {
        break missingId;
      }

      id = R.id.tv_rank_up;
      TextView tvRankUp = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUp == null) {
        break missingId;
      }

      id = R.id.pb_rank_up;
      ProgressBar pbRankUp = ViewBindings.findChildViewById(rootView, id);
      if (pbRankUp == null) {
        break missingId;
      }

      id = R.id.tv_current_tier;
      TextView tvCurrentTier = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTier == null) {
        break missingId;
      }

      id = R.id.tv_spend_to_tier;
      TextView tvSpendToTier = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendToTier == null) {
        break missingId;
      }

      id = R.id.pb_spending;
      ProgressBar pbSpending = ViewBindings.findChildViewById(rootView, id);
      if (pbSpending == null) {
        break missingId;
      }

      id = R.id.tv_maintain_amount;
      TextView tvMaintainAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintainAmount == null) {
        break missingId;
      }

      id = R.id.tv_maintain_tier_details;
      TextView tvMaintainTierDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintainTierDetails == null) {
        break missingId;
      }

      id = R.id.tv_rank_up_amount;
      TextView tvRankUpAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUpAmount == null) {
        break missingId;
      }

      id = R.id.tv_reach_tier_details;
      TextView tvReachTierDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvReachTierDetails == null) {
        break missingId;
      }

      id = R.id.tv_see_tiers;
      TextView tvSeeTiers = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeTiers == null) {
        break missingId;
      }

      id = R.id.tv_view_benefits;
      TextView tvViewBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvViewBenefits == null) {
        break missingId;
      }

      // layout_tiers is required like the rest, though bind never looks inside it; the label
      // lookups that follow still search from rootView.
      id = R.id.layout_tiers;
      ConstraintLayout layoutTiers = ViewBindings.findChildViewById(rootView, id);
      if (layoutTiers == null) {
        break missingId;
      }

      id = R.id.tv_bronze_label;
      TextView tvBronzeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBronzeLabel == null) {
        break missingId;
      }

      id = R.id.tv_silver_label;
      TextView tvSilverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSilverLabel == null) {
        break missingId;
      }

      id = R.id.tv_gold_label;
      TextView tvGoldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldLabel == null) {
        break missingId;
      }

      id = R.id.tv_platinum_label;
      TextView tvPlatinumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatinumLabel == null) {
        break missingId;
      }

      id = R.id.layout_shortcut;
      LinearLayout layoutShortcut = ViewBindings.findChildViewById(rootView, id);
      if (layoutShortcut == null) {
        break missingId;
      }

      id = R.id.tv_activities_title;
      TextView tvActivitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitiesTitle == null) {
        break missingId;
      }

      id = R.id.rv_activities_tabs;
      RecyclerView rvActivitiesTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvActivitiesTabs == null) {
        break missingId;
      }

      id = R.id.rv_activities;
      RecyclerView rvActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      // layout_empty, tv_empty_here and the texts after them are required whether or not the list
      // has items; bind fails if any is missing from the layout.
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_here;
      TextView tvEmptyHere = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHere == null) {
        break missingId;
      }

      id = R.id.tv_error_check_out;
      TextView tvErrorCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCheckOut == null) {
        break missingId;
      }

      id = R.id.tv_explore_coupons;
      TextView tvExploreCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreCoupons == null) {
        break missingId;
      }

      // Arguments are regrouped here into constructor order; the constructor assigns each to the
      // field of the same name.
      return new ActivityDmilesMembershipBinding((LinearLayout) rootView, appBarLayout, layoutTiers,
          ivBack, ivTierBadge, layoutEmpty, layoutMembershipHeader, layoutShortcut, lottieDonpen,
          pbRankUp, pbSpending, rvActivities, rvActivitiesTabs, tvActivitiesTitle, tvBronzeLabel,
          tvCurrentTier, tvEmptyHere, tvErrorCheckOut, tvExchangeableAmount, tvExploreCoupons,
          tvGalbevexExpiry, tvGalbevexExpiryDesc, tvGalbevexPoint, tvGoldLabel, tvJoinedDate,
          tvMaintainAmount, tvMaintainTierDetails, tvMyGalbevexMembership, tvNextAnniversary,
          tvPlatinumLabel, tvPreviousAnniversary, tvRankUp, tvRankUpAmount, tvReachTierDetails,
          tvSeeTiers, tvSilverLabel, tvSpendToTier, tvTierName, tvViewBenefits, tvYouHave);
    }
    // Only the first failed lookup is named: with tv_rank_up and pb_rank_up both absent the
    // message names tv_rank_up, and pb_rank_up appears only once tv_rank_up exists.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException carrying the resource name, not as a null
    // field, since every field is annotated NonNull and set only through the constructor above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
