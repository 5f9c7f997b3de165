/*
 * Checks the profile screen for a guest and for a member, and checks the logout path. Without
 * sign-in, the guest layout is visible and the member layout is gone. After Member.signIn, the
 * visible texts hold a greeting ending in the first name plus a log-out entry. Logout is confirmed
 * through an alert dialog, then checked on the next started screen, on the AuthApi user and on the
 * server's stored access tokens.
 */
package com.belvitec.donki.features.screen.profile

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import app.api.AuthApi
import com.bumptech.glide.Glide
import app.databinding.SimpleLayoutBinding
import app.host.AppHost
import app.host.HostRunner
import com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowAlertDialog

/** The profile screen for a guest and a member; log out. */
@RunWith(HostRunner::class)
class ProfileTest {
    @Test
    fun guestSeesTheGuestMenu() {
        val screen = Member.profile()
        val binding = Member.binding<SimpleLayoutBinding>(screen)
        assertEquals(View.VISIBLE, binding.layoutGuest.root.visibility)
        assertEquals(View.GONE, binding.layoutMember.root.visibility)
        // The guest text is waited for, not read once.
        assertTrue(AppHost.settleUntil { AppHost.visibleTexts(screen).contains("Register and login") })
    }

    @Test
    fun memberSeesTheGreetingAndMenu() {
        Member.signIn()
        val screen = Member.profile()
        val texts = AppHost.visibleTexts(screen)
        // The texts are passed as the failure message, so a missing greeting shows what was on
        // screen instead.
        assertTrue(texts.toString(), texts.any { it.endsWith(" Alice!") })
        assertTrue(texts.contains("Log out"))
    }

    @Test
    fun logoutSendsThePushIdAndClearsTheSession() {
        Member.signIn()
        val alice = AppHost.server.state().member("alice@example.com")!!
        val tokens = alice.getAsJsonArray("accessTokens")
        // The count is taken before logout. The same array object is read again afterwards, so the
        // drop shows in it.
        val held = tokens.size()
        val screen = Member.profile()
        // Glide set up here, so the cache clear that logout starts on its own thread finds it ready.
        Glide.get(screen)
        Member.binding<SimpleLayoutBinding>(screen).layoutMember.tvLogout.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(OnBoardStartActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
        assertNull(GlobalContext.get().get<AuthApi>().getUser())
        // Logout removes exactly one access token from the member's server record.
        assertEquals(held - 1, tokens.size())
        // the logout's push id was the device's token that login sent: the server drops it
        assertFalse(alice.has("pushToken"))
        AppHost.settle(500)
    }
}
