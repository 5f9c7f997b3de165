/*
 * Robolectric tests of registration, from choosing a country to the profile form and the server's
 * answer. form() walks through the country screen and returns the form activity. fill() types the
 * fields and waits until the form has taken them and enabled save, so it can be called again on
 * the same form. waitForRegistration moves the main looper's clock past the screen's push-token
 * fallback before polling for the outcome. saveForAlert waits for a new dialog. Outcomes are read
 * from AppHost.server's members and mails, the stored PreferenceManager user, and the device's
 * push token.
 */
package app.account

import app.databinding.ChooseCountryBinding
import app.databinding.SettingsBinding
import app.host.AppHost
import app.host.HostRunner
import app.util.PasswordValidator
import android.view.View
import android.app.Activity
import android.content.Intent
import com.belvitec.donki.features.screen.country.ChooseCountryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import me.pushy.sdk.Pushy
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Register: choose country, the form with its dial-code picker, consents and validations. */
@RunWith(HostRunner::class)
class RegistrationTest {

    /**
     * Hong Kong is picked first; the confirm button must stay disabled until the terms box is
     * checked, and the followed intent yields the form screen that is returned.
     */
    private fun form(email: String): Activity {
        ChooseCountryActivity.start(caller(), email)
        val choose = AppHost.follow(AppHost.nextStarted()!!)
        val c = choose.binding<ChooseCountryBinding>()
        c.layoutHongkong.performClick()
        assert(!c.btnConfirm.isEnabled) { "confirm waits for the terms" }
        c.cbTerms.isChecked = true
        c.btnConfirm.performClick()
        return AppHost.follow(AppHost.nextStarted()!!)
    }

    private fun fill(b: SettingsBinding, password: String, confirm: String) {
        b.inputThree.editText.setText("Dora")
        b.inputFour.editText.setText("Lee")
        b.inputText.setText("91234567")
        b.inputFive.editText.setText(password)
        b.inputOne.editText.setText(confirm)
        // the fields reach the form after its 200 ms debounce (a changed confirmation shows no sign): all filled, the password's check shown
        AppHost.settle(500)
        // Waits until save is enabled and imageSix is visible exactly when PasswordValidator
        // accepts the password, so a password the validator rejects must leave it hidden.
        assertTrue(AppHost.settleUntil { b.saveButton.isEnabled && (b.imageSix.visibility == View.VISIBLE) == PasswordValidator.isValid(password) })
    }

    /** Waits out the screen's 6 s push-token fallback on the main looper's clock. */
    private fun waitForRegistration(answered: () -> Boolean) {
        // The 1.5 s settle lets the save tap post the delayed fallback first; idleFor then jumps
        // the looper clock 7 s, past the 6 s delay, without waiting in real time.
        AppHost.settle(1500)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7))
        assertTrue(AppHost.settleUntil(done = answered))
    }

    /** Taps save and waits for the alert it brings. */
    private fun saveForAlert(b: SettingsBinding) {
        // The current dialog is captured, so the wait ends only when a new dialog instance
        // appears, even if it repeats the same message.
        val shown = ShadowAlertDialog.getLatestDialog()
        b.saveButton.performClick()
        // Identity is compared, not equality, because a new dialog can carry the same text as the
        // old one.
        assertTrue(AppHost.settleUntil { ShadowAlertDialog.getLatestDialog() !== shown })
    }

    @Test
    fun newMemberRegistersAndIsAskedToVerify() {
        val screen = form("dora@example.com")
        val b = screen.binding<SettingsBinding>()
        // The dial code defaults to +852 once Hong Kong has been chosen.
        assertEquals("+852", b.labelTwo.text.toString())
        b.labelTwo.performClick()
        val picker = AppHost.nextStarted()!!
        assertEquals("CountryPickerActivity", picker.screen)
        // The picker's result is delivered straight to the form, as if +65 had been picked; the
        // server profile is later expected to hold that code.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("result", "+65"))
        fill(b, "Passw0rd!", "Passw0rd!")
        b.agreeCheckBox.isChecked = true
        // Lets the checkbox change reach the form before save is tapped.
        AppHost.settle(300)
        b.saveButton.performClick()
        waitForRegistration { AppHost.server.state().member("dora@example.com") != null }
        assertEquals("VerifyEmailActivity", AppHost.nextStarted().screen)
        val member = AppHost.server.state().member("dora@example.com")!!.getAsJsonObject("profile")
        assertEquals("+65", member["Member_Mobile_Code"].asString)
        assertEquals(1, member["Member_Country_Value"].asInt)
        assertEquals("verify", mailsTo("dora@example.com").single()["kind"].asString)
        // the member stored is the one registered, issued this month
        val user = org.koin.core.context.GlobalContext.get().get<app.datasource.PreferenceManager>().user!!
        // issued must match the abbreviated month and year of the current date, built with the
        // same pattern in the default locale.
        assertEquals(java.text.SimpleDateFormat("MMM yyyy").format(java.util.Date()), user.issued)
        // The push token the server stored for the new member must equal the device's push
        // credentials token.
        assertEquals(Pushy.getDeviceCredentials(RuntimeEnvironment.getApplication()).token, AppHost.server.state().member("dora@example.com")!!["pushToken"].asString)
    }

    @Test
    fun formRulesAreCheckedBeforeSending() {
        val b = form("dora@example.com").binding<SettingsBinding>()
        // Three saves are made without ticking the agreement: a short password, a mismatched
        // confirmation, then a matching pair. None of them may create the member, and the last
        // alert must differ from the mismatch alert.
        fill(b, "short", "short")
        saveForAlert(b)
        assertNotNull(lastAlert())
        fill(b, "Passw0rd!", "Passw0rd?")
        saveForAlert(b)
        val mismatch = lastAlert()
        fill(b, "Passw0rd!", "Passw0rd!")
        saveForAlert(b)
        assertNull(AppHost.server.state().member("dora@example.com"))
        assert(mismatch != lastAlert()) { "terms and mismatch give their own messages" }
    }

    @Test
    fun anEmailAlreadyRegisteredIsRefused() {
        // This address is already known to the server, so the save is expected to end in an alert,
        // not a new screen.
        val b = form("alice@example.com").binding<SettingsBinding>()
        fill(b, "Passw0rd!", "Passw0rd!")
        b.agreeCheckBox.isChecked = true
        AppHost.settle(300)
        b.saveButton.performClick()
        waitForRegistration { lastAlert() != null }
        assertEquals("This email is already registered.", lastAlert())
    }

    @Test
    fun anAnswerWithoutATokenTypeStillGivesABearerToken() {
        // The answer has no token type field, so the mapper is expected to fall back to the Bearer
        // prefix, giving "Bearer t1".
        val answer = com.google.gson.Gson().fromJson("""{"Member_Token":"t1","Member_Issued":"2024-01-01T00:00:00"}""",
            com.belvitec.data.delegate.model.response.auth.RegistrationData::class.java)
        val user = org.koin.core.context.GlobalContext.get().get<app.mapper.AuthDataMapper>().registrationToUser(answer)
        assertEquals("Bearer t1", user.accessToken)
    }
}
