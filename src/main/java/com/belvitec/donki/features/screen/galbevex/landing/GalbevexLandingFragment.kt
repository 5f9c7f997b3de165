/*
 * Drives the loyalty landing screen by rendering a GalbevexViewState from its view model, either
 * as a guest tutorial pager or as a member card with an amount ticker, rank styling, spend banners
 * and a CODE_39 barcode of the member code. onResume asks the view model for state. render binds
 * the result and fills popUpBanners, and after a short Handler delay that queue is shown as dialog
 * fragments, gated by popUpEvent and global flags in Constants. Member values cached by bindMember
 * and bindRankInfo feed every launch of GalbevexMembershipActivity. A connectivity receiver
 * registered on the host activity from onCreate to onDestroy drives a timed offline notice, an
 * urgent banner is read from PreferenceManager, and two infinite ValueAnimators scroll background
 * layers while the screen is resumed.
 */
package com.belvitec.donki.features.screen.galbevex.landing

import app.analytics.AnalyticsTracker
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import banner.BannerDetailFragment
import banner.BannerMediaFragment
import com.belvitec.domain.model.auth.User
import com.belvitec.domain.model.galbevex.HomeMember
import com.belvitec.domain.model.galbevex.PopUpBanner
import com.belvitec.domain.model.galbevex.PopUpType
import com.belvitec.domain.model.galbevex.RankType
import com.belvitec.domain.model.galbevex.UrgentBanner
import com.belvitec.domain.model.event.UpdateBirthdaySuccessEvent
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.tutorials.Tutorial
import com.belvitec.domain.utils.Constants
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.domain.utils.OneTimeEvent
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.alerts.AlertsActivity
import com.belvitec.donki.features.screen.barcode.BarcodeScannerActivity
import com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity
import com.belvitec.donki.features.screen.galbevex.membership.GalbevexMembershipActivity
import com.belvitec.donki.features.screen.galbevex.membership.tier.MembershipTierActivity
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.features.screen.popup.birthday.BirthdayFragment
import com.belvitec.donki.features.screen.profile.ProfileActivity
import com.belvitec.donki.features.screen.tutorials.TutorialPagerAdapter
import com.belvitec.donki.features.screen.wallet.WalletFragment
import com.belvitec.donki.mvi.MviFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.hwangjr.rxbus.annotation.Subscribe
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.robinhood.ticker.TickerUtils
import com.robinhood.ticker.TickerView
import app.databinding.CardSectionBinding
import app.exception.AppException
import app.ui.fadeIn
import app.utils.DateFormatter
import org.koin.android.ext.android.inject
import app.datasource.PreferenceManager
import app.ui.applyTopInset
import app.ui.getRankLabel
import app.ui.getRankShortLabel
import app.ui.setInsetListener
import galbevex.state.GalbevexViewState
import java.util.Locale

/**
 * This is the galbeVex landing screen. Guests see tutorials. Members see their card, galbeVex ticker,
 * rank banners, barcode and queued pop-ups.
 */
class GalbevexLandingFragment : MviFragment<CardSectionBinding, GalbevexLandingViewModel, GalbevexViewState>() {
    private var pendingItems: List<ImageView> = arrayListOf()
    /**
     * imageViews and imageAnimations are paired by index; onDestroy relies on that pairing to
     * detach each animation's listener.
     */
    private var imageViews: List<ImageView> = arrayListOf()
    private var imageAnimations: List<Animation> = arrayListOf()
    /**
     * Queue of pop-ups that render builds up and showPopUps reads. Entries are never removed in
     * this class, so repeat showing is prevented by popUpEvent and the Constants flags, not by
     * emptying the list.
     */
    private var popUpBanners: MutableList<PopUpBanner> = arrayListOf()
    /**
     * Replaced with a fresh event whenever render queues pop-ups; showPopUpsIfReady reads it
     * through getContentIfNotHandled before showing anything.
     */
    private var popUpEvent: OneTimeEvent<Boolean>? = null
    private val tutorialItems = arrayListOf<Tutorial>()
    private val languageUtils: LanguageUtils by inject()
    private val stringFormatter: DateFormatter by inject()
    private val analytics: AnalyticsTracker by inject()
    private val urgentBannerState: PreferenceManager by inject()
    /**
     * Created lazily by showOfflineNotice for the notice timeout; onPause clears its queue and
     * onDestroy drops the reference.
     */
    private var handler: Handler? = null
    /**
     * Placeholder until showOfflineNotice stores the real hide task; keeping it in a field lets
     * hideOfflineNotice and onPause cancel that exact Runnable.
     */
    private var hideRunnable: Runnable = Runnable { }
    private var languageHelper: LanguageHelper = LanguageHelper(languageUtils)
    /**
     * This and the following member values are cached by bindMember, bindRankInfo and
     * showGalbeVexAmount, and each membership click handler passes them unchanged to
     * GalbevexMembershipActivity.
     */
    private var rankUpText: String = "0"
    private var originalBrightness = 0f
    /**
     * Stored as a percentage; toggleBrightness divides it by 100, so 90.0 becomes a window
     * brightness of 0.9.
     */
    private var boostBrightnessPercent = 90.0f
    /**
     * True while the boosted brightness is applied, so the next barcode tap restores
     * originalBrightness instead of boosting again.
     */
    private var brightnessBoosted = false
    private var memberRegisterDate: String = ""
    private var memberGalbeVexAmount: String = "0"
    private var rankValue: Int = RankType.BRONZE.type
    /**
     * Set by showGalbeVexAmount; it also decides whether bindMember animates the ticker and how
     * long render waits before showing pop-ups.
     */
    private var animateTicker: Boolean = false
    /**
     * Null until a user or home member has been bound; onResume uses this to decide whether to
     * request the galbeVex home data as well.
     */
    private var memberCode: String? = null
    private var hasNewReward: Boolean = false
    private var hasNewStamp: Boolean = false
    private var exchangeableAmount: String = "0.0"
    private var galbevexExpireDate: String = ""
    private var nextAnniversaryDate: String = ""
    /**
     * Both animators run from 1 to 0 and are configured in onViewCreated; each one moves a pair of
     * views that scroll side by side.
     */
    private val primarySlideAnimator = ValueAnimator.ofFloat(1f, 0f)
    private val secondarySlideAnimator = ValueAnimator.ofFloat(1f, 0f)
    /**
     * Listens for CONNECTIVITY_ACTION on the host activity; it shows the offline notice when
     * disconnected and hides it again on reconnection.
     */
    private var connectivityReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, i: Intent?) {
            // Broadcasts can arrive while no view exists, because the receiver lives from onCreate
            // to onDestroy rather than with the view.
            if (binding == null || binding?.summarySection == null) {
                return
            }
            try {
                if (isConnected(context)) {
                    // On reconnection the hide runs only if the notice is showing, so the slide-up
                    // animation is never played over a hidden view.
                    if (this@GalbevexLandingFragment.binding?.summarySection?.root?.visibility != View.VISIBLE) {
                        return
                    }
                    hideOfflineNotice()
                } else {
                    showOfflineNotice(
                        languageUtils.currentLanguageContent.offlineNoticeMessage
                    )
                }
            } catch (exception: NullPointerException) {
                exception.printStackTrace()
            }
        }

        // A null activeNetworkInfo means there is no active network, so it counts as disconnected.
        private fun isConnected(context: Context?): Boolean {
            try {
                val networkInfo: NetworkInfo? =
                    (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                return networkInfo != null && networkInfo.isConnected
            } catch (exception: NullPointerException) {
                exception.printStackTrace()
                return false
            }
        }
    }


    companion object {
        /**
         * Takes no arguments; all data is loaded through the view model once the fragment resumes.
         */
        fun newInstance(): GalbevexLandingFragment {
            return GalbevexLandingFragment()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered here rather than with the view, so the receiver outlives view destruction,
        // which is why onReceive checks binding first.
        registerConnectivityReceiver()
    }

    override fun onDestroy() {
        handler = null
        // Looks up each animation by the image view's index in imageViews, so both lists must stay
        // the same length.
        for (imageView in imageViews) {
            imageAnimations[imageViews.indexOf(imageView)].setAnimationListener(null)
        }
        // Paired with the registration done in onCreate.
        unregisterConnectivityReceiver()
        super.onDestroy()
    }

    override fun onPause() {
        // Cancels the pending offline-notice hide and anything else queued on this handler, so no
        // view work runs while paused.
        handler?.removeCallbacks(hideRunnable)
        handler?.removeCallbacksAndMessages(null)
        // Paused rather than cancelled, so onResume can continue the scroll from the same
        // position.
        primarySlideAnimator.pause()
        secondarySlideAnimator.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Labels are refreshed on every resume, so a language change made on another screen shows
        // up when returning here.
        updateLabels()
        // Example: on first show memberCode is null, so both requestInitialState and
        // requestGalbevexHome are sent. Once bindUser or bindMember has set a code, only
        // requestInitialState is sent. requestHome follows in both cases.
        if (memberCode.isNullOrEmpty()) {
            viewModel.requestInitialState()
            viewModel.requestGalbevexHome()
        } else viewModel.requestInitialState()
        viewModel.requestHome()
        analytics.logScreenView(requireActivity(), "galbeVexLandingPage", null)
        // A paused animator still reports isRunning, so it is resumed. After onStop has cancelled
        // it, it is started again from value 1.
        if (!primarySlideAnimator.isRunning) primarySlideAnimator.start() else primarySlideAnimator.resume()
        if (!secondarySlideAnimator.isRunning) secondarySlideAnimator.start() else secondarySlideAnimator.resume()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling ends the animators, so the next onResume restarts them instead of resuming
        // them.
        primarySlideAnimator.cancel()
        secondarySlideAnimator.cancel()
    }

    /**
     * Called from a Handler callback in render. The runOnUiThread wrapper keeps the dialog work on
     * the main thread, and nothing happens if the fragment has no activity.
     */
    private fun scheduleBannerPopups() {
        activity?.runOnUiThread {
            showPopUpsIfReady()
        }
    }

    private fun showPopUpsIfReady() {
        // Pop-ups open only while resumed; otherwise the event is not read at all and stays
        // available for a later call. Reading it through getContentIfNotHandled is what limits one
        // queued event to a single showing.
        if (isResumed) {
            popUpEvent?.getContentIfNotHandled()?.let {
                if (it) {
                    showPopUps()
                }
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        // The error type is checked, but no error view is shown on this screen.
        if (context != null) {
            throwable is AppException.ViewError
        }
    }

    /**
     * The LayoutParams are assigned back to the window, because only setting them again makes the
     * window apply the new brightness.
     */
    private fun setScreenBrightness(f: Float) {
        activity?.let {
            val attributes = it.window.attributes
            attributes.screenBrightness = f
            it.window.attributes = attributes
        }
    }

    /**
     * Reads from currentLanguageContent, so the texts follow whatever language is current when
     * this is called.
     */
    private fun updateLabels() {
        binding?.let {
            it.headerSection.whyBeMember.text = languageUtils.currentLanguageContent.whyBeMember
            it.headerSection.viewMembershipTierAction.text =
                languageUtils.currentLanguageContent.viewMembershipTierAction
            it.bodySection.myCouponsTitle.text = languageUtils.currentLanguageContent.myCouponsTitle
            it.bodySection.myStampsTitle.text = languageUtils.currentLanguageContent.myStampsTitle
            it.bodySection.homeRateProucts.text = languageUtils.currentLanguageContent.home_rate_proucts
            it.bodySection.productInfoTitle.text = languageUtils.currentLanguageContent.productInfoTitle
            it.bodySection.myMembershipDetails.text = languageUtils.currentLanguageContent.myMembershipDetails
        }
    }

    /**
     * Builds four tutorial pages by combining images, titles and descriptions by index. The loop
     * runs over the titles and indexes the other two lists, so all three must keep the same
     * length.
     */
    private fun setupTutorials() {
        // Only the first image is localised: Chinese, Taiwan and Macau share one background,
        // Malaysia has its own, and every other language uses the English one.
        val asList = listOf(
            if (languageUtils.currentLanguage == LanguageType.CHINESE
                || languageUtils.currentLanguage == LanguageType.TAIWAN
                || languageUtils.currentLanguage === LanguageType.MACAU
            ) R.drawable.bg_tutorials_ch
            else if (languageUtils.currentLanguage == LanguageType.MALAYSIA) R.drawable.bg_tutorials_my
            else R.drawable.bg_tutorials_en,
            R.drawable.img_tutorials_tell_me_first,
            R.drawable.img_tutorials_earn_galbevex,
            R.drawable.img_tutorials_redeem_delights
        )
        val asList1 = listOf(
            languageUtils.currentLanguageContent.rankingSystemTitle,
            languageUtils.currentLanguageContent.beFirstToKnowTitle,
            languageUtils.currentLanguageContent.earnGalbevexTitle,
            languageUtils.currentLanguageContent.redeemDelightsTitle
        )
        val asList2 = listOf(
            languageUtils.currentLanguageContent.rankingSystemDesc,
            languageUtils.currentLanguageContent.beFirstToKnowDesc,
            languageUtils.currentLanguageContent.earnGalbevexDesc,
            languageUtils.currentLanguageContent.redeemDelightsDesc
        )
        tutorialItems.clear()
        for (i in 0 until asList1.size) {
            tutorialItems.add(Tutorial(asList[i], asList1[i], asList2[i]))
        }
        // A limit of 4 keeps all four tutorial pages alive, so swiping does not rebuild them.
        binding?.headerSection?.viewPager?.offscreenPageLimit = 4
        binding?.headerSection?.viewPager?.adapter = TutorialPagerAdapter(
            activity as Context,
            tutorialItems,
            48
        )
        binding?.headerSection?.pageIndicator?.setViewPager(
            binding?.headerSection?.viewPager
        )
    }

    /**
     * Each barcode tap flips between boosted and saved brightness. Example: with the window at
     * BRIGHTNESS_OVERRIDE_NONE (-1), the first tap saves -1 and applies 0.9. The second tap
     * restores -1, which hands brightness back to the system setting.
     */
    private fun toggleBrightness() {
        if (brightnessBoosted) {
            brightnessBoosted = !brightnessBoosted
            setScreenBrightness(originalBrightness)
            return
        }
        brightnessBoosted = !brightnessBoosted
        originalBrightness = activity?.window?.attributes?.screenBrightness ?: 0f
        setScreenBrightness(boostBrightnessPercent / 100.0f)
    }

    /**
     * Copies the home member into the views and into the cached values the membership launchers
     * read. render calls it from two places: when userResult carries a homeMember, and when
     * viewState.homeMember is set.
     */
    private fun bindMember(homeMember: HomeMember) {
        hasNewReward = homeMember.hasNewReward
        hasNewStamp = homeMember.hasNewStamp
        binding?.bodySection?.newRewardIcon?.visibility = if (homeMember.hasNewReward) View.VISIBLE else View.GONE
        binding?.bodySection?.newStampIcon?.visibility = if (homeMember.hasNewStamp) View.VISIBLE else View.GONE
        binding?.bodySection?.alertBadge?.visibility = if (homeMember.memberAlertCount > 0) View.VISIBLE else View.GONE
        exchangeableAmount = homeMember.exchangableActualAmount
        galbevexExpireDate = homeMember.memberGalbevexExpireDate
        nextAnniversaryDate = homeMember.nextAnniversaryDate
        binding?.bodySection?.amountText?.text = homeMember.exchangableActualAmount
        binding?.bodySection?.galbevexTicker?.let {
            // The amount is taken only when the ticker view exists, and the animation flag from
            // showGalbeVexAmount is reused.
            memberGalbeVexAmount = homeMember.memberdMilesAmount.toString()
            binding?.bodySection?.galbevexTicker?.setText(
                homeMember.memberdMilesAmount.toString(),
                animateTicker
            )
        }
        // The fade runs only when the ticker is not already visible, so repeated binds do not
        // replay it.
        if (binding?.bodySection?.galbevexTicker?.visibility != View.VISIBLE) {
            binding?.bodySection?.galbevexTicker?.fadeIn(200L)
        }
        binding?.bodySection?.lottieView?.fadeIn(200L)
        bindRankInfo(galbevexExpireDate, homeMember, nextAnniversaryDate)
        // The animated setProgress overload exists from API 24 (N); older devices set the value
        // without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding?.bodySection?.rankProgress?.setProgress(homeMember.memberRankUpProgress, true)
        } else {
            binding?.bodySection?.rankProgress?.progress = homeMember.memberRankUpProgress
        }
        memberRegisterDate = homeMember.memberRegisterDate
        memberCode = homeMember.memberCode
        binding?.bodySection?.memberCodeText?.text = homeMember.memberCode
        // A failed encode returns null and leaves the previous barcode image in place.
        generateBarcode(homeMember.memberCode)?.let {
            binding?.bodySection?.barcodeImage?.setImageBitmap(it)
        }
        binding?.bodySection?.memberCard?.visibility = View.VISIBLE
    }

    /**
     * Stores the rank values, builds the spend banners and styles the rank area for BRONZE,
     * SILVER, GOLD or PLATINUM. Any other rank value keeps the current backgrounds, label and
     * icon.
     */
    private fun bindRankInfo(
        galbevexExpireDate: String,
        homeMember: HomeMember,
        nextAnniversaryDate: String
    ) {
        rankUpText = homeMember.formattedMemberRankUp
        rankValue = homeMember.memberRankValue
        languageUtils.currentLanguageContent

        // Both labels are uppercased with Locale.US, so the result does not change with the device
        // locale, for example under Turkish casing rules for i.
        val memberRank = getRankLabel(
            languageUtils,
            homeMember.memberRankValue
        ).uppercase(Locale.US)

        val memberRankUp = getRankShortLabel(
            languageUtils,
            homeMember.memberRankValue
        ).uppercase(Locale.US)

        // The server texts use iOS style placeholders ("1$@", "2$@", "3$@").
        val maintainMessage =
            languageUtils.currentLanguageContent.spendToMaintainTierHome
                .replace("%", "")
                .replace(
                    "1$@",
                    "%s"
                ).format(
                    String.format(
                        "%s%s%s",
                        "\n",
                        homeMember.formattedMemberMaintainAmount,
                        "\n"
                    )
                )
                .replace(
                    "2$@",
                    "%s"
                ).format(
                    stringFormatter.formatDate(nextAnniversaryDate).uppercase(Locale.getDefault())
                )
                .replace(
                    "3$@",
                    "%s"
                ).format(
                    memberRank
                )
        // Both messages are built by the same chain. Every percent sign is stripped first, so the
        // template holds no stray format specifiers. Each placeholder then becomes %s in turn and
        // is filled by its own format call. Example: a template "Spend 1$@ by 2$@ for 3$@" first
        // gets the amount wrapped in line breaks, then the formatted, uppercased anniversary date,
        // then the rank label. If a placeholder is missing, format ignores the unused argument.
        val upgradeMessage =
            languageUtils.currentLanguageContent.spendToReachTierHome
                .replace("%", "")
                .replace(
                    "1$@",
                    "%s"
                ).format(
                    String.format(
                        "%s%s%s",
                        "\n",
                        homeMember.formattedMemberRankUpAmount,
                        "\n"
                    )
                )
                .replace(
                    "2$@",
                    "%s"
                ).format(
                    stringFormatter.formatDate(nextAnniversaryDate).uppercase(Locale.getDefault())
                )
                .replace(
                    "3$@",
                    "%s"
                ).format(
                    memberRankUp
                )

        val bannerMessages = ArrayList<String>()
        // A banner is added only for a positive amount, so the pager holds zero, one or two pages,
        // with the maintain message before the upgrade message.
        if (homeMember.memberMaintainAmount > 0.0) {
            bannerMessages.add(maintainMessage)
        }
        if (homeMember.memberRankUpAmount > 0.0) {
            bannerMessages.add(upgradeMessage)
        }
        binding?.bodySection?.bannerPager?.offscreenPageLimit = bannerMessages.size
        binding?.bodySection?.bannerPager?.adapter = SpendAmountPagerAdapter(
            activity as Context,
            bannerMessages
        )
        binding?.bodySection?.bannerIndicator?.setViewPager(binding?.bodySection?.bannerPager)
        // The container is switched to visible only when at least one message exists.
        if (bannerMessages.isNotEmpty()) {
            binding?.bodySection?.bannerContainer?.visibility = View.VISIBLE
        }
        val backgroundCenter: Drawable?
        when (homeMember.memberRankValue) {
            RankType.BRONZE.type -> {
                binding?.bodySection?.rankBackgroundLeft?.setBackgroundResource(R.drawable.bg_rank_bronze)
                binding?.bodySection?.rankBackgroundRight?.setBackgroundResource(R.drawable.bg_rank_bronze)
                binding?.bodySection?.rankBackgroundCenter?.setBackgroundResource(R.drawable.gfx_btn_bronze_center)
                binding?.bodySection?.rankLabel?.text = languageUtils.currentLanguageContent.bronze
                binding?.bodySection?.rankProgress?.progressDrawable =
                    ContextCompat.getDrawable(activity as Context, R.drawable.progressbar_cpb_bronze)
                binding?.bodySection?.rankIcon?.setImageResource(R.drawable.ic_icn_bronze)
                backgroundCenter = binding?.bodySection?.rankBackgroundCenter?.background
            }
            RankType.SILVER.type -> {
                binding?.bodySection?.rankBackgroundLeft?.setBackgroundResource(R.drawable.bg_rank_silver)
                binding?.bodySection?.rankBackgroundRight?.setBackgroundResource(R.drawable.bg_rank_silver)
                binding?.bodySection?.rankBackgroundCenter?.setBackgroundResource(R.drawable.gfx_btn_silver_center)
                binding?.bodySection?.rankLabel?.text = languageUtils.currentLanguageContent.silver
                binding?.bodySection?.rankProgress?.progressDrawable =
                    ContextCompat.getDrawable(activity as Context, R.drawable.progressbar_cpb_silver)
                binding?.bodySection?.rankIcon?.setImageResource(R.drawable.ic_icn_silver)
                backgroundCenter = binding?.bodySection?.rankBackgroundCenter?.background
            }
            RankType.GOLD.type -> {
                binding?.bodySection?.rankBackgroundLeft?.setBackgroundResource(R.drawable.bg_rank_gold)
                binding?.bodySection?.rankBackgroundRight?.setBackgroundResource(R.drawable.bg_rank_gold)
                binding?.bodySection?.rankBackgroundCenter?.setBackgroundResource(R.drawable.gfx_btn_gold_center)
                binding?.bodySection?.rankLabel?.text = languageUtils.currentLanguageContent.gold
                binding?.bodySection?.rankProgress?.progressDrawable =
                    ContextCompat.getDrawable(activity as Context, R.drawable.progressbar_cpb_gold)
                binding?.bodySection?.rankIcon?.setImageResource(R.drawable.ic_icn_gold)
                backgroundCenter = binding?.bodySection?.rankBackgroundCenter?.background
            }
            RankType.PLATINUM.type -> {
                binding?.bodySection?.rankBackgroundLeft?.setBackgroundResource(R.drawable.bg_rank_platinum)
                binding?.bodySection?.rankBackgroundRight?.setBackgroundResource(R.drawable.bg_rank_platinum)
                binding?.bodySection?.rankBackgroundCenter?.setBackgroundResource(R.drawable.gfx_btn_platinum_center)
                binding?.bodySection?.rankLabel?.text = languageUtils.currentLanguageContent.platinum
                binding?.bodySection?.rankProgress?.progressDrawable =
                    ContextCompat.getDrawable(activity as Context, R.drawable.progressbar_cpb_platinum)
                binding?.bodySection?.rankIcon?.setImageResource(R.drawable.ic_icn_gold)
                backgroundCenter = binding?.bodySection?.rankBackgroundCenter?.background
            }
            else -> {
                backgroundCenter = binding?.bodySection?.rankBackgroundCenter?.background
            }
        }
        // start() runs only when the current centre background implements Animatable. For an
        // unknown rank this is the background already on the view.
        if (backgroundCenter is Animatable) {
            backgroundCenter.start()
        }
    }

    /**
     * Applies the system top inset to the header through applyTopInset and returns the insets
     * unchanged, so other listeners still receive them.
     */
    private fun setupInsets() {
        if (binding != null) {
            ViewCompat.setOnApplyWindowInsetsListener(binding!!.headerSection.clHeader) { view, insets ->
                val clHeader = binding!!.headerSection.clHeader
                clHeader.applyTopInset(insets.systemWindowInsetTop)
                insets
            }
        }
    }

    /**
     * Constants.SHOW_GALBEVEX_ANIMATION is a global one-shot flag. The first call after it is set
     * plays the coin burst, animates the ticker and clears the flag, so later renders set the
     * number without animation.
     */
    private fun showGalbeVexAmount(amount: Int) {
        animateTicker = false
        if (Constants.SHOW_GALBEVEX_ANIMATION) {
            binding?.bodySection?.lottieView?.setAnimation("anim/burst_galbevex_coin.json")
            binding?.bodySection?.lottieView?.playAnimation()
            animateTicker = true
            Constants.SHOW_GALBEVEX_ANIMATION = false
        }
        val typeface = ResourcesCompat.getFont(activity as Context, R.font.galbevex_ticker)
        // The ticker is given the digit character list and an upward direction before setText, so
        // a changed amount scrolls digit by digit.
        binding?.bodySection?.galbevexTicker?.setCharacterLists(TickerUtils.provideNumberList())
        binding?.bodySection?.galbevexTicker?.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP)
        binding?.bodySection?.galbevexTicker?.setTypeface(typeface)
        binding?.bodySection?.galbevexTicker?.let {
            memberGalbeVexAmount = amount.toString()
            binding?.bodySection?.galbevexTicker?.setText(amount.toString(), animateTicker)
        }
    }

    /**
     * Binds the basic user record and shows the card. The code label here gets the localised
     * member prefix, while bindMember later writes the bare code.
     */
    private fun bindUser(user: User) {
        memberCode = user.memberCode
        binding?.bodySection?.memberCodeText?.text = languageUtils.currentLanguageContent.member + ": " + user.memberCode
        generateBarcode(user.memberCode)?.let {
            binding?.bodySection?.barcodeImage?.setImageBitmap(it)
        }
        binding?.bodySection?.memberCard?.visibility = View.VISIBLE
    }

    /**
     * Returns early while the notice is already visible, so repeated disconnect broadcasts neither
     * replay the slide-down nor schedule extra hides.
     */
    private fun showOfflineNotice(s: String?) {
        val context = context ?: return
        if (binding?.summarySection?.root?.getVisibility() == View.VISIBLE) {
            return
        }
        val loadAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
        val loadAnimation2 = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        binding?.summarySection?.message?.text = s
        binding?.summarySection?.root?.setVisibility(View.VISIBLE)
        binding?.summarySection?.root?.startAnimation(loadAnimation)
        if (handler == null) {
            handler = Handler()
        }
        // The slide-up animation is loaded now and captured by the Runnable. Storing the Runnable
        // in the field lets hideOfflineNotice or onPause cancel this hide.
        hideRunnable = Runnable { this.hideOfflineNoticeLater(loadAnimation2) }
        // Example: a disconnect at time t shows the notice and hides it 5 seconds later, unless
        // connectivity returns first and hideOfflineNotice cancels the timer.
        handler?.postDelayed(hideRunnable, 5000L)
    }

    private fun hideOfflineNoticeLater(animation: Animation) {
        binding?.summarySection?.root?.startAnimation(animation)
        binding?.summarySection?.root?.visibility = View.GONE
    }

    /**
     * A pending offline-notice hide in hideRunnable is left in place.
     */
    private fun hideUrgentBanner() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        binding?.footerSection?.root?.startAnimation(animation)
        binding?.footerSection?.root?.visibility = View.GONE
    }

    private fun hideOfflineNotice() {
        // Cancels the timed hide first, so the one scheduled by showOfflineNotice does not fire
        // after this one.
        handler?.removeCallbacks(hideRunnable)
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        binding?.summarySection?.root?.startAnimation(animation)
        binding?.summarySection?.root?.visibility = View.GONE
    }

    private fun registerConnectivityReceiver() {
        if (javaClass.simpleName != "OfflineModeActivity" && javaClass.simpleName != "SplashActivity") {
            // Registered on the host activity, so it has to be removed through
            // unregisterConnectivityReceiver in onDestroy.
            activity?.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    private fun unregisterConnectivityReceiver() {
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered; it is
            // caught and logged so onDestroy can continue.
            activity?.unregisterReceiver(connectivityReceiver)
        } catch (exception: IllegalArgumentException) {
            exception.printStackTrace()
        }
    }

    /**
     * Shows the queued dialogs on the child fragment manager: image-only banners, then
     * image-with-text banners, then at most one birthday dialog. Each banner flag in Constants is
     * cleared once a banner of either type has been handled, and the birthday flag once the dialog
     * is shown, so later calls skip those groups.
     */
    private fun showPopUps() {
        if (popUpBanners.isEmpty()) return

        if (Constants.IS_NOT_SHOW_BANNER_POPUP) {
            val bannerImageHasNoText = popUpBanners.filter { it.type == PopUpType.IMAGE_ONLY }
            bannerImageHasNoText.forEach { uBanner ->
                uBanner.banner?.run {
                    // The tag includes the banner id, so each banner dialog gets its own tag.
                    BannerMediaFragment.newInstance(this)
                        .show(childFragmentManager, "Banner" + uBanner.banner?.bannerId)
                }
                Constants.IS_NOT_SHOW_BANNER_POPUP = false
            }

            val bannerImageHasText = popUpBanners.filter { it.type == PopUpType.IMAGE_TEXT }
            bannerImageHasText.forEach { uBanner ->
                uBanner.banner?.run {
                    BannerDetailFragment.newInstance(this)
                        .show(childFragmentManager, "Banner" + uBanner.banner?.bannerId)
                }
                Constants.IS_NOT_SHOW_BANNER_POPUP = false
            }
        }

        if (Constants.IS_NOT_SHOW_BIRTHDAY_DIALOG) {
            val birtdaysList = popUpBanners.filter { it.type == PopUpType.BIRTHDAY }
            // Repeated renders can queue several BIRTHDAY entries, but only one dialog is shown.
            if (birtdaysList.isNotEmpty()) {
                BirthdayFragment.newInstance()
                    .show(childFragmentManager,
                        "BirthdayDialogFragment")
                Constants.IS_NOT_SHOW_BIRTHDAY_DIALOG = false
            }
        }
    }

    /**
     * Reads the stored urgent banner rather than any event payload. An urgent banner slides the
     * footer in with the message for the current language; a non-urgent or missing banner hides
     * the footer.
     */
    private fun showUrgentBanner() {
        val urgentBanner = urgentBannerState.urgentBanner
        if (urgentBanner != null) {
            if (urgentBanner.isUrgent) {
                // Without a context nothing is shown, and the method still returns without hiding
                // the footer.
                context?.let { context ->
                    val animation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
                    binding?.footerSection?.message?.text =
                        when (languageUtils.currentLanguage) {
                            LanguageType.CHINESE, LanguageType.TAIWAN, LanguageType.MACAU ->
                                urgentBannerState.urgentBanner!!.urgentMsgCh
                            LanguageType.THAILAND -> urgentBannerState.urgentBanner!!.urgentMsgTh
                            LanguageType.MALAYSIA -> urgentBannerState.urgentBanner!!.urgentMsgMy
                            else -> urgentBannerState.urgentBanner!!.urgentMsg
                        }
                    binding?.footerSection?.root?.visibility = View.VISIBLE
                    binding?.footerSection?.root?.startAnimation(animation)
                }
                return
            }
            hideUrgentBanner()
            return
        }
        hideUrgentBanner()
    }

    /**
     * The member and guest sections share one binding, so all listeners are set once whichever
     * section is visible. Five views open the same membership screen with the same cached values.
     */
    private fun setupClickListeners() {
        binding?.headerSection?.profileButton?.setOnClickListener(this::openProfile)
        binding?.bodySection?.avatarImage?.setOnClickListener(this::openProfileFromAvatar)
        binding?.headerSection?.viewMembershipTierAction?.setOnClickListener(this::openMembershipTier)
        binding?.bodySection?.myCouponsButton?.setOnClickListener(this::openHomeFromBanner)
        binding?.bodySection?.myStampsButton?.setOnClickListener(this::openHomeScreen)
        binding?.bodySection?.galbevexAmountLayout?.setOnClickListener(this::openMembershipFromAmount)
        binding?.bodySection?.scanButton?.setOnClickListener(this::openBarcodeScanner)
        binding?.bodySection?.infoButton?.setOnClickListener(this::ignoreClick)
        binding?.bodySection?.myMembershipDetails?.setOnClickListener(this::openMembershipFromHeader)
        binding?.bodySection?.rankLayout?.setOnClickListener(this::openMembershipFromTierLabel)
        binding?.bodySection?.memberCodeText?.setOnClickListener(this::openMembershipFromMemberCode)
        binding?.bodySection?.rankDetailsButton?.setOnClickListener(this::openMembershipFromRankText)
        binding?.bodySection?.barcodeImage?.setOnClickListener(this::onBrightnessClick)
        binding?.headerSection?.joinButton?.setOnClickListener(this::openOnboarding)
        binding?.bodySection?.alertsButton?.setOnClickListener(this::openAlerts)
    }

    override fun createViewModel(): GalbevexLandingViewModel {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes while the fragment remains.
        return ViewModelProvider(this).get(GalbevexLandingViewModel::class.java)
    }

    override fun createBinding(viewGroup: ViewGroup?): CardSectionBinding {
        return CardSectionBinding.inflate(layoutInflater, viewGroup, false)
    }

    /**
     * A non-null userResult selects the member or guest layout; a null one keeps the shimmer
     * running as the loading state. Errors, homeMember and bannerList are then handled
     * independently, and the last two only add to popUpBanners.
     */
    override fun render(viewState: GalbevexViewState) {
        // A detached fragment ignores the state.
        if (isDetached) {
            return
        }
        if (viewState.userResult != null) {
            binding?.bodySection?.shimmer?.stopShimmer()
            binding?.bodySection?.shimmer?.visibility = View.GONE
            if (viewState.userResult?.user != null) {
                // The card is hidden before binding; bindUser makes it visible again once the code
                // and barcode are set.
                binding?.bodySection?.memberCard?.visibility = View.INVISIBLE
                bindUser(viewState.userResult?.user!!)
                binding?.headerSection?.root?.visibility = View.GONE
                binding?.bodySection?.root?.visibility = View.VISIBLE
                analytics.logMemberLanding()
                // This must run before bindMember, which reuses the animateTicker value set here.
                showGalbeVexAmount(viewState.userResult!!.user!!.memberGalbeVex)
                viewState.userResult?.homeMember?.let {
                    bindMember(it)
                }
                val uiHandler = Handler()
                // Example: while the coin burst plays, pop-ups wait 3000 ms; otherwise they wait
                // 1500 ms.
                val delay = if (animateTicker) 3000L else 1500L
                uiHandler.postDelayed({ scheduleBannerPopups() }, delay)
            } else {
                // Guests get the tutorial pager, rebuilt on each guest render.
                setupTutorials()
                binding?.bodySection?.root?.visibility = View.GONE
                binding?.headerSection?.root?.visibility = View.VISIBLE
                analytics.logGuestLanding()
            }
        } else {
            binding?.bodySection?.shimmer?.visibility = View.VISIBLE
            binding?.bodySection?.shimmer?.startShimmer()
        }

        // Errors are logged and passed to handleError; the screen keeps its current content.
        viewState.loadWalletsError?.let {
            it.printStackTrace()
            handleError(it)
        }
        viewState.loadHomeMemberError?.let {
            it.printStackTrace()
            handleError(it)
        }
        viewState.homeMember?.let {
            bindMember(it)
            // An empty birthday queues a BIRTHDAY pop-up. An entry is added on every render whose
            // homeMember has no birthday.
            if (viewState.homeMember?.memberBirthday.isNullOrEmpty()) {
                popUpEvent = OneTimeEvent(true)
                popUpBanners.add(PopUpBanner(PopUpType.BIRTHDAY, null))
            }
        }

        // Banners are queued only while Constants.IS_NOT_SHOW_BANNER_POPUP is set. A banner with a
        // description becomes IMAGE_TEXT and one without becomes IMAGE_ONLY. contains, which
        // relies on PopUpBanner equality, skips entries already queued by an earlier render.
        viewState.bannerList?.let { banners ->
            if (banners.isNotEmpty() && Constants.IS_NOT_SHOW_BANNER_POPUP) {
                popUpEvent = OneTimeEvent(true)

                val bannerImageHasText = banners.filter { it.bannerDescription.isNotEmpty() }
                val bannerImageHasNoText = banners.filter { it.bannerDescription.isEmpty() }
                if (bannerImageHasText.isNotEmpty()) {
                    bannerImageHasText.forEach { banner ->
                        if (!popUpBanners.contains(PopUpBanner(PopUpType.IMAGE_TEXT, banner))) {
                            popUpBanners.add(
                                PopUpBanner(
                                    PopUpType.IMAGE_TEXT,
                                    banner
                                )
                            )
                        }
                    }
                }
                if (bannerImageHasNoText.isNotEmpty()) {
                    bannerImageHasNoText.forEach { banner ->
                        if (!popUpBanners.contains(PopUpBanner(PopUpType.IMAGE_ONLY, banner))) {
                            popUpBanners.add(PopUpBanner(PopUpType.IMAGE_ONLY, banner))
                        }
                    }
                }
            }
        }

    }

    private fun ignoreClick(view: View) {}

    /**
     * Finishes the host activity and then starts MainActivity on the stamps tab with the cached
     * new-reward and new-stamp flags. finish does not detach the fragment at once, so activity is
     * still available for the start call.
     */
    private fun openHomeScreen(view: View) {
        activity?.finish()
        MainActivity.start(
            activity as Context,
            false,
            2,
            WalletFragment.STAMPS_TAB,
            hasNewReward,
            hasNewStamp
        )
    }

    /**
     * Launches the membership screen from the cached values, which keep their defaults, such as
     * "0" and BRONZE, until showGalbeVexAmount, bindMember or bindRankInfo has run. The rank label
     * is read from the view.
     */
    private fun openMembershipFromAmount(view: View) {
        GalbevexMembershipActivity.start(
            activity as Context,
            rankUpText,
            memberGalbeVexAmount,
            binding?.bodySection?.rankLabel?.text.toString(), rankValue,
            memberRegisterDate,
            exchangeableAmount,
            galbevexExpireDate, nextAnniversaryDate
        )
    }

    private fun openProfileFromAvatar(view: View) {
        ProfileActivity.start(activity as Context)
    }

    private fun openBarcodeScanner(view: View) {
        BarcodeScannerActivity.start(activity as Context)
    }

    /**
     * Encodes the code as CODE_39 with a requested width of 1 and the barcode view's current
     * height. ZXing widens the result to the width the symbol needs, and a missing view passes a
     * height of 0. Only WriterException is caught, and it yields null.
     */
    private fun generateBarcode(str: String?): Bitmap? {
        val multiFormatWriter = MultiFormatWriter()
        return try {
            BarcodeEncoder().createBitmap(multiFormatWriter.encode(str, BarcodeFormat.CODE_39, 1, binding?.bodySection?.barcodeImage?.height ?: 0))
        } catch (exception: WriterException) {
            exception.printStackTrace()
            null
        }
    }

    /**
     * Same flow as openHomeScreen, but opens the coupons tab.
     */
    private fun openHomeFromBanner(view: View) {
        activity?.finish()
        MainActivity.start(
            activity as Context,
            false,
            2,
            WalletFragment.COUPONS_TAB,
            hasNewReward,
            hasNewStamp
        )
    }

    private fun openAlerts(view: View) {
        AlertsActivity.start(activity as Context)
    }

    private fun openProfile(view: View) {
        ProfileActivity.start(activity as Context)
    }

    private fun openOnboarding(view: View) {
        OnBoardStartActivity.start(activity as Context)
    }

    private fun openMembershipFromHeader(view: View) {
        GalbevexMembershipActivity.start(
            activity as Context,
            rankUpText,
            memberGalbeVexAmount,
            binding?.bodySection?.rankLabel?.text.toString(), rankValue,
            memberRegisterDate,
            exchangeableAmount,
            galbevexExpireDate, nextAnniversaryDate
        )
    }

    private fun onBrightnessClick(view: View) {
        // The barcode tap toggles brightness, which makes the code easier to scan.
        toggleBrightness()
    }

    private fun openMembershipTier(view: View) {
        MembershipTierActivity.start(activity as Context)
    }

    private fun openMembershipFromTierLabel(view: View) {
        GalbevexMembershipActivity.start(
            activity as Context,
            rankUpText,
            memberGalbeVexAmount,
            binding?.bodySection?.rankLabel?.text.toString(), rankValue,
            memberRegisterDate,
            exchangeableAmount,
            galbevexExpireDate, nextAnniversaryDate
        )
    }

    private fun openMembershipFromRankText(view: View) {
        GalbevexMembershipActivity.start(
            activity as Context,
            rankUpText,
            memberGalbeVexAmount,
            binding?.bodySection?.rankLabel?.text.toString(), rankValue,
            memberRegisterDate,
            exchangeableAmount,
            galbevexExpireDate, nextAnniversaryDate
        )
    }

    private fun openMembershipFromMemberCode(view: View) {
        GalbevexMembershipActivity.start(
            activity as Context,
            rankUpText,
            memberGalbeVexAmount,
            binding?.bodySection?.rankLabel?.text.toString(), rankValue,
            memberRegisterDate,
            exchangeableAmount,
            galbevexExpireDate, nextAnniversaryDate
        )
    }

    /**
     * Called through RxBus. The event's data is not used; the stored urgent banner is read again,
     * and only when the binding exists.
     */
    @Subscribe
    fun onUrgentBannerActivated(urgentBanner: UrgentBanner) {
        if (binding?.summarySection != null) {
            showUrgentBanner()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Asks for a fresh insets pass for the header. The !! requires the binding to exist at
        // this point.
        ViewCompat.requestApplyInsets(binding?.headerSection?.clHeader!!)
        binding?.clRoot?.setInsetListener()
        setupInsets()
        showUrgentBanner()
        setupClickListeners()

        // The layers scroll endlessly. Example with width 400: at value 1 layer1 sits at 400 and
        // layer2 at 0, at 0.5 they are at 200 and -200, and at 0 they are at 0 and -400. When the
        // value restarts at 1, layer2 is where layer1 was, so the loop shows no jump.
        primarySlideAnimator.repeatCount = ValueAnimator.INFINITE
        primarySlideAnimator.interpolator = LinearInterpolator()
        primarySlideAnimator.duration = 35_000
        primarySlideAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            val width = binding?.bodySection?.movingLayer1?.width
            if (width != null) {
                val offset = width * value
                binding?.bodySection?.movingLayer1?.translationX = offset
                binding?.bodySection?.movingLayer2?.translationX = offset - width
            }
        }
        // Same scheme with a 100 second period, applied to the left and right rank backgrounds.
        secondarySlideAnimator.repeatCount = ValueAnimator.INFINITE
        secondarySlideAnimator.interpolator = LinearInterpolator()
        secondarySlideAnimator.duration = 100_000
        secondarySlideAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            val width = binding?.bodySection?.rankBackgroundLeft?.width
            if (width != null) {
                val offset = width * value
                binding?.bodySection?.rankBackgroundLeft?.translationX = offset
                binding?.bodySection?.rankBackgroundRight?.translationX = offset - width
            }
        }
    }

    @Subscribe
    fun onUpdateBirthdaySuccess(event: UpdateBirthdaySuccessEvent) {
        // After a birthday update the home data is requested again 500 ms later, which sends a new
        // homeMember through render.
        if (event.isUpdatedBirthday) {
            val handler = Handler()
            handler.postDelayed(
                    {
                        viewModel.requestHome()
                    }, 500
            )
        }
    }
}
