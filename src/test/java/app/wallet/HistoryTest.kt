/*
 * Opens the wallet history from btn_history on MainActivity's tab at index 2. It checks that a
 * coupon's details show its description and that the history's second tab lists the stamp card.
 */
package app.wallet

import app.host.AppHost
import app.host.HostRunner
import com.belvitec.donki.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class HistoryTest {
    @Test
    fun couponAndStampHistory() {
        val main = Member.main(2)
        main.findViewById<android.view.View>(R.id.btn_history)!!.performClick()
        val history = AppHost.follow(AppHost.nextStarted()!!)
        val details = Member.open(history, "Free coffee")
        // The wait's result is ignored; the assertTrue below repeats the check and carries
        // AppHost.describe as its failure message.
        AppHost.settleUntil { AppHost.visibleTexts(details).contains("One cup of coffee.") }
        assertTrue(AppHost.describe(details), AppHost.visibleTexts(details).contains("One cup of coffee."))
        history.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        AppHost.settleUntil { AppHost.visibleTexts(history).contains("Coffee card") }
        assertTrue(AppHost.describe(history), AppHost.visibleTexts(history).contains("Coffee card"))
    }
}
