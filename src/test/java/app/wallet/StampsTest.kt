/*
 * Tests stamp-card screens opened from MainActivity's tab at index 2, wallet page 1, against the
 * server's "stamps" array. card reads a card's JSON by Member_Stamp_Id. Tests either preset it
 * (Stamp_Awarded) before opening or check it after an exchange. Exchange tests click btn_exchange,
 * wait for the dialog's confirm button, click it and wait for the server to change.
 */
package app.wallet

import android.view.View
import app.host.AppHost
import app.host.HostRunner
import com.belvitec.donki.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(HostRunner::class)
class StampsTest {
    /**
     * first throws when no card has that Member_Stamp_Id, which fails the test.
     */
    private fun card(id: String) = AppHost.server.state().member("alice@example.com").getAsJsonArray("stamps")
        .map { it.asJsonObject }.first { it["Member_Stamp_Id"].asString == id }

    @Test
    fun exchangeStamps() {
        val details = Member.open(Member.main(2, 1), "Coffee card")
        details.findViewById<View>(R.id.btn_exchange)!!.performClick()
        // The dialog appears only after settling, so the test waits for a dialog that has
        // confirm_button before clicking it.
        assertTrue(AppHost.settleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.confirm_button) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button)!!.performClick()
        // Waits until both server changes hold together: MS1's Stamp_Awarded is 0 and the wallet
        // holds 2 entries.
        assertTrue(AppHost.settleUntil { card("MS1")["Stamp_Awarded"].asInt == 0 && AppHost.server.state().member("alice@example.com").getAsJsonArray("wallet").size() == 2 })
        assertEquals(0, card("MS1")["Stamp_Awarded"].asInt)
        assertEquals(2, AppHost.server.state().member("alice@example.com").getAsJsonArray("wallet").size())
        // the success shows the stamps left on the card
        val balance = { (details as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .firstNotNullOfOrNull { it.view?.findViewById<android.widget.TextView>(R.id.balance) }?.text.toString() }
        // balance searches every fragment's view for R.id.balance and reads "null" when none has
        // it yet; its last reading is the failure message.
        assertTrue(balance(), AppHost.settleUntil { balance().startsWith("0 stamps left") })
    }

    @Test
    fun theExchangePromptSurvivesARotation() {
        val first = Member.open(Member.main(2, 1), "Coffee card")
        first.findViewById<View>(R.id.btn_exchange)!!.performClick()
        assertTrue(AppHost.settleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.confirm_button) != null })
        // The dialog's texts are captured before recreate; afterwards the latest dialog must show
        // the same texts, and confirming it must still reach the server.
        val asked = AppHost.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        AppHost.recreate(first)
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals(asked, AppHost.visibleTexts(prompt.window!!.decorView))
        prompt.findViewById<View>(R.id.confirm_button)!!.performClick()
        assertTrue(AppHost.settleUntil { card("MS1")["Stamp_Awarded"].asInt == 0 })
    }

    @Test
    fun prizeDetails() {
        val details = Member.open(Member.main(2, 1), "Coffee card")
        // The read-more view's own text is the click target, so the test follows whatever that
        // label says.
        val prize = Member.open(details, details.findViewById<android.widget.TextView>(R.id.tv_read_more)!!.text.toString())
        AppHost.settleUntil { AppHost.visibleTexts(prize).contains("Free coffee") }
        assertTrue(AppHost.describe(prize), AppHost.visibleTexts(prize).contains("Free coffee"))
    }

    @Test
    fun notEnoughStamps() {
        // MS1's Stamp_Awarded is set to 9 before the screen opens, and with that count
        // btn_exchange must be disabled.
        card("MS1").addProperty("Stamp_Awarded", 9)
        val details = Member.open(Member.main(2, 1), "Coffee card")
        assertFalse(details.findViewById<View>(R.id.btn_exchange)!!.isEnabled)
    }
}
