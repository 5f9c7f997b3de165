/*
 * Drives the change-password form opened from the member's profile menu and checks each outcome
 * against the host server's stored member. A shared helper signs in, opens the form, fills the
 * three password fields, settles the host and returns the screen with its binding. Each test then
 * either submits and checks the server and the activity result, or reads the submit button and
 * icons without submitting. "Passw0rd!" is the sign-in password, so the success case supplies it
 * as the current password.
 */
package com.belvitec.donki.features.screen.profile

import android.app.Activity
import android.view.View
import app.databinding.FormViewBinding
import app.host.AppHost
import app.host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Change password from the profile menu, with its branches. */
@RunWith(HostRunner::class)
class ChangePasswordTest {
    /**
     * Fills all three fields before the single settle, so a later check of the button or icons
     * sees the whole form at once.
     */
    private fun form(current: String, new: String, confirm: String): Pair<Activity, FormViewBinding> {
        Member.signIn()
        val screen = Member.open(Member.profile()) { it.layoutMember.tvChangePassword }
        val form = Member.binding<FormViewBinding>(screen)
        form.tilCurrentPassword.setText(current)
        form.tilNewPassword.setText(new)
        form.tilConfirmPassword.setText(confirm)
        AppHost.settle(800)
        return screen to form
    }

    @Test
    fun changesThePassword() {
        val (screen, form) = form("Passw0rd!", "N3wPassword", "N3wPassword")
        form.submitButton.performClick()
        assertTrue(AppHost.settleUntil { screen.isFinishing })
        // The proof is the password the server now stores, not only the closed screen.
        assertEquals("N3wPassword", AppHost.server.state().member("alice@example.com")!!.get("password").asString)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun wrongCurrentPasswordShowsTheServerMessage() {
        val (screen, form) = form("Wr0ngPassword", "N3wPassword", "N3wPassword")
        form.submitButton.performClick()
        assertTrue(AppHost.settleUntil { form.labelEmail.text.isNotEmpty() })
        assertEquals(View.VISIBLE, form.fieldsContainer.visibility)
        assertEquals("Your current password is incorrect.", form.labelEmail.text.toString())
        assertFalse(screen.isFinishing)
        // The stored password is still the sign-in one, so the rejected request changed nothing on
        // the server.
        assertEquals("Passw0rd!", AppHost.server.state().member("alice@example.com")!!.get("password").asString)
    }

    @Test
    fun aShortNewPasswordKeepsSaveDisabled() {
        // A five-character new password is expected to show the third icon, hide the fourth and
        // leave save off.
        val (_, form) = form("Passw0rd!", "short", "short")
        assertFalse(form.submitButton.isEnabled)
        assertEquals(View.VISIBLE, form.iconThree.visibility)
        assertEquals(View.GONE, form.iconFour.visibility)
    }

    @Test
    fun aConfirmationThatDiffersKeepsSaveDisabled() {
        // The confirmation differs from the new password in one character, an o against a 0, and
        // that alone must keep save disabled.
        val (_, form) = form("Passw0rd!", "N3wPassword", "N3wPassw0rd")
        assertFalse(form.submitButton.isEnabled)
    }
}
