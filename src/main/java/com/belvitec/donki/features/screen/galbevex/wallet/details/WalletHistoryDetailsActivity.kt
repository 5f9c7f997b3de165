/*
 * Shows the details of one wallet reward entry, and closes when the close icon is tapped. A caller
 * opens it through the companion start method, which puts an id and a fully-redeemed flag into the
 * intent. onCreate reads them back, and each onStart asks the bound WalletDetailsViewModel to load
 * the entry through one of two calls, chosen by the flag. The view model's states come in through
 * render, which toggles the progress dialog, reports any error, and keeps and binds any wallet the
 * state carries. Binding fills the image pager and texts, and styles a status label and button
 * from the status value.
 */
package com.belvitec.donki.features.screen.galbevex.wallet.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.belvitec.domain.model.wallet.Wallet
import com.belvitec.domain.viewstate.wallet.WalletViewState
import com.belvitec.donki.R
import com.belvitec.donki.base.BaseActivity
import com.belvitec.donki.base.BaseViewModel
import com.belvitec.donki.util.analytics.Analytics
import com.belvitec.donki.util.view.ProgressDialog
import kotlinx.android.synthetic.main.activity_wallet_history_details.*
import org.koin.android.ext.android.inject

class WalletHistoryDetailsActivity : BaseActivity() {

    private val progressDialog: ProgressDialog by inject()
    private val analytics: Analytics by inject()

    /**
     * Set in onCreate from the "id" extra and read in onStart, which works because onCreate always
     * runs before onStart.
     */
    private lateinit var id: String
    /**
     * Picks which load call onStart makes; it stays false when the extra is absent.
     */
    private var isFullyRedeemed = false
    private var wallet: Wallet? = null

    /**
     * Casts whatever the base class passes, so a state of any other type throws
     * ClassCastException.
     */
    override fun render(state: Any?) {
        renderViewState(state as WalletViewState)
    }

    override fun getBinding(): BaseViewModel {
        return getViewModel()
    }

    /**
     * ViewModelProviders scopes the view model to this activity, so repeated calls return the same
     * instance, also across configuration changes.
     */
    fun getViewModel(): WalletDetailsViewModel {
        return ViewModelProviders.of(this).get(WalletDetailsViewModel::class.java)
    }

    /**
     * The three parts are handled independently, so a state with both an error and a wallet shows
     * both. A state without a wallet leaves the previous binding on screen.
     */
    fun renderViewState(viewState: WalletViewState) {
        if (viewState.isLoading) {
            progressDialog.showDialog(this)
        } else {
            progressDialog.dismissDialog()
        }

        viewState.error?.let { error ->
            error.printStackTrace()
            showError(error.message.toString())
        }

        viewState.wallet?.let {
            wallet = it
            bindWallet(it)
        }
    }

    /**
     * Loading here rather than in onCreate reloads the entry each time the activity becomes
     * visible again, for example after returning from another screen.
     */
    override fun onStart() {
        super.onStart()

        if (isFullyRedeemed) {
            (boundViewModel as WalletDetailsViewModel).loadFullyRedeemed(id)
        } else {
            (boundViewModel as WalletDetailsViewModel).loadWallet(id)
        }
    }

    override fun onResume() {
        super.onResume()

        analytics.trackScreen(this, "rewardsDwalletHistory", WalletHistoryDetailsActivity::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        id = intent.getStringExtra("id")
        isFullyRedeemed = intent.getBooleanExtra("isFullyRedeemed", false)

        setupCloseButton()
    }

    private fun bindWallet(wallet: Wallet) {
        // Copied into an ArrayList, which is handed to the pager adapter.
        val imageList: ArrayList<String> = ArrayList(wallet.rewardImageList)

        if (imageList.isNotEmpty()) {

            // With the limit equal to the image count, no page is destroyed while swiping; with 3
            // images, all 3 stay alive.
            vpgImage.offscreenPageLimit = imageList.size
            vpgImage.adapter = RewardImagePagerAdapter(this, imageList)

            // The page indicator is attached only when there are at least two images, so a single
            // image shows no indicator.
            if (imageList.size > 1) {
                fpiPromotion.setViewPager(vpgImage)
            }
        }

        tvTitle.text = wallet.rewardName
        // fromHtml parses the markup, toString drops the styling, and trim strips surrounding
        // whitespace, so "<p>Free coffee</p> " becomes "Free coffee".
        tvDescription.text = Html.fromHtml(wallet.rewardDescription).toString().trim()

        tvTerms.text = Html.fromHtml(wallet.rewardTerms).toString().trim()
        tvOutlets.text = wallet.rewardOutletNameList
        tvExpiryDate.text = wallet.rewardExpiredOn

        // Branches are tried in order. A status matching none of them, such as 5, leaves the label
        // and button as they already were.
        when {
            wallet.rewardStatusValue == 6 -> {
                ivLabel.visibility = View.VISIBLE
                ivLabel.setImageResource(R.drawable.ic_label_expiring_soon)
                btnSubmit.setBackgroundResource(R.drawable.bg_button_blue)
                btnSubmit.text = resources.getString(R.string.btn_redeem_now)
            }
            wallet.rewardStatusValue == 12 -> {
                ivLabel.visibility = View.VISIBLE
                ivLabel.setImageResource(R.drawable.ic_fully_redeemed)
                btnSubmit.setBackgroundResource(R.drawable.bg_button_red)
                btnSubmit.text = resources.getString(R.string.btn_fully_redeemed)
            }
            // Status values 8 to 11 all show the expired label
            wallet.rewardStatusValue == 8 || wallet.rewardStatusValue == 9 || wallet.rewardStatusValue == 10 || wallet.rewardStatusValue == 11 -> {
                ivLabel.visibility = View.VISIBLE
                ivLabel.setImageResource(R.drawable.ic_expired)
                btnSubmit.setBackgroundResource(R.drawable.bg_button_red)
                btnSubmit.text = resources.getString(R.string.btn_expired)
            }
            wallet.rewardStatusValue == 4 -> {
                ivLabel.visibility = View.VISIBLE
                ivLabel.setImageResource(R.drawable.ic_redeemed)
                btnSubmit.setBackgroundResource(R.drawable.bg_button_grey)
                // Joins the string resource and the redeemed date with one space.
                btnSubmit.text = resources.getString(R.string.btn_redeemed_on) + " " + wallet.rewardRedeemedOn
            }
            wallet.rewardStatusValue == 3 -> {
                ivLabel.visibility = View.VISIBLE
                ivLabel.setImageResource(R.drawable.ic_exchanged)
                btnSubmit.setBackgroundResource(R.drawable.bg_button_blue)
                btnSubmit.text = resources.getString(R.string.btn_redeem_now)
            }
        }
    }

    private fun setupCloseButton() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            finish()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_wallet_history_details
    }

    companion object {
        /**
         * id may be null. The extra keys must match the strings read back in onCreate.
         */
        fun start(context: Context, id: String?, isFullyRedeemed: Boolean) {
            val intent = Intent(context, WalletHistoryDetailsActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isFullyRedeemed", isFullyRedeemed)

            context.startActivity(intent)
        }
    }
}
