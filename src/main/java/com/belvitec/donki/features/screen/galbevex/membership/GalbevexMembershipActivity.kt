/*
 * Shows a member's loyalty tier screen: a header filled first from launch extras, a tier ladder
 * styled for the current rank, spending progress toward keeping or reaching a tier, and a tabbed,
 * paged list of past activities. Launcher.start packs eight extras that onCreate reads back before
 * setupRecyclerViews and applyRankTheme draw the header. onStart asks MembershipViewModel for tier
 * and membership data, and for activities when needed. render turns each resulting view state into
 * text, spans, visibility changes and adapter data. Tab state lives in activitiesType and
 * activitiesTabs, which the tab click handler, render and ActivitiesScrollListener all share; the
 * scroll listener requests further pages for whichever type is current.
 */
package com.belvitec.donki.features.screen.galbevex.membership

import adapters.ActivitiesTabAdapter
import com.google.android.material.appbar.AppBarLayout
import adapters.ExchangedRewardAdapter
import adapters.InStorePurchaseAdapter
import adapters.RedeemedStoreAdapter
import adapters.RewardWonAdapter
import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.model.galbevex.ActivitiesTab
import com.belvitec.domain.model.galbevex.GetActivitiesIntent
import com.belvitec.domain.model.galbevex.GetMembershipTierIntent
import com.belvitec.domain.model.galbevex.RankType
import com.belvitec.domain.model.event.ExchangedItemClickEvent
import com.belvitec.domain.model.event.RewardWonItemClickEvent
import com.belvitec.domain.model.event.TabClickEvent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.galbevex.membership.tier.MembershipTierActivity
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.mvi.MviActivity
import com.belvitec.donki.util.DeviceUtils
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.EndlessScrollListener
import com.belvitec.donki.util.SpacingItemDecoration
import com.belvitec.donki.util.SpacingItemDecoration2
import com.hwangjr.rxbus.annotation.Subscribe
import app.databinding.ActivityDmilesMembershipBinding
import app.utils.DateFormatter
import dialog.ErrorDialog
import java.util.Locale
import kotlin.math.roundToInt
import galbevex.state.GalbevexMembershipViewState
import galbevex.state.MembershipProgress
import org.koin.android.ext.android.inject
import app.ui.rankLabel
import app.ui.rankShortLabel

class GalbevexMembershipActivity : MviActivity<MembershipViewModel, GalbevexMembershipViewState>() {

    /**
     * Koin's inject delegate resolves each dependency lazily, on the first access rather than at
     * construction.
     */
    private val languageUtils by inject<LanguageUtils>()
    private val analytics by inject<AnalyticsTracker>()
    private val offlineNotice by inject<ErrorDialog>()
    private val formatter by inject<DateFormatter>()
    /**
     * Assigned only in initViews; reading it earlier throws UninitializedPropertyAccessException,
     * so createContentView depends on initViews having run first.
     */
    private lateinit var binding: ActivityDmilesMembershipBinding

    companion object Launcher {
        /**
         * Each extra key written here must match the key read back in onCreate; memberRankValue is
         * the only Int extra and is read with getIntExtra.
         */
        fun start(
            context: Context,
            rankUpValue: String,
            galbeVexPoint: String,
            memberRank: String,
            memberRankValue: Int,
            registerDate: String,
            exchangableActualAmount: String,
            memberGalbevexExpireDate: String,
            nextAnniversaryDate: String
        ) {
            val intent = Intent(context, GalbevexMembershipActivity::class.java)
            intent.putExtra("rankUpValue", rankUpValue)
            intent.putExtra("galbeVexPoint", galbeVexPoint)
            intent.putExtra("memberRank", memberRank)
            intent.putExtra("memberRankValue", memberRankValue)
            intent.putExtra("registerDate", registerDate)
            intent.putExtra("exchangableActualAmount", exchangableActualAmount)
            intent.putExtra("memberGalbevexExpireDate", memberGalbevexExpireDate)
            intent.putExtra("nextAnniversaryDate", nextAnniversaryDate)
            context.startActivity(intent)
        }
    }

    /**
     * Both typefaces are loaded in onCreate. headerTypeface marks the highlighted tier label and
     * header texts, and bodyTypeface is used for the other tier labels.
     */
    private var headerTypeface: Typeface? = null
    private var bodyTypeface: Typeface? = null
    /**
     * Filled in render from metaData with every activity type except "0"; its first entry becomes
     * the selected tab.
     */
    private var activitiesTabs = arrayListOf<ActivitiesTab>()
    private var activitiesTabAdapter = ActivitiesTabAdapter()
    /**
     * These four initial instances are replaced in setupRecyclerViews; render attaches whichever
     * adapter has data to rvActivities.
     */
    private var firstItemAdapter = InStorePurchaseAdapter()
    private var secondItemAdapter = RewardWonAdapter()
    private var thirdItemAdapter = ExchangedRewardAdapter()
    private var fourthItemAdapter = RedeemedStoreAdapter()
    /**
     * Created in setupRecyclerViews; it is nullable, so onStart, the tab handler and render reach
     * it through safe calls.
     */
    private var activitiesScrollListener: ActivitiesScrollListener? = null
    /**
     * Type sent with every activities request, including the next-page requests from
     * ActivitiesScrollListener. Values 1 to 4 pick an adapter in render's noMoreData branch, and 0
     * is the type requested without a tab.
     */
    private var activitiesType: Int = 0
    /**
     * This flag and rewardWonItemClicked are set by bus events and cleared on a tab click; while
     * either is true, onStart reloads page 1 of the current type.
     */
    private var exchangedItemClicked: Boolean = false
    private var rewardWonItemClicked: Boolean = false
    /**
     * Gates the whole activity-list part of render and changes only when a state carrying metaData
     * arrives, so list updates are ignored until then.
     */
    private var hasActivities: Boolean = false
    /**
     * These defaults hold only until onCreate, which stores "" for any missing string extra and
     * BRONZE's type for a missing rank.
     */
    private var rankUpValue: String = "0"
    private var galbeVexPoint: String = "0"
    private var memberRank: String = "BRONZE"
    private var memberRankValue: Int = RankType.BRONZE.type
    private var registerDate: String = ""
    private var exchangeableAmount: String = "0.0"
    private var memberGalbevexExpireDate: String = ""
    private var nextAnniversaryDate: String = ""

    /**
     * Returns the view inflated in initViews.
     */
    override fun createContentView(): View = binding.root

    /**
     * The activity-scoped provider returns the same MembershipViewModel instance across
     * configuration changes.
     */
    override fun createViewModel(): MembershipViewModel =
        ViewModelProvider(this).get(MembershipViewModel::class.java)

    override fun initViews() {
        binding = ActivityDmilesMembershipBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fonts are loaded before applyTypefaces and setupRecyclerViews run, because both of them,
        // and applyRankTheme through setupRecyclerViews, assign these typefaces.
        headerTypeface = ResourcesCompat.getFont(this, R.font.lato_accent)
        bodyTypeface = ResourcesCompat.getFont(this, R.font.lato_regular)
        // The extras must be read before setupRecyclerViews, which writes them straight into the
        // header views.
        rankUpValue = intent.getStringExtra("rankUpValue") ?: ""
        galbeVexPoint = intent.getStringExtra("galbeVexPoint") ?: ""
        memberRank = intent.getStringExtra("memberRank") ?: ""
        memberRankValue = intent.getIntExtra("memberRankValue", RankType.BRONZE.type)
        registerDate = intent.getStringExtra("registerDate") ?: ""
        exchangeableAmount = intent.getStringExtra("exchangableActualAmount") ?: ""
        memberGalbevexExpireDate = intent.getStringExtra("memberGalbevexExpireDate") ?: ""
        nextAnniversaryDate = intent.getStringExtra("nextAnniversaryDate") ?: ""
        applyTypefaces()
        setupRecyclerViews()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.tvSeeTiers.setOnClickListener { MembershipTierActivity.start(this) }
        binding.tvViewBenefits.setOnClickListener { MembershipTierActivity.start(this) }
        // Hide the shortcut once the app bar is fully collapsed
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset: Int ->
            appBarLayout.post {
                // The result is zero only when the absolute offset equals the full scroll range.
                // For example, with a range of 300, an offset of -300 gives 0 and hides the
                // shortcut, while -120 gives -180 and keeps it visible.
                val percentage =
                    Math.abs(verticalOffset) - appBarLayout.totalScrollRange
                if (percentage == 0) {
                    binding.layoutShortcut.visibility = View.GONE
                } else {
                    binding.layoutShortcut.visibility = View.VISIBLE
                }
            }
        })
        // This handler finishes the screen before opening MainActivity with 1, whereas the
        // shortcut below opens MainActivity with 2 and leaves this screen on the back stack.
        binding.tvExploreCoupons.setOnClickListener {
            finish()
            MainActivity.start(this, false, 1)
        }
        binding.layoutShortcut.setOnClickListener {
            MainActivity.start(this, false, 2)
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Only these four header texts get the header font here; the tier labels are styled in
     * applyRankTheme.
     */
    private fun applyTypefaces() {
        binding.tvGalbevexPoint.typeface = headerTypeface
        binding.tvJoinedDate.typeface = headerTypeface
        binding.tvRankUp.typeface = headerTypeface
        binding.tvSeeTiers.typeface = headerTypeface
    }

    /**
     * Besides configuring both lists, this fills the header from the intent values so it shows
     * data before the first render. rvActivities gets no adapter here; render attaches one once a
     * list arrives.
     */
    private fun setupRecyclerViews() {
        binding.tvGalbevexPoint.text = galbeVexPoint
        binding.tvExchangeableAmount.text = exchangeableAmount
        // Each "%@" in the template becomes "%s", and the result takes the point value and then
        // the long-formatted expiry date, in that order.
        binding.tvGalbevexExpiry.text = String.format(
            languageUtils.currentLanguageContent.lblUserDmileExpiry.replace("%@", "%s"),
            galbeVexPoint,
            formatter.formatLongDate(memberGalbevexExpireDate)
        )
        // Styles the ladder from the rank passed in the intent; render styles it again with the
        // rank in the membership data.
        applyRankTheme(memberRankValue)
        // Converts the 10dp gap between tabs into pixels for the item decoration.
        val itemSpacing = DimensionUtils.dpToPx(10f, this@GalbevexMembershipActivity)
        binding.rvActivitiesTabs.addItemDecoration(SpacingItemDecoration(itemSpacing))
        binding.rvActivitiesTabs.isNestedScrollingEnabled = false
        val tabLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvActivitiesTabs.layoutManager = tabLayoutManager
        binding.rvActivitiesTabs.adapter = activitiesTabAdapter

        binding.rvActivities.addItemDecoration(
            SpacingItemDecoration2(
                spanCount = 1,
                spacing = DimensionUtils.dpToPx(10f, this@GalbevexMembershipActivity),
                includeEdge = false
            )
        )
        binding.rvActivities.setHasFixedSize(true)
        binding.rvActivities.isNestedScrollingEnabled = false
        val activitiesLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvActivities.layoutManager = activitiesLayoutManager
        // Creating fresh adapters here means the instances attached in render are always these,
        // not the field initializers.
        firstItemAdapter = InStorePurchaseAdapter()
        secondItemAdapter = RewardWonAdapter()
        thirdItemAdapter = ExchangedRewardAdapter()
        fourthItemAdapter = RedeemedStoreAdapter()
        // The listener gets the same layout manager as rvActivities, because EndlessScrollListener
        // works from that manager's item positions.
        activitiesScrollListener = ActivitiesScrollListener(activitiesLayoutManager)
        binding.rvActivities.addOnScrollListener(activitiesScrollListener!!)
    }

    /**
     * Called from setupRecyclerViews with the intent rank and again from render with the server
     * rank. A null or unmatched rank runs no branch: all four labels stay in the body font, the
     * constraints are applied unchanged and the current animation is replayed.
     */
    private fun applyRankTheme(rank: Int?) {
        binding.tvBronzeLabel.typeface = bodyTypeface
        binding.tvSilverLabel.typeface = bodyTypeface
        binding.tvGoldLabel.typeface = bodyTypeface
        binding.tvPlatinumLabel.typeface = bodyTypeface
        // Cloning copies the current constraints of layoutTiers, so applyTo at the end changes
        // only the sizes and connections set in the branch.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.layoutTiers)
        // The selected tier icon is sized rs40 and the three others rs28, with both values
        // converted from dp to pixels.
        val rs28 = DimensionUtils.dpToPx(28f, this@GalbevexMembershipActivity)
        val rs40 = DimensionUtils.dpToPx(40f, this@GalbevexMembershipActivity)
        when (rank) {
            RankType.BRONZE.type -> {
                binding.lottieDonpen.setAnimation("anim/bronze_donpen.json")
                binding.layoutMembershipHeader.setBackgroundResource(R.drawable.ic_bg_bronze_galbevex_membership)
                binding.pbRankUp.progressDrawable =
                    ContextCompat.getDrawable(this, R.drawable.ic_progress_drawable_bronze)
                binding.ivTierBadge.setImageResource(R.drawable.ic_down_arrow)
                binding.tvTierName.text = languageUtils.currentLanguageContent.bronze
                binding.tvBronzeLabel.typeface = headerTypeface
                applyConstraintMargins(constraintSet, R.id.tvBronze, rs40)
                applyConstraintMargins(constraintSet, R.id.tvSilver, rs28)
                applyConstraintMargins(constraintSet, R.id.tvGold, rs28)
                applyConstraintMargins(constraintSet, R.id.tvPlatinum, rs28)
                // Connecting both the start and end of viewTierIndicator to the same icon centers
                // the indicator horizontally under that icon.
                constraintSet.connect(R.id.viewTierIndicator, ConstraintSet.START, R.id.iv_bronze, ConstraintSet.START)
                constraintSet.connect(R.id.viewTierIndicator, ConstraintSet.END, R.id.iv_bronze, ConstraintSet.END)
            }
            RankType.SILVER.type -> {
                binding.lottieDonpen.setAnimation("anim/silver_donpen.json")
                binding.layoutMembershipHeader.setBackgroundResource(R.drawable.ic_bg_silver_galbevex_membership)
                binding.pbRankUp.progressDrawable =
                    ContextCompat.getDrawable(this, R.drawable.ic_progress_drawable_silver)
                binding.ivTierBadge.setImageResource(R.drawable.ic_badge_silver)
                binding.tvTierName.text = languageUtils.currentLanguageContent.silver
                binding.tvSilverLabel.typeface = headerTypeface
                applyConstraintMargins(constraintSet, R.id.tvBronze, rs28)
                applyConstraintMargins(constraintSet, R.id.tvSilver, rs40)
                applyConstraintMargins(constraintSet, R.id.tvGold, rs28)
                applyConstraintMargins(constraintSet, R.id.tvPlatinum, rs28)
                constraintSet.connect(R.id.viewTierIndicator, ConstraintSet.START, R.id.iv_silver, ConstraintSet.START)
                constraintSet.connect(R.id.viewTierIndicator, ConstraintSet.END, R.id.iv_silver, ConstraintSet.END)
            }
            RankType.GOLD.type -> {
                binding.lottieDonpen.setAnimation("anim/gold_donpen.json")
                binding.layoutMembershipHeader.setBackgroundResource(R.drawable.ic_bg_gold_galbevex_membership)
                binding.pbRankUp.progressDrawable =
                    ContextCompat.getDrawable(this, R.drawable.ic_progress_drawable_gold)
                binding.ivTierBadge.setImageResource(R.drawable.ic_badge_gold)
                binding.tvTierName.text = languageUtils.currentLanguageContent.gold
                binding.tvGoldLabel.typeface = headerTypeface
                applyConstraintMargins(constraintSet, R.id.tvBronze, rs28)
                applyConstraintMargins(constraintSet, R.id.tvSilver, rs28)
                applyConstraintMargins(constraintSet, R.id.tvGold, rs40)
                applyConstraintMargins(constraintSet, R.id.tvPlatinum, rs28)
                constraintSet.connect(R.id.viewTierIndicator, ConstraintSet.START, R.id.iv_gold, ConstraintSet.START)
                constraintSet.connect(R.id.viewTierIndicator, ConstraintSet.END, R.id.iv_gold, ConstraintSet.END)
            }
            RankType.PLATINUM.type -> {
                binding.lottieDonpen.setAnimation("anim/platinum_donpen.json")
                binding.layoutMembershipHeader.setBackgroundResource(R.drawable.ic_bg_platinum_galbevex_membership)
                binding.pbRankUp.progressDrawable =
                    ContextCompat.getDrawable(this, R.drawable.ic_progress_drawable_platinum)
                binding.ivTierBadge.setImageResource(R.drawable.ic_badge_platinum)
                binding.tvTierName.text = languageUtils.currentLanguageContent.platinum
                binding.tvPlatinumLabel.typeface = headerTypeface
                applyConstraintMargins(constraintSet, R.id.tvBronze, rs28)
                applyConstraintMargins(constraintSet, R.id.tvSilver, rs28)
                applyConstraintMargins(constraintSet, R.id.tvGold, rs28)
                applyConstraintMargins(constraintSet, R.id.tvPlatinum, rs40)
                constraintSet.connect(R.id.viewTierIndicator, ConstraintSet.START, R.id.iv_platinum, ConstraintSet.START)
                constraintSet.connect(R.id.viewTierIndicator, ConstraintSet.END, R.id.iv_platinum, ConstraintSet.END)
            }
        }
        // The animation and the constraints are applied after the when block, so every branch only
        // has to set them up.
        binding.lottieDonpen.playAnimation()
        constraintSet.applyTo(binding.layoutTiers)
    }

    /**
     * Sets both the width and the height of the given view to the same pixel size, making it
     * square, rather than setting margins.
     */
    private fun applyConstraintMargins(
        constraintSet: ConstraintSet,
        view: Int,
        margin: Int
    ) {
        constraintSet.constrainWidth(view, margin)
        constraintSet.constrainHeight(view, margin)
    }

    /**
     * Called from onStart, so these labels are re-read from currentLanguageContent each time the
     * screen becomes visible again.
     */
    private fun bindLanguageText() {
        binding.tvActivitiesTitle.text = languageUtils.currentLanguageContent.allMyDonkiActivitiesTitle
        binding.tvEmptyHere.text = languageUtils.currentLanguageContent.emptyHere
        binding.tvMyGalbevexMembership.text = languageUtils.currentLanguageContent.myGalbevexMembership
        binding.tvErrorCheckOut.text = languageUtils.currentLanguageContent.errorCheckOut
        binding.tvExploreCoupons.text = languageUtils.currentLanguageContent.exploreCouponsAction
        binding.tvGalbevexExpiryDesc.text = languageUtils.currentLanguageContent.lblDMileExpiryDesc
        binding.tvYouHave.text = languageUtils.currentLanguageContent.youHave
        binding.tvViewBenefits.text = languageUtils.currentLanguageContent.viewBenefits
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen under the name "galbeVexActivity", with the class's simple name as
        // the screen class.
        analytics.setCurrentScreen(
            this@GalbevexMembershipActivity,
            "galbeVexActivity",
            GalbevexMembershipActivity::class.java.simpleName
        )
    }

    /**
     * Runs on every return to the foreground. With a network connection it requests tier and
     * membership data, plus page 1 of activities only if a reward or exchanged item was clicked;
     * without one it shows the offline notice and requests nothing.
     */
    override fun onStart() {
        super.onStart()
        bindLanguageText()
        if (DeviceUtils.isNetworkAvailable(this)) {
            // Requests the membership tier with the arguments 1 and 10; the result arrives later
            // through render as tierAmount.
            viewModel.requestMembershipTier(GetMembershipTierIntent(1, 10))
            viewModel.requestMembership()
            if (exchangedItemClicked || rewardWonItemClicked) {
                // The scroll listener is reset before page 1 is requested, so that its later page
                // numbers count from the first page again.
                activitiesScrollListener?.resetState()
                viewModel.requestActivities(GetActivitiesIntent(activitiesType, 1, 10))
            }
        } else {
            offlineNotice.show(this, languageUtils.currentLanguageContent.offlineNoticeMessage)
        }
    }

    @Subscribe
    fun onRewardWonItemClick(rewardWonItemClickEvent: RewardWonItemClickEvent) {
        // Only records the click; the activity list is reloaded in onStart when the screen comes
        // back.
        rewardWonItemClicked = true
    }

    @Subscribe
    fun onExchangedItemClick(exchangedItemClickEvent: ExchangedItemClickEvent) {
        exchangedItemClicked = true
    }

    /**
     * activities_type must be a decimal integer string, since Integer.parseInt throws
     * NumberFormatException otherwise.
     */
    @Subscribe
    fun onTabClick(tabClickEvent: TabClickEvent) {
        exchangedItemClicked = false
        rewardWonItemClicked = false
        // The four adapters are cleared only when the tab's type differs from the current one;
        // tapping the selected tab again keeps their items while page 1 is fetched.
        if (Integer.parseInt(tabClickEvent.tab.activities_type) != activitiesType) {
            firstItemAdapter.clear()
            secondItemAdapter.clear()
            thirdItemAdapter.clear()
            fourthItemAdapter.clear()
        }

        // Highlights the tapped tab, stores its type for the scroll listener and render, restarts
        // paging and then fetches items 1 to 10.
        activitiesTabAdapter.selectTab(tabClickEvent.position)
        activitiesType = Integer.parseInt(tabClickEvent.tab.activities_type)
        activitiesScrollListener?.resetState()
        viewModel.requestActivities(
            GetActivitiesIntent(
                Integer.parseInt(tabClickEvent.tab.activities_type),
                1,
                10
            )
        )
    }

    /**
     * Every state is handled in full: the tier text, membership header, error, metaData and
     * activity-list sections each act only when their fields are present or non-empty, so one
     * state can update several sections.
     */
    override fun render(viewState: GalbevexMembershipViewState) {
        viewState.tierAmount?.let { tier ->
            tier.memberData?.let {
                // calculateProgress maps the amount spent onto the three equal thirds of
                // pbSpending.
                binding.pbSpending.progress = calculateProgress(
                    tier,
                    it.memberSpendingAmount
                )
                // currentTier uses the short label and nextTier the full label, both derived from
                // the same memberRankValue.
                val currentTier =
                    languageUtils.rankShortLabel(it.memberRankValue).uppercase(Locale.US)
                val nextTier =
                    languageUtils.rankLabel(it.memberRankValue).uppercase(Locale.US)
                // Every '%' is stripped from the template first, so a placeholder written as %1$@
                // becomes 1$@ and then %s. For example, "Keep %1$@ until %2$@" becomes "Keep 1$@
                // until 2$@", then "Keep GOLD until 2$@", and finally has the date formatted into
                // it.
                val maintainTierTemplate =
                    languageUtils.currentLanguageContent.spendToMaintainTierDetails.replace("%", "")
                val maintainTierWithRank =
                    String.format(maintainTierTemplate.replace("1\$@", "%s"), currentTier)
                val currentTierText = String.format(
                    maintainTierWithRank.replace("2\$@", "%s"),
                    formatter.formatLongDate(nextAnniversaryDate)
                )
                val currentTierSpannable = SpannableString(currentTierText)
                val currentTierForegroundColorSpan =
                    ForegroundColorSpan(getColor(R.color.promotionPrice))
                // The color span covers the first occurrence of the long-formatted anniversary
                // date in the finished text; its end is the start plus the date's length.
                val startPoint = currentTierText.indexOf(formatter.formatLongDate(nextAnniversaryDate))
                val endPoint = startPoint + formatter.formatLongDate(nextAnniversaryDate).length
                currentTierSpannable.setSpan(
                    currentTierForegroundColorSpan,
                    startPoint,
                    endPoint,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvMaintainTierDetails.text = currentTierSpannable
                // Same two-step substitution as the maintain text, but with
                // spendToReachTierHomeDetails and the full tier label.
                val reachTierWithRank = String.format(
                    languageUtils.currentLanguageContent.spendToReachTierHomeDetails.replace("%", "")
                        .replace("1\$@", "%s"),
                    nextTier
                )
                val nextTierText = String.format(
                    reachTierWithRank.replace("2\$@", "%s"),
                    formatter.formatLongDate(nextAnniversaryDate)
                )
                val nextTierSpannable = SpannableString(nextTierText)
                val nextTierForegroundColorSpan =
                    ForegroundColorSpan(getColor(R.color.promotionPrice))
                val startPoint2 = nextTierText.indexOf(formatter.formatLongDate(nextAnniversaryDate))
                val endPoint2 = startPoint2 + formatter.formatLongDate(nextAnniversaryDate).length
                nextTierSpannable.setSpan(
                    nextTierForegroundColorSpan,
                    startPoint2,
                    endPoint2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvReachTierDetails.text = nextTierSpannable
                // A non-positive maintain amount is shown as "-", and both the amount and its
                // description are colored iceBlue.
                if (it.memberMaintainAmount > 0.0) {
                    binding.tvMaintainAmount.text = it.formattedMemberMaintainAmount
                } else {
                    binding.tvMaintainAmount.text = "-"
                    binding.tvMaintainAmount.setTextColor(resources.getColor(R.color.iceBlue))
                    binding.tvMaintainTierDetails.setTextColor(resources.getColor(R.color.iceBlue))
                }
                // The rank-up amount is treated the same way: "-" and iceBlue when it is zero or
                // below.
                if (it.memberRankUpAmount > 0.0) {
                    binding.tvRankUpAmount.text = it.formattedMemberRankUpAmount
                } else {
                    binding.tvRankUpAmount.text = "-"
                    binding.tvRankUpAmount.setTextColor(resources.getColor(R.color.iceBlue))
                    binding.tvReachTierDetails.setTextColor(resources.getColor(R.color.iceBlue))
                }
            }
        }
        viewState.tierAmount?.let {
            it.memberData?.let { member ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.pbRankUp.setProgress(member.memberRankUpProgress, true)
                } else {
                    binding.pbRankUp.progress = member.memberRankUpProgress
                }
                // Restyles the ladder with the rank from the membership data, replacing the
                // styling based on the intent rank.
                applyRankTheme(member.memberRankValue)
                val languageContent = languageUtils.currentLanguageContent
                binding.tvJoinedDate.text =
                    String.format(
                        languageContent.joinedDate.replace("%@", "%s"),
                        formatter.formatDate(member.memberRegisterDate)
                    )
                binding.tvSeeTiers.text = languageContent.seeTiers
                binding.tvNextAnniversary.text =
                    String.format(
                        languageContent.nextAnniversaryDate.replace("%@", "%s"),
                        formatter.formatDate(member.nextAnniversaryDate)
                    )
                binding.tvRankUp.text = member.formattedMemberRankUp
                // When isStay is true, the message uses toStay and the short label of the member's
                // rank; otherwise it uses toGo and the full label.
                val nextTier = if (member.isStay) {
                    languageUtils.rankShortLabel(member.memberRankValue).uppercase(Locale.US)
                } else {
                    languageUtils.rankLabel(member.memberRankValue).uppercase(Locale.US)
                }
                val spendToTierText = if (member.isStay) {
                    languageContent.toStay
                } else {
                    languageContent.toGo
                }
                // Splits the template at "%@" and puts the bold tier name between the first two
                // pieces. For example, "Spend %@ more" gives "Spend ", the bold name and " more";
                // any text after a second "%@" is dropped.
                val split = spendToTierText.split("%@")
                val message = SpannableStringBuilder()
                message.append(split.getOrNull(0))
                val tierName = SpannableString(nextTier)
                tierName.setSpan(StyleSpan(Typeface.BOLD), 0, nextTier.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                message.append(tierName)
                message.append(split.getOrNull(1))
                // The SPANNABLE buffer type keeps the bold StyleSpan on the tier name when the
                // text is set.
                binding.tvSpendToTier.setText(message, TextView.BufferType.SPANNABLE)
                binding.tvCurrentTier.text = languageContent.currentTier
                binding.tvBronzeLabel.text = languageUtils.currentLanguageContent.bronze
                binding.tvSilverLabel.text = languageUtils.currentLanguageContent.silver
                binding.tvGoldLabel.text = languageUtils.currentLanguageContent.gold
                binding.tvPlatinumLabel.text = languageUtils.currentLanguageContent.platinum
                binding.tvPreviousAnniversary.text =
                    String.format(
                        languageContent.previousAnniversaryDate.replace("%@", "%s"),
                        formatter.formatDate(member.previousAnniversaryDate)
                    )
            }
        }
        // Errors are only printed to the log; nothing on the screen changes.
        viewState.showError?.let {
            it.printStackTrace()
        }
        // Each activity type of "0" triggers an immediate page-1 request and sets activitiesType
        // to 0, while every other type is appended to activitiesTabs as an unselected tab.
        viewState.metaData?.let { metaData ->
            (metaData.activitiesType ?: emptyList()).forEach {
                if (it.activities_type.equals("0", true)) {
                    activitiesScrollListener?.resetState()
                    viewModel.requestActivities(
                        GetActivitiesIntent(Integer.parseInt(it.activities_type), 1, 10)
                    )
                    activitiesType = Integer.parseInt(it.activities_type)
                } else {
                    activitiesTabs.add(
                        ActivitiesTab(
                            it.activities_id, it.activities_type, it.activities_description, false
                        )
                    )
                }
            }

            // When tabs exist, the first one is selected and requested, which replaces a type-0
            // request made above. For example, types "0", "1" and "2" request type 0, then type 1,
            // and leave activitiesType at 1.
            if (activitiesTabs.isNotEmpty()) {
                binding.rvActivitiesTabs.visibility = View.VISIBLE
                binding.rvActivities.visibility = View.VISIBLE
                binding.layoutEmpty.visibility = View.GONE
                activitiesTabAdapter.submitList(activitiesTabs)
                activitiesTabAdapter.selectTab(0)
                activitiesType = Integer.parseInt(activitiesTabs[0].activities_type)
                activitiesScrollListener?.resetState()
                viewModel.requestActivities(
                    GetActivitiesIntent(
                        Integer.parseInt(activitiesTabs[0].activities_type), 1, 10
                    )
                )
                hasActivities = true
            } else {
                binding.rvActivitiesTabs.visibility = View.GONE
                binding.rvActivities.visibility = View.GONE
                binding.layoutEmpty.visibility = View.VISIBLE
                hasActivities = false
            }
        }
        // Both visibility checks below set the same three views, and the second runs last, so the
        // noDataforActivity result is what stays on screen.
        if (hasActivities) {
            when {
                viewState.noDataforAll && activitiesType == 0 -> {
                    binding.rvActivitiesTabs.visibility = View.GONE
                    binding.rvActivities.visibility = View.GONE
                    binding.layoutEmpty.visibility = View.VISIBLE
                }
                else -> {
                    binding.rvActivitiesTabs.visibility = View.VISIBLE
                    binding.rvActivities.visibility = View.VISIBLE
                    binding.layoutEmpty.visibility = View.GONE
                }
            }
            when {
                viewState.noDataforActivity -> {
                    binding.rvActivitiesTabs.visibility = View.VISIBLE
                    binding.rvActivities.visibility = View.GONE
                    binding.layoutEmpty.visibility = View.VISIBLE
                }
                else -> {
                    binding.rvActivitiesTabs.visibility = View.VISIBLE
                    binding.rvActivities.visibility = View.VISIBLE
                    binding.layoutEmpty.visibility = View.GONE
                }
            }
            // The rate label is passed on every render, before any purchase list is shown.
            firstItemAdapter.setRateLabel(languageUtils.currentLanguageContent.lblRateTransaction)
            // Each non-empty first-page list attaches its own adapter. If several are non-empty in
            // one state, the one checked last stays attached, in the order purchases, rewards won,
            // exchanged, redeemed stores.
            if (viewState.inStorePurchaseList.isNotEmpty()) {
                binding.rvActivities.adapter = firstItemAdapter
                firstItemAdapter.setPurchases(viewState.inStorePurchaseList)
            }
            if (viewState.rewardWonList.isNotEmpty()) {
                binding.rvActivities.adapter = secondItemAdapter
                secondItemAdapter.setRewardsWon(viewState.rewardWonList)
            }
            if (viewState.exchangeRewardList.isNotEmpty()) {
                binding.rvActivities.adapter = thirdItemAdapter
                thirdItemAdapter.setRewards(viewState.exchangeRewardList)
            }
            if (viewState.redeemedStoreList.isNotEmpty()) {
                binding.rvActivities.adapter = fourthItemAdapter
                fourthItemAdapter.setRedeemedStores(viewState.redeemedStoreList)
            }
            // These "more" lists come from scroll-triggered requests. They are handed to their
            // adapters without changing which adapter is attached to rvActivities.
            if (viewState.inStorePurchaseMoreList.isNotEmpty()) {
                firstItemAdapter.replacePurchases(viewState.inStorePurchaseMoreList)
            }
            if (viewState.rewardWonMoreList.isNotEmpty()) {
                secondItemAdapter.replaceRewardsWon(viewState.rewardWonMoreList)
            }
            if (viewState.exchangeRewardMoreList.isNotEmpty()) {
                thirdItemAdapter.replaceRewards(viewState.exchangeRewardMoreList)
            }
            if (viewState.redeemedStoreMoreList.isNotEmpty()) {
                fourthItemAdapter.replaceRedeemedStores(viewState.redeemedStoreMoreList)
            }
            // noMoreData calls showLoadMore on the adapter matching activitiesType 1 to 4; for
            // type 0 or any other value nothing is called.
            if (viewState.noMoreData) {
                when (activitiesType) {
                    1 -> {
                        firstItemAdapter.showLoadMore()
                    }
                    2 -> {
                        secondItemAdapter.showLoadMore()
                    }
                    3 -> {
                        thirdItemAdapter.showLoadMore()
                    }
                    4 -> {
                        fourthItemAdapter.showLoadMore()
                    }
                }
            }
        }
    }

    // Each tier range fills one third of the progress bar
    private fun calculateProgress(tier: MembershipProgress, spentAmount: Double): Int {
        // finalTier is the top of the third range and middleTier the top of the second. For
        // example, with amounts of 1000, 2000 and 3000, middleTier is 3000 and finalTier is 6000.
        val finalTier = tier.bronzeTierAmount + tier.silverTierAmount + tier.goldTierAmount
        val middleTier = tier.bronzeTierAmount + tier.silverTierAmount
        // Ranges are checked in order, so a value on a shared boundary takes the earlier branch.
        // With 1000/2000/3000: spending 500 gives 17, 1000 gives 33, 2000 gives 50, 4500 gives 83,
        // and 7000 falls through to 100.
        return when (spentAmount) {
            in 0.0..tier.bronzeTierAmount -> ((spentAmount / tier.bronzeTierAmount) * 33.333333333333336).roundToInt()
            in tier.bronzeTierAmount..middleTier -> (((spentAmount - tier.bronzeTierAmount) / tier.silverTierAmount) * 33.333333333333336 + 33.333333333333336).roundToInt()
            in middleTier..finalTier -> ((2 * 33.333333333333336) + ((spentAmount - middleTier) / tier.goldTierAmount) * 33.333333333333336).roundToInt()
            else -> 100
        }
    }

    /**
     * As an inner class it reads viewModel and activitiesType from the activity, so each loaded
     * page follows the currently selected tab.
     */
    inner class ActivitiesScrollListener(layoutManager: LinearLayoutManager) :
        EndlessScrollListener(layoutManager) {
        // Pages hold ten items; the start index is 1-based
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            // The start index is page * 10 - 9: page 1 asks from item 1, page 2 from item 11 and
            // page 3 from item 21, always with a count of 10.
            viewModel.requestMoreActivities(
                GetActivitiesIntent(activitiesType, page * 10 - 9, 10)
            )
        }
    }
}
