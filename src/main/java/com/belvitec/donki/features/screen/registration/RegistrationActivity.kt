/*
 * Drives a sign-up screen: each field edit goes to RegistrationViewModel, and each
 * RegistrationViewState is drawn back onto the views. Tapping the save button calls
 * viewModel.refresh(). When a rendered state reports SUCCESS validation, registerDevice races a
 * push-token lookup against a six-second timer, and only the first to finish calls
 * submitRegistration, which packs the current view values into a RegistrationIntent. A state with
 * registrationSuccess applies the chosen language, closes the screen and opens email verification.
 * The preset email, language and membership country arrive as intent extras from start and are
 * read in onCreate. The country picker returns a dial code through onActivityResult under request
 * code 123.
 */
package com.belvitec.donki.features.screen.registration

import com.google.android.gms.common.GoogleApiAvailability
import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.belvitec.domain.model.auth.RegistrationIntent
import com.belvitec.domain.model.auth.RegistrationValidationType
import com.belvitec.domain.model.auth.ScreenType
import com.belvitec.domain.model.profile.editprofile.LanguageContent
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.customview.TextInputLayout
import com.belvitec.donki.features.screen.picker.countrypicker.CountryPickerActivity
import com.belvitec.donki.features.screen.profile.support.privacypolicy.PrivacyPolicyActivity
import com.belvitec.donki.features.screen.profile.support.termsandconditions.TermsAndConditionsActivity
import com.belvitec.donki.features.screen.verifyemail.VerifyEmailActivity
import com.belvitec.donki.mvi.MviActivity
import com.belvitec.donki.util.pushToken.PushTokenFactory
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.SettingsBinding
import dialog.ErrorDialog
import dialog.LoadingDialog
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import org.koin.android.ext.android.get
import app.utils.LogcatFile
import app.auth.viewstate.RegistrationViewState

class RegistrationActivity : MviActivity<RegistrationViewModel, Any>() {

    /**
     * Resolved once in onCreate from languageType. Read by bindLanguageContent, setupTermsText and
     * the validation branch of renderViewState. While it is still null, labels receive null and
     * error dialogs receive an empty message.
     */
    private var languageContent: LanguageContent? = null
        get() = field

    private lateinit var binding: SettingsBinding
    /**
     * Each of these four collaborators is fetched from Koin on first access through get() and then
     * reused for the life of the activity.
     */
    private val languageUtils: LanguageUtils by lazy { this.get<LanguageUtils>() }
    private val loadingIndicator: LoadingDialog by lazy { this.get<LoadingDialog>() }
    private val analytics: AnalyticsTracker by lazy { this.get<AnalyticsTracker>() }
    private val errorNotifier: ErrorDialog by lazy { this.get<ErrorDialog>() }
    /**
     * Created in onCreate. The error path of renderViewState and submitRegistration both write to
     * it, so any use before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var backLogger: LogcatFile

    /**
     * Taken from the "email" extra, or empty if that extra is absent. onCreate writes it into the
     * email field.
     */
    private var email: String = ""
        get() = field
    /**
     * Defaults to ENGLISH when no extra is given. It selects languageContent and the country
     * names, is applied through languageUtils.update on success, and is sent in the
     * RegistrationIntent.
     */
    private var languageType: Int = LanguageType.ENGLISH.value
        get() = field
    /**
     * Defaults to SINGAPORE. setupTermsText uses it to choose the country label and default dial
     * code, and it is also sent in the RegistrationIntent.
     */
    private var membershipCountryType: Int = MembershipCountryType.SINGAPORE.value
        get() = field

    /**
     * ViewModelProvider scoped to this activity, so the same RegistrationViewModel instance is
     * returned again after a configuration change.
     */
    override fun createViewModel(): RegistrationViewModel {
        return ViewModelProvider(this).get(RegistrationViewModel::class.java)
    }

    override fun createContentView(): View {
        // binding is assigned only in initViews, so initViews must run before this method and
        // before any other code that touches binding.
        return binding.root
    }

    override fun initViews() {
        binding = SettingsBinding.inflate(layoutInflater)
    }

    override fun render(state: Any) {
        // An unchecked cast: any state object that is not a RegistrationViewState throws
        // ClassCastException here.
        renderViewState(state as RegistrationViewState)
    }

    /**
     * The blocks below are independent and all run on every state. One state can therefore finish
     * the screen, toggle loading, show an error and start device registration in a single pass.
     */
    fun renderViewState(viewState: RegistrationViewState) {

        if (viewState.registrationSuccess) {
            // The language picked for this screen becomes the app language before verification
            // opens. The email handed to VerifyEmailActivity is read from the email field at this
            // moment.
            languageUtils.update(languageType)
            finish()
            VerifyEmailActivity.start(
                this@RegistrationActivity,
                ScreenType.REGISTER.value,
                binding.inputTwo.getText()
            )
        }

        if (viewState.showLoading) {
            loadingIndicator.show(this)
        } else {
            loadingIndicator.hide()
        }

        binding.saveButton.isEnabled = viewState.registrationButtonEnabled

        // Prints the stack trace and logs the message when one exists. The dialog text falls back
        // to errorSomethingWrong from the current language content, not from the languageContent
        // field.
        if (viewState.showError != null) {
            viewState.showError?.printStackTrace()
            viewState.showError?.localizedMessage?.let { backLogger.writeLog("REGISTRATION SHOW ERROR: $it") }
            val msg = viewState.showError?.localizedMessage ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
            showError(msg)
        }

        // The check icons follow the view model's validity flags. GONE removes them from layout,
        // unlike INVISIBLE.
        if (viewState.confirmPwdValid) {
            binding.imageOne.visibility = View.VISIBLE
        } else {
            binding.imageOne.visibility = View.GONE
        }

        if (viewState.passwordValid) {
            binding.imageSix.visibility = View.VISIBLE
        } else {
            binding.imageSix.visibility = View.GONE
        }

        // The analytics event carries the enum name, for example "register validation
        // INVALID_EMAIL". SUCCESS starts device registration. Every other value shows a localized
        // message taken from languageContent.
        if (viewState.registrationValidationType != null) {
            analytics.logEvent { putString("step", "register validation ${viewState.registrationValidationType?.name}") }
            if (viewState.registrationValidationType == RegistrationValidationType.SUCCESS) {
                registerDevice()
            } else {
                when (viewState.registrationValidationType) {
                    RegistrationValidationType.INVALID_CONFIRM_PASSWORD -> {
                        showError(languageContent?.errorInvalidPassword ?: "")
                    }
                    RegistrationValidationType.INVALID_PASSWORD -> {
                        showError(languageContent?.errorInvalidPassword ?: "")
                    }
                    RegistrationValidationType.PASSWORD_NOT_EQUAL -> {
                        showError(languageContent?.errorPasswordNotMatch ?: "")
                    }
                    RegistrationValidationType.INVALID_EMAIL -> {
                        showError(languageContent?.errorInvalidEmail ?: "")
                    }
                    RegistrationValidationType.INVALID_ACCEPT_TERMS -> {
                        showError(languageContent?.errorRequiredAccessTerms ?: "")
                    }
                    // Matching SUCCESS and null keeps the when exhaustive. Neither branch is
                    // reached, because null is filtered above and SUCCESS is handled before the
                    // when.
                    RegistrationValidationType.SUCCESS, null -> {
                    }
                }
            }
        }
    }

    fun showError(message: String) {
        errorNotifier.show(this, message)
    }

    /**
     * Handles only successful results for request code 123, the code both picker listeners pass.
     * Writing the returned "result" string into labelTwo also fires its text watcher, so
     * setMobileCode receives the new dial code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 123) {
                val result = data!!.getStringExtra("result")
                binding.labelTwo.text = result
            }
        }
    }

    /**
     * Two coroutines in lifecycleScope compete. The first waits 6000 ms and then submits with an
     * empty token. The second asks the push provider for a token. Each provider callback first
     * checks registerJob.isActive, then cancels the timer and submits itself. Example: a token
     * arriving at 2 s cancels the timer and is submitted with result.type. A token arriving at 7 s
     * finds the timer already finished, so it is ignored. Because lifecycleScope is cancelled on
     * destroy, a callback that arrives later also finds the timer inactive and returns.
     */
    private fun registerDevice() {
        analytics.logEvent { putString("step", "REGISTER add_token") }

        // Fallback: register without a push token if none arrives within 6 seconds
        var registerJob: Job
        registerJob = lifecycleScope.launch {
            delay(6000)
            AppLogger.log("register after delay")
            analytics.logEvent { putString("step", "REGISTER register after delay") }
            // The string is parsed back to Int, so the push type is always 2 when GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
            // returns 0 and 3 otherwise. The error path below uses the same rule.
            submitRegistration("", (if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@RegistrationActivity) == 0) "2" else "3").toInt())
        }

        lifecycleScope.launch {
            // The provider is created per call from this activity, so every successful validation
            // starts a new token request.
            val pushTokenProvider = PushTokenFactory.createProvider(this@RegistrationActivity)
            pushTokenProvider.getToken(
                onResult = { result ->
                    if (result.success) {
                        // Only the success event depends on result.success. A result that did not
                        // succeed still cancels the timer and submits, using an empty token if
                        // result.token is null.
                        analytics.logEvent { putString("step", "REGISTER get_instance_id_success") }
                    }
                    AppLogger.log("Cancelling delay onComplete")
                    if (!registerJob.isActive) return@getToken
                    registerJob.cancel()

                    val token = result.token ?: ""
                    AppLogger.log("registering from onComplete")
                    analytics.logEvent { putString("step", "REGISTER register onComplete") }
                    submitRegistration(token, result.type.toInt())
                },
                onError = { e ->
                    analytics.logNonFatal(e)
                    analytics.logEvent("on_boarding_journey") {
                        // Unlike the other events in this method, this one is logged under the
                        // "on_boarding_journey" event name with a separate step_error field.
                        putString("step", "REGISTER get_instance_id_failed")
                        putString("step_error", "REGISTER ${e.getLocalizedMessage()}")
                    }
                    AppLogger.log("Cancelling delay onFailure")
                    if (!registerJob.isActive) return@getToken
                    registerJob.cancel()
                    analytics.logEvent { putString("step", "REGISTER register from onFailure") }
                    AppLogger.log("registering onFailure")
                    submitRegistration("", (if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@RegistrationActivity) == 0) "2" else "3").toInt())
                }
            )
        }

    }

    /**
     * Reads every value from the views at call time, not from the values the watchers sent to the
     * view model. The arguments are positional, so reordering them changes which
     * RegistrationIntent property each view value fills.
     */
    private fun submitRegistration(pushToken: String, pushType: Int) {
        backLogger.writeLog("Registering...")
        viewModel.submitIntent(
            RegistrationIntent(
                "",
                "",
                "",
                binding.inputOne.getText(),
                binding.inputTwo.getText(),
                binding.inputThree.getText(),
                "",
                binding.inputFour.getText(),
                binding.labelTwo.text.toString(),
                binding.inputText.text.toString(),
                binding.inputFive.getText(),
                pushToken,
                binding.inputSix.getText(),
                binding.switchThree.isChecked,
                binding.switchOne.isChecked,
                binding.switchFour.isChecked,
                binding.switchTwo.isChecked,
                languageType,
                membershipCountryType,
                pushType
            )
        )
    }

    /**
     * Called from onResume, so the labels are re-applied every time the screen returns to the
     * foreground. Plain TextViews take the nullable text as is. The custom inputs get "" when the
     * content is missing.
     */
    private fun bindLanguageContent() {
        binding.run {
            // region Labels
            labelOne.text = languageContent?.registrationChangeMembershipAction
            labelSix.text = languageContent?.signUpTitle
            labelSeven.text = languageContent?.konnichiwaTitle
            labelThree.text = languageContent?.signUpDesc
            labelTen.text = languageContent?.mandatory
            inputTwo.label = languageContent?.emailAddress ?: ""
            inputThree.label = languageContent?.firstName ?: ""
            inputThree.hint = languageContent?.firstNamePlaceholder ?: ""
            inputFour.label = languageContent?.lastName ?: ""
            inputFour.hint = languageContent?.lastNamePlaceholder ?: ""
            labelEight.text = languageContent?.mobileNumber
            inputSix.label = languageContent?.referralCode ?: ""
            labelThirteen.text = languageContent?.anyReferralCodeTitle
            labelEleven.text = languageContent?.registrationPasswordTitle
            labelFour.text = languageContent?.registrationPasswordInfoTitle
            inputFive.label = languageContent?.password ?: ""
            inputOne.label = languageContent?.registrationConfirmPassword ?: ""
            labelSeventeen.text = languageContent?.mySubscriptionsTitle
            labelEighteen.text = languageContent?.subscriptionsDesc
            labelFive.text = languageContent?.email
            labelNine.text = languageContent?.mail
            labelTwelve.text = languageContent?.phone
            labelSixteen.text = languageContent?.sms
            inputText.hint = languageContent?.number
            saveButton.text = languageContent?.getStartedTitle
            titleLabel.text = languageContent?.byCheckingThisBox
            labelFifteen.text = languageContent?.registrationSetUpMembershipTitle
            // endregion
        }
    }

    /**
     * Called once from onCreate, after setupListeners. Writing the default dial code into labelTwo
     * therefore reaches setMobileCode through its watcher. Besides the footer links, this method
     * sets the country name and the default dial code.
     */
    private fun setupTermsText() {
        binding.run {
            // region Footer

            val fullText = "${languageContent?.terms} ${languageContent?.andSign} ${languageContent?.privacyMenuTitle}"
            val ss = SpannableString(fullText)

            // Any membershipCountryType not listed, including the SINGAPORE default, falls through
            // to the final branch, which shows Singapore and "+65".
            if (membershipCountryType == MembershipCountryType.HONGKONG.value) {
                binding.labelFourteen.text = languageUtils.getLanguage(languageType).hongkong
                binding.labelTwo.text = "+852"
            } else if (membershipCountryType == MembershipCountryType.THAILAND.value) {
                binding.labelFourteen.text = languageUtils.getLanguage(languageType).thailand
                binding.labelTwo.text = "+66"
            } else if (membershipCountryType == MembershipCountryType.TAIWAN.value) {
                binding.labelFourteen.text = languageUtils.getLanguage(languageType).taiwan
                binding.labelTwo.text = "+886"
            } else if (membershipCountryType == MembershipCountryType.MALAYSIA.value) {
                binding.labelFourteen.text = languageUtils.getLanguage(languageType).malaysia
                binding.labelTwo.text = "+60"
            } else if (membershipCountryType == MembershipCountryType.MACAU.value) {
                binding.labelFourteen.text = languageUtils.getLanguage(languageType).macau
                binding.labelTwo.text = "+853"
            } else if (membershipCountryType == MembershipCountryType.GUAM.value) {
                binding.labelFourteen.text = languageUtils.getLanguage(languageType).guam
                binding.labelTwo.text = "+1671"
            } else {
                binding.labelFourteen.text = languageUtils.getLanguage(languageType).singapore
                binding.labelTwo.text = "+65"
            }

            // Both spans share the same look, bold in colorAccentLight with no underline. They
            // differ only in the screen they open.
            val clickableSpan1: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    TermsAndConditionsActivity.start(this@RegistrationActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.isFakeBoldText = true
                    val tintColor: Int = ContextCompat.getColor(this@RegistrationActivity, R.color.colorAccentLight)
                    ds.color = tintColor
                }
            }

            val clickableSpan2: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PrivacyPolicyActivity.start(this@RegistrationActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.isFakeBoldText = true
                    val tintColor: Int = ContextCompat.getColor(this@RegistrationActivity, R.color.colorAccentLight)
                    ds.color = tintColor
                }
            }

            // Get the indices of the substrings you want to apply the span to
            val firstStart: Int = fullText.indexOf(languageContent?.terms ?: "")
            // Each span covers the first occurrence of its phrase in fullText. Example: with terms
            // "Terms", andSign "&" and privacyMenuTitle "Privacy", fullText is "Terms & Privacy",
            // the first span is 0..5 and the second is 8..15.
            val firstEnd: Int = fullText.indexOf(languageContent?.terms ?: "") + (languageContent?.terms ?: "").length

            val secondStart: Int = fullText.indexOf(languageContent?.privacyMenuTitle ?: "")
            val secondEnd: Int = fullText.indexOf(languageContent?.privacyMenuTitle ?: "") + (languageContent?.privacyMenuTitle ?: "").length

            // Apply the spans to the substrings
            ss.setSpan(clickableSpan1, firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(clickableSpan2, secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            footerLabel.run {
                text = ss
                // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
                movementMethod = LinkMovementMethod.getInstance()
            }
            // endregion
        }

    }

    /**
     * Wires each field to a view model setter that fires on every keystroke or toggle. The back
     * actions, the save button, both country picker triggers and both password eye icons are wired
     * here as well.
     */
    private fun setupListeners() {
        binding.run {
            val activity = this@RegistrationActivity

            // abs(verticalOffset) equals totalScrollRange only when the bar is fully collapsed.
            // Example: with range 300, an offset of -300 shows imageThree and labelSix, while -299
            // hides them. post defers the visibility change until after the current layout pass.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                appBarLayout.post {
                    if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                        imageThree.visibility = View.VISIBLE
                        labelSix.visibility = View.VISIBLE
                    } else {
                        imageThree.visibility = View.GONE
                        labelSix.visibility = View.GONE
                    }
                }
            })

            // labelOne and imageSeven both close the screen without saving anything.
            labelOne.setOnClickListener { activity.finish() }
            imageSeven.setOnClickListener { activity.finish() }
            // The save button does not submit directly. It asks the view model to refresh, and a
            // later rendered state decides whether validation passed.
            saveButton.setOnClickListener { activity.viewModel.refresh() }

            inputTwo.setTextWatcher(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {}

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    activity.viewModel.setEmail(p0?.toString() ?: "")
                }
            })

            inputFive.setTextWatcher(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {}

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    activity.viewModel.setPassword(p0?.toString() ?: "")
                }
            })

            inputOne.setTextWatcher(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {}

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    activity.viewModel.setConfirmPassword(p0?.toString() ?: "")
                }
            })

            inputThree.setTextWatcher(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {}

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    activity.viewModel.setFirstName(p0?.toString() ?: "")
                }
            })

            inputFour.setTextWatcher(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {}

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    activity.viewModel.setLastName(p0?.toString() ?: "")
                }
            })

            // labelTwo is a plain TextView whose text is set from code, by setupTermsText and
            // onActivityResult. This watcher forwards every such change to setMobileCode.
            labelTwo.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {}

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    activity.viewModel.setMobileCode(p0?.toString() ?: "")
                }
            })


            inputText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {}

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    activity.viewModel.setMobileNumber(p0?.toString() ?: "")
                }
            })

            agreeCheckBox.setOnCheckedChangeListener { _, isChecked -> activity.viewModel.setTermsAccepted(isChecked) }
            switchOne.setOnCheckedChangeListener { _, isChecked -> activity.viewModel.setMarketingOptIn(isChecked) }
            switchTwo.setOnCheckedChangeListener { _, isChecked -> activity.viewModel.setNewsletterOptIn(isChecked) }
            switchThree.setOnCheckedChangeListener { _, isChecked -> activity.viewModel.setSmsOptIn(isChecked) }
            switchFour.setOnCheckedChangeListener { _, isChecked -> activity.viewModel.setEmailOptIn(isChecked) }
            // Both the dial-code label and imageFive open the picker with the current code and
            // request code 123, which onActivityResult matches.
            labelTwo.setOnClickListener {
                CountryPickerActivity.LAUNCHER.start(activity, 123, labelTwo.text.toString())
            }
            imageFive.setOnClickListener {
                CountryPickerActivity.LAUNCHER.start(activity, 123, labelTwo.text.toString())
            }

            inputFive.setDrawableOnClickListener { activity.togglePasswordVisibility(inputFive) }
            inputOne.setDrawableOnClickListener { activity.togglePasswordVisibility(inputOne) }
        }
    }

    /**
     * A null transformation means the text is visible. The toggle masks it and shows the "off"
     * icon, or the reverse. Since onCreate starts both password fields masked, the first tap
     * reveals the text.
     */
    private fun togglePasswordVisibility(editText: TextInputLayout) {
        if (editText.transformationMethod == null) {
            editText.setDrawable(R.drawable.ic_visibility_off)
            editText.transformationMethod = PasswordTransformationMethod()
        } else {
            editText.setDrawable(R.drawable.ic_visibility)
            editText.transformationMethod = null
        }
    }

    /**
     * Extends AllCaps but replaces its filter entirely. onCreate installs it as the only filter on
     * the email field's EditText, replacing any filters set before.
     */
    class LowercaseInputFilter : InputFilter.AllCaps() {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): String {
            // Returns the whole source lowercased with the root locale, which replaces the
            // inserted text. For example, typing "AbC" inserts "abc".
            return source.toString().lowercase(Locale.ROOT)
        }
    }

    /**
     * Order matters here: backLogger and languageContent are set before the code that reads them,
     * and setupListeners runs before setupTermsText so that the default dial code reaches the view
     * model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        backLogger = LogcatFile(this)

        // Get the Crashlytics instance
        val crashlytics = FirebaseCrashlytics.getInstance()

        // Log a custom message
        crashlytics.log("Journey : Registration")

        email = intent.getStringExtra("email") ?: ""
        languageType = intent.getIntExtra("languageType", LanguageType.ENGLISH.value)
        membershipCountryType = intent.getIntExtra("membershipCountryType", MembershipCountryType.SINGAPORE.value)
        languageContent = languageUtils.getLanguage(languageType)
        setupListeners()

        setupTermsText()

        // The lowercase filter is installed before the preset email is written into the field.
        binding.inputTwo.editText.filters = arrayOf<InputFilter>(LowercaseInputFilter())
        binding.inputTwo.setText(email)

        // Both password fields start masked, which matches the non-null branch of
        // togglePasswordVisibility.
        binding.inputFive.transformationMethod = (PasswordTransformationMethod())

        binding.inputOne.transformationMethod = (PasswordTransformationMethod())
    }

    override fun onResume() {
        super.onResume()
        bindLanguageContent()

        // Reports the screen as "registrationPage" each time the activity resumes.
        analytics.setCurrentScreen(this, "registrationPage", RegistrationActivity::class.java.simpleName)
    }

    companion object {

        /**
         * The extra keys must match the ones onCreate reads: "email", "languageType" and
         * "membershipCountryType". Any missing extra falls back to the defaults set in onCreate.
         */
        fun start(context: Context, email: String, languageType: Int, membershipCountryType: Int) {
            val intent = Intent(context, RegistrationActivity::class.java)
            intent.putExtra("email", email)
            intent.putExtra("languageType", languageType)
            intent.putExtra("membershipCountryType", membershipCountryType)
            context.startActivity(intent)
        }
    }
}
