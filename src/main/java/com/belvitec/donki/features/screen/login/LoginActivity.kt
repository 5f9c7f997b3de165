/*
 * Runs the email-and-password sign-in screen, an MVI activity that sends user input to
 * LoginViewModel and redraws itself from each LoginViewState. Text watchers forward every edit of
 * the email and password fields, and the login button sends only a submit signal. When the view
 * model reports SUCCESS validation, the activity fetches a push token. Both the token result and
 * the token error lead to submitLogin, which emits a LoginIntent. Later states either open the
 * main screen or, for an error, open email verification or show a banner. The binding and the log
 * file are lateinit, so they must be assigned before render or any listener uses them.
 */
package com.belvitec.donki.features.screen.login

import com.google.android.gms.common.GoogleApiAvailability

import app.analytics.AnalyticsTracker
import app.auth.viewstate.LoginViewState
import app.databinding.LoginBinding
import app.utils.LogcatFile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.belvitec.domain.model.auth.LoginIntent
import com.belvitec.domain.model.auth.LoginValidationType
import com.belvitec.domain.model.auth.ScreenType
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.customview.TextInputLayout
import com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity
import com.belvitec.donki.features.screen.forgotpassword.ForgotPasswordActivity
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.features.screen.verifyemail.VerifyEmailActivity
import com.belvitec.donki.mvi.MviActivity
import com.belvitec.donki.util.pushToken.PushTokenFactory
import com.belvitec.donki.util.pushToken.PushTokenResult

import dialog.ErrorDialog
import dialog.LoadingDialog

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import java.io.File
import java.util.Locale

class LoginActivity : MviActivity<LoginViewModel, LoginViewState>() {

    /**
     * Set only by prefillEmail, from the "email" extra, or empty when the extra is missing.
     */
    private var email: String = ""
    private val statusDialog by inject<LoadingDialog>()
    private val analytics by inject<AnalyticsTracker>()
    private val languageUtils by inject<LanguageUtils>()
    private val toaster: ErrorDialog by inject<ErrorDialog>()
    /**
     * Created in onCreate right after super. Any writeLog call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var backLogger: LogcatFile
    /**
     * Assigned in initViews. createContentView returns its root and onCreate wires views through
     * it, so initViews has to run before both.
     */
    private lateinit var binding: LoginBinding

    companion object {
        /**
         * Stores the address under the "email" key, which prefillEmail reads back. An empty string
         * opens the screen with a blank field.
         */
        fun start(context: Context, email: String) {
            val intent = Intent(context, LoginActivity::class.java).apply {
                putExtra("email", email)
            }
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        binding = LoginBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): LoginViewModel =
        ViewModelProvider(this).get(LoginViewModel::class.java)

    override fun createContentView(): View = binding.root

    /**
     * The logger is created first because later steps may log. prefillEmail runs before
     * setupListeners, so the email watcher is not attached yet; that is why prefillEmail forwards
     * the address to the view model itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backLogger = LogcatFile(this)
        prefillEmail()
        setupListeners()
        // Tapping the welcome title shares the collected log file through sendLogs.
        binding.welcomeTitle.setOnClickListener(::onSendLogsClicked)

        // The password starts masked. togglePasswordVisibility treats a null transformation method
        // as the visible state.
        binding.password.transformationMethod =
            PasswordTransformationMethod()
    }

    /**
     * Each block checks its own flag, and none of them returns. After finish() the remaining
     * blocks still run on the same state.
     */
    override fun render(viewState: LoginViewState) {
        if (viewState.loggedIn) {
            backLogger.writeLog("LoggedIn")
            MainActivity.start(this, false, 0)
            finish()
        }

        if (viewState.emailValid) {
            // INVISIBLE keeps the hint's layout space, so fields below it do not jump when it
            // shows or hides.
            binding.invalidEmailText.visibility = View.INVISIBLE
            YoYo.with(Techniques.FadeOut)
                .duration(500)
                .playOn(binding.invalidEmailText)
        } else {
            binding.invalidEmailText.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeIn)
                .duration(500)
                .playOn(binding.invalidEmailText)
        }

        // The loading dialog follows loggingIn exactly: shown while true, dismissed on every other
        // state.
        if (viewState.loggingIn)
            statusDialog.show(this)
        else
            statusDialog.dismiss()

        binding.loginButton.isEnabled = viewState.loginButtonEnabled

        // Every non-null validation type is logged to analytics first. The two INVALID types only
        // show a message. SUCCESS starts the path fetchPushToken, then handlePushToken or
        // handlePushTokenError, then submitLogin, then emitLoginIntent.
        viewState.loginValidationType?.let { result ->
            analytics.logEvent { bundle: Bundle ->
                logLoginValidation(viewState, bundle)
            }
            when (result) {
                LoginValidationType.INVALID_EMAIL ->
                    showMessage(languageUtils.currentLanguageContent.errorInvalidEmail)
                LoginValidationType.INVALID_PASSWORD ->
                    showMessage(languageUtils.currentLanguageContent.errorInvalidPassword)
                LoginValidationType.SUCCESS -> fetchPushToken()
            }
        }

        // needVerifyEmail is checked before needVerifyPassword. If both are set, only the
        // verification screen opens and no banner appears.
        viewState.logInError?.let { throwable ->
            backLogger.writeLog("LogInError : " + throwable.localizedMessage)
            if (viewState.needVerifyEmail) {
                backLogger.writeLog("login needVerifyEmail")
                VerifyEmailActivity.start(this, ScreenType.LOGIN.value, binding.email.text)
            } else if (viewState.needVerifyPassword) {
                backLogger.writeLog("login needVerifyPassword")
                binding.errorMessage.text = throwable.message
                binding.errorBanner.visibility = View.VISIBLE
                // The banner hides itself 5000 ms after it is shown, whatever happens on screen
                // meanwhile.
                Handler().postDelayed({ hideErrorBanner(binding) }, 5000)
            } else {
                backLogger.writeLog("loginInError " + throwable.message);
                throwable.printStackTrace()
                binding.errorMessage.text = throwable.message
                binding.errorBanner.visibility = View.VISIBLE
                Handler().postDelayed({ hideErrorBannerLater(binding) }, 5000)
            }
        }
    }

    private fun hideErrorBanner(binding: LoginBinding) {
        binding.errorBanner.visibility = View.GONE
    }
    private fun hideErrorBannerLater(binding: LoginBinding) {
        binding.errorBanner.visibility = View.GONE
    }

    /**
     * Labels are refreshed on every resume, so a language change made on another screen shows up
     * when the user returns.
     */
    override fun onResume() {
        super.onResume()
        updateLabels()

        analytics.setCurrentScreen(
            this,
            "loginPage",
            LoginActivity::class.java.simpleName
        )
    }

    private fun updateLabels() = with(binding) {
        forgotPasswordView.text = languageUtils.currentLanguageContent.forgotPasswordTitle
        welcomeTitle.text = languageUtils.currentLanguageContent.welcomebackTitle
        enterPasswordTitle.text = languageUtils.currentLanguageContent.enterPasswordTitle
        email.setLabel(languageUtils.currentLanguageContent.emailAddress)
        password.setLabel(languageUtils.currentLanguageContent.password)
        loginButton.text = languageUtils.currentLanguageContent.getStartedTitle
        invalidEmailText.text = languageUtils.currentLanguageContent.errInvalidEmailAddress
    }

    private fun prefillEmail() {
        // A missing extra becomes an empty string, so setText and emitEmail never receive null.
        email = intent.getStringExtra("email") ?: ""
        // Lowercases everything typed into the email field
        binding.email.editText.filters =
            arrayOf<InputFilter>(object : InputFilter.AllCaps() {
                // This extends AllCaps but overrides filter, so no uppercasing happens. The
                // returned string replaces the inserted text: typing "A" inserts "a".
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): String {
                    return source.toString().lowercase(Locale.ROOT)
                }
            })
        binding.email.setText(email)
        viewModel.emitEmail(email)
        binding.email.requestFocus()
    }

    /**
     * Watchers send the whole current text on each change, not only the changed part. Typing "ab"
     * emits "a" and then "ab".
     */
    private fun setupListeners() = with(binding) {
        signUpButton.setOnClickListener(::onSignUpClicked)
        password.setDrawableOnClickListener { view ->
            onPasswordToggleClicked(binding, view)
        }
        forgotPasswordView.setOnClickListener { view ->
            onForgotPasswordClicked(binding, view)
        }
        loginButton.setOnClickListener(::onLoginClicked)
        email.setTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text is sent as an empty string, so the view model always receives a
                // non-null value.
                viewModel.emitEmail(s?.toString() ?: "")
            }
        })
        password.setTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.emitPassword(s?.toString() ?: "")
            }
        })
    }

    /**
     * Validation is left to the view model, which answers through loginValidationType in a later
     * state.
     */
    private fun onLoginClicked(view: View) {
        viewModel.emitSubmit()
    }

    private fun onSignUpClicked(view: View) {
        OnBoardStartActivity.start(this)
    }

    private fun onPasswordToggleClicked(binding: LoginBinding, view: View) {
        binding.password.togglePasswordVisibility()
    }

    private fun onForgotPasswordClicked(binding: LoginBinding, view: View) {
        ForgotPasswordActivity.start(this, binding.email.text)
    }

    /**
     * The coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed before
     * the provider answers. The provider reports through one of two callbacks, and both end in
     * submitLogin.
     */
    private fun fetchPushToken() {
        analytics.logEvent { bundle -> logAddToken(bundle) }

        this.lifecycleScope.launch {
            val provider = PushTokenFactory.create(this@LoginActivity)
            provider.fetch(
                { result -> handlePushToken(result) },
                { exception -> handlePushTokenError(exception) }
            )
        }
    }

    private fun logAddToken(bundle: Bundle) {
        bundle.putString("step", "LOGIN add_token")
    }

    /**
     * hasNewToken only decides whether the success event is logged. The login is submitted in
     * every case, with statusCode converted from the result by toInt().
     */
    private fun handlePushToken(result: PushTokenResult) {
        if (result.hasNewToken()) {
            analytics.logEvent { logTokenSuccess(it) }
        }
        submitLogin(result.token, result.statusCode.toInt())
    }

    /**
     * The exception is recorded twice: once as a non-fatal and once as an "on_boarding_journey"
     * event with its message.
     */
    private fun handlePushTokenError(exception: Exception) {
        analytics.logNonFatal(exception)
        analytics.logEvent("on_boarding_journey") { bundle ->
            logTokenFailure(exception, bundle)
        }

        // Push status depends on whether the services availability check succeeds
        val statusCode = if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0) {
            "2".toInt()
        } else {
            "3".toInt()
        }

        // A null token is sent as an empty string by submitLogin.
        submitLogin(null, statusCode)
    }

    private fun logTokenSuccess(bundle: Bundle) {
        bundle.putString("step", "LOGIN get_instance_id_success")
    }

    private fun logTokenFailure(exception: Exception, bundle: Bundle) {
        bundle.putString("step", "LOGIN get_instance_id_failed")
        bundle.putString("step_error", "LOGIN ${exception.localizedMessage}")
    }

    /**
     * Email and password are read from the fields at the moment of submission, not from the values
     * last emitted to the view model.
     */
    private fun submitLogin(token: String?, statusCode: Int) {
        backLogger.writeLog("logging in...")

        viewModel.emitLoginIntent(
            LoginIntent(
                binding.email.text,
                binding.password.text,
                token ?: "",
                statusCode
            )
        )
    }

    /**
     * A null method means the password is shown in clear text. Tapping then masks it and shows the
     * eye-show icon; tapping again clears the method and shows the eye-hide icon.
     */
    private fun TextInputLayout.togglePasswordVisibility() {
        if (transformationMethod == null) {
            setDrawable(R.drawable.password_eye_show)
            transformationMethod = PasswordTransformationMethod()
        } else {
            setDrawable(R.drawable.password_eye_hide)
            transformationMethod = null
        }
    }

    private fun logLoginValidation(viewState: LoginViewState, bundle: Bundle) {
        // loginValidationType is read again from the state. The event name ends in "null" if it is
        // absent.
        bundle.putString("step", "login validation ${viewState.loginValidationType?.name}")
    }

    /**
     * Shows the text through the injected ErrorDialog, which is used for the invalid email and
     * invalid password messages.
     */
    fun showMessage(message: String) {
        toaster.show(this, message)
    }

    private fun onSendLogsClicked(view: View) {
        sendLogs()
    }

    /**
     * Appends app, OS and device details to the log file, then offers logcat.txt from the app's
     * external files directory to any app that can send plain text.
     */
    private fun sendLogs(){
        backLogger.writeLog("App Version : 2.5.0 (70)")
        backLogger.writeLog("OS Type : Android")
        backLogger.writeLog("OS Version : " + android.os.Build.VERSION.RELEASE)
        backLogger.writeLog("Device : " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL)
        val path: File? = this.getExternalFilesDir(null)
        val letDirectory = File(path, "logcat.txt")
        // The authority is the package name plus ".provider". getUriForFile throws
        // IllegalArgumentException if the provider's paths do not cover this file.
        val uri = FileProvider.getUriForFile(
            this,
            getPackageName() + ".provider",
            letDirectory
        )
        val intent = Intent(Intent.ACTION_SEND)
        // The read grant lets the receiving app open the content URI without holding storage
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(Intent.createChooser(intent, "Send..."))
    }
}
