/*
 * Shows one wallet reward and drives its redemption by QR scan. onCreate reads the id and special
 * flag from the extras that Navigator.start writes, onStart asks the view model to load the
 * wallet, and render binds each emitted WalletViewState to the screen, keeping the last wallet for
 * later redeem calls. Redeeming runs from the submit button through a confirmation bottom sheet, a
 * camera permission check and the scanner activity. The scanned text returns in onActivityResult,
 * is cut into four parts and sent to the view model as a RedeemIntent, and failures from parsing
 * or from the state appear as modal dialogs.
 */
package com.belvitec.donki.features.screen.galbevex.wallet.details

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.belvitec.domain.model.wallet.RedeemIntent
import com.belvitec.domain.model.wallet.Wallet
import com.belvitec.domain.viewstate.wallet.WalletViewState
import com.belvitec.donki.R
import com.belvitec.donki.base.BaseActivity
import com.belvitec.donki.base.BaseViewModel
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.features.screen.profile.feedback.QrCodeScannerActivity
import com.belvitec.donki.util.analytics.Analytics
import com.belvitec.donki.util.view.ProgressDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.activity_wallet_details.*
import org.koin.android.ext.android.inject

class WalletDetailsActivity : BaseActivity() {

    companion object Navigator {
        /**
         * The extra keys "id" and "isSpecialWallet" must match the ones onCreate reads, or the
         * screen gets no id or falls back to a regular wallet.
         */
        fun start(context: Context, id: String?, isSpecialWallet: Boolean) {
            Intent(context, WalletDetailsActivity::class.java).apply {
                putExtra("id", id)
                putExtra("isSpecialWallet", isSpecialWallet)
            }.let { context.startActivity(it) }
        }
    }

    private lateinit var id: String
    private var specialWallet: Boolean = false
    /**
     * Holds the last wallet received in render; onActivityResult needs it to build the
     * RedeemIntent and shows the token error while it is still null.
     */
    private var wallet: Wallet? = null

    private val progressDialog by inject<ProgressDialog>()
    private val analytics by inject<Analytics>()

    /**
     * Request codes that tie the permission and scanner callbacks back to the calls that started
     * them.
     */
    private val cameraPermissionRequest = 1
    private val scanRequestCode = 2

    /**
     * The provider returns the activity-scoped instance on each access, so the repeated casts of
     * presenter below all reach the same view model.
     */
    override val viewModel get() = ViewModelProviders.of(this).get(WalletDetailsViewModel::class.java)

    override val presenter: BaseViewModel get() = viewModel

    override val layoutId get() = R.layout.activity_wallet_details

    /**
     * Each part of the state is checked on its own, so a single state can toggle the progress
     * dialog, bind the wallet and open several dialogs in one pass.
     */
    override fun render(viewState: WalletViewState) {
        if (viewState.isLoading()) {
            progressDialog.show(this)
        } else {
            progressDialog.dismiss()
        }

        viewState.error()?.let {
            it.printStackTrace()
            showErrorMessage(it.message.toString())
        }

        viewState.wallet()?.let {
            wallet = it
            bindWallet(it)
        }

        viewState.redeemSuccessMessage()?.let {
            RedeemSuccessDialog.newInstance(it).apply {
                show(supportFragmentManager, "RedeemSuccessDialog")
            }
        }

        // A redeem token in the state is handed straight back to the view model to consume.
        viewState.redeemToken()?.let {
            (presenter as WalletDetailsViewModel).consumeRedeemToken(it)
        }

        if (viewState.isOutletError()) {
            getString(R.string.description_redeeming_outlet_error).also { showRedeemError(it) }
        }

        if (viewState.isTokenError()) {
            getString(R.string.description_redeeming_token_error).also { showRedeemError(it) }
        }

        // Marks this id as fully redeemed in the view model before telling the user.
        if (viewState.isFullyRedeemed()) {
            (presenter as WalletDetailsViewModel).markFullyRedeemed(id)
            getString(R.string.description_fully_redeemed_error).also { showOopsError(it) }
        }
    }

    /**
     * Loading in onStart rather than onCreate refreshes the wallet each time the screen becomes
     * visible again, for example after returning from the scanner.
     */
    override fun onStart() {
        super.onStart()
        if (specialWallet) {
            (presenter as WalletDetailsViewModel).loadSpecialWallet(id)
        } else {
            (presenter as WalletDetailsViewModel).loadWallet(id)
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(this, "rewardsDetail", WalletDetailsActivity::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        id = intent.getStringExtra("id")
        specialWallet = intent.getBooleanExtra("isSpecialWallet", false)

        bindListeners()
    }

    private fun bindWallet(wallet: Wallet) {
        val imgList = ArrayList(wallet.rewardImageList)

        if (imgList.isNotEmpty()) {
            // Setting the page limit to the image count keeps every page alive, so swiping never
            // rebuilds an image.
            vpgImage.offscreenPageLimit = imgList.size
            vpgImage.adapter = RewardImagePagerAdapter(this, imgList)

            // The page indicator is attached only when there is more than one image to page
            // through.
            if (imgList.size > 1) {
                fpiPromotion.setViewPager(vpgImage)
            }
        }

        tvTitle.text = wallet.rewardName
        // fromHtml turns the HTML text into a plain string, dropping its tags, and trim strips
        // surrounding whitespace.
        tvDescription.text = Html.fromHtml(wallet.rewardDescription).toString().trim()
        tvTerms.text = Html.fromHtml(wallet.rewardTerms).toString().trim()
        tvOutlets.text = wallet.rewardOutletNameList
        tvExpiryDate.text = wallet.rewardExpiredOn

        /*Check if reward status:
            1. expiring soon - Available = redeem now - blue button
            2. fully redeemed - redeem limit reached = fully redeemed - red button
            3. expired = expired - red button
            4. redeemed - date = redeemed on - grey button
            5. otherwise = label hidden - redeem now - blue button
         */
        when (wallet.rewardStatusValue) {
            // The button text chosen in each branch also gates redeeming: bindListeners opens the
            // redeem sheet only when it equals the redeem-now string, which is true for status 6
            // and the else branch only. Status 4 appends the redeemed date, so its text never
            // matches.
            6 -> {
                ivLabel.visibility = View.VISIBLE
                ivLabel.setImageResource(R.drawable.ic_label_expiring_soon)
                btnSubmit.setBackgroundResource(R.drawable.bg_button_blue); btnSubmit.text = resources.getString(R.string.btn_redeem_now)
            }
            12 -> {
                ivLabel.visibility = View.VISIBLE
                ivLabel.setImageResource(R.drawable.ic_fully_redeemed)
                btnSubmit.setBackgroundResource(R.drawable.bg_button_red); btnSubmit.text = resources.getString(R.string.btn_fully_redeemed)
            }
            8, 9, 10, 11 -> {
                ivLabel.visibility = View.VISIBLE
                ivLabel.setImageResource(R.drawable.ic_expired)
                btnSubmit.setBackgroundResource(R.drawable.bg_button_red); btnSubmit.text = resources.getString(R.string.btn_expired)
            }
            4 -> {
                ivLabel.visibility = View.VISIBLE
                ivLabel.setImageResource(R.drawable.ic_redeemed)
                btnSubmit.setBackgroundResource(R.drawable.bg_button_grey); btnSubmit.text = resources.getString(R.string.btn_redeemed_on) + " " + wallet.rewardRedeemedOn
            }
            else -> {
                ivLabel.visibility = View.GONE
                ivLabel.setImageResource(R.drawable.ic_exchanged)
                btnSubmit.setBackgroundResource(R.drawable.bg_button_blue); btnSubmit.text = resources.getString(R.string.btn_redeem_now)
            }
        }
    }

    private fun bindListeners() {
        ivClose.setOnClickListener { onBackPressed() }

        btnSubmit.setOnClickListener {
            // Compares against the current localized string, so a button relabelled by bindWallet
            // to expired, fully redeemed or redeemed does nothing when tapped.
            if (btnSubmit.text == resources.getString(R.string.btn_redeem_now)) {
                showRedeemSheet()
            }
        }
    }

    private fun showRedeemSheet() {
        val bottomSheetDialog = BottomSheetDialog(this,
            R.style.TranslucentBottomSheetDialog
        )
        val view = layoutInflater.inflate(R.layout.dialog_redeem_bottomsheet, null)

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()

        val viewBg = view.findViewById<View>(R.id.viewBg) as View
        // Clipping to the outline lets the background view's shape, such as rounded corners, cut
        // off its content.
        viewBg.clipToOutline = true
        val btnCancel = view.findViewById<View>(R.id.btnCancel) as Button
        val btnConfirm = view.findViewById<View>(R.id.btnSubmit) as Button
        btnCancel.setOnClickListener { bottomSheetDialog.dismiss() }
        // The scanner is started before the sheet is dismissed; its result arrives later in
        // onActivityResult.
        btnConfirm.setOnClickListener { startQrScanner(); bottomSheetDialog.dismiss() }
    }

    private fun startQrScanner() {
        // Without the camera permission the scan waits for onRequestPermissionsResult, which
        // starts the scanner on grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), cameraPermissionRequest)
        } else {
            QrCodeScannerActivity.start(this, scanRequestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == scanRequestCode && resultCode == Activity.RESULT_OK) {
            // Only a successful result for the scan request code is handled; a cancelled scan or
            // any other request falls through silently.
            val result = data!!.getStringExtra("result")
            // the scanned code is split into four token parts
            val tokenPartial = result.replace("-", "").chunked(4)

            // A code of 12 characters or fewer, or 17 or more, yields a different chunk count and
            // goes to the token error dialog.
            if (tokenPartial.size == 4) {
                val partial1 = tokenPartial[0]
                val partial2 = tokenPartial[1]
                val partial3 = tokenPartial[2]
                val partial4 = tokenPartial[3]

                // The wallet fields identify the reward and member reward, and the four scanned
                // parts carry the token.
                wallet?.let {
                    (presenter as WalletDetailsViewModel).redeem(
                        RedeemIntent(
                            it.rewardId,
                            it.memberRewardId,
                            it.rewardTypeValue,
                            it.rewardCountryId,
                            partial1,
                            partial2,
                            partial3,
                            partial4
                        )
                    )

                } ?: run {
                    getString(R.string.description_redeeming_token_error).also { showRedeemError(it) }
                }

            } else {
                getString(R.string.description_redeeming_token_error).also { showRedeemError(it)}
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty grant array, which the platform sends when the request is interrupted, counts
        // as a denial here.
        if (requestCode == cameraPermissionRequest) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                QrCodeScannerActivity.start(this, scanRequestCode)
            } else {
                showErrorMessage("Permission Denied!")
            }
        }
    }

    /**
     * Not cancelable, so the user must choose; try again reopens the scanner with the same request
     * code, and its result comes back through onActivityResult.
     */
    private fun showRedeemError(message: String) {
        with(AlertDialog.Builder(this)) {
            setTitle(resources.getString(R.string.title_redeeming_error))
            setMessage(message)
            setCancelable(false)

            setPositiveButton(resources.getString(R.string.btn_try_again)) { dialog, _ ->
                dialog.dismiss()
                QrCodeScannerActivity.start(this@WalletDetailsActivity, scanRequestCode)
            }

            setNegativeButton(resources.getString(R.string.btn_cancel)) { dialog, _ ->
                dialog.dismiss()
            }

            create().show()
        }
    }

    /**
     * Offers only a dismiss button, so the fully redeemed notice never leads back to the scanner.
     */
    private fun showOopsError(message: String) {
        with(AlertDialog.Builder(this)) {
            setTitle(resources.getString(R.string.title_oops))
            setMessage(message)
            setCancelable(false)

            setPositiveButton(resources.getString(R.string.btn_cancel)) { dialog, _ ->
                dialog.dismiss()
            }

            create().show()
        }
    }

    override fun onBackPressed() {
        // When this screen is the only one in its task, back opens MainActivity instead of leaving
        // the app, then closes this screen.
        if (isTaskRoot) {
            MainActivity.start(this, false, 0)
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
