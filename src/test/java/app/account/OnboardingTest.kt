/*
 * Robolectric tests, run under HostRunner, that drive the first-launch language screens, the
 * tutorials and the onboarding start screen. Each test starts a screen with AppHost.start and taps
 * a view through the screen's private binding field, which the binding() helper reads by
 * reflection. It then takes the intent the app fired from AppHost.nextStarted and compares its
 * target's short class name. Values that are written in the background, such as stored language
 * and membership, are polled with settleUntil before they are compared. Server-side effects are
 * read from AppHost.server's state.
 */
package app.account

import app.api.AuthApi
import app.databinding.ActivityChangeLanguageMyBinding
import app.databinding.ActivityChangeLanguageThBinding
import app.databinding.ActivityChangeLanguageTwBinding
import app.databinding.ActivityOnBoardStartBinding
import app.databinding.ActivityOnboardSgBinding
import app.databinding.DualImageTextBinding
import app.databinding.GuidelineImageTextBinding
import app.databinding.GuidelineLottieBinding
import app.databinding.OnboardingViewBinding
import app.datasource.PreferenceManager
import app.host.AppHost
import app.host.HostRunner
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity
import com.belvitec.donki.features.screen.language.*
import com.belvitec.donki.features.screen.onboardsg.OnboardSgActivity
import com.belvitec.donki.features.screen.tutorials.TutorialsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** Language by country, tutorials, onboarding start. */
@RunWith(HostRunner::class)
class OnboardingTest {
    /**
     * This is a getter rather than a stored value, because Koin is stopped and restarted around
     * each test; every read fetches the PreferenceManager of the current test.
     */
    private val prefs get() = GlobalContext.get().get<PreferenceManager>()

    @Test
    fun firstLaunchHongKongPicksChineseThenTutorials() {
        val screen = AppHost.start(ChangeLanguageHkActivity::class.java)
        screen.binding<GuidelineLottieBinding>().titleText.performClick()
        assertEquals("TutorialsActivity", AppHost.nextStarted().screen)
        // Both values are stored after the next screen has started, so the test polls until each
        // has left UNSELECTED; settleUntil gives false after its 15 s default, which fails the
        // assertTrue.
        assertTrue(AppHost.settleUntil { prefs.getSettings() != LanguageType.UNSELECTED.value && prefs.getMembership() != MembershipCountryType.UNSELECTED.value })
        // The stored codes are compared as raw ints, not as enum members.
        assertEquals(2, prefs.getSettings())
        assertEquals(1, prefs.getMembership())
    }

    @Test
    fun everyCountryScreenLeadsAFirstLaunchToTutorials() {
        // Each pair holds a country screen and the tap that confirms a choice on it; the tapped
        // view differs per layout, so every screen gets its own lambda.
        val taps = listOf<Pair<Class<out android.app.Activity>, (android.app.Activity) -> Unit>>(
            ChangeLanguageMacauActivity::class.java to { it.binding<DualImageTextBinding>().footerText.performClick() },
            ChangeLanguageTwActivity::class.java to { it.binding<ActivityChangeLanguageTwBinding>().taiwanButton.performClick() },
            ChangeLanguageThActivity::class.java to { it.binding<ActivityChangeLanguageThBinding>().tvThCountry2.performClick() },
            ChangeLanguageMyActivity::class.java to { it.binding<ActivityChangeLanguageMyBinding>().tvMYCountry.performClick() },
            ChangeLanguageGuActivity::class.java to { it.binding<GuidelineImageTextBinding>().englishButton.performClick() },
            OnboardSgActivity::class.java to { it.binding<ActivityOnboardSgBinding>().btnEnglish.performClick() })
        // The screens run one after another in a single test; nextStarted removes the intent it
        // returns, so one screen's intent cannot satisfy the next screen's check.
        for ((type, tap) in taps) {
            tap(AppHost.start(type))
            // The screen's class name is the assertion message, so a failure names the screen that
            // did not lead to tutorials.
            assertEquals(type.simpleName, "TutorialsActivity", AppHost.nextStarted().screen)
        }
    }

    @Test
    fun loggedInMemberChangesLanguageOnTheServer() {
        GlobalContext.get().get<AuthApi>().setRememberMe(false)
        logIn("alice@example.com")
        // With a member logged in, the English tap is expected to lead to MainActivity rather than
        // tutorials, and to update the member on the server.
        AppHost.start(ChangeLanguageTwActivity::class.java).binding<ActivityChangeLanguageTwBinding>().englishButton.performClick()
        assertEquals("MainActivity", AppHost.nextStarted().screen)
        assertEquals(1, AppHost.server.state().member("alice@example.com")!!["languageId"].asInt)
    }

    @Test
    fun tutorialsSkipOpensOnboardingStart() {
        // caller() supplies an activity to start from, and follow() launches the intent that
        // TutorialsActivity.start fired, as Android would.
        TutorialsActivity.start(caller(), true)
        val screen = AppHost.follow(AppHost.nextStarted()!!)
        screen.binding<OnboardingViewBinding>().titleText.performClick()
        assertEquals("OnBoardStartActivity", AppHost.nextStarted().screen)
        // The settle lets any background work after the skip run out, so the next check sees that
        // no login took place.
        AppHost.settle(300)
        assertFalse(GlobalContext.get().get<AuthApi>().isLoggedIn())
    }

    @Test
    fun onboardingStartOffersRegisterLoginAndGuest() {
        val start = AppHost.start(OnBoardStartActivity::class.java)
        val b = start.binding<ActivityOnBoardStartBinding>()
        // All three buttons are tapped on one screen instance, and each tap's intent is taken in
        // turn, so the asserts must follow the order of the taps.
        b.buttonRegister.performClick()
        assertEquals("ChooseCountryActivity", AppHost.nextStarted().screen)
        b.buttonLogin.performClick()
        assertEquals("LoginActivity", AppHost.nextStarted().screen)
        b.buttonSkip.performClick()
        val guest = AppHost.nextStarted()!!
        assertEquals("MainActivity", guest.screen)
    }

    @Test
    fun loginFromOnboardingStartCarriesTheSavedEmail() {
        // logIn stores the email through the app's auth path, and the login button is expected to
        // forward it as the email extra.
        logIn("alice@example.com")
        val start = AppHost.start(OnBoardStartActivity::class.java)
        start.binding<ActivityOnBoardStartBinding>().buttonLogin.performClick()
        assertEquals("alice@example.com", AppHost.nextStarted()!!.getStringExtra("email"))
    }

    @Test
    fun firstLaunchInMacauStoresAMacauMembership() {
        AppHost.start(ChangeLanguageMacauActivity::class.java).binding<DualImageTextBinding>().footerText.performClick()
        assertEquals("TutorialsActivity", AppHost.nextStarted().screen)
        // Only the membership is awaited here; the language setting is not checked for this
        // screen.
        assertTrue(AppHost.settleUntil { prefs.getMembership() != MembershipCountryType.UNSELECTED.value })
        assertEquals(MembershipCountryType.MACAU.value, prefs.getMembership())
    }
}
