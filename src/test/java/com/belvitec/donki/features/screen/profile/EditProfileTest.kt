/*
 * Edits first name, birthday and nationality on the edit-profile form and checks what the server
 * stores. The test seeds the server's stored birthday before sign-in, so the form starts from a
 * known value. The nationality comes back through an activity result. The save then asks for
 * confirmation in an alert dialog, and the test accepts it before waiting for the screen to
 * finish.
 */
package com.belvitec.donki.features.screen.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import app.databinding.CheckoutFormBinding
import app.host.AppHost
import app.host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Edit profile from the profile menu: names, birthday, nationality; saved on the server. */
@RunWith(HostRunner::class)
class EditProfileTest {
    @Test
    fun savesTheEditedProfile() {
        AppHost.server.state().member("alice@example.com")!!.getAsJsonObject("profile").addProperty("Member_Birthday", "0001-01-01T00:00:00")
        Member.signIn()
        val profile = Member.profile()
        val screen = Member.open(profile) { it.layoutMember.tvEditProfile }
        val form = Member.binding<CheckoutFormBinding>(screen)
        assertEquals("Alice", form.thirdInputLayout.getText())

        form.thirdInputLayout.setText("Alicia")
        // The date is entered as day/month/year: 02/03/1991 must be stored as 1991-03-02T00:00:00,
        // as the assertion below expects.
        form.firstInputLayout.editText.setText("02/03/1991")
        // The nationality picker answers as it does when a nationality is chosen.
        form.tenthLabel.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        // The result goes to the intent the screen actually started and carries both the
        // nationality name and its id.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("Nationality", "Malaysian").putExtra("NationalityId", 2))
        AppHost.settle(500)
        form.submitButton.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.settleUntil { screen.isFinishing })

        val saved = AppHost.server.state().member("alice@example.com")!!.getAsJsonObject("profile")
        assertEquals("Alicia", saved.get("Member_First_Name").asString)
        assertEquals("1991-03-02T00:00:00", saved.get("Member_Birthday").asString)
        assertEquals("Malaysian", saved.get("Member_Nationality").asString)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
