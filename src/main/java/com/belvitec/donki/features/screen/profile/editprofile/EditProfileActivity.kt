/*
 * Shows a member profile in an editable form and sends the edited values back through
 * EditProfileViewModel. On every start the screen requests a refresh, and each ProfileState goes
 * to renderViewState. A state carrying metadata fills the nationality list and asks the view model
 * to load the profile, and a state carrying a profile is copied into the fields. Field edits are
 * pushed to the view model one by one, and the state's profileChanged flag enables the submit
 * button. On submit the birthday is checked, confirmed if it is being set for the first time, and
 * the form is sent as one UpdateProfileIntent. The fields genderType, selectedNationalityId,
 * birthdayEmpty and nationalities carry state between rendering, the click handlers and the picker
 * result.
 */
package com.belvitec.donki.features.screen.profile.editprofile

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import com.belvitec.domain.model.auth.Nationality
import com.belvitec.domain.model.profile.UpdateProfileIntent
import com.belvitec.domain.model.profile.editprofile.GenderType
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.Profile
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.picker.nationalitypicker.NationalityPickerActivity
import com.belvitec.donki.mvi.MviActivity
import app.databinding.CheckoutFormBinding
import dialog.ErrorDialog
import dialog.LoadingDialog
import mask.MaskTextWatcher
import org.koin.android.ext.android.getKoin
import app.profile.viewstate.ProfileState
import java.util.Locale

/**
 * Fills MviActivity's hooks: initViews inflates the binding, createContentView returns its root,
 * createViewModel builds the view model and render receives each state.
 */
class EditProfileActivity : MviActivity<EditProfileViewModel, Any>() {

    /**
     * These dependencies are fetched from Koin lazily, on first use rather than when the activity
     * is constructed.
     */
    private val languageUtils: LanguageUtils by lazy { getKoin().get<LanguageUtils>() }
    private val messageDisplay: ErrorDialog by lazy { getKoin().get<ErrorDialog>() }
    private val loadingIndicator: LoadingDialog by lazy { getKoin().get<LoadingDialog>() }
    private val analytics: AnalyticsTracker by lazy { getKoin().get<AnalyticsTracker>() }

    /**
     * Gender code sent on submit. It starts as NONE and is overwritten by bindProfile and by the
     * gender label taps.
     */
    private var genderType: Int = GenderType.NONE.type
    /**
     * Stays 0 until a loaded profile's nationality name matches a metadata entry or the picker
     * returns an id.
     */
    private var selectedNationalityId = 0

    /**
     * Filled from metadata in renderViewState. bindProfile searches it to turn the profile's
     * nationality name into an id, so it must be filled before a profile is bound.
     */
    private val nationalities = mutableListOf<Nationality>()

    /**
     * True when the loaded profile had no birthday. onSubmitClicked then asks for confirmation
     * before a first birthday is sent.
     */
    private var birthdayEmpty: Boolean = false
    /**
     * onActivityResult compares these codes to tell the mobile-code result from the nationality
     * result.
     */
    private val mobileCodeRequestCode = 123
    private val nationalityRequestCode = 321

    private lateinit var binding: CheckoutFormBinding

    companion object {
        /**
         * The caller's onActivityResult receives RESULT_OK with this requestCode once
         * renderViewState sees profileUpdated.
         */
        fun start(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, EditProfileActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is read right after super.onCreate, so initViews must have assigned it by then,
        // otherwise the lateinit access throws. The email field's input goes through
        // LowercaseInputFilter.
        binding.secondInputLayout.editText.filters = arrayOf(LowercaseInputFilter())

        // Listeners are attached once per creation, not on every start.
        initViewListeners()

    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initViews() {
        // This is the only assignment of the lateinit binding. Every other member reads it.
        binding = CheckoutFormBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()

        // Labels are rebuilt on each start from whatever language is current at that moment.
        applyLocalizedText()

        // Runs on every start, including the return from the nationality picker.
        requireViewModel().requestRefresh()
    }

    override fun onResume() {
        super.onResume()

        analytics.setCurrentScreen(this, "profileEdit", javaClass.simpleName)
    }

    private fun applyLocalizedText() {
        binding.seventeenthLabel.text = languageUtils.currentLanguageContent.myProfileDetails
        binding.fifthLabel.text = languageUtils.currentLanguageContent.editProfileTitle
        binding.ninthLabel.text = languageUtils.currentLanguageContent.mandatory

        binding.secondInputLayout.label = languageUtils.currentLanguageContent.emailAddress
        binding.thirdInputLayout.label = languageUtils.currentLanguageContent.firstName
        binding.thirdInputLayout.hint = languageUtils.currentLanguageContent.firstNamePlaceholder
        binding.fourthInputLayout.label = languageUtils.currentLanguageContent.lastName
        binding.fourthInputLayout.hint = languageUtils.currentLanguageContent.lastNamePlaceholder
        binding.sixthLabel.text = languageUtils.currentLanguageContent.mobileNumber

        binding.firstInputLayout.label = languageUtils.currentLanguageContent.dob
        binding.fourthLabel.text = languageUtils.currentLanguageContent.gender
        binding.thirdLabel.text = languageUtils.currentLanguageContent.female
        binding.eighthLabel.text = languageUtils.currentLanguageContent.male

        binding.eleventhLabel.text = languageUtils.currentLanguageContent.nationality
        binding.tenthLabel.hint = languageUtils.currentLanguageContent.nationality

        binding.thirteenthLabel.text = languageUtils.currentLanguageContent.residentialAddress
        // Both address hints share one label and differ only by the suffix 1 or 2.
        binding.firstEditText.hint = "${languageUtils.currentLanguageContent.addressLine} 1"
        binding.secondEditText.hint = "${languageUtils.currentLanguageContent.addressLine} 2"

        binding.fifteenthLabel.text = languageUtils.currentLanguageContent.mySubscriptionsTitle
        binding.sixteenthLabel.text = languageUtils.currentLanguageContent.subscriptionsDesc
        binding.secondLabel.text = languageUtils.currentLanguageContent.email
        binding.seventhLabel.text = languageUtils.currentLanguageContent.mail
        binding.twelfthLabel.text = languageUtils.currentLanguageContent.phone
        binding.fourteenthLabel.text = languageUtils.currentLanguageContent.sms

        binding.nameInput.hint = languageUtils.currentLanguageContent.number
        binding.submitButton.text = languageUtils.currentLanguageContent.editProfileFormAction

        // Only CHINESE and TAIWAN get the traditional date hint. MACAU gets the default hint here,
        // although initViewListeners gives it the year-first mask.
        if (languageUtils.currentLanguage == LanguageType.CHINESE || languageUtils.currentLanguage == LanguageType.TAIWAN) {
            binding.firstInputLayout.setHint(resources.getString(R.string.edit_profile_date_of_birth_traditional))
        } else {
            binding.firstInputLayout.setHint(resources.getString(R.string.edit_profile_date_of_birth))
        }
    }

    override fun render(viewState: Any) {
        // Any state that is not a ProfileState makes this cast throw ClassCastException.
        renderViewState(viewState as ProfileState)
    }

    fun renderViewState(viewState: ProfileState) {
        // The loading dialog follows isLoading on every render.
        if (viewState.isLoading) {
            loadingIndicator.show(this)
        } else {
            loadingIndicator.hide()
        }

        // A dialog appears only when the error has a non-empty localized message; a null error or
        // a blank message shows nothing.
        if (viewState.errorMessage != null && !viewState.errorMessage!!.localizedMessage.isNullOrEmpty()) {

            messageDisplay.show(this, viewState.errorMessage!!.localizedMessage ?: "")
        }

        if (viewState.profileUpdated) {
            // The Intent is empty, so the caller learns only the result code.
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }

        if (viewState.metaData != null) {
            // Metadata fills the nationality list first, and only then is the profile requested,
            // so the id lookup in bindProfile has entries to search. The !! throws if metadata
            // arrives without a nationality list.
            nationalities.addAll(viewState.metaData?.nationality!!)
            requireViewModel().requestLoad()
        }

        if (viewState.profile != null) {
            bindProfile(viewState.profile!!)
        }

        // Submit stays disabled until the state reports a change.
        binding.submitButton.isEnabled = viewState.profileChanged
    }

    /**
     * Setting each field's text fires the watchers added in initViewListeners, so every bound
     * value is also pushed back through the view model's update methods.
     */
    private fun bindProfile(profile: Profile) {
        binding.run {

            secondInputLayout.setText(profile.memberEmail)
            thirdInputLayout.setText(profile.memberFirstName)
            fourthInputLayout.setText(profile.memberLastName)
            firstLabel.text = profile.memberMobileCode
            nameInput.setText(profile.memberMobile)
            // An existing birthday is locked; an empty one stays editable
            if (profile.memberBirthday.isNotEmpty()) {
                birthdayEmpty = false
                binding.firstInputLayout.setBackgroundResource(R.drawable.bg_grey)
                binding.firstInputLayout.setFocusableState(false)
            } else {
                birthdayEmpty = true
                binding.firstInputLayout.setBackgroundResource(R.drawable.bg_edittext)

                binding.firstInputLayout.setFocusableState(true)
            }
            binding.firstInputLayout.setText(profile.memberBirthday)

            firstEditText.setText(profile.memberAddress1)
            secondEditText.setText(profile.memberAddress2)
            tenthLabel.setText(profile.memberNationality)
            // Switches are only turned on here. Turning one on fires its change listener, which
            // calls the matching updateToggle method.
            if (profile.memberSubscriptionEmail) firstSwitch.isChecked = true
            if (profile.memberSubscriptionMail) secondSwitch.isChecked = true
            if (profile.memberSubscriptionDevice) thirdSwitch.isChecked = true
            if (profile.memberSubscriptionSms) fourthSwitch.isChecked = true

            // Submit sends this loaded code unless the user taps a gender label.
            genderType = profile.memberGenderType

            // The bold style marks the selected gender. Any code other than FEMALE or MALE greys
            // both labels.
            if (profile.memberGenderType == GenderType.FEMALE.type) {
                thirdLabel.setTextAppearance(R.style.BodyBoldText)
                eighthLabel.setTextAppearance(R.style.BodyGreyText)
            } else if (profile.memberGenderType == GenderType.MALE.type) {
                thirdLabel.setTextAppearance(R.style.BodyGreyText)
                eighthLabel.setTextAppearance(R.style.BodyBoldText)
            } else {
                thirdLabel.setTextAppearance(R.style.BodyGreyText)
                eighthLabel.setTextAppearance(R.style.BodyGreyText)
            }

            // Names are compared ignoring case. A later match overwrites an earlier one, and with
            // no match the previous id stays.
            nationalities.forEach {
                if (profile.memberNationality.equals(it.nationality, true)) {
                    selectedNationalityId = it.nationalityId
                }
            }

        }

    }

    /**
     * Only the two buttons can close this dialog because it is not cancelable. Confirm submits;
     * cancel leaves the form as it is.
     */
    private fun showBirthdayConfirmDialog() {

        val builder = AlertDialog.Builder(this)

        builder.setTitle(languageUtils.currentLanguageContent.birthdayConfirmPromptTitle)

        builder.setMessage(languageUtils.currentLanguageContent.birthdayConfirmPromptDesc)

        builder.setCancelable(false)

        builder.setPositiveButton(languageUtils.currentLanguageContent.birthdayConfirmPromptConfirmAction) { dialog, _ ->
            dialog.dismiss()
            submitProfile()
        }

        builder.setNegativeButton(languageUtils.currentLanguageContent.birthdayConfirmPromptCancelAction) { dialog, _ ->
            dialog.dismiss()
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }




    /**
     * Expression body: run's result is returned, and all view listeners are wired inside it.
     */
    private fun initViewListeners() = binding.run {

        leadingIcon.setOnClickListener(::onCloseClicked)
        submitButton.setOnClickListener { onSubmitClicked(binding, this@EditProfileActivity, it) }
        thirdLabel.setOnClickListener { onFemaleClicked(this@EditProfileActivity, binding, it) }
        eighthLabel.setOnClickListener { onMaleClicked(this@EditProfileActivity, binding, it) }
        firstLabel.setOnClickListener(::onMobileCodeClicked)
        tenthLabel.setOnClickListener {
            onNationalityClicked(
                this@EditProfileActivity,
                binding,
                it
            )
        }
        trailingIcon.setOnClickListener { onPlaceholderClicked(it) }

        // The slash mask yields dates such as 01/02/1990. The year-first mask is used for CHINESE,
        // TAIWAN and MACAU.
        val textWatcher: MaskTextWatcher =
            if (languageUtils.currentLanguage != LanguageType.CHINESE && languageUtils.currentLanguage != LanguageType.TAIWAN && languageUtils.currentLanguage != LanguageType.MACAU)
                MaskTextWatcher("[00]{/}[00]{/}[0000]", firstInputLayout.editText)
            else
                MaskTextWatcher("[0000]{\u5e74 }[00]{\u6708 }[00]{\u65e5}", firstInputLayout.editText)

        firstInputLayout.editText.addTextChangedListener(textWatcher)
        // The same watcher object also receives focus changes, so it is registered as two listener
        // types on one field.
        firstInputLayout.editText.onFocusChangeListener = textWatcher

        // Each keystroke sends the full current first name to the view model, keeping its copy in
        // step with the field. The watchers below do the same for their fields.
        thirdInputLayout.setTextWatcher(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireViewModel().updateFirstName(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        fourthInputLayout.setTextWatcher(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireViewModel().updateLastName(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        // firstLabel changes when bindProfile runs or when a mobile-code result arrives, and each
        // change updates the view model.
        firstLabel.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireViewModel().updateMobileCode(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        nameInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireViewModel().updateMobileNumber(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        firstInputLayout.setTextWatcher(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireViewModel().updateDob(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        // tenthLabel changes from bindProfile or from the nationality picker result.
        tenthLabel.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireViewModel().updateNationality(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        firstEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireViewModel().updateAddress1(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        secondEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireViewModel().updateAddress2(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        // In order: email, mail, device and SMS subscriptions, mapped to updateToggleOne through
        // updateToggleFour.
        firstSwitch.setOnCheckedChangeListener(::onEmailSubscriptionChanged)
        secondSwitch.setOnCheckedChangeListener(::onMailSubscriptionChanged)
        thirdSwitch.setOnCheckedChangeListener(::onDeviceSubscriptionChanged)
        fourthSwitch.setOnCheckedChangeListener(::onSmsSubscriptionChanged)

    }

    private fun onEmailSubscriptionChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        requireViewModel().updateToggleOne(isChecked)
    }

    private fun onMailSubscriptionChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        requireViewModel().updateToggleTwo(isChecked)
    }

    private fun onDeviceSubscriptionChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        requireViewModel().updateToggleThree(isChecked)
    }

    private fun onSmsSubscriptionChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        requireViewModel().updateToggleFour(isChecked)
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onSubmitClicked(
        binding: CheckoutFormBinding,
        editProfileActivity: EditProfileActivity,
        it: View
    ) {
        // A complete date is 10 characters with the slash mask or 13 with the year/month/day mask
        if ((binding.firstInputLayout.editText.text.toString().length != 10) && (binding.firstInputLayout.editText.text.toString().length != 13) && !binding.firstInputLayout.editText.text.isNullOrEmpty()) {
            // Example: "01/0" has length 4 and is not empty, so only the toast appears and nothing
            // is sent. An empty field passes this test.
            showToast(languageUtils.currentLanguageContent.errorInvalidBirthday)
        } else if (birthdayEmpty && !binding.firstInputLayout.editText.text.isNullOrEmpty()) {
            showBirthdayConfirmDialog()
        } else {
            // Reached when the birthday was already set, or was empty and is still empty.
            submitProfile()
        }

    }

    private fun onFemaleClicked(
        editProfileActivity: EditProfileActivity,
        binding: CheckoutFormBinding,
        it: View
    ) {
        // The int code is kept for submit, while the view model receives the label's visible text.
        genderType = GenderType.FEMALE.type

        requireViewModel().updateGender(binding.thirdLabel.text.toString())

        binding.thirdLabel.setTextAppearance(R.style.BodyBoldText)
        binding.eighthLabel.setTextAppearance(R.style.BodyGreyText)
    }

    private fun onMaleClicked(
        editProfileActivity: EditProfileActivity,
        binding: CheckoutFormBinding,
        it: View
    ) {
        genderType = GenderType.MALE.type

        requireViewModel().updateGender(binding.eighthLabel.text.toString())

        binding.thirdLabel.setTextAppearance(R.style.BodyGreyText)
        binding.eighthLabel.setTextAppearance(R.style.BodyBoldText)

    }

    private fun onMobileCodeClicked(view: View) {
    }

    private fun onNationalityClicked(
        editProfileActivity: EditProfileActivity,
        binding: CheckoutFormBinding,
        it: View
    ) {
        // The current name and id are passed so the picker can start from them. Its answer arrives
        // in onActivityResult under nationalityRequestCode.
        NationalityPickerActivity.start(
            this,
            nationalityRequestCode,
            binding.tenthLabel.text.toString(),
            selectedNationalityId
        )
    }

    private fun onPlaceholderClicked(view: View) {
    }

    private fun submitProfile() {
        // Values are read from the views at call time, not from the view model. The arguments are
        // positional and must stay in the order of UpdateProfileIntent's constructor.
        requireViewModel().updateProfile(
            UpdateProfileIntent(
                binding.thirdInputLayout.text,
                binding.fourthInputLayout.text,
                binding.firstLabel.text.toString(),
                binding.nameInput.text.toString(),
                binding.firstInputLayout.text,
                genderType,
                selectedNationalityId,
                binding.firstEditText.text.toString(),
                binding.secondEditText.text.toString(),
                binding.firstSwitch.isChecked,
                binding.fourthSwitch.isChecked,
                binding.thirdSwitch.isChecked,
                binding.secondSwitch.isChecked
            )
        )
    }

    override fun createViewModel(): EditProfileViewModel {
        // ViewModelProvider scoped to the activity returns the same instance across configuration
        // changes.
        return ViewModelProvider(this).get(EditProfileViewModel::class.java)
    }

    /**
     * Casts the base class's view model back to the concrete type for the update calls.
     */
    private fun requireViewModel() = getViewModel() as EditProfileViewModel

    private inner class LowercaseInputFilter : InputFilter.AllCaps() {

        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence {
            return source.toString().lowercase(Locale.ROOT)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancelled picker leaves the fields untouched. The !! throws
        // if an OK result comes without an Intent.
        if (resultCode == Activity.RESULT_OK && requestCode == mobileCodeRequestCode) {
            val result = data!!.getStringExtra("result")
            binding.firstLabel.setText(result)
        } else if (resultCode == Activity.RESULT_OK && requestCode == nationalityRequestCode) {
            val result = data!!.getStringExtra("Nationality")
            // The id falls back to 0 when the extra is missing. Setting tenthLabel then fires its
            // watcher, which calls updateNationality.
            selectedNationalityId = data.getIntExtra("NationalityId", 0)
            binding.tenthLabel.setText(result)
        }
    }

}
