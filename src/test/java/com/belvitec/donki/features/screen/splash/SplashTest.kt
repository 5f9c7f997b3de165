/*
 * Checks where the splash screen leads on a first launch and for a returning member. The location
 * cases grant fine location, enable GPS, start the splash and feed one fixed position until a next
 * activity starts, comparing by simple class name. A denied permission leads to Singapore
 * onboarding, and a language set beforehand skips to the tutorials. A member logged in through
 * AuthApi reaches email verification or the main screen, depending on the seeded account. The Hong
 * Kong case also checks the language version and texts the splash stores in preferences.
 */
package com.belvitec.donki.features.screen.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import app.api.AuthApi
import app.datasource.PreferenceManager
import app.host.AppHost
import app.host.HostRunner
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.utils.LanguageUtils
import me.pushy.sdk.Pushy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launch (language version, language texts) and where the splash leads. */
@RunWith(HostRunner::class)
class SplashTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = GlobalContext.get().get<PreferenceManager>()
    /**
     * Keeps only the text after the last dot, so screens compare by class name alone. It yields
     * null when no intent was started.
     */
    private val Intent?.screen get() = this?.component?.shortClassName?.substringAfterLast('.')

    /** The device's GPS reports the place until the app opens its next screen. */
    private fun nextScreenAt(latitude: Double, longitude: Double): String? {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = app.getSystemService(LocationManager::class.java)
        shadowOf(gps).setLocationEnabled(true)
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        AppHost.start(SplashActivity::class.java)
        val here = Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude }
        // Up to twelve tries, each simulating the same position and then asking
        // AppHost.nextStarted(500). The first non-null intent ends the loop, and twelve misses
        // give null.
        return (1..12).firstNotNullOfOrNull {
            shadowOf(gps).simulateLocation(here)
            AppHost.nextStarted(500)
        }.screen
    }

    /** A member who has chosen a language and seen the tutorials, logged in through the app. */
    private fun returningMember(email: String) {
        GlobalContext.get().get<LanguageUtils>().update(LanguageType.ENGLISH.value)
        GlobalContext.get().get<AuthApi>().apply {
            // Remember-me is turned off before login, and the login passes an empty push token.
            setRememberMe(false)
            updateContact(email, "Passw0rd!", "", 2).blockingFirst()
        }
    }

    @Test
    fun firstLaunchInHongKongLoadsTextsAndOpensHongKongLanguages() {
        // 22.28, 114.16 lies in Hong Kong, and 13.75, 100.50 in the next test lies in Thailand.
        assertEquals("ChangeLanguageHkActivity", nextScreenAt(22.28, 114.16))
        assertEquals(3, prefs.getLanguageVersion()) // the server's (server-data.json)
        assertEquals("Collect points", prefs.getLanguageContents().en.tutorialOneTitle)
    }

    @Test
    fun firstLaunchInThailandOpensThaiLanguages() {
        assertEquals("ChangeLanguageThActivity", nextScreenAt(13.75, 100.50))
    }

    @Test
    fun languageChosenOnFirstLaunchOpensTutorials() {
        GlobalContext.get().get<LanguageUtils>().update(LanguageType.ENGLISH.value)
        AppHost.start(SplashActivity::class.java)
        assertEquals("TutorialsActivity", AppHost.nextStarted().screen)
    }

    @Test
    fun locationDeniedOpensSingaporeOnboarding() {
        val splash = AppHost.start(SplashActivity::class.java)
        // The splash requests fine location itself. The test answers by calling the result
        // callback directly with a denial.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(splash).lastRequestedPermission.requestedPermissions[0])
        splash.onRequestPermissionsResult(110, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("OnboardSgActivity", AppHost.nextStarted().screen)
    }

    @Test
    fun storedUnverifiedMemberOpensVerifyEmail() {
        // This account is expected to route to verify email, unlike the account in the next test,
        // which reaches the main screen.
        returningMember("bob@example.com")
        AppHost.start(SplashActivity::class.java)
        assertEquals("VerifyEmailActivity", AppHost.nextStarted().screen)
    }

    @Test
    fun storedVerifiedMemberOpensMain() {
        returningMember("alice@example.com")
        AppHost.start(SplashActivity::class.java)
        assertEquals("MainActivity", AppHost.nextStarted().screen)
        // the splash registers the device and sends its token for the member
        val alice = AppHost.server.state().member("alice@example.com")!!
        // Waits until the token this device registered equals the one the server stored for the
        // member. A null token never matches.
        assertTrue(AppHost.settleUntil { Pushy.getDeviceCredentials(app)?.token.let { it != null && it == alice["pushToken"]?.asString } })
    }
}
