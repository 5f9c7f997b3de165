/*
 * Covers two settings paths from the profile menu: the push switch and a language change. The
 * language test sets the member's country on the server and English locally. It then picks Chinese
 * and expects the app to restart at the splash, with the new language id stored both on the server
 * and in local preferences.
 */
package com.belvitec.donki.features.screen.profile

import app.databinding.ActivitySettingsBinding
import app.datasource.PreferenceManager
import app.host.AppHost
import app.host.HostRunner
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/** Settings from the profile menu: the push switch and a language change. */
@RunWith(HostRunner::class)
class SettingsTest {
    @Test
    fun pushSwitchIsStored() {
        Member.signIn()
        val screen = Member.open(Member.profile()) { it.layoutMember.tvSettings }
        val prefs = GlobalContext.get().get<PreferenceManager>()
        val before = prefs.getNotifications()
        Member.binding<ActivitySettingsBinding>(screen).switchPushNotification.performClick()
        // Compares against the value read before the click, so the test holds whether the switch
        // started on or off.
        assertTrue(AppHost.settleUntil { prefs.getNotifications() != before })
        assertNotEquals(before, prefs.getNotifications())
    }

    @Test
    fun languageChangeRestartsTheApp() {
        // A Hong Kong member who chose English at onboarding.
        AppHost.server.state().member("alice@example.com")!!.getAsJsonObject("profile").addProperty("Member_Country_Value", 1)
        Member.signIn()
        // English is set locally after sign-in, so choosing Chinese is a real change.
        GlobalContext.get().get<LanguageUtils>().update(LanguageType.ENGLISH.value)
        val screen = Member.open(Member.profile()) { it.layoutMember.tvSettings }
        Member.binding<ActivitySettingsBinding>(screen).rbChinese.performClick()
        assertEquals(SplashActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
        assertEquals(LanguageType.CHINESE.value, AppHost.server.state().member("alice@example.com")!!.get("languageId").asInt)
        assertEquals(LanguageType.CHINESE.value, GlobalContext.get().get<PreferenceManager>().languageId)
    }
}
