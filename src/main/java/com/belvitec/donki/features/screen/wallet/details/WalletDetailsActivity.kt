/*
 * Shows one wallet reward and runs its redemption by QR code. The caller passes an id and a
 * special-wallet flag through start. onStart loads the reward with a claim or detail request, and
 * each view state then goes through renderViewState, which stores the wallet and binds it.
 * bindWallet uses the reward status to decide whether redeeming is allowed. A tap then runs a
 * confirm sheet, a camera permission check and the scanner, whose result onActivityResult turns
 * into a redeem request. Error flags in later states open dialogs, and a timer-driven slideshow
 * cycles the images until onPause stops it.
 */
package com.belvitec.donki.features.screen.wallet.details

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
import app.databinding.ActivityWalletDetailsBinding
import app.databinding.DialogRedeemConfirmBinding
import app.analytics.AnalyticsTracker
import app.wallet.state.WalletDetailsViewState
import com.belvitec.domain.model.wallet.RedeemIntent
import com.belvitec.domain.model.wallet.Wallet
import com.belvitec.domain.model.wallet.WalletImage
import com.belvitec.domain.utils.LanguageUtils
import loading.LoadingDialog
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.features.screen.profile.feedback.QrCodeScannerActivity
import com.belvitec.donki.mvi.MviActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.ext.android.inject
import java.util.Timer
import java.util.TimerTask

class WalletDetailsActivity : MviActivity<RedeemViewModel, WalletDetailsViewState>() {

    companion object Launcher {

        /**
         * onCreate reads these extras back under the same keys "id" and "isSpecialWallet"; a null
         * id becomes an empty string there.
         */
        fun start(context: Context, id: String?, isSpecialWallet: Boolean) {
            val intent = Intent(context, WalletDetailsActivity::class.java).apply {
                putExtra("id", id)
                putExtra("isSpecialWallet", isSpecialWallet)
            }
            context.startActivity(intent)
        }
    }


    /**
     * These codes route the permission callback and the scanner result back to the calls that
     * started them, so the two values must stay distinct.
     */
    private val permissionRequestCode = 1
    private val scanRequestCode = 2

    private var walletId = ""
    private var isSpecialWallet = false
    /**
     * Holds the last wallet received from the view model and is null until the first detail state
     * arrives; the redeem and voucher requests read it.
     */
    private var wallet: Wallet? = null
    /**
     * The slideshow last moved to this image index; binding a new wallet does not reset it.
     */
    private var currentImageIndex = 0
    /**
     * Only bindWallet sets this; while it is false, tapping the redeem button does nothing.
     */
    private var redeemable = false

    private val loadingIndicator by inject<LoadingDialog>()
    private val analyticsTracker by inject<AnalyticsTracker>()
    private val languageUtils by inject<LanguageUtils>()
    private lateinit var binding: ActivityWalletDetailsBinding

    /**
     * startSlideshow replaces these three together and onPause stops them together; the empty
     * runnable lets removeCallbacks run before any slideshow exists.
     */
    private var handler: Handler = Handler()
    private var slideshowRunnable: Runnable = Runnable { }
    private var timer: Timer = Timer()

    override fun createViewModel() =
            ViewModelProvider(this).get(RedeemViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        walletId = intent.getStringExtra("id") ?: ""
        isSpecialWallet = intent.getBooleanExtra("isSpecialWallet", false)
        // The listeners use the lateinit binding, so initViews must already have inflated it when
        // this runs.
        bindClickListeners()
    }

    override fun createContentView() = binding.root

    override fun initViews() {
        binding = ActivityWalletDetailsBinding.inflate(layoutInflater)
    }

    private fun bindClickListeners() {
        binding.btnRedeem.setOnClickListener { onRedeemClicked(it) }
        binding.btnBack.setOnClickListener { onBackClicked(it) }
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.setCurrentScreen(this,
                "rewardsDetail", javaClass.simpleName)
    }

    override fun onBackPressed() {
        // When this is the only activity in its task, back opens MainActivity before finishing
        // instead of simply closing.
        if (isTaskRoot) {
            MainActivity.start(this, false, 0)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the scanner or another screen sends a fresh
        // claim or detail request.
        bindLabels()
        loadWallet()
    }

    override fun onPause() {
        // Removes pending page changes and cancels the timer so the slideshow stops while the
        // screen is not in the foreground.
        handler.removeCallbacks(slideshowRunnable)
        timer.cancel()
        super.onPause()
    }

    override fun render(viewState: WalletDetailsViewState) {
        renderViewState(viewState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == scanRequestCode && resultCode == Activity.RESULT_OK) {
            // The result is split on hyphens and must give exactly four parts, in the order token,
            // outlet id, retail type id, country id. "t-o-r-c" passes, while "t-o-r" or a missing
            // result shows the not-permitted dialog.
            val creds: List<String>? = data!!.getStringExtra("result")?.split("-")
            if (creds == null || creds.size != 4) {
                showRedemptionFailedDialog(languageUtils.getCurrentLanguageContent().errorRedemptionNotPermitted)
                return
            }
            val tokenResp: String = creds[0]
            val businessOutletIdResp: String = creds[1]
            val businessRetailTypeIdResp: String = creds[2]
            val countryIdResp: String = creds[3]
            // Combines the stored wallet's ids with the four scanned values; if no wallet has been
            // loaded yet, the not-permitted dialog is shown instead.
            wallet?.let {wallet ->
                viewModel.requestRedeem(RedeemIntent(wallet.rewardId, wallet.memberRewardId,
                        wallet.rewardTypeValue, wallet.rewardCountryId,
                        tokenResp, businessOutletIdResp, businessRetailTypeIdResp, countryIdResp))
            } ?: showRedemptionFailedDialog(languageUtils.getCurrentLanguageContent().errorRedemptionNotPermitted)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array is ignored, and a denial does nothing, so the user must tap redeem
        // again to be asked again.
        if (grantResults.isNotEmpty()) {
            if (requestCode == permissionRequestCode &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                QrCodeScannerActivity.start(this, scanRequestCode)
            }
        }
    }

    // Mark: Behavior

    private fun renderViewState(viewState: WalletDetailsViewState) {
        // Each field of the state is checked on its own, so one state can toggle the loader and
        // also open a dialog or send another request.
        if (viewState.showLoading) {
            loadingIndicator.show(this)
        } else {
            loadingIndicator.dismiss()
        }

        // Mark Error
        viewState.showError
                ?.let { error ->
                    error.printStackTrace()
                    // Only the exception message reaches the user; a null message shows as the
                    // text "null".
                    showToast(error.message.toString())
                }

        // Mark: Data
        viewState.showWalletDetails?.let {
            wallet = it
            bindWallet(it)
        }

        viewState.showDeductionBill?.let {
            CostDeductionPromptFragment.newInstance(it)
                    .show(supportFragmentManager, "RedeemSuccessDialog")
        }

        // A member reward id in the state is sent straight back to the view model as a cancel
        // request.
        viewState.memberRewardId?.let {
            viewModel.requestCancel(it)
        }

        // Mark: Error
        if (viewState.invalidOutletRedeemError) {
            // The outlet error and the token error both use the retry dialog, whose positive
            // button reopens the scanner; only the message differs.
            showRedemptionFailedDialog(languageUtils.getCurrentLanguageContent().errorRedeemError)
        }

        // Mark: Error
        if (viewState.invalidTokenError) {
            showRedemptionFailedDialog(languageUtils.getCurrentLanguageContent().errorRedemptionNotPermitted)
        }

        // Mark: Error
        if (viewState.fullyRedeemedError) {
            // Asks for the voucher again using the wallet's reward id, or the intent id if no
            // wallet is loaded yet; the dialog that follows has no retry.
            viewModel.requestVoucher(wallet?.rewardId ?: walletId)
            showRedemptionErrorDialog(languageUtils.getCurrentLanguageContent().errorFullyRedeemed)
        }
    }

    // Mark: Action

    private fun onRedeemClicked(view: View) {
        // Ignores taps unless the last bound wallet had a redeemable status.
        if (redeemable) {
            showRedeemConfirmDialog()
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun startQrScanner() {
        // Checks the camera permission on each attempt; without it, onRequestPermissionsResult
        // starts the scanner once the user grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), permissionRequestCode)
        } else {
            QrCodeScannerActivity.start(this, scanRequestCode)
        }
    }

    // Mark: Operation

    private fun loadWallet() {
        // A blank id skips loading; otherwise the special flag chooses a claim request over a
        // detail request for the same id.
        if (walletId.isNotBlank()) {
            if (isSpecialWallet) {
                viewModel.requestClaim(walletId)
            } else {
                viewModel.requestDetail(walletId)
            }
        }
    }

    private fun showRedeemConfirmDialog() {
        val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        val view = DialogRedeemConfirmBinding.inflate(layoutInflater)
        view.tvTitle.text = languageUtils.getCurrentLanguageContent().redeemConfirmPromptTitle
        view.btnCancel.text = languageUtils.getCurrentLanguageContent().redeemConfirmPromptCancelAction
        view.btnYes.text = languageUtils.getCurrentLanguageContent().redeemConfirmPromptYesAction
        dialog.setContentView(view.root)
        dialog.show()
        view.container.clipToOutline = true
        view.btnCancel.setOnClickListener { dialog.dismiss() }
        // Starts the scanner flow and then dismisses the sheet; the scan comes back through
        // onActivityResult.
        view.btnYes.setOnClickListener {
            startQrScanner()
            dialog.dismiss()
        }
    }

    private fun showRedemptionFailedDialog(content: String) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(languageUtils.getCurrentLanguageContent().errorRedemption)
        alertDialogBuilder.setMessage(content)
        // The dialog is not cancelable, so it closes only through its buttons. "Try again" opens
        // the scanner directly, without repeating the permission check.
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setPositiveButton(languageUtils.getCurrentLanguageContent().errorRedemptionPromptTryAgainAction) { alertDialog, _ ->
            alertDialog.dismiss()
            QrCodeScannerActivity.start(this, scanRequestCode)
        }
        alertDialogBuilder.setNegativeButton(languageUtils.getCurrentLanguageContent().redeemConfirmPromptCancelAction) { alertDialog, _ ->
            alertDialog.dismiss()
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun showRedemptionErrorDialog(content: String) {
        val builder = AlertDialog.Builder(this).apply {
            setTitle(languageUtils.getCurrentLanguageContent().errorRedemptionPromptTitle)
            setMessage(content)
            setCancelable(false)
            // This dialog has a single button with the cancel label, which only dismisses it and
            // offers no way back to the scanner.
            setPositiveButton(languageUtils.getCurrentLanguageContent().redeemConfirmPromptCancelAction) { dialog, _ ->
                dialog.dismiss()
            }
        }
        builder.create().show()
    }

    private fun bindLabels() {
        binding.tvExpiringLabel.text = languageUtils.getCurrentLanguageContent().expiring
        binding.tvParticipatingOutletLabel.text = languageUtils.getCurrentLanguageContent().participatingOutlet
        binding.tvTermsLabel.text = languageUtils.getCurrentLanguageContent().termsAndConditions
    }

    private fun bindWallet(model: Wallet) {
        val images: ArrayList<WalletImage> = ArrayList(model.rewardImageList)
        if (images.isNotEmpty()) {
            // Keeps every page alive, so neither swiping nor the slideshow rebuilds an image page.
            binding.viewPager.offscreenPageLimit = images.size
            binding.viewPager.adapter = ImagePagerAdapter(this, supportFragmentManager, images)

            // The indicator and the slideshow run only with two or more images.
            if (images.size > 1) {
                binding.pageIndicator.visibility = View.VISIBLE
                binding.pageIndicator.setViewPager(binding.viewPager)
                startSlideshow()
            }
        }

        binding.tvRewardName.text = model.rewardName
        // Description and terms are parsed as HTML and given LinkMovementMethod so links inside
        // them respond to taps.
        binding.tvRewardDescription.text = Html.fromHtml(model.rewardDescription)
        binding.tvRewardDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.tvRewardDescription.isClickable = true

        binding.tvRewardTerms.text = Html.fromHtml(model.rewardTerms)
        binding.tvRewardTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.tvRewardTerms.isClickable = true

        binding.tvOutletNames.text = model.rewardOutletNameList
        binding.tvExpiredOn.text = model.rewardExpiredOn

        // Cleared first so only the branches below can enable redeeming for this wallet.
        redeemable = false
        // Status mapping: 5, 6 and 7 show the expiring badge and allow redeeming. 12, 13, 8 to 11
        // and 4 each show their own badge and leave redeeming off. Any other value hides the badge
        // and allows redeeming.
        if (model.rewardStatusValue == 6 ||
                model.rewardStatusValue == 7 ||
                model.rewardStatusValue == 5) {

            binding.tvRewardStatus.background = ContextCompat.getDrawable(this, R.drawable.bg_status_expiring)
            binding.tvRewardStatus.text = languageUtils.getCurrentLanguageContent().rewardStatusExpiringSoon
            binding.tvRewardStatus.visibility = View.VISIBLE

            binding.btnRedeem.setBackgroundResource(R.drawable.bg_button_redeem_enabled)
            binding.btnRedeem.text = languageUtils.getCurrentLanguageContent().redeemNowAction
            redeemable = true

        } else if (model.rewardStatusValue == 12) {

            binding.tvRewardStatus.background = ContextCompat.getDrawable(this, R.drawable.bg_status_expiring)
            binding.tvRewardStatus.text = languageUtils.getCurrentLanguageContent().rewardStatusFullyRedeemed
            binding.tvRewardStatus.visibility = View.VISIBLE

            binding.btnRedeem.setBackgroundResource(R.drawable.bg_button_redeem_disabled)
            binding.btnRedeem.text = languageUtils.getCurrentLanguageContent().btnfullyRedeemed

        } else if (model.rewardStatusValue == 13) {

            binding.tvRewardStatus.background = ContextCompat.getDrawable(this, R.drawable.bg_status_expiring)
            binding.tvRewardStatus.text = languageUtils.getCurrentLanguageContent().rewardStatusFullyExchanged
            binding.tvRewardStatus.visibility = View.VISIBLE

            binding.btnRedeem.setBackgroundResource(R.drawable.bg_button_redeem_disabled)
            binding.btnRedeem.text = languageUtils.getCurrentLanguageContent().btnFullyExchanged

        } else if (model.rewardStatusValue == 8 ||
                model.rewardStatusValue == 9 ||
                model.rewardStatusValue == 10 ||
                model.rewardStatusValue == 11) {

            binding.tvRewardStatus.background = ContextCompat.getDrawable(this, R.drawable.bg_status_expiring)
            binding.tvRewardStatus.text = languageUtils.getCurrentLanguageContent().rewardStatusExpired
            binding.tvRewardStatus.visibility = View.VISIBLE

            binding.btnRedeem.setBackgroundResource(R.drawable.bg_button_redeem_disabled)
            binding.btnRedeem.text = languageUtils.getCurrentLanguageContent().btnExpired

        } else if (model.rewardStatusValue == 4) {

            binding.tvRewardStatus.background = ContextCompat.getDrawable(this, R.drawable.bg_status_expiring)
            binding.tvRewardStatus.text = languageUtils.getCurrentLanguageContent().rewardStatusRedeemed
            binding.tvRewardStatus.visibility = View.VISIBLE

            binding.btnRedeem.setBackgroundResource(R.drawable.bg_button_redeem_redeemed)
            // The stored text uses "%@" placeholders, which become "%s" for String.format;
            // "Redeemed on %@" with a redeemedOn value R gives "Redeemed on R".
            binding.btnRedeem.text = String.format(languageUtils.getCurrentLanguageContent().btnRedeemedOn.replace("%@", "%s"), model.rewardRedeemedOn)

        } else {
            binding.tvRewardStatus.visibility = View.GONE
            binding.btnRedeem.setBackgroundResource(R.drawable.bg_button_redeem_enabled)
            binding.btnRedeem.text = languageUtils.getCurrentLanguageContent().redeemNowAction
            redeemable = true
        }
    }

    /**
     * Cancels any earlier runnable and timer before building new ones, so binding another wallet
     * still leaves only one timer running.
     */
    private fun startSlideshow() {
        if (binding.viewPager.adapter == null) return

        handler.removeCallbacks(slideshowRunnable)
        timer.cancel()
        // The new Handler attaches to the thread calling this method, and page changes run on that
        // thread.
        handler = Handler()

        slideshowRunnable = Runnable {
            val count = (binding.viewPager.adapter as ImagePagerAdapter).count
            // Wraps around: with 3 images at index 2, (2+1)%3 = 0 returns to the first image.
            currentImageIndex = (currentImageIndex + 1) % count
            binding.viewPager.currentItem = currentImageIndex
        }

        // A cancelled Timer cannot schedule again, so a fresh one is created each time.
        timer = Timer()
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // The task runs on the Timer's own thread, so it only posts the runnable to the
                // handler and never touches the pager itself; the first tick comes after 3
                // seconds, then every 3 seconds.
                handler.post(slideshowRunnable)
            }
        }, 3000, 3000)
    }
}
