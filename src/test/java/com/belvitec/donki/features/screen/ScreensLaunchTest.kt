/*
 * Starts each screen in a table through the calls the app uses and records failures rather than
 * stopping at the first. Each table entry pairs a name with a launcher. Most launchers call the
 * screen's start or launch helper; some build an Intent with intent(); those given a request code
 * start from caller, a set-up SuspendedActivity. The loop runs each launcher, reads the started
 * Intent from the caller's or the application's shadow, lets AppHost.follow create that activity
 * and checks that its content view has a child. One assertion at the end lists every failing name
 * with its reason.
 */
package com.belvitec.donki.features.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import app.api.AuthApi
import app.host.AppHost
import app.host.HostRunner
import com.belvitec.donki.features.screen.alerts.AlertsActivity
import com.belvitec.donki.features.screen.alerts.details.AlertsDetailsActivity
import com.belvitec.donki.features.screen.barcode.BarcodeScannerActivity
import com.belvitec.donki.features.screen.checkaccount.CheckAccountActivity
import com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity
import com.belvitec.donki.features.screen.country.ChooseCountryActivity
import com.belvitec.donki.features.screen.delete.DeleteAccountActivity
import com.belvitec.donki.features.screen.delights.details.DelightDetailsActivity
import com.belvitec.donki.features.screen.discover.happenings.HappeningsActivity
import com.belvitec.donki.features.screen.discover.happenings.details.HappeningDetailsActivity
import com.belvitec.donki.features.screen.discover.pasthappenings.PastHappeningsActivity
import com.belvitec.donki.features.screen.discover.promotion.details.PromotionDetailsActivity
import com.belvitec.donki.features.screen.forgotpassword.ForgotPasswordActivity
import com.belvitec.donki.features.screen.galbevex.membership.GalbevexMembershipActivity
import com.belvitec.donki.features.screen.galbevex.membership.storepurchased.StorePurchasedDetailsActivity
import com.belvitec.donki.features.screen.galbevex.membership.tier.MembershipTierActivity
import com.belvitec.donki.features.screen.image.ImageSlideShowActivity
import com.belvitec.donki.features.screen.language.ChangeLanguageGuActivity
import com.belvitec.donki.features.screen.language.ChangeLanguageHkActivity
import com.belvitec.donki.features.screen.language.ChangeLanguageMacauActivity
import com.belvitec.donki.features.screen.language.ChangeLanguageMyActivity
import com.belvitec.donki.features.screen.language.ChangeLanguageThActivity
import com.belvitec.donki.features.screen.language.ChangeLanguageTwActivity
import com.belvitec.donki.features.screen.login.LoginActivity
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.features.screen.maintenance.MaintenanceActivity
import com.belvitec.donki.features.screen.maintenance.ServerMaintenanceActivity
import com.belvitec.donki.features.screen.maintenance.SuspendedActivity
import com.belvitec.donki.features.screen.norderix.game.GameCountdownActivity
import com.belvitec.donki.features.screen.norderix.landing.NorderixLandingActivity
import com.belvitec.donki.features.screen.norderix.ranking.RankingActivity
import com.belvitec.donki.features.screen.onboardsg.OnboardSgActivity
import com.belvitec.donki.features.screen.picker.countrypicker.CountryPickerActivity
import com.belvitec.donki.features.screen.picker.nationalitypicker.NationalityPickerActivity
import com.belvitec.donki.features.screen.productInfo.ProductInfoActivity
import com.belvitec.donki.features.screen.profile.ProfileActivity
import com.belvitec.donki.features.screen.profile.changepassword.ChangePasswordActivity
import com.belvitec.donki.features.screen.profile.editprofile.EditProfileActivity
import com.belvitec.donki.features.screen.profile.feedback.FeedbackActivity
import com.belvitec.donki.features.screen.profile.feedback.QrCodeScannerActivity
import com.belvitec.donki.features.screen.profile.refer.ReferActivity
import com.belvitec.donki.features.screen.profile.settings.SettingsActivity
import com.belvitec.donki.features.screen.profile.support.SupportActivity
import com.belvitec.donki.features.screen.profile.support.aboutus.AboutUsActivity
import com.belvitec.donki.features.screen.profile.support.faq.FaqActivity
import com.belvitec.donki.features.screen.profile.support.privacypolicy.PrivacyPolicyActivity
import com.belvitec.donki.features.screen.profile.support.termsandconditions.TermsAndConditionsActivity
import com.belvitec.donki.features.screen.rate.RateProductActivity
import com.belvitec.donki.features.screen.registration.RegistrationActivity
import com.belvitec.donki.features.screen.reviews_ratings.ReviewAndRatingsActivity
import com.belvitec.donki.features.screen.splash.SplashActivity
import com.belvitec.donki.features.screen.stores.details.StoreDetailsActivity
import com.belvitec.donki.features.screen.test.TestActivity
import com.belvitec.donki.features.screen.tutorials.TutorialsActivity
import com.belvitec.donki.features.screen.verifyemail.VerifyEmailActivity
import com.belvitec.donki.features.screen.verifypassword.VerifyPasswordActivity
import com.belvitec.donki.features.screen.wallet.WalletActivity
import com.belvitec.donki.features.screen.wallet.details.WalletDetailsActivity
import com.belvitec.donki.features.screen.wallet.history.WalletHistoryActivity
import com.belvitec.donki.features.screen.wallet.details.WalletHistoryDetailsActivity
import com.belvitec.donki.features.screen.wallet.stamps.details.StampDetailsActivity
import com.belvitec.donki.features.screen.wallet.stamps.stampreward.StampRewardDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Every screen of the manifest starts the way its callers start it (their start helpers and
 * extras) and shows its layout.
 */
@RunWith(HostRunner::class)
class ScreensLaunchTest {

    /**
     * Builds an explicit Intent on the application context for type; each pair becomes an extra
     * under its key.
     */
    private fun intent(type: Class<*>, vararg extras: Pair<String, Any>) =
        Intent(RuntimeEnvironment.getApplication(), type).apply {
            // Only String, Int and Boolean values are put; a value of any other type is not added,
            // since the when has no else branch.
            extras.forEach { (key, value) ->
                when (value) {
                    is String -> putExtra(key, value)
                    is Int -> putExtra(key, value)
                    is Boolean -> putExtra(key, value)
                }
            }
        }

    /** The tiers are a member's screen: log in through the app's own login call. */
    private fun logIn() {
        // Logs the test member in through AuthApi's updateContact; blockingFirst blocks only until
        // the first item arrives, not until the stream completes.
        GlobalContext.get().get<AuthApi>().updateContact("alice@example.com", "Passw0rd!", "", 3).blockingFirst()
    }

    /**
     * One test runs every launcher, so a single failure lists every broken screen instead of
     * stopping at the first.
     */
    @Test
    fun everyScreenStartsAndShowsItsLayout() {
        // Built and set up once. The loop passes it to every launcher, so c and caller are the
        // same activity; launchers written with _ pass it where their helper takes a request code.
        val caller = Robolectric.buildActivity(SuspendedActivity::class.java).setup().get()
        // Each entry is a name, used only in failure messages, and a launcher taking a Context.
        // The extras and arguments are values for the screen's start helper. MembershipTier logs
        // in before starting, since its launcher calls logIn.
        val starts: List<Pair<String, (Context) -> Unit>> = listOf(
            "Alerts" to { c -> AlertsActivity.start(c) },
            "AlertsDetails" to { c -> AlertsDetailsActivity.start(c, "1") },
            "BarcodeScanner" to { c -> BarcodeScannerActivity.start(c) },
            "CheckAccount" to { c -> c.startActivity(intent(CheckAccountActivity::class.java, "email" to "alice@example.com")) },
            "OnBoardStart" to { c -> OnBoardStartActivity.start(c) },
            "ChooseCountry" to { c -> ChooseCountryActivity.start(c, "") },
            "DeleteAccount" to { c -> DeleteAccountActivity.start(c) },
            "DelightDetails" to { c -> DelightDetailsActivity.start(c, "1", 1, true) },
            "Happenings" to { c -> c.startActivity(intent(HappeningsActivity::class.java, "isGuest" to true)) },
            "HappeningDetails" to { c -> HappeningDetailsActivity.start(c, "1") },
            "PastHappenings" to { c -> PastHappeningsActivity.launch(c, true) },
            "PromotionDetails" to { c -> PromotionDetailsActivity.start(c, "1") },
            "ForgotPassword" to { c -> ForgotPasswordActivity.start(c, "alice@example.com") },
            "GalbevexMembership" to { c -> GalbevexMembershipActivity.start(c, "0", "1200", "Silver", 2, "2024-01-01T00:00:00", "0", "2027-01-01T00:00:00", "2027-01-01T00:00:00") },
            "StorePurchasedDetails" to { c -> StorePurchasedDetailsActivity.launch(c, "1") },
            "MembershipTier" to { c -> logIn(); MembershipTierActivity.start(c) },
            "ImageSlideShow" to { c -> c.startActivity(intent(ImageSlideShowActivity::class.java, "title" to "Photos", "imageUrlList" to "[\"https://img.example/1.png\"]")) },
            "ChangeLanguageGu" to { c -> ChangeLanguageGuActivity.start(c) },
            "ChangeLanguageHk" to { c -> ChangeLanguageHkActivity.start(c) },
            "ChangeLanguageMacau" to { c -> ChangeLanguageMacauActivity.start(c) },
            "ChangeLanguageMy" to { c -> ChangeLanguageMyActivity.start(c) },
            "ChangeLanguageTh" to { c -> ChangeLanguageThActivity.start(c) },
            "ChangeLanguageTw" to { c -> ChangeLanguageTwActivity.start(c) },
            "Login" to { c -> LoginActivity.start(c, "alice@example.com") },
            "Main" to { c -> MainActivity.start(c, true, 0) },
            "Maintenance" to { c -> MaintenanceActivity.start(c) },
            "ServerMaintenance" to { c -> ServerMaintenanceActivity.start(c) },
            "Suspended" to { c -> SuspendedActivity.start(c) },
            "GameCountdown" to { c -> GameCountdownActivity.start(c) },
            "NorderixLanding" to { c -> c.startActivity(intent(NorderixLandingActivity::class.java)) },
            "Ranking" to { c -> RankingActivity.start(c, 0) },
            "OnboardSg" to { c -> OnboardSgActivity.start(c) },
            "CountryPicker" to { _ -> CountryPickerActivity.start(caller, 123, "+65") },
            "NationalityPicker" to { _ -> NationalityPickerActivity.start(caller, 321, "", 0) },
            "ProductInfo" to { c -> ProductInfoActivity.launch(c, "1") },
            "Profile" to { c -> ProfileActivity.start(c) },
            "ChangePassword" to { _ -> ChangePasswordActivity.start(caller, 1) },
            "EditProfile" to { _ -> EditProfileActivity.start(caller, 2) },
            "Feedback" to { c -> FeedbackActivity.start(c) },
            "QrCodeScanner" to { _ -> QrCodeScannerActivity.start(caller, 3) },
            "Refer" to { c -> ReferActivity.start(c) },
            "Settings" to { c -> SettingsActivity.launch(c) },
            "Support" to { c -> SupportActivity.start(c, true) },
            "AboutUs" to { c -> AboutUsActivity.start(c) },
            "Faq" to { c -> FaqActivity.start(c) },
            "PrivacyPolicy" to { c -> PrivacyPolicyActivity.start(c) },
            "TermsAndConditions" to { c -> TermsAndConditionsActivity.start(c) },
            "RateProduct" to { c -> RateProductActivity.launch(c, "1", "Potato chips", "1", 2) },
            "ReviewAndRatings" to { c -> ReviewAndRatingsActivity.start(c, "1") },
            "Registration" to { c -> RegistrationActivity.start(c, "new@example.com", 1, 2) },
            "Splash" to { c -> SplashActivity.start(c) },
            "StoreDetails" to { c -> StoreDetailsActivity.start(c, "1") },
            "Test" to { c -> c.startActivity(intent(TestActivity::class.java)) },
            "Tutorials" to { c -> TutorialsActivity.start(c, true) },
            "VerifyEmail" to { c -> VerifyEmailActivity.start(c, 1) },
            "VerifyPassword" to { c -> VerifyPasswordActivity.start(c, "carol@example.com") },
            "Wallet" to { c -> WalletActivity.start(c) },
            "WalletDetails" to { c -> WalletDetailsActivity.start(c, "1", false) },
            "WalletHistory" to { c -> WalletHistoryActivity.launch(c) },
            "WalletHistoryDetails" to { c -> WalletHistoryDetailsActivity.start(c, "1", false) },
            "StampDetails" to { c -> StampDetailsActivity.start(c, "1", "1") },
            "StampRewardDetails" to { c -> StampRewardDetailsActivity.start(c, "1", "1", "1", true) },
        )
        // Second place to look for a started Intent, for starts that go through the application
        // rather than through caller.
        val app = RuntimeEnvironment.getApplication()
        // Each entry is "name: reason", with "no layout" or the thrown exception as the reason.
        val failures = mutableListOf<String>()
        // Launchers run in list order on the same caller, and nothing in the loop logs out, so the
        // login made for MembershipTier stays for every later entry.
        for ((name, start) in starts) {
            try {
                start(caller)
                // nextStartedActivity removes the Intent it returns from the shadow's queue.
                // caller's queue is read first, then the application's, and the first non-null
                // Intent is used.
                val started = shadowOf(caller).nextStartedActivity ?: shadowOf(app).nextStartedActivity
                // When neither shadow recorded a start, the !! throws; the catch below records
                // that under the screen's name.
                val screen: Activity = AppHost.follow(started!!)
                // android.R.id.content is the container setContentView fills, so no child there
                // means the screen set no layout.
                val content = screen.findViewById<ViewGroup>(android.R.id.content)!!
                if (content.childCount == 0) failures += "$name: no layout"
            } catch (e: Throwable) {
                // Throwable is caught, so an error or failed assertion in one screen is recorded
                // and the loop goes on to the next entry.
                failures += "$name: $e"
            }
        }
        // The message joins every failure, one per line, so a failing run shows every broken
        // screen at once; the count must be 0.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
