/*
 * Robolectric tests of the app's reactions to maintenance, suspension and an ended session, plus a
 * check of the test screen's loaded counts. resend() opens the verify-email screen for a login and
 * taps resend, which makes a server request. The answer to that request decides the screen the
 * suspension and session tests expect. Server conditions are set through AppHost.server's state
 * before the triggering request. The maintenance flag lives in the Firebase database and is
 * cleared afterwards.
 */
package app.account

import app.databinding.ActivityCheckAccountBinding
import app.databinding.ActivityTestBinding
import app.databinding.ProductCardViewBinding
import app.host.AppHost
import app.host.HostRunner
import com.belvitec.domain.model.auth.ScreenType
import com.belvitec.donki.features.screen.checkaccount.CheckAccountActivity
import com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity
import com.belvitec.donki.features.screen.test.TestActivity
import com.belvitec.donki.features.screen.verifyemail.VerifyEmailActivity
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** Maintenance flag, server maintenance, suspended, session end; test screen. */
@RunWith(HostRunner::class)
class SessionEventsTest {

    /**
     * The tap sends a request whose answer drives the routing that the suspension and session-end
     * tests check.
     */
    private fun resend(): android.app.Activity {
        VerifyEmailActivity.start(caller(), ScreenType.LOGIN.value, "bob@example.com")
        val screen = AppHost.follow(AppHost.nextStarted()!!)
        screen.binding<ProductCardViewBinding>().subtitleText.performClick()
        return screen
    }

    @Test
    fun maintenanceFlagOpensMaintenance() {
        // The flag is cleared in finally, so a failed assertion cannot leave maintenance switched
        // on for later tests.
        val flag = FirebaseDatabase.getInstance().getReference("master_data")
        try {
            flag.setValue(mapOf("android_maintenance" to true))
            AppHost.start(OnBoardStartActivity::class.java)
            assertEquals("MaintenanceActivity", AppHost.nextStarted().screen)
        } finally {
            flag.setValue(null)
        }
    }

    @Test
    fun serverMaintenanceOpensServerMaintenance() {
        // The server's maintenance switch is set before the email check, so that request is
        // answered with maintenance.
        AppHost.server.state().data().addProperty("maintenance", true)
        val b = AppHost.start(CheckAccountActivity::class.java).binding<ActivityCheckAccountBinding>()
        b.lastInputEmail.editText.setText("alice@example.com")
        AppHost.settle(400)
        b.buttonNext.performClick()
        // ChooseCountryActivity may open first; the sequence keeps pulling started intents until
        // another screen appears, and it ends on a null from nextStarted, which makes first()
        // throw.
        assertEquals("ServerMaintenanceActivity", generateSequence { AppHost.nextStarted() }.first { it.screen != "ChooseCountryActivity" }.screen)
    }

    @Test
    fun suspendedMemberIsToldSo() {
        logIn("bob@example.com")
        // The flag is set after logIn, so only the resend request sees the member as suspended.
        AppHost.server.state().member("bob@example.com")!!.addProperty("suspended", true)
        resend()
        assertEquals("SuspendedActivity", AppHost.nextStarted().screen)
    }

    @Test
    fun endedSessionClearsTheMemberAndGoesToOnboarding() {
        logIn("bob@example.com")
        // The reset drops the session the app holds, so the resend is answered as an ended
        // session.
        AppHost.server.reset()
        resend()
        assertEquals("OnBoardStartActivity", AppHost.nextStarted().screen)
        // The user is cleared after the navigation, so it is polled for before the final check.
        assertTrue(AppHost.settleUntil { GlobalContext.get().get<app.session.UserStatusStore>().status.user == null })
        assertNull(GlobalContext.get().get<app.session.UserStatusStore>().status.user)
    }

    @Test
    fun testScreenShowsWhatItsPresenterLoads() {
        val screen = AppHost.start(TestActivity::class.java)
        val b = screen.binding<ActivityTestBinding>()
        // Both texts are awaited by their prefix because they are filled separately.
        assertTrue(AppHost.settleUntil { b.contentsText.text.startsWith("Size") && b.categoriesText.text.startsWith("Size") })
        // 6 and 4 are the sizes the presenter is expected to load from the server's data.
        assertEquals("Size -> 6", b.contentsText.text.toString())
        assertEquals("Size -> 4", b.categoriesText.text.toString())
    }
}
