/*
 * Shows the email-verification screen and turns user actions into view-model requests: resend on a
 * subtitle tap, refresh on every resume, QR code submission after scanning, and logout on back.
 * The view model answers with VerifyEmailViewState, which render uses to toggle the loading
 * dialog, show errors, fill the description with the user's email and navigate. screenType comes
 * from the launching intent and decides where the screen goes after user data is reset. Scanning
 * first needs the camera permission, and the scanner's result comes back through onActivityResult.
 */
package com.belvitec.donki.features.screen.verifyemail

import app.analytics.AnalyticsTracker
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.belvitec.domain.model.auth.ScreenType
import com.belvitec.domain.utils.Constants
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity
import com.belvitec.donki.features.screen.login.LoginActivity
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.features.screen.profile.feedback.QrCodeScannerActivity
import com.belvitec.donki.mvi.MviActivity
import app.databinding.ProductCardViewBinding
import dialog.ErrorDialog
import dialog.LoadingDialog
import org.koin.android.ext.android.inject
import app.auth.viewstate.VerifyEmailViewState

class VerifyEmailActivity : MviActivity<VerifyEmailViewModel, VerifyEmailViewState>() {

    private val loadingDialog: LoadingDialog by inject()
    private val analytics: AnalyticsTracker by inject()
    private val languageUtils: LanguageUtils by inject()
    private val alertDialog: ErrorDialog by inject()

    /**
     * Assigned in initViews; createContentView and every listener read it, so initViews must run
     * first or the lateinit access throws.
     */
    private lateinit var binding: ProductCardViewBinding

    /**
     * Stays SPLASH when the launching intent has no screenType extra; render reads it once a
     * user-data reset succeeds.
     */
    private var screenType = ScreenType.SPLASH.value
    /**
     * Filled only from viewState.getUserData, so texts drawn before that state arrives are
     * formatted without an email.
     */
    private var email = ""
    /**
     * Request codes that let onRequestPermissionsResult and onActivityResult recognise their own
     * results.
     */
    private val requestPermissionCode = 1
    private val requestScanCode = 123


    override fun initViews() {
        binding = ProductCardViewBinding.inflate(layoutInflater)
    }

    override fun createContentView(): View {
        return binding.root
    }

    private fun readIntent() {
        screenType = intent.getIntExtra("screenType", ScreenType.SPLASH.value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads screenType before the listeners are attached, so a logout started from this screen
        // resolves against the right value.
        readIntent()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // Re-fetches the auth status each time the screen returns to the foreground, and
        // updateTexts reapplies the current language's strings.
        getViewModel().requestRefresh()
        updateTexts()
        analytics.setCurrentScreen(this, "loginPage", VerifyEmailActivity::class.java.simpleName)
    }

    override fun render(viewState: VerifyEmailViewState) {
        if (viewState.showLoading) loadingDialog.show(this) else loadingDialog.dismiss()

        // An error is printed to the stack trace and its message text is shown in the error
        // dialog.
        viewState.showError?.let {
            it.printStackTrace()
            alertDialog.show(this, it.message.toString())
        }

        viewState.getUserData?.let { user ->
            email = user.memberEmail ?: ""
            // The language string uses %@ placeholders, so they become %s before String.format;
            // for example "Sent to %@" with email "x" gives "Sent to x".
            binding.titleText.text = String.format(
                languageUtils.getCurrentLanguageContent().verifyEmailDescriptionNew.replace("%@", "%s"),
                email
            )
        }

        // A successful QR verification opens the main screen and closes this one.
        if (viewState.isQRVerifySuccess) {
            MainActivity.Companion.start(this, false, 0)
            finish()
        }

        // The reset comes from the logout request. SPLASH and CHANGE_LANGUAGE go to onboarding,
        // LOGIN just closes, REGISTER opens login with the email, and any other screenType leaves
        // this screen open.
        if (viewState.resetUserDataSuccess) {
            when (screenType) {
                ScreenType.SPLASH.value,
                ScreenType.CHANGE_LANGUAGE.value -> {
                    finish()
                    OnBoardStartActivity.Companion.start(this)
                }
                ScreenType.LOGIN.value -> finish()
                ScreenType.REGISTER.value -> {
                    finish()
                    LoginActivity.Companion.start(this, email)
                }
            }
        }
    }

    override fun createViewModel() = ViewModelProvider(this)[VerifyEmailViewModel::class.java]

    private fun setupListeners() {
        binding.imageLeft.setOnClickListener { onBackPressed() }
        binding.subtitleText.setOnClickListener { getViewModel().requestResend() }
        binding.divider.setOnClickListener { onScanClick() }
    }

    private fun onScanClick() {
        // Without the camera permission it asks for it first, and the scanner then opens from
        // onRequestPermissionsResult once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), requestPermissionCode)
        } else {
            QrCodeScannerActivity.Companion.start(this, requestScanCode)
        }
    }

    private fun updateTexts() {
        with(languageUtils.getCurrentLanguageContent()) {
            binding.priceText.text = verifyEmailTitle
            binding.subtitleText.text = resendEmailAction
            binding.titleText.text = String.format(
                verifyEmailDescriptionNew.replace("%@", "%s"), email
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission is requested, so only the first grant result is checked; an empty
        // result array opens nothing.
        if (requestCode == requestPermissionCode &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) QrCodeScannerActivity.Companion.start(this, requestScanCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a cancelled scan, is ignored; a missing "result" extra is
        // submitted as an empty code through orEmpty.
        if (requestCode == requestScanCode && resultCode == RESULT_OK) {
            val result = data!!.getStringExtra("result")
            getViewModel().submitQrCode(result.orEmpty())
        }
    }

    /**
     * Besides leaving the screen, back sets the two global flags that suppress the banner popup
     * and the birthday dialog and asks for a logout, whose reset result then drives navigation in
     * render.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // Disk cache must be cleared off the main thread
        Thread { Glide.get(this).clearDiskCache() }.start()
        Constants.IS_NOT_SHOW_BANNER_POPUP = true
        Constants.IS_NOT_SHOW_BIRTHDAY_DIALOG = true
        getViewModel().requestLogout()
    }

    companion object {
        /**
         * Both overloads put screenType into the intent, and render uses that value after a reset;
         * the second overload also adds an email extra.
         */
        fun start(context: Context, screenType: Int) {
            context.startActivity(
                Intent(context, VerifyEmailActivity::class.java).apply {
                    putExtra("screenType", screenType)
                }
            )
        }

        fun start(context: Context, screenType: Int, email: String) {
            context.startActivity(
                Intent(context, VerifyEmailActivity::class.java).apply {
                    putExtra("screenType", screenType)
                    putExtra("email", email)
                }
            )
        }
    }
}
