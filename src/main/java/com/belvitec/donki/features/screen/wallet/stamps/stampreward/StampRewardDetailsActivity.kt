/*
 * Shows the details of one stamp-card reward and lets the member redeem it by scanning a QR code.
 * The ids read from the launch intent drive a details request to the view model on every start,
 * and each rendered view state fills an image carousel, the text fields and the status or redeem
 * button. Redeeming goes from the redeem button to a confirm bottom sheet, then the camera
 * permission, then the QR scanner. The scanner result is split into a RedeemIntent for the view
 * model, whose later states either reload the details or open error dialogs. The last rendered
 * reward, the canRedeem flag and the slideshow timer and handler are shared between these steps.
 */
package com.belvitec.donki.features.screen.wallet.stamps.stampreward

import app.analytics.AnalyticsTracker
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.belvitec.domain.model.delights.Reward
import com.belvitec.domain.model.wallet.GetStampRewardDetailsIntent
import com.belvitec.domain.model.wallet.RedeemIntent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.profile.feedback.QrCodeScannerActivity
import com.belvitec.donki.features.screen.wallet.details.CostDeductionPromptFragment
import com.belvitec.donki.features.screen.wallet.details.WalletDetailsActivity
import com.belvitec.donki.mvi.MviActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ActivityStampRewardDetailsBinding
import app.databinding.DialogRedeemConfirmBinding
import java.util.Timer
import java.util.TimerTask
import loading.LoadingDialog
import org.koin.android.ext.android.inject
import app.wallet.state.StampRewardDetailsViewState

/**
 * The screen's state lives in the view model; this class renders each StampRewardDetailsViewState
 * and turns user actions and scan results into view model calls.
 */
class StampRewardDetailsActivity : MviActivity<StampRewardViewModel, StampRewardDetailsViewState>() {

    /**
     * Inflated in initViews; createContentView and bindClickListeners read it, and a lateinit read
     * before inflation throws.
     */
    private lateinit var binding: ActivityStampRewardDetailsBinding
    private val loadingIndicator by inject<LoadingDialog>()
    private val analyticsTracker by inject<AnalyticsTracker>()
    private val languageUtils by inject<LanguageUtils>()

    /**
     * Handler, runnable and timer are replaced together in startSlideshow; the timer thread only
     * posts the runnable through the handler.
     */
    private var handler = Handler()
    private var slideshowRunnable = Runnable { }
    private var timer = Timer()
    private var currentImageIndex = 0
    /**
     * Last reward rendered; onActivityResult needs it to build the RedeemIntent, and without one a
     * scan ends in the failure dialog.
     */
    private var reward: Reward? = null
    /**
     * The two request codes tell the permission callback and the activity result apart from other
     * requests.
     */
    private val permissionRequestCode = 1
    private val scanRequestCode = 2

    private var stampCardId: String = ""
    private var stampRewardId: String = ""
    private var memberStampId: String? = null
    /**
     * Set only by bindReward, and true only in its redeemable branch; onRedeemClicked ignores taps
     * while it is false.
     */
    private var canRedeem: Boolean = false
    /**
     * When true, every status branch in bindReward hides both the status and redeem buttons.
     */
    private var fromStampDetail: Boolean = false

    override fun createContentView(): View {
        return binding.root
    }

    override fun initViews() {
        binding = ActivityStampRewardDetailsBinding.inflate(layoutInflater)
    }

    override fun render(viewState: StampRewardDetailsViewState) {
        renderViewState(viewState)
    }

    override fun createViewModel(): StampRewardViewModel =
        ViewModelProvider(this).get(StampRewardViewModel::class.java)

    /**
     * Only a successful return from the scanner launched with scanRequestCode is handled;
     * cancelled scans and other requests are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == scanRequestCode && resultCode == Activity.RESULT_OK) {
            val intRedeemToken = data!!.getStringExtra("result")
            val redeemToken = intRedeemToken?.split("-")
            var inRedeemOutletId: String? = null
            var inRedeemOutletCode: String? = null
            var intEmployee: String? = null
            var inRedeemId: String? = null

            // The token must split on "-" into exactly four parts: outlet id, outlet code,
            // employee and redeem id. For example "101-OUT7-E12-R99" gives outlet id 101 and
            // redeem id R99. Three or five parts, or a null result, show the not-permitted dialog.
            if (redeemToken != null && redeemToken.size == 4) {
                inRedeemOutletId = redeemToken[0]
                inRedeemOutletCode = redeemToken[1]
                intEmployee = redeemToken[2]
                inRedeemId = redeemToken[3]
                if (this.reward != null) {
                    val intent = RedeemIntent(
                        this.reward!!.rewardId,
                        this.reward?.memberRewardId,
                        this.reward!!.rewardType_value,
                        this.reward!!.rewardCountryId,
                        inRedeemOutletId,
                        inRedeemOutletCode,
                        intEmployee,
                        inRedeemId
                    )
                    // The outcome arrives later through render as a deduction bill, a
                    // memberRewardId or one of the error flags.
                    viewModel.submitRedeem(intent)
                } else {
                    showRedemptionFailedDialog(languageUtils.currentLanguageContent.errorRedemptionNotPermitted)
                }
            } else {
                showRedemptionFailedDialog(languageUtils.currentLanguageContent.errorRedemptionNotPermitted)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, except memberStampId, which stays null and is
        // passed through as null.
        this.stampCardId = this.intent.getStringExtra("stampCardId") ?: ""
        this.stampRewardId = this.intent.getStringExtra("stampRewardId") ?: ""
        this.memberStampId = this.intent.getStringExtra("memberStampId")
        this.fromStampDetail = this.intent.getBooleanExtra("fromStampDetail", false)
        this.bindClickListeners()
    }

    override fun onPause() {
        // A cancelled Timer cannot be scheduled again, so the slideshow restarts only when
        // startSlideshow builds a new one, which bindReward does.
        this.timer.cancel()

        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denied or dismissed request does nothing, and the user must tap redeem again to be
        // asked once more.
        if (grantResults.isNotEmpty() && requestCode == this.permissionRequestCode && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            QrCodeScannerActivity.start(this, scanRequestCode)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.setCurrentScreen(this, "stampRewardDetail", StampRewardDetailsActivity::class.java.simpleName)
    }

    /**
     * Details are requested on every start, so returning from the scanner or from the background
     * refreshes the reward. With a blank card id no request is made and the screen stays unfilled.
     */
    override fun onStart() {
        super.onStart()
        this.bindLabels()
        if (!this.stampCardId.isBlank()) {
            viewModel.submitDetailsIntent(GetStampRewardDetailsIntent(this.stampCardId, this.stampRewardId, this.memberStampId))
        }
    }

    /**
     * Each field is checked on its own, so one state can show the loader, a toast and a dialog in
     * the same pass.
     */
    fun renderViewState(viewState: StampRewardDetailsViewState) {
        if (viewState.showLoading) {
            this.loadingIndicator.show(this)
        } else {
            this.loadingIndicator.dismiss()
        }

        if (viewState.showError != null) {
            viewState.showError?.printStackTrace()
            this.showToast(viewState.showError!!.message.toString())
        }

        if (viewState.showStampRewardDetails != null) {
            // Stored before binding so a later scan result can build its RedeemIntent from this
            // reward.
            this.reward = viewState.showStampRewardDetails
            bindReward(viewState.showStampRewardDetails!!)
        }

        if (viewState.showDeductionBill != null) {
            CostDeductionPromptFragment.newInstance(viewState.showDeductionBill!!)
                .show(this.supportFragmentManager, "RedeemSuccessDialog")
        }

        // A memberRewardId in the state triggers a fresh details request with the same ids, so the
        // status button reflects the change.
        if (viewState.memberRewardId != null) {
            viewModel.submitDetailsIntent(
                GetStampRewardDetailsIntent(
                    this.stampCardId,
                    this.stampRewardId,
                    this.memberStampId
                )
            )
        }

        if (viewState.invalidOutletRedeemError) {
            showRedemptionFailedDialog(languageUtils.currentLanguageContent.errorRedeemError)
        }

        if (viewState.invalidTokenError) {
            showRedemptionFailedDialog(languageUtils.currentLanguageContent.errorRedemptionNotPermitted)
        }

        // The details are reloaded before the dialog opens, so the fully-redeemed status can be
        // shown behind it.
        if (viewState.fullyRedeemedError) {
            viewModel.submitDetailsIntent(
                GetStampRewardDetailsIntent(
                    this.stampCardId,
                    this.stampRewardId,
                    this.memberStampId
                )
            )
            showRedemptionErrorDialog(languageUtils.currentLanguageContent.errorFullyRedeemed)
        }
    }

    /**
     * The index wraps with modulo: with three images it goes 0, 1, 2, 0. The cast holds because
     * startSlideshow is only called after bindReward sets a RewardImagePagerAdapter.
     */
    private fun advanceCarousel() {
        var count = (this.binding.viewPager.adapter as RewardImagePagerAdapter).count
        this.currentImageIndex = (this.currentImageIndex + 1) % count
        this.binding.viewPager.currentItem = this.currentImageIndex
    }

    private fun bindClickListeners() {
        this.binding.backButton.setOnClickListener(this::onBackClicked)
        this.binding.redeemButton.setOnClickListener(this::onRedeemClicked)
    }

    private fun onBackClicked(view: View) {
        this.finish()
    }

    /**
     * Taps on the redeem button do nothing unless bindReward marked the current reward as
     * redeemable.
     */
    private fun onRedeemClicked(view: View) {
        if (this.canRedeem) {
            showRedeemConfirmDialog()
        }
    }

    private fun startQrScanner() {
        // Ask for the camera permission first; the scanner is launched once it is granted
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf<String>(
                    Manifest.permission.CAMERA
                ),
                permissionRequestCode
            )
        } else {
            QrCodeScannerActivity.start(this, scanRequestCode)
        }
    }

    private fun showRedeemConfirmDialog() {
        val dialog = BottomSheetDialog(this, R.style.AppTheme_BottomSheetDialog)
        val dialogBinding = DialogRedeemConfirmBinding.inflate(layoutInflater)

        // Set up data
        dialogBinding.titleText.text = languageUtils.currentLanguageContent.redeemConfirmPromptTitle
        dialogBinding.cancelButton.text = languageUtils.currentLanguageContent.redeemConfirmPromptCancelAction
        dialogBinding.confirmButton.text = languageUtils.currentLanguageContent.redeemConfirmPromptYesAction

        dialog.setContentView(dialogBinding.root)
        dialog.show()  // show dialog then only can clipToOutline
        dialogBinding.container.clipToOutline = true  // For rounded corner issue

        // Set up listeners
        dialogBinding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.confirmButton.setOnClickListener {
            // The scanner may only open after the permission callback, and its result returns
            // through onActivityResult.
            startQrScanner()
            dialog.dismiss()
        }
    }

    private fun bindLabels() {
        this.binding.participatingOutletLabel.text =
            languageUtils.currentLanguageContent.participatingOutlet
        this.binding.termsAndConditionsLabel.text = languageUtils.currentLanguageContent.termsAndConditions
    }

    /**
     * The image list is copied before use, and the pager is only set up when the list has images.
     */
    private fun bindReward(reward: Reward) {
        val rewardImageList = ArrayList(reward.rewardImageList)

        if (rewardImageList.isNotEmpty()) {
            // Setting the offscreen limit to the image count keeps every page loaded, so the
            // slideshow never waits for a page.
            this.binding.viewPager.offscreenPageLimit = rewardImageList.count()
            this.binding.viewPager.adapter =
                RewardImagePagerAdapter(this, this.supportFragmentManager, rewardImageList)

            // The indicator and slideshow appear only with two or more images; a single image
            // stays static.
            if (rewardImageList.count() > 1) {
                this.binding.pageIndicator.visibility = View.VISIBLE
                this.binding.pageIndicator.setViewPager(binding.viewPager)

                this.startSlideshow()
            }
        }

        this.binding.rewardName.text = reward.rewardName
        this.binding.rewardDescription.text = Html.fromHtml(reward.rewardDescription)
        this.binding.outletNames.text = reward.rewardOutletNameList

        this.binding.rewardTerms.text = Html.fromHtml(reward.rewardTerms)
        this.binding.rewardTerms.movementMethod = LinkMovementMethod.getInstance()
        this.binding.rewardTerms.isClickable = true

        // Reset before the status checks, so a reloaded reward that no longer qualifies turns
        // redeeming off again.
        this.canRedeem = false
        val stampInfo = reward.rewardStampInfo
        // Without stamp info, neither button's visibility is changed here and canRedeem stays
        // false.
        if (stampInfo != null) {

            // Status value 12 gets the grey fully-redeemed label.
            if (reward.rewardStatusValue == 12) {
                if (this.fromStampDetail) {
                    this.binding.statusButton.visibility = View.GONE
                    this.binding.redeemButton.visibility = View.GONE
                } else {
                    this.binding.statusButton.visibility = View.VISIBLE
                    this.binding.redeemButton.visibility = View.GONE
                }
                this.binding.statusButton.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.text_black_light
                    )
                )
                this.binding.statusButton.text =
                    languageUtils.currentLanguageContent.btnfullyRedeemed
            } else if (reward.rewardStatusValue == 4) {
                if (this.fromStampDetail) {
                    this.binding.statusButton.visibility = View.GONE
                    this.binding.redeemButton.visibility = View.GONE
                } else {
                    this.binding.statusButton.visibility = View.VISIBLE
                    this.binding.redeemButton.visibility = View.GONE
                }
                this.binding.statusButton.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.green_redeem
                    )
                )
                // The language string uses "%@" placeholders, which are changed to "%s" for
                // String.format. For example, "Redeemed on %@" becomes "Redeemed on %s", filled
                // with rewardRedeemedOn.
                this.binding.statusButton.text =
                    String.format(
                        languageUtils.currentLanguageContent.btnRedeemedOn.replace(
                            "%@",
                            "%s"
                        ), reward.rewardRedeemedOn
                    )
            } else if (reward.rewardStatusValue == 3 && (stampInfo.totalStampNeeded == 0 && stampInfo.isStampCompleted)) {
                if (this.fromStampDetail) {
                    this.binding.statusButton.visibility = View.GONE
                    this.binding.redeemButton.visibility = View.GONE
                } else {
                    this.binding.statusButton.visibility = View.GONE
                    this.binding.redeemButton.visibility = View.VISIBLE
                }

                this.binding.redeemButton.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_rounded_bar_orange)
                this.binding.redeemButton.text =
                    languageUtils.currentLanguageContent.redeemNowAction
                // Stays true even when fromStampDetail hides the redeem button; in that case no
                // button is visible to tap.
                this.canRedeem = true
            } else {
                if (this.fromStampDetail) {
                    this.binding.statusButton.visibility = View.GONE
                    this.binding.redeemButton.visibility = View.GONE
                } else {
                    this.binding.statusButton.visibility = View.VISIBLE
                    this.binding.redeemButton.visibility = View.GONE
                }
                this.binding.statusButton.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.purple_original
                    )
                )
                // The same "%@" to "%s" swap fills the label with the number of stamps still
                // needed.
                this.binding.statusButton.text =
                    String.format(
                        languageUtils.currentLanguageContent.moreStampsToRedeem.replace(
                            "%@",
                            "%s"
                        ), stampInfo.totalStampNeeded
                    )
            }
        }
    }

    /**
     * Non-cancelable, so the user must choose: try again reopens the scanner with scanRequestCode,
     * bypassing the permission check in startQrScanner, and its result comes back through
     * onActivityResult.
     */
    private fun showRedemptionFailedDialog(message: String) {
        val alertDialog = AlertDialog.Builder(this).apply {
            setTitle(languageUtils.currentLanguageContent.errorRedemption)
            setMessage(message)
            setCancelable(false)

            setPositiveButton(languageUtils.currentLanguageContent.errorRedemptionPromptTryAgainAction) { dialog, which ->
                dialog.dismiss()
                QrCodeScannerActivity.start(this@StampRewardDetailsActivity, scanRequestCode)
            }

            setNegativeButton(languageUtils.currentLanguageContent.redeemConfirmPromptCancelAction) { dialog, which ->
                dialog.dismiss()
            }
        }.create()
        alertDialog.show()
    }

    /**
     * Only a dismiss button is offered, because a fully redeemed reward cannot be retried.
     */
    private fun showRedemptionErrorDialog(message: String) {
        val alertDialog = AlertDialog.Builder(this).apply {
            setTitle(languageUtils.currentLanguageContent.errorRedemptionPromptTitle)
            setMessage(message)
            setCancelable(false)

            setPositiveButton(languageUtils.currentLanguageContent.redeemConfirmPromptCancelAction) { dialog, which ->
                dialog.dismiss()
            }
        }.create()
        alertDialog.show()
    }

    /**
     * Without an adapter there is nothing to scroll, so no timer is started.
     */
    private fun startSlideshow() {
        if (this.binding.viewPager.adapter == null) {
            return
        }

        /*
         * Create handler and timer for auto scroll
         */
        this.timer.cancel()
        // The old timer and any pending runnable are stopped before new ones are made, so repeated
        // bindReward calls do not stack several slideshows.
        this.handler.removeCallbacks(this.slideshowRunnable)
        this.handler = Handler()
        this.slideshowRunnable = Runnable { this.advanceCarousel() }
        this.timer = Timer()
        // TimerTask runs on the timer's own thread, so the page change is posted through the
        // handler. That handler was created here on the calling thread, and the pager is only
        // touched from there. The first advance comes after 3000 ms, and later ones every 3000 ms.
        this.timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                handler.post(slideshowRunnable)
            }
        }, 3000, 3000)
    }

    companion object {
        /**
         * Every id may be null, and a null stampCardId ends up as an empty string, which skips the
         * details request in onStart.
         */
        fun start(context: Context, stampCardId: String?, stampRewardId: String?, memberStampId: String?, fromStampDetail: Boolean) {
            context.startActivity(Intent(
                context,
                StampRewardDetailsActivity::class.java
            ).apply {
                putExtra("stampCardId", stampCardId)
                putExtra("stampRewardId", stampRewardId)
                putExtra("memberStampId", memberStampId)
                putExtra("fromStampDetail", fromStampDetail)
            })
        }
    }
}
