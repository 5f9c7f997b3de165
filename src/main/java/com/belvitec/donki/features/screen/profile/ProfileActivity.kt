/*
 * Shows the profile screen as either a member layout or a guest layout, driven by states from
 * ProfileViewModel. onStart binds localized labels and asks the view model to refresh; each state
 * arrives through render, and renderViewState stores the country and link URLs and switches
 * layouts. Those fields and user/isGuest are then read by the click handlers, which open other
 * screens, external links or a diagnostics share. binding is assigned only in initViews, so that
 * must run before createContentView or anything else touching the views. Logout runs dialog, then
 * push token, then onPushReceived, and ends when a state reports isLogoutSuccess.
 */
package com.belvitec.donki.features.screen.profile

import alerts.ErrorDialog
import app.analytics.AnalyticsTracker
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.belvitec.domain.model.auth.User
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.Constants
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity
import com.belvitec.donki.features.screen.delete.DeleteAccountActivity
import com.belvitec.donki.features.screen.profile.changepassword.ChangePasswordActivity
import com.belvitec.donki.features.screen.profile.editprofile.EditProfileActivity
import com.belvitec.donki.features.screen.profile.feedback.FeedbackActivity
import com.belvitec.donki.features.screen.profile.refer.ReferActivity
import com.belvitec.donki.features.screen.profile.settings.SettingsActivity
import com.belvitec.donki.features.screen.profile.support.SupportActivity
import com.belvitec.donki.features.screen.tutorials.TutorialsActivity
import com.belvitec.donki.mvi.MviActivity
import com.belvitec.donki.util.CustomTabLauncher
import com.belvitec.donki.util.DeviceUtils
import com.belvitec.donki.util.pushToken.PushTokenFactory
import app.databinding.SimpleLayoutBinding
import app.utils.LogcatFile
import app.ui.applyBottomInsetPadding
import app.ui.setBottomMargin
import app.ui.setInsetListener
import app.profile.viewstate.ProfileViewState
import java.io.File
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The state type is Any, so render casts each incoming state itself.
 */
class ProfileActivity : MviActivity<ProfileViewModel, Any>() {

	/**
	 * Reading this before initViews assigns it throws UninitializedPropertyAccessException.
	 */
	private lateinit var binding: SimpleLayoutBinding

	/**
	 * Both codes go to the launched screens and come back in onActivityResult, so they must stay
	 * distinct.
	 */
	private val changePasswordRequestCode = 987
	private val editProfileRequestCode = 999
	/**
	 * Set only when a state carries user data; shareDiagnostics reads it for the member code. The
	 * guest branch of renderViewState does not reset it.
	 */
	private var user: User? = null
	/**
	 * Starts true, so Support opens in guest mode until a state with user data arrives.
	 */
	private var isGuest = true
	/**
	 * These start empty and are written both from state metadata and by loadSocialLinks.
	 */
	private var facebookUrl = ""
	private var instagramUrl = ""
	private var webUrl = ""
	private var joinUsUrl = ""
    private var weChatUrl = ""

    /**
     * The only fixed link; renderViewState never changes it.
     */
    private var privacyPolicyUrl = "https://www.mpfa.org.hk/"

	/**
	 * Defaults to Singapore. getCareersUrl, loadSocialLinks and updateMembershipIcons all read it,
	 * and their fallback branches treat any unmatched value like Singapore.
	 */
	private var countryType = MembershipCountryType.SINGAPORE.value

	private val languageUtils by inject<LanguageUtils>()
	private val analytics by inject<AnalyticsTracker>()
    private val errorHandler by inject<ErrorDialog>()

	/**
	 * Depends on initViews having already inflated binding.
	 */
	override fun createContentView(): View {
		return binding.root
	}

	override fun initViews() {
		binding = SimpleLayoutBinding.inflate(layoutInflater)
	}

	override fun render(state: Any) {
		// Any state that is not a ProfileViewState throws ClassCastException here.
		renderViewState(state as ProfileViewState)
	}

	fun renderViewState(viewState: ProfileViewState) {
		// While loading, nothing is touched, so the layouts keep whatever the previous state
		// showed.
		if (viewState.showLoading) {
			return
		}

		if (viewState.isLogoutSuccess) {
			// Glide only allows clearing the disk cache off the main thread, hence the separate
			// thread.
			Thread { clearGlideCache(this) }.start()
			Constants.IS_NOT_SHOW_BANNER_POPUP = true
			Constants.IS_NOT_SHOW_BIRTHDAY_DIALOG = true
			// finish comes first, so the user cannot navigate back from onboarding to this screen.
			finish()
			OnBoardStartActivity.start(this)
		}

		// A logout state never updates fields, because the activity is already finishing.
		if (!viewState.isLogoutSuccess) {
			viewState.metaData?.let { metaData ->
				facebookUrl = metaData.facebookUrl ?: ""
				instagramUrl = metaData.instagramUrl ?: ""
				webUrl = metaData.webUrl ?: ""
				joinUsUrl = metaData.joinUsUrl ?: ""
                weChatUrl = metaData.weChatUrl ?: ""
            }

			// Must be set before the next two calls, since both read countryType.
			countryType = viewState.currentCountry
            updateMembershipIcons()
            loadSocialLinks()

			// The presence of user data alone picks the layout and the analytics mode.
			viewState.userData?.let { userData ->
				user = viewState.userData
				isGuest = false
				analytics.setUserMode()
				// For example, a greeting word "Hello" and first name "Ann" give "Hello Ann!".
				binding.layoutMember.tvHello.text = languageUtils.getCurrentLanguageContent().profileTitleNameHello + " " + userData.memberFirstName + "!"
				binding.layoutGuest.root.visibility = View.GONE
				binding.layoutMember.root.visibility = View.VISIBLE
			} ?: run {
				isGuest = true
				analytics.setGuestMode()
				binding.layoutMember.root.visibility = View.GONE
				binding.layoutGuest.root.visibility = View.VISIBLE
			}
		}
	}

	/**
	 * Results other than RESULT_OK are ignored. Both codes share one banner view and also refresh
	 * the data.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == changePasswordRequestCode) {
				// Show message
				binding.layoutMember.tvMessage.text = languageUtils.getCurrentLanguageContent().messagePasswordUpdated
				binding.layoutMember.layoutMessage.visibility = View.VISIBLE
				viewModel.refresh()

				// Auto hide
				Handler().postDelayed({ hidePasswordUpdatedBanner() }, 3000)
			} else if (requestCode == editProfileRequestCode) {
				// Show message
				binding.layoutMember.tvMessage.text = languageUtils.getCurrentLanguageContent().messageProfileUpdated
				binding.layoutMember.layoutMessage.visibility = View.VISIBLE
				viewModel.refresh()

				// Auto hide
				Handler().postDelayed({ hideProfileUpdatedBanner() }, 3000)
			}
		}
	}

	/**
	 * loadSocialLinks runs here with the default country, so links work before the first state
	 * arrives.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val titlebarChild: View = binding.layoutGuest.clHeader
		// This asks for a fresh inset pass, so the listener set in applyWindowInsets gets called.
		ViewCompat.requestApplyInsets(titlebarChild)

		val view: View = binding.clRoot
		view.setInsetListener()

		val listView: View = binding.layoutMember.root
		listView.applyBottomInsetPadding()

		applyWindowInsets()
		loadSocialLinks()
		bindClickListeners()

		// The version labels double as the diagnostics-share trigger; see bindClickListeners.
		binding.layoutMember.tvVersion.text = "2.5.0"
		binding.layoutGuest.tvVersion.text = "2.5.0"
	}

	override fun onResume() {
		super.onResume()
		// Reports the "profileLanding" screen name on every resume, including returns from child
		// screens.
		analytics.setCurrentScreen(this, "profileLanding", ProfileActivity::class.java.simpleName)
	}

	override fun onStart() {
		super.onStart()
		// This runs on every start, so labels follow the current language and data is reloaded
		// when returning from other screens.
		bindLocalizedTexts()
		viewModel.refresh()
	}

	override fun createViewModel(): ProfileViewModel {
		return ViewModelProvider(this).get(ProfileViewModel::class.java)
	}

    /**
     * Only the member layout's buttons are toggled here; the guest layout's privacy and WeChat
     * buttons keep their layout visibility.
     */
    private fun updateMembershipIcons() {
        binding.layoutMember.btnPrivacyPolicy.visibility = if (countryType == MembershipCountryType.HONGKONG.value) View.VISIBLE else View.GONE
        binding.layoutMember.btnWeChat.visibility = if (countryType == MembershipCountryType.MACAU.value) View.VISIBLE else View.GONE
    }

	/**
	 * The member and guest layouts have matching controls, and each pair of handlers does the same
	 * thing.
	 */
	private fun bindClickListeners() {
		binding.layoutMember.btnBack.setOnClickListener { onBackClick(it) }
		binding.layoutGuest.btnBack.setOnClickListener { onBackMenuClick(it) }
		binding.layoutMember.tvSupport.setOnClickListener { onSupportMenuClick(it) }
		binding.layoutMember.tvJoinUs.setOnClickListener { onJoinUsClick(it) }
		binding.layoutMember.tvFeedback.setOnClickListener { onFeedbackClick(it) }
		binding.layoutGuest.tvSupport.setOnClickListener { onSupportClick(it) }
		binding.layoutGuest.tvJoinUs.setOnClickListener { onCareersClick(it) }
		binding.layoutGuest.tvFeedback.setOnClickListener { onFeedbackMenuClick(it) }
		binding.layoutMember.tvEditProfile.setOnClickListener { onEditProfileClick(it) }
		binding.layoutMember.tvChangePassword.setOnClickListener { onChangePasswordClick(it) }
		binding.layoutMember.tvSettings.setOnClickListener { onSettingsClick(it) }
		binding.layoutMember.layoutRefer.setOnClickListener { onReferClick(it) }
		binding.layoutMember.tvTutorial.setOnClickListener { onTutorialsClick(it) }
		binding.layoutGuest.tvTutorial.setOnClickListener { onTutorialsMenuClick(it) }
		binding.layoutGuest.btnRegisterLogin.setOnClickListener { onGuestLoginClick(it) }
		binding.layoutMember.tvDeleteAccount.setOnClickListener { onDeleteAccountClick(it) }
		binding.layoutMember.tvLogout.setOnClickListener { onLogoutClick(it) }
		binding.layoutMember.btnFacebook.setOnClickListener { onFacebookClick(it) }
		binding.layoutMember.btnInstagram.setOnClickListener { onInstagramClick(it) }
		binding.layoutMember.btnWebsite.setOnClickListener { onWebsiteClick(it) }
        binding.layoutMember.btnWeChat.setOnClickListener { onWeChatClick(it) }
        binding.layoutMember.btnPrivacyPolicy.setOnClickListener { onPrivacyPolicyClick(it) }
        binding.layoutMember.tvVersion.setOnClickListener { onDiagnosticsClick(it) }
		binding.layoutGuest.btnFacebook.setOnClickListener { onFacebookMenuClick(it) }
		binding.layoutGuest.btnInstagram.setOnClickListener { onInstagramMenuClick(it) }
		binding.layoutGuest.btnWebsite.setOnClickListener { onWebsiteMenuClick(it) }
        binding.layoutGuest.btnWeChat.setOnClickListener { onWeChatMenuClick(it) }
        binding.layoutGuest.btnPrivacyPolicy.setOnClickListener { onPrivacyMenuClick(it) }
        binding.layoutGuest.tvVersion.setOnClickListener { onDiagnosticsMenuClick(it) }
    }

	@Suppress("UNUSED_PARAMETER")
	private fun onFeedbackClick(view: View) {
		FeedbackActivity.start(this)
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onSupportClick(view: View) {
		// isGuest tells Support which mode to open in.
		SupportActivity.start(this, isGuest)
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onCareersClick(view: View) {
		// This computes the careers URL from countryType at click time, while the member join-us
		// button uses the stored joinUsUrl. Both come from getCareersUrl for the same country.
		CustomTabLauncher.openUrl(this, getCareersUrl())
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onFeedbackMenuClick(view: View) {
		FeedbackActivity.start(this)
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onEditProfileClick(view: View) {
		// The request code lets onActivityResult show the "profile updated" banner.
		EditProfileActivity.start(this, editProfileRequestCode)
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onChangePasswordClick(view: View) {
		// The request code lets onActivityResult show the "password updated" banner.
		ChangePasswordActivity.start(this, changePasswordRequestCode)
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onSettingsClick(view: View) {
		SettingsActivity.launch(this)
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onReferClick(view: View) {
		ReferActivity.start(this)
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onTutorialsClick(view: View) {
		TutorialsActivity.start(this, false)
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onTutorialsMenuClick(view: View) {
		TutorialsActivity.start(this, false)
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onGuestLoginClick(view: View) {
		// The screen finishes, so after onboarding a new profile screen must be started.
		finish()
		OnBoardStartActivity.start(this)
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onDeleteAccountClick(view: View) {
		DeleteAccountActivity.start(this)
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onLogoutClick(view: View) {
        // Connectivity is checked before the prompt, so offline users get the error dialog and
        // never reach logout().
        val isInternetAvailable = DeviceUtils.isOnline(this)
        if (isInternetAvailable) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(languageUtils.getCurrentLanguageContent().logoutPromptTitle)
            builder.setMessage(languageUtils.getCurrentLanguageContent().logoutPromptDesc)
            // The prompt cannot be cancelled, so only one of the two buttons closes it.
            builder.setCancelable(false)
            builder.setPositiveButton(languageUtils.getCurrentLanguageContent().logoutPromptYesAction) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // Only the positive button starts the token fetch and logout.
                logout()
            }
            builder.setNegativeButton(languageUtils.getCurrentLanguageContent().logoutPromptCancelAction) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            builder.create().show()
        } else {
            errorHandler.show(this, languageUtils.getCurrentLanguageContent().errorOffline)
        }
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onFacebookClick(view: View) {
		openUrl(facebookUrl)
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onInstagramClick(view: View) {
		openUrl(instagramUrl)
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onWebsiteClick(view: View) {
		openUrl(webUrl)
	}

    @Suppress("UNUSED_PARAMETER")
    private fun onWeChatClick(view: View) {
        openUrl(weChatUrl)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPrivacyPolicyClick(view: View) {
        openUrl(privacyPolicyUrl)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDiagnosticsClick(view: View) {
        // Members and guests use the same share flow; only the member code line depends on user.
        shareDiagnostics()
    }

	@Suppress("UNUSED_PARAMETER")
	private fun onFacebookMenuClick(view: View) {
		openUrl(facebookUrl)
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onInstagramMenuClick(view: View) {
		openUrl(instagramUrl)
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onWebsiteMenuClick(view: View) {
		openUrl(webUrl)
	}

    @Suppress("UNUSED_PARAMETER")
    private fun onWeChatMenuClick(view: View) {
        openUrl(weChatUrl)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPrivacyMenuClick(view: View) {
        openUrl(privacyPolicyUrl)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDiagnosticsMenuClick(view: View) {
        shareDiagnostics()
    }

	@Suppress("UNUSED_PARAMETER")
	private fun onBackClick(view: View) {
		finish()
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onBackMenuClick(view: View) {
		finish()
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onSupportMenuClick(view: View) {
		SupportActivity.start(this, isGuest)
	}

	@Suppress("UNUSED_PARAMETER")
	private fun onJoinUsClick(view: View) {
		CustomTabLauncher.openUrl(this, joinUsUrl)
	}

	/**
	 * For example, Thailand gives the /th/careers/ URL. Singapore, Guam, Macau and any other value
	 * fall through to the else branch.
	 */
	private fun getCareersUrl(): String {
		return when (countryType) {
			MembershipCountryType.HONGKONG.value -> {
				"http://www.shop.example/hk/careers/career.php"
			}
			MembershipCountryType.THAILAND.value -> {
				"https://www.shop.example/th/careers/"
			}
			MembershipCountryType.TAIWAN.value -> {
				"https://www.shop.example/tw/"
			}
			else -> {
				"https://www.shop-sg.example/recruit/careers/"
			}
		}
	}

	private fun logout() {
		// This is tied to the activity lifecycle, so a pending token fetch is cancelled if the
		// activity is destroyed.
		lifecycleScope.launch {
			// The provider is created fresh on each logout from this activity's context.
			val pushTokenProvider = PushTokenFactory.create(this@ProfileActivity)
			// viewModel.onPushReceived is always reached. A null token, an unsuccessful result or a
			// failure is sent as an empty string, so logout continues.
			pushTokenProvider.getToken(onSuccess = { pushToken ->
				if (pushToken.isSuccess) {
					viewModel.onPushReceived(pushToken.token ?: "")
				} else {
					viewModel.onPushReceived("")
				}
			}, onFailure = { // Continue without a token
				viewModel.onPushReceived("")
            })
		}
	}

	/**
	 * joinUsUrl is recomputed first. Hong Kong, Thailand and the default each set all three social
	 * links, but Guam sets only the first two, so webUrl keeps its previous value.
	 */
	private fun loadSocialLinks() {
		joinUsUrl = getCareersUrl()

		if (countryType == MembershipCountryType.HONGKONG.value) {
            facebookUrl = "https://www.facebook.com/ExampleShopHK/"
			instagramUrl = "https://www.instagram.com/exampleshophk"
			webUrl = "https://www.shop.example/hk"
		} else if (countryType == MembershipCountryType.THAILAND.value) {
			facebookUrl = "https://www.facebook.com/ExampleShopTH/"
			instagramUrl = "https://instagram.com/exampleshopth"
			webUrl = "https://www.shop.example/th/"
		} else if (countryType == MembershipCountryType.GUAM.value) {
			facebookUrl = "https://www.facebook.com/ExampleShopGU/"
			instagramUrl = "https://www.instagram.com/exampleshop_gu/"
		} else {
			facebookUrl = "https://www.facebook.com/exampleshopsg/"
			instagramUrl = "https://www.instagram.com/exampleshopsg"
			webUrl = "https://www.shop-sg.example"
		}
	}

	private fun hidePasswordUpdatedBanner() {
		binding.layoutMember.layoutMessage.visibility = View.GONE
	}

	private fun hideProfileUpdatedBanner() {
		binding.layoutMember.layoutMessage.visibility = View.GONE
	}

	/**
	 * Whitespace is trimmed before parsing. If no installed app can handle the link, the click
	 * does nothing and shows no message.
	 */
	private fun openUrl(url: String) {
		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()))
		val activities: List<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)
		val isIntentSafe = activities.isNotEmpty()
		if (isIntentSafe) {
			startActivity(intent)
		}
	}

    private fun shareDiagnostics() {
        // Each line is written through a new LogcatFile instance.
        LogcatFile(this).writeLog("App Version : 2.5.0 (70)")
        LogcatFile(this).writeLog("OS Type : Android")
        LogcatFile(this).writeLog("OS Version : ${Build.VERSION.RELEASE}")
        LogcatFile(this).writeLog("Device : ${Build.MANUFACTURER} ${Build.MODEL}")
        // The member code is added only when a user has been seen in some state.
        if (user != null) {
            LogcatFile(this).writeLog("MemberId : ${user?.memberCode}")
        }

        // The file is looked up under the app's external files directory by name.
        val path = File(getExternalFilesDir(null), "logcat.txt")

        val intent = Intent(Intent.ACTION_SEND)
        // Grants the receiving app read access to the content URI for this share.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "text/plain"
        // getUriForFile throws IllegalArgumentException if the authority or the file path is not
        // covered by a declared provider.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "$packageName.provider", path))
        startActivity(Intent.createChooser(intent, "Send..."))
    }

	/**
	 * Each label reads getCurrentLanguageContent again, so all labels reflect the language active
	 * when onStart runs.
	 */
	private fun bindLocalizedTexts() {
		binding.layoutGuest.apply {
			tvTitle.text = languageUtils.getCurrentLanguageContent().guestProfileTitle
			tvDescription.text = languageUtils.getCurrentLanguageContent().guestProfileDesc
			btnRegisterLogin.text = languageUtils.getCurrentLanguageContent().btnRegisterAndLogin
			tvSupport.text = languageUtils.getCurrentLanguageContent().menuSupport
			tvFeedback.text = languageUtils.getCurrentLanguageContent().menuFeedback
			tvTutorial.text = languageUtils.getCurrentLanguageContent().menuTutorial
			tvJoinUs.text = languageUtils.getCurrentLanguageContent().menuJoinUs
		}
		binding.layoutMember.apply {
			tvDescription.text = languageUtils.getCurrentLanguageContent().profileDesc
			tvReferAndEarn.text = languageUtils.getCurrentLanguageContent().profileReferAndEarnAction
			tvEditProfile.text = languageUtils.getCurrentLanguageContent().menuProfileEdit
			tvChangePassword.text = languageUtils.getCurrentLanguageContent().menuChangePassword
			tvSupport.text = languageUtils.getCurrentLanguageContent().menuSupport
			tvFeedback.text = languageUtils.getCurrentLanguageContent().menuFeedback
			tvTutorial.text = languageUtils.getCurrentLanguageContent().menuTutorial
			tvSettings.text = languageUtils.getCurrentLanguageContent().menuSetting
			tvJoinUs.text = languageUtils.getCurrentLanguageContent().menuJoinUs
			tvLogout.text = languageUtils.getCurrentLanguageContent().menuLogout
            tvDeleteAccount.text = languageUtils.getCurrentLanguageContent().lblDeleteAccount
		}
	}

	private fun applyWindowInsets() {
		// The top system inset becomes the guest header's bottom margin. The insets are returned
		// unconsumed, so child views still receive them.
		val contentView = binding.layoutGuest.clHeader
		ViewCompat.setOnApplyWindowInsetsListener(contentView) { _, insets ->
			binding.layoutGuest.clHeader.setBottomMargin(insets.systemWindowInsetTop)
			insets
		}
	}

	companion object Launcher {
		/**
		 * The intent carries no extras; the screen gets all its data from the view model.
		 */
		fun start(context: Context) {
			val intent = Intent(context, ProfileActivity::class.java)
			context.startActivity(intent)
		}

		/**
		 * Glide.get needs a context, so the activity is passed in.
		 */
		private fun clearGlideCache(activity: ProfileActivity) {
			Glide.get(activity).clearDiskCache()
		}
	}
}
