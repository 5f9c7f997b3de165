/*
 * Shows one reward's details and lets a member redeem it, or, for an exchangeable reward, turn
 * part of their galbeVex balance into a currency amount. start packs the reward id, type and guest
 * flag into the Intent. onCreate reads them back and wires the click listeners, and onStart sets
 * the labels and asks the view model to load the reward. Each DelightDetailsViewState reaches
 * render, which stores the reward, binds it through bindReward, updates the action button and
 * opens result sheets after an exchange. The canRedeem flag is shared by render, bindReward and
 * the action button. The handler, timer and scroll runnable drive image auto-scroll until onPause
 * cancels them.
 */
package com.belvitec.donki.features.screen.delights.details

import app.analytics.AnalyticsTracker
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.belvitec.domain.model.delights.ExchangeRewardIntent
import com.belvitec.domain.model.delights.Reward
import com.belvitec.domain.model.delights.RewardImage
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.mvi.MviActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.DelightDetailsBinding
import app.databinding.DialogButtonsBinding
import app.utils.CurrencyFormatter
import app.utils.DateFormatter
import io.reactivex.disposables.CompositeDisposable
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import loading.LoadingDialog
import org.koin.android.ext.android.inject
import app.delight.DelightDetailsViewState
import app.rx.view.clicks

/**
 * Driven by the MviActivity base: view states arrive in render, and ExchangeRewardViewModel comes
 * from createViewModel.
 */
class DelightDetailsActivity :
    MviActivity<ExchangeRewardViewModel, DelightDetailsViewState>() {

    companion object {
        /**
         * The three extra keys must match the ones onCreate reads; a missing isGuest extra is read
         * back as true.
         */
        fun start(
            context: Context,
            rewardId: String,
            rewardTypeValue: Int,
            isGuest: Boolean,
        ) {
            val intent = Intent(context, DelightDetailsActivity::class.java)
            intent.putExtra("rewardId", rewardId)
            intent.putExtra("rewardTypeValue", rewardTypeValue)
            intent.putExtra("isGuest", isGuest)
            context.startActivity(intent)
        }
    }

    /**
     * Reads the lateinit binding, so initViews must have inflated it before this is called, or the
     * access throws.
     */
    override fun createContentView(): View = binding.root
    override fun initViews() {
        binding = DelightDetailsBinding.inflate(layoutInflater)
    }

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so the same instance is
     * returned across configuration changes.
     */
    override fun createViewModel(): ExchangeRewardViewModel =
        ViewModelProvider(this).get(ExchangeRewardViewModel::class.java)

    private val languageUtils: LanguageUtils by inject()
    private val loadingDialog: LoadingDialog by inject()
    private val dateFormatter: DateFormatter by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    private lateinit var binding: DelightDetailsBinding
    /**
     * These three are replaced on every startAutoScroll call and kept as fields so onPause can
     * cancel whichever set is current.
     */
    private var handler = Handler()
    private var timer = Timer()
    private var scrollRunnable = Runnable {}

    /**
     * Hold defaults until onCreate copies the Intent extras in; isGuest starts as true, the same
     * default used when reading the extra.
     */
    private var rewardId = ""
    private var rewardTypeValue = 0
    /**
     * Stays null until render receives delightDetails; the click and confirm paths read it with
     * !!, so they throw if it is still null.
     */
    private var reward: Reward? = null
    /**
     * The page the auto-scroll moved to last; it wraps modulo the adapter's page count.
     */
    private var currentImageIndex = 0
    private var isGuest = true
    /**
     * Gates the action button for members; among the shown code, only render's isGalbevexEnough
     * branch sets it to true.
     */
    private var canRedeem = false

    /**
     * Collects the throttled click subscriptions made in showRedeemConfirm and is cleared in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each field of the state is checked on its own, in this order: loading, error, exchange
     * result, details, balance check, fully exchanged. One state can therefore trigger several
     * branches.
     */
    override fun render(viewState: DelightDetailsViewState) {
        if (viewState.showLoading)
            loadingDialog.show(this)
        else
            loadingDialog.dismiss()

        if (viewState.showError != null) {
            viewState.showError?.printStackTrace()
            showToast(viewState.showError!!.message.toString())
        }

        // After an exchange, a loaded reward whose rewardType_value is 5 gets the expiry sheet,
        // with an empty date when none is given; any other case gets the success sheet built from
        // the whole result.
        if (viewState.exchangeReward != null) {
            if (reward != null && reward?.rewardType_value == 5)
                RewardExpiryFragment
                    .newInstance(viewState.exchangeReward!!.rewardExpiryDate ?: "")
                    .show(supportFragmentManager, RewardExpiryFragment::class.java.name)
            else ExchangeSuccessFragment.newInstance(viewState.exchangeReward!!)
                .show(
                    supportFragmentManager,
                    null
                )
        }

        // Rebinding also calls checkGalbevexEnough for members, and that answer comes back later
        // as isGalbevexEnough in another state.
        if (viewState.delightDetails != null) {
            reward = viewState.delightDetails
            bindReward()
        }

        if (viewState.isGalbevexEnough) {
            canRedeem = true
            binding.actionButton.text = languageUtils.getCurrentLanguageContent().redeemNowAction
            binding.actionButton.setBackgroundResource(R.drawable.background_blue_rounded)
        }

        // This check runs after the isGalbevexEnough branch, so a fully-exchanged state overrides
        // the redeem button if both flags are set.
        if (viewState.fullyExchangedError) {
            canRedeem = false
            binding.actionButton.text =
                languageUtils.getCurrentLanguageContent().btnFullyExchanged
            binding.actionButton.setBackgroundResource(R.drawable.background_grey_rounded)
            // The dialog opens again each time a state with this flag is rendered.
            showErrorDialog(
                languageUtils.getCurrentLanguageContent().errorFullyExchanged
            )

        }
    }

    /**
     * Not cancelable, so the single positive button is the only way to close it; it takes its
     * label from redeemConfirmPromptCancelAction.
     */
    private fun showErrorDialog(content: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(languageUtils.getCurrentLanguageContent().errorRedemptionPromptTitle)
        builder.setMessage(content)
        builder.setCancelable(false)

        builder.setPositiveButton(languageUtils.getCurrentLanguageContent().redeemConfirmPromptCancelAction) { dialog, _ ->
            dialog.dismiss()
        }

        val alert = builder.create()
        alert.show()
    }

    /**
     * Returns early when no adapter is set. The old runnable and timer are removed before new ones
     * are made, because a cancelled Timer cannot take new tasks. The Timer thread only posts to
     * the Handler, so the page change runs on the looper the Handler was created on. The first
     * tick comes after 3000 ms and then every 3000 ms.
     */
    private fun startAutoScroll() {
        if (binding.viewPager.adapter == null) return
        handler.removeCallbacks(scrollRunnable)
        timer.cancel()
        handler = Handler()
        scrollRunnable = Runnable {
            val adapter = binding.viewPager.adapter as DelightImagePagerAdapter
            val count = adapter.count
            // With 3 pages, index 2 becomes (2 + 1) % 3 = 0, so the pager wraps back to the first
            // image.
            currentImageIndex = (currentImageIndex + 1) % count
            binding.viewPager.currentItem = currentImageIndex
        }

        timer = Timer()
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                handler.post(scrollRunnable)
            }
        }, 3000, 3000)
    }

    /**
     * When this is the only activity in its task, it opens MainActivity with the guest flag and 1,
     * then finishes. Without this step, back would close the app instead of landing on the main
     * screen.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            MainActivity.start(this, isGuest, 1)
            finish()
            return
        }
        super.onBackPressed()
    }

    /**
     * The back button goes through onBackPressed so the task-root rule applies there as well.
     */
    private fun setupClickListeners() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        // Guests leave for onboarding. Members get the confirm sheet only when canRedeem is set;
        // otherwise the tap does nothing.
        binding.actionButton.setOnClickListener {
            if (isGuest) {
                finish()
                OnBoardStartActivity.start(this)
                return@setOnClickListener
            }
            if (canRedeem) {
                showRedeemConfirm()
            }

        }
    }

    /**
     * Runs on every onStart. The coupon text is reset to show 0, and the "%@" placeholder is
     * turned into "%s" so String.format can fill it.
     */
    private fun setLabels() {
        binding.participatingOutlet.text =
            languageUtils.getCurrentLanguageContent().participatingOutlet
        binding.termsAndConditionsLabel.text =
            languageUtils.getCurrentLanguageContent().termsAndConditions
        binding.expiringText.text = languageUtils.getCurrentLanguageContent().expiring
        binding.currentGalbevexLabel.text =
            languageUtils.getCurrentLanguageContent().lblYourCurrentGalbevex + ":"
        binding.convertCouponText.text = String.format(
            languageUtils.getCurrentLanguageContent().lblConvertCoupon.replace("%@", "%s"),
            0
        )
    }

    /**
     * Sets the button from the guest flag and status, then the status badge, gallery and text
     * fields, and for rewardTypeValue 5 the exchange controls.
     */
    private fun bindReward() {
        if (isGuest) {
            analyticsTracker.setGuestUser()
            canRedeem = false
            binding.actionButton.text =
                languageUtils.getCurrentLanguageContent().registerOrLoginToExchange
            binding.actionButton.setBackgroundResource(R.drawable.background_blue_rounded)
        } else {
            analyticsTracker.setMemberUser()
            // Members see a reward with status 13 as fully exchanged, and no balance check is
            // requested.
            if (reward?.rewardStatusValue == 13) {
                canRedeem = false
                binding.actionButton.text =
                    languageUtils.getCurrentLanguageContent().btnFullyExchanged
                binding.actionButton.setBackgroundResource(R.drawable.background_grey_rounded)
            } else {
                // The button stays disabled and shows "need more galbeVex" until render sees
                // isGalbevexEnough.
                canRedeem = false
                binding.actionButton.text =
                    languageUtils.getCurrentLanguageContent().youNeedMoreGalbevex
                binding.actionButton.setBackgroundResource(R.drawable.background_disabled_rounded)
                // Asks about the discounted price; the !! throws if the reward or its discount is
                // null.
                viewModel.checkGalbevexEnough(reward?.rewardGalbeVexDiscount!!)
            }
        }
        // Status 1 gets the red badge and status 13 the orange one; any other status leaves the
        // badge's visibility as the layout set it.
        if (reward?.rewardStatusValue == 1) {
            binding.rewardStatusText.background = ContextCompat.getDrawable(this, R.drawable.bg_rounded_red)
            binding.rewardStatusText.text =
                languageUtils.getCurrentLanguageContent().rewardStatusNew
            binding.rewardStatusText.visibility = View.VISIBLE
        } else if (reward?.rewardStatusValue == 13) {
            binding.rewardStatusText.background = ContextCompat.getDrawable(this, R.drawable.bg_rounded_orange)
            binding.rewardStatusText.text =
                languageUtils.getCurrentLanguageContent().rewardStatusFullyExchanged
            binding.rewardStatusText.visibility = View.VISIBLE
        }
        val gallery = ArrayList<RewardImage>()
        reward?.rewardImageList?.let { gallery.addAll(it) }
        // A single image gets an adapter but no indicator or auto-scroll. Two or more images get
        // both. Setting offscreenPageLimit to the gallery size keeps every page alive.
        if (gallery.isNotEmpty()) {
            binding.viewPager.offscreenPageLimit = gallery.size
            binding.viewPager.adapter =
                DelightImagePagerAdapter(this, supportFragmentManager, gallery)
            if (gallery.size > 1) {
                binding.pageIndicator.visibility = View.VISIBLE
                binding.pageIndicator.setViewPager(binding.viewPager)
                startAutoScroll()
            }
        }
        binding.rewardNameText.text = reward?.rewardName
        binding.discountText.text = reward?.rewardGalbeVexDiscount.toString()
        // The original price shows only when it is nonzero and differs from the discounted one,
        // for example 500 against 400. INVISIBLE keeps its layout space.
        if (reward?.rewardGalbeVex != 0 && reward?.rewardGalbeVexDiscount != reward?.rewardGalbeVex) {
            binding.galbevexText.visibility = View.VISIBLE
            binding.galbevexText.text = reward?.rewardGalbeVex.toString()
        } else binding.galbevexText.visibility = View.INVISIBLE
        binding.expiryText.text = dateFormatter.formatDate(reward?.rewardExpiredOn)
        // Html.fromHtml renders the markup, and LinkMovementMethod makes links inside it tappable.
        binding.descriptionText.text = Html.fromHtml(reward?.rewardDescription)
        binding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
        binding.descriptionText.isClickable = true
        binding.outletText.text = reward?.rewardOutletNameList
        binding.termsText.text = Html.fromHtml(reward?.rewardTerms)
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        binding.termsText.isClickable = true

        // Exchangeable reward: galbeVex are converted into a currency amount
        if (rewardTypeValue == 5) {
            // These locals are captured by the listeners below, so they act as shared state
            // between the seek bar, the amount sheet and coupon-text taps until the next bind.
            var units = 0
            var galbeVex = 0
            var currency = 0

            // The action button is hidden here; exchange goes through the slider button and the
            // coupon text.
            binding.actionButton.visibility = View.GONE
            binding.mainGroup.visibility = View.VISIBLE
            binding.galbevexIconGroup.visibility = View.VISIBLE
            binding.icon2.visibility = View.VISIBLE
            binding.exchangeRateText.visibility = View.VISIBLE
            binding.exchangeRateText.text = reward?.galbeVexExchangeRate.toString()
            binding.image1.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_galbevex,
                    null
                )
            )
            binding.icon2.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_dollar,
                    null
                )
            )
            binding.discountText.text = "$" + reward?.currencyExchangeRate.toString()
            binding.memberGalbevexText.text = reward?.memberGalbeVexAmount.toString()
            binding.seekBar.progress = 0
            // Progress is measured in galbeVex, from zero up to the member's balance.
            binding.seekBar.max = reward?.memberGalbeVexAmount!!
            binding.seekBar.incrementProgressBy(reward?.galbeVexExchangeRate!!)
            // Keeps the full, unrounded balance, which the amount sheet receives as its first
            // argument.
            units = reward?.memberGalbeVexAmount ?: 0

            binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Fires on every progress change, including ones set in code.
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // Rounds the slider position down to a whole multiple of galbeVexExchangeRate.
                    // With a rate of 100, progress 250 gives 200 galbeVex. Integer division drops
                    // the remainder.
                    galbeVex = progress / reward!!.galbeVexExchangeRate
                    galbeVex = galbeVex * reward!!.galbeVexExchangeRate
                    binding.convertedGalbevexText.text = galbeVex.toString()
                    // Integer division truncates the amount. With 200 galbeVex, currencyExchangeRate
                    // 5 and rate 100, the amount is 200 * 5 / 100 = 10.
                    currency = galbeVex * reward!!.currencyExchangeRate / reward!!.galbeVexExchangeRate
                    binding.dollarText.text = "$" + currency
                    binding.convertCouponText.text = String.format(
                        languageUtils.getCurrentLanguageContent().lblConvertCoupon.replace("%@", "%s"),
                        CurrencyFormatter(reward?.rewardCountryId ?: MembershipCountryType.SINGAPORE.value).formatInteger(currency)
                    )
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
                override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
            })

            binding.exchangeSliderButton.setOnClickListener {
                // Rounds the balance down to a multiple of the rate: 1250 - 1250 % 100 = 1250 - 50
                // = 1200.
                val maxGalbeVex =
                    reward?.memberGalbeVexAmount!! - reward?.memberGalbeVexAmount!! % reward?.galbeVexExchangeRate!!
                // Uses the rounded maximum, and integer division truncates. 1200 * 5 / 100 gives
                // 60.
                val maxCurrency =
                    maxGalbeVex * reward?.currencyExchangeRate!! / reward?.galbeVexExchangeRate!!
                // The current galbeVex and currency values are passed in as the starting
                // selection, next to the maxima.
                val slider = ExchangeAmountFragment.newInstance(
                    units,
                    reward?.galbeVexExchangeRate ?: 0,
                    reward?.currencyExchangeRate ?: 0,
                    maxGalbeVex,
                    maxCurrency,
                    galbeVex,
                    currency,
                    reward?.rewardCountryId ?: MembershipCountryType.SINGAPORE.value
                )
                slider.setListener(object : ExchangeAmountFragment.AmountListener {
                    // Saves the chosen amounts into the shared locals and labels, then moves
                    // straight on to the confirm sheet.
                    override fun onAmount(selectedGalbeVex: Int, selectedCurrency: Int) {
                        currency = selectedCurrency
                        galbeVex = selectedGalbeVex
                        binding.convertedGalbevexText.text = selectedGalbeVex.toString()
                        binding.dollarText.text = "$" + currency
                        binding.convertCouponText.text = String.format(
                            languageUtils.getCurrentLanguageContent().lblConvertCoupon.replace("%@", "%s"),
                            CurrencyFormatter(reward?.rewardCountryId ?: MembershipCountryType.SINGAPORE.value).formatInteger(currency)
                        )
                        showExchangeSlider(galbeVex, currency)
                    }
                })
                slider.show(supportFragmentManager, ExchangeAmountFragment::class.java.name)
            }
            // Opens the confirm sheet with whatever amounts the seek bar or amount sheet last set.
            binding.convertCouponText.setOnClickListener {
                showExchangeSlider(galbeVex, currency)
            }
        }
    }

    /**
     * Opens RedeemConfirmFragment with the country id and both amounts as strings. Its confirm
     * sends the exchange, and the result comes back through render's exchangeReward branch.
     */
    private fun showExchangeSlider(units: Int, currency: Int) {
        // No confirm sheet opens until both a galbeVex amount and a currency amount above zero are
        // chosen.
        if (units == 0 || currency == 0) return
        val sheet = RedeemConfirmFragment.newInstance(reward?.rewardCountryId?:MembershipCountryType.SINGAPORE.value, units.toString(), currency.toString())
        sheet.setListener(object : RedeemConfirmFragment.RedeemConfirmListener {
            override fun onConfirm() {
                // Sends the galbeVex chosen for conversion, which is a multiple of the exchange rate
                // when it comes from the seek bar.
                viewModel.exchangeReward(
                    ExchangeRewardIntent(
                        rewardId = reward?.rewardId!!,
                        rewardType = reward?.rewardType_value!!,
                        exchangedDMileAmount = units
                    )
                )
            }
        })
        sheet.show(supportFragmentManager, RedeemConfirmFragment::class.java.name)
    }

    /**
     * The local binding shadows the activity's field, so inside this method binding means the
     * dialog's layout, not the screen's.
     */
    private fun showRedeemConfirm() {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        val binding = DialogButtonsBinding.inflate(layoutInflater)
        binding.titleText.text =
            languageUtils.getCurrentLanguageContent().exchangeConfirmPromptTitle
        binding.buttonNegative.text =
            languageUtils.getCurrentLanguageContent().exhcnageConfirmPromptCancelAction
        binding.buttonPositive.text =
            languageUtils.getCurrentLanguageContent().exchangeConfirmPromptYesAction

        binding.messageText.text = reward?.rewardGalbeVexDiscount.toString()

        dialog.setContentView(binding.root)
        dialog.show()

        binding.buttonNegative.setOnClickListener {

            dialog.dismiss()
        }

        // throttleFirst lets only the first tap in each 10-second window through, so repeated taps
        // do not send repeated exchanges.
        binding.buttonPositive.clicks().throttleFirst(10, TimeUnit.SECONDS)
            .subscribe {
                // The fixed-price redeem sends 0 galbeVex. Only the exchangeable path sends a chosen
                // amount.
                viewModel.exchangeReward(
                    ExchangeRewardIntent(
                        rewardId = reward?.rewardId!!,
                        rewardType = reward?.rewardType_value!!,
                        exchangedDMileAmount = 0
                    )
                )

                dialog.dismiss()
            }.let {
                // Stored so onDestroy can dispose it together with the other click subscriptions.
                disposables.add(it)
            }
    }

    /**
     * A missing rewardId becomes an empty string, and onStart then skips loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rewardId = intent.getStringExtra("rewardId") ?: ""
        rewardTypeValue = intent.getIntExtra("rewardTypeValue", 0)
        isGuest = intent.getBooleanExtra("isGuest", true)
        setupClickListeners()
    }

    /**
     * Stops auto-scroll. It starts again only when bindReward runs with two or more images, for
     * example after onStart reloads the reward.
     */
    override fun onPause() {
        handler.removeCallbacks(scrollRunnable)
        timer.cancel()
        super.onPause()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Reports the screen name to analytics every time the screen comes to the front.
     */
    override fun onResume() {
        super.onResume()
        analyticsTracker.setCurrentScreen(
            activity = this,
            screenName = "delightsRewardDetails",
            secondScreenName = DelightDetailsActivity::class.java.simpleName
        )
    }

    /**
     * Runs each time the activity becomes visible, so returning to it reloads the reward and
     * render binds it again.
     */
    override fun onStart() {
        super.onStart()
        setLabels()
        if (!rewardId.isBlank())
            viewModel.exchangeRewardId(rewardId)
    }
}
