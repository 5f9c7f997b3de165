/*
 * Drives the wallet coupon flow against the host's server state. Each test logs in through Member,
 * opens a coupon's screen, then checks both the server's JSON and what the screens show. scan
 * clicks redeem, clicks the confirm dialog's button and picks up the activity that starts. It then
 * hands a code back as that activity's result and waits for either a new alert or the deduction
 * fragment. coupon reads wallet entries from the same server state, and tests change those entries
 * before a scan.
 */
package app.wallet

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import app.host.AppHost
import app.host.HostRunner
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.wallet.details.CostDeductionPromptFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(HostRunner::class)
class CouponsTest {
    /**
     * Finds the wallet entry whose member_reward_id equals id in the current server state; first
     * throws if no entry matches, which fails the test.
     */
    private fun coupon(id: String): JsonObject =
        AppHost.server.state().member("alice@example.com").getAsJsonArray("wallet")
            .map { it.asJsonObject }.first { it["member_reward_id"].asString == id }

    /** Opens W1 from the coupons tab and sends a scanned code through the redeem prompt. */
    private fun openAndScan(code: String): Activity {
        // Grants CAMERA through the Robolectric application shadow before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Opens the entry shown as "Free coffee" on MainActivity's tab at index 2 and continues
        // with the screen that click starts.
        val details = Member.open(Member.main(2), "Free coffee")
        return scan(details, code)
    }

    private fun scan(details: Activity, code: String): Activity {
        // Both clicks go straight to views, so the confirm dialog must already be the latest
        // dialog when it is read.
        details.findViewById<View>(R.id.btn_redeem)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button)!!.performClick()
        // The activity the confirm started; if none was started, the !! fails the test here.
        val scanner = AppHost.nextStarted()!!
        // Kept so the wait below can tell, by identity, a new alert from the one already showing.
        val shown = ShadowAlertDialog.getLatestAlertDialog()
        // Hands the code back under the "result" extra with RESULT_OK, as if the scanner had
        // finished.
        shadowOf(details).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("result", code))
        // the redeem answered: its error alert or the deduction bill
        assertTrue(AppHost.settleUntil { ShadowAlertDialog.getLatestAlertDialog() !== shown ||
            (details as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("RedeemSuccessDialog") != null })
        // The same details screen is returned, so a test can scan again on it, as redeemErrors
        // does.
        return details
    }

    /**
     * Strings of the current language, so alert texts are compared in whichever language is
     * active.
     */
    private val texts get() = GlobalContext.get().get<LanguageUtils>().currentLanguageContent

    @Test
    fun redeemShowsTheDeductionBill() {
        val details = openAndScan("R4ND-SG-SG01-POS1")
        // After the scan the server holds reward_status_value 4 for W1.
        assertEquals(4, coupon("W1")["reward_status_value"].asInt)
        val prompt = (details as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("RedeemSuccessDialog")
        assertTrue(prompt is CostDeductionPromptFragment)
        // a rotation keeps the bill's amount
        val cost = { screen: Activity -> (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentByTag("RedeemSuccessDialog")!!.requireView().findViewById<android.widget.TextView>(R.id.cost_text)!!.text.toString() }
        val shown = cost(details)
        assertTrue(shown.isNotEmpty())
        // AppHost.recreate gives the new activity instance; reading the fragment from it checks
        // that the restored prompt shows the same non-empty amount.
        assertEquals(shown, cost(AppHost.recreate(details)))
    }

    @Test
    fun redeemErrors() {
        val details = openAndScan("R4ND-HK-SG01-POS1")
        // Each scan reuses the details screen, and alertMessage reads only the newest alert, so
        // each assertion sees just the answer to the scan before it.
        assertEquals(texts.errorRedemptionNotPermitted, Member.alertMessage())
        scan(details, "R4ND-SG-HK01-POS1")
        assertEquals(texts.errorRedeemError, Member.alertMessage())
        // W1's status is changed on the server before the third scan, which is then expected to
        // show the fully-redeemed alert.
        coupon("W1").addProperty("reward_status_value", 12)
        scan(details, "R4ND-SG-SG01-POS1")
        assertEquals(texts.errorFullyRedeemed, Member.alertMessage())
        // After that alert the screen must in time show the fully-redeemed button text.
        assertTrue(AppHost.settleUntil { AppHost.visibleTexts(details).contains(texts.btnfullyRedeemed) })
    }

    @Test
    fun pagingEnd() {
        val wallet = AppHost.server.state().member("alice@example.com").getAsJsonArray("wallet")
        // Eleven deep copies of W1, with ids W2 to W12, give the wallet 13 coupons.
        for (n in 2..12) wallet.add(coupon("W1").deepCopy().apply { addProperty("member_reward_id", "W$n"); addProperty("reward_name", "Coupon $n") })
        val main = Member.main(2)
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.coupons_list)!!
        // Three passes each scroll to the last row, move 100 pixels further and settle; the list
        // must then hold exactly the 13 coupons.
        repeat(3) { list.scrollToPosition(list.adapter!!.itemCount - 1); list.scrollBy(0, 100); AppHost.settle() }
        assertEquals(13, list.adapter!!.itemCount)
    }
}
