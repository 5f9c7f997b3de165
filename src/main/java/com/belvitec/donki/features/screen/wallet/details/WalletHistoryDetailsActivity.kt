/*
 * Shows the details of one wallet reward, loaded by id from the launching intent. onCreate reads
 * the id and flag, then onStart asks the view model for data. Each view state comes back through
 * render to renderViewState, which toggles the loading dialog, shows errors as toasts and binds
 * the wallet. Binding fills the image pager, the texts and a status-dependent badge and button.
 * With two or more images, a background Timer posts a runnable to a Handler every 3 seconds to
 * advance the pager cyclically, and onPause stops both.
 */
package com.belvitec.donki.features.screen.wallet.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.databinding.ActivityWalletHistoryDetailsBinding
import app.wallet.state.WalletDetailsViewState
import com.belvitec.domain.model.wallet.Wallet
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.mvi.MviActivity
import dialog.LoadingDialog
import java.util.Timer
import java.util.TimerTask
import org.koin.android.ext.android.inject

class WalletHistoryDetailsActivity : MviActivity<RedeemViewModel, Any?>() {

    private lateinit var binding: ActivityWalletHistoryDetailsBinding
    private val loadingIndicator: LoadingDialog by inject()
    private val tracker by inject<AnalyticsTracker>()
    private val languageUtils: LanguageUtils by inject()

    private var wallet: Wallet? = null
    /**
     * Read from the intent; onStart uses it to choose between requestClaim and requestCancel.
     */
    private var isFullyRedeemed = false
    private var handler = Handler()
    /**
     * Starts as an empty runnable so that onPause can call removeCallbacks before any slideshow
     * exists.
     */
    private var slideRunnable: Runnable = Runnable {}
    /**
     * A cancelled Timer cannot be scheduled again, so startSlideshow replaces this instance rather
     * than reusing it.
     */
    private var timer = Timer()
    /**
     * Not reset when a wallet is rebound; the modulo in the runnable keeps it within the current
     * page count.
     */
    private var currentImageIndex = 0
    /**
     * Stays empty when the intent has no id, and onStart then issues no request.
     */
    private var walletId: String = ""

    override fun createContentView(): View {
        // binding is lateinit, so initViews must have run before this or the access throws.
        return binding.root
    }

    override fun initViews() {
        binding = ActivityWalletHistoryDetailsBinding.inflate(layoutInflater)
    }

    override fun render(viewState: Any?) {
        renderViewState(viewState as WalletDetailsViewState)
    }

    override fun createViewModel(): RedeemViewModel {
        return ViewModelProvider(this)[RedeemViewModel::class.java]
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { finish() }
    }

    private fun bindLocalizedTexts() {
        binding.tvUntilExpiryCaption.text = languageUtils.getCurrentLanguageContent().expiring
        binding.tvParticipatingOutletCaption.text = languageUtils.getCurrentLanguageContent().participatingOutlet
        binding.tvTermsAndConditions.text = languageUtils.getCurrentLanguageContent().termsAndConditions
    }

    private fun bindWallet(wallet: Wallet) {
        var imageList = ArrayList(wallet.rewardImageList)
        if (imageList.isNotEmpty()) {
            // Keeps every page alive: with 3 images, all 3 stay instantiated, so the auto-advance
            // never re-inflates or reloads a page.
            binding.slideshowImages.offscreenPageLimit = imageList.size
            binding.slideshowImages.adapter = ImagePagerAdapter(
                this,
                supportFragmentManager,
                imageList
            )

            // A single image gets neither the indicator nor the auto-advance.
            if (imageList.size > 1) {
                binding.circleIndicator.visibility = View.VISIBLE
                binding.circleIndicator.setViewPager(binding.slideshowImages)
                startSlideshow()
            }
        }
        binding.tvWalletItemName.text = wallet.rewardName
        // The HTML markup is rendered, and LinkMovementMethod makes any links in it tappable; the
        // terms text below is handled the same way.
        binding.tvWalletDescription.text = Html.fromHtml(wallet.rewardDescription)
        binding.tvWalletDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.tvWalletDescription.isClickable = true
        binding.tvWalletTerms.text = Html.fromHtml(wallet.rewardTerms)
        binding.tvWalletTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.tvWalletTerms.isClickable = true
        binding.tvWalletOutlet.text = wallet.rewardOutletNameList
        binding.tvWalletExpiry.text = wallet.rewardExpiredOn

        // Statuses 5, 6 and 7 and status 3 all keep the redeem-now button and differ only in the
        // badge text. Status 4 shows the redeemed date, 12 shows the fully redeemed text, and 8 to
        // 11 show the expired text. Any other value leaves the badge and button as the layout or
        // an earlier binding left them.
        when (wallet.rewardStatusValue) {
            6, 5, 7 -> {
                //expiring soon
                binding.tvWalletStatus.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_status_small)
                binding.tvWalletStatus.text =
                    languageUtils.getCurrentLanguageContent().rewardStatusExpiringSoon
                binding.tvWalletStatus.visibility = View.VISIBLE
                binding.btnWalletStatus.setBackgroundResource(R.drawable.bg_wallet_redeem_button)
                binding.btnWalletStatus.text =
                    languageUtils.getCurrentLanguageContent().redeemNowAction
            }
            3 -> {
                //exchanged
                binding.tvWalletStatus.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_status_small)
                binding.tvWalletStatus.text =
                    languageUtils.getCurrentLanguageContent().rewardStatusExchanged
                binding.tvWalletStatus.visibility = View.VISIBLE
                binding.btnWalletStatus.setBackgroundResource(R.drawable.bg_wallet_redeem_button)
                binding.btnWalletStatus.text =
                    languageUtils.getCurrentLanguageContent().redeemNowAction
            }
            4 -> {
                //redeemed
                binding.tvWalletStatus.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_status_small)
                binding.tvWalletStatus.text =
                    languageUtils.getCurrentLanguageContent().rewardStatusRedeemed
                binding.tvWalletStatus.visibility = View.VISIBLE
                binding.btnWalletStatus.setBackgroundResource(R.drawable.bg_wallet_redeemed_button)
                // The localized template uses "%@" as its placeholder, so it is rewritten to "%s"
                // before String.format inserts rewardRedeemedOn; for example, "Redeemed on %@"
                // becomes "Redeemed on %s".
                binding.btnWalletStatus.text = String.format(
                    languageUtils.getCurrentLanguageContent().btnRedeemedOn.replace(
                        "%@",
                        "%s"
                    ), wallet.rewardRedeemedOn
                )

            }
            12 -> {
                //fully redeemed
                binding.tvWalletStatus.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_status_small)
                binding.tvWalletStatus.text =
                    languageUtils.getCurrentLanguageContent().rewardStatusFullyRedeemed
                binding.tvWalletStatus.visibility = View.VISIBLE
                binding.btnWalletStatus.setBackgroundResource(R.drawable.bg_wallet_expired_button)
                binding.btnWalletStatus.text =
                    languageUtils.getCurrentLanguageContent().btnfullyRedeemed
            }
            8, 9, 10, 11 -> {
                //expired
                binding.tvWalletStatus.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_status_small)
                binding.tvWalletStatus.text =
                    languageUtils.getCurrentLanguageContent().rewardStatusExpired
                binding.tvWalletStatus.visibility = View.VISIBLE
                binding.btnWalletStatus.setBackgroundResource(R.drawable.bg_wallet_expired_button)
                binding.btnWalletStatus.text =
                    languageUtils.getCurrentLanguageContent().btnExpired

            }
        }

    }

    private fun startSlideshow() {
        // No adapter means no images were bound, so there is nothing to slide.
        if (binding.slideshowImages.adapter == null) return
        // Clearing the old callback and timer first means that repeated binds never stack several
        // timers advancing the same pager.
        handler.removeCallbacks(slideRunnable)
        timer.cancel()
        // Handler() binds to the looper of the calling thread, which is where the runnable will
        // touch the pager.
        handler = Handler()
        slideRunnable = Runnable {
            val wa = binding.slideshowImages.adapter as ImagePagerAdapter
            // Wraps around to the first page; with count 3 and index 2, (2 + 1) % 3 gives 0.
            currentImageIndex = (currentImageIndex + 1) % wa.count
            binding.slideshowImages.setCurrentItem(currentImageIndex)
        }
        timer = Timer()

        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread, so the view update is posted to the
                // handler instead of being done here.
                handler.post(slideRunnable)
            }
        }, 3000, 3000)
    }

    fun renderViewState(viewState: WalletDetailsViewState) {
        if (viewState.showLoading) {
            loadingIndicator.show(this)
        } else {
            loadingIndicator.dismiss()
        }

        if (viewState.showError != null) {
            // The message is converted with toString, so an exception without a message shows the
            // text "null".
            viewState.showError?.let { error ->
                error.printStackTrace()
                showToast(error.message.toString())
            }
        }

        if (viewState.showWalletDetails != null) {
            viewState.showWalletDetails?.let { wallet ->
                this.wallet = wallet
                bindWallet(wallet)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing id becomes the empty string, which onStart treats as nothing to load.
        walletId = intent.getStringExtra("id") ?: ""
        isFullyRedeemed = intent.getBooleanExtra("isFullyRedeemed", false)

        bindClickListeners()
    }

    override fun onPause() {
        // The slideshow is not restarted on resume; only a new bindWallet call starts it again.
        handler.removeCallbacks(slideRunnable)
        timer.cancel()
        super.onPause()
    }

    override fun onStart() {
        // Runs on every start, so returning to the activity re-issues the request, and the
        // resulting view state rebinds the wallet and restarts the slideshow.
        super.onStart()
        bindLocalizedTexts()
        if (walletId.isNotBlank()) {
            if (isFullyRedeemed) {
                viewModel.requestClaim(walletId)
            } else {
                viewModel.requestCancel(walletId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        tracker.setCurrentScreen(
            this,
            "rewardsDwalletHistory",
            WalletHistoryDetailsActivity::class.java.simpleName
        )
    }


    companion object {

        /**
         * A null id is stored as a null extra, which onCreate turns into the empty string, so no
         * request is made.
         */
        fun start(context: Context, id: String?, fullyRedeemed: Boolean) {
            val i = Intent(context, WalletHistoryDetailsActivity::class.java)
            i.putExtra("id", id)
            i.putExtra("isFullyRedeemed", fullyRedeemed)
            context.startActivity(i)
        }
    }

}
