/*
 * Robolectric tests of the sign-in paths: routing by account state, login, email verification,
 * setting a password and password reset. login() opens the login screen from caller(), types the
 * password, settles and taps login, then returns the screen for later checks. checkAccount() types
 * an email on the check screen and returns the intent of the next screen, or null if none opens
 * within 8 s. Mails come from the server's record through mailsTo. Their links are opened with
 * open(), as a browser would, and the server's member state is then checked.
 */
package app.account

import android.view.View
import app.databinding.ActivityCheckAccountBinding
import app.databinding.ForgotPasswordBinding
import app.databinding.LoginBinding
import app.databinding.ProductCardViewBinding
import app.databinding.VerifyPasswordBinding
import app.host.AppHost
import app.host.HostRunner
import android.app.Activity
import android.content.Intent
import com.belvitec.domain.model.auth.ScreenType
import com.belvitec.donki.features.screen.checkaccount.CheckAccountActivity
import com.belvitec.donki.features.screen.login.LoginActivity
import com.belvitec.donki.features.screen.verifyemail.VerifyEmailActivity
import com.belvitec.donki.features.screen.verifypassword.VerifyPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import me.pushy.sdk.Pushy
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Check account, log in, verify email, set password, forgot password. */
@RunWith(HostRunner::class)
class SignInTest {
    /**
     * This is a getter, so each use fetches the application of the current sandbox.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun login(email: String, password: String): Activity {
        LoginActivity.start(caller(), email)
        val screen = AppHost.follow(AppHost.nextStarted()!!)
        screen.binding<LoginBinding>().password.editText.setText(password)
        // The settle lets the typed password reach the screen before the tap.
        AppHost.settle(300)
        screen.binding<LoginBinding>().loginButton.performClick()
        return screen
    }

    private fun checkAccount(email: String): Intent? {
        val screen = AppHost.start(CheckAccountActivity::class.java)
        val b = screen.binding<ActivityCheckAccountBinding>()
        b.lastInputEmail.editText.setText(email)
        // Waits for the typed email to reach the screen before next is tapped.
        AppHost.settle(400)
        b.buttonNext.performClick()
        // A shorter wait than the 15 s default, so a refused email gives null sooner; null means
        // that no screen opened.
        return AppHost.nextStarted(8000)
    }

    @Test
    fun checkAccountRoutesByWhatTheServerKnows() {
        // Each address leads to its own route: a verified member goes to login, a member without a
        // password goes to verify password, and an unknown address goes to choose country with the
        // email carried along.
        assertEquals("LoginActivity", checkAccount("alice@example.com").screen)
        assertEquals("VerifyPasswordActivity", checkAccount("carol@example.com").screen)
        val unknown = checkAccount("new@example.com")
        assertEquals("ChooseCountryActivity", unknown.screen)
        assertEquals("new@example.com", unknown!!.getStringExtra("email"))
    }

    @Test
    fun checkAccountRefusesAnInvalidEmail() {
        // An invalid email opens nothing within 8 s and shows an alert instead.
        assertNull(checkAccount("not-an-email"))
        assertTrue(lastAlert().orEmpty().isNotEmpty())
    }

    @Test
    fun memberLogsIn() {
        login("alice@example.com", "Passw0rd!")
        assertEquals("MainActivity", AppHost.nextStarted().screen)
        // Logging in sends the device's push token, which the server stores on the member.
        assertEquals(Pushy.getDeviceCredentials(app).token, AppHost.server.state().member("alice@example.com")!!["pushToken"].asString)
    }

    @Test
    fun unverifiedLoginOpensVerifyEmailAndDisabledShowsTheBanner() {
        login("bob@example.com", "Passw0rd!")
        assertEquals("VerifyEmailActivity", AppHost.nextStarted().screen)
        // The second account has no password, so login stays on the screen and shows the banner
        // asking for one.
        val carol = login("carol@example.com", "anything1")
        assertTrue(AppHost.settleUntil { carol.binding<LoginBinding>().errorBanner.visibility == View.VISIBLE })
        // settleUntil only reports true or false; this assertEquals reports the actual visibility
        // when it fails.
        assertEquals(View.VISIBLE, carol.binding<LoginBinding>().errorBanner.visibility)
        assertEquals("Please set a password for your account.", carol.binding<LoginBinding>().errorMessage.text.toString())
    }

    @Test
    fun loginValidatesEmailAndPassword() {
        val screen = login("", "")
        // Empty fields must keep the screen open: nothing starts within 1.5 s, and an alert is
        // shown.
        assertNull(AppHost.nextStarted(1500))
        assertTrue(lastAlert().orEmpty().isNotEmpty())
        val b = screen.binding<LoginBinding>()
        b.email.editText.setText("alice@")
        // Email validation reacts to typing alone, without a tap; the valid state hides the hint
        // as INVISIBLE, not GONE.
        assertTrue(AppHost.settleUntil { b.invalidEmailText.visibility == View.VISIBLE })
        assertEquals(View.VISIBLE, b.invalidEmailText.visibility)
        b.email.editText.setText("alice@example.com")
        assertTrue(AppHost.settleUntil { b.invalidEmailText.visibility == View.INVISIBLE })
        assertEquals(View.INVISIBLE, b.invalidEmailText.visibility)
    }

    @Test
    fun verifyEmailResendsTheLinkAndContinuesWithTheQrCode() {
        logIn("bob@example.com")
        VerifyEmailActivity.start(caller(), ScreenType.LOGIN.value, "bob@example.com")
        val screen = AppHost.follow(AppHost.nextStarted()!!)
        // The message comes first, so a failure prints the screen's class and its visible texts.
        assertTrue(AppHost.describe(screen), AppHost.visibleTexts(screen).any { "bob@example.com" in it })
        screen.binding<ProductCardViewBinding>().subtitleText.performClick()
        // The resend produces a mail, and opening its link must mark the member verified on the
        // server before the QR step.
        assertTrue(AppHost.settleUntil { mailsTo("bob@example.com").isNotEmpty() })
        val mail = mailsTo("bob@example.com").last()
        open(mail["link"].asString)
        assertTrue(AppHost.server.state().member("bob@example.com")!!["verified"].asBoolean)
        // Camera permission is granted up front, and the tap is expected to open the scanner
        // directly.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        screen.binding<ProductCardViewBinding>().divider.performClick()
        val scanner = AppHost.nextStarted()!!
        assertEquals("QrCodeScannerActivity", scanner.screen)
        // The scanner's result is delivered to the verify screen as if a code had been scanned,
        // which should lead to MainActivity.
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("result", "DONKI-VERIFY-1"))
        assertEquals("MainActivity", AppHost.nextStarted().screen)
    }

    @Test
    fun disabledMemberGetsTheSetPasswordMailAndLogsInAfterward() {
        VerifyPasswordActivity.start(caller(), "carol@example.com")
        val screen = AppHost.follow(AppHost.nextStarted()!!)
        screen.binding<VerifyPasswordBinding>().resendButton.performClick()
        assertTrue(AppHost.settleUntil { mailsTo("carol@example.com").any { it["kind"].asString == "set-password" } })
        // single() fails if more than one set-password mail exists; the query adds the new
        // password to the link, as the set-password page would send it.
        open(mailsTo("carol@example.com").single { it["kind"].asString == "set-password" }["link"].asString, "&password=NewPassw0rd")
        login("carol@example.com", "NewPassw0rd")
        assertEquals("MainActivity", AppHost.nextStarted().screen)
    }

    @Test
    fun forgotPasswordMailsAKnownEmailOnly() {
        val login = login("alice@example.com", "")
        login.binding<LoginBinding>().forgotPasswordView.performClick()
        val screen = AppHost.follow(AppHost.nextStarted()!!)
        val b = screen.binding<ForgotPasswordBinding>()
        // The email field arrives prefilled from the login screen.
        assertEquals("alice@example.com", b.emailInput.getText())
        b.sendButton.performClick()
        assertTrue(AppHost.settleUntil { mailsTo("alice@example.com").isNotEmpty() })
        // A known email yields exactly one mail, of the reset-password kind.
        assertEquals("reset-password", mailsTo("alice@example.com").single()["kind"].asString)
        b.emailInput.editText.setText("nobody@example.com")
        // Lets the changed email reach the screen before send is tapped.
        AppHost.settle(500)
        b.sendButton.performClick()
        assertTrue(AppHost.settleUntil { lastAlert() == "This email is not registered." })
        assertEquals("This email is not registered.", lastAlert())
    }
}
