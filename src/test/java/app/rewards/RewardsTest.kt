package app.rewards

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.host.AppHost
import app.host.HostRunner
import com.belvitec.donki.features.screen.delights.DelightsFragment
import com.belvitec.donki.features.screen.delights.details.DelightDetailsActivity
import com.belvitec.donki.features.screen.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(HostRunner::class)
class RewardsTest {
    private fun alice() = Member.record("alice@example.com")

    private fun rewards(main: MainActivity) =
        main.supportFragmentManager.fragments.first { it is DelightsFragment } as DelightsFragment

    /** Taps the reward card with that name and opens the details screen it starts. */
    private fun details(main: MainActivity, name: String): DelightDetailsActivity {
        Ui.tap(rewards(main).requireView(), name)
        val intent = AppHost.nextStarted()!!
        return AppHost.follow(intent) as DelightDetailsActivity
    }

    @Test
    fun memberSeesTheRewardsOfTheirCountryAndTheirPoints() {
        Member.alice()
        val texts = Ui.texts(rewards(Member.tab(1)).requireView())
        assertTrue(texts.containsAll(listOf("Free coffee", "1200", Ui.words.showRedeemableAction)))
        assertFalse(texts.contains("Free tea"))
    }

    @Test
    fun guestSeesTheRewardsWithoutTheRedeemableToggle() {
        val texts = Ui.texts(rewards(Member.tab(1, isGuest = true)).requireView())
        assertTrue(texts.toString(), texts.isNotEmpty() && !texts.contains(Ui.words.showRedeemableAction))
    }

    @Test
    fun filterAppliedShowsOnlyThatCategory() {
        Member.alice()
        val fragment = rewards(Member.tab(1))
        app.databinding.ToolbarPageBinding.bind(fragment.requireView()).imageView2.performClick()
        AppHost.settle()
        val filter = fragment.childFragmentManager.findFragmentByTag("Filter") as DialogFragment
        Ui.tap(filter.requireView(), "Drinks")
        app.databinding.TagListBinding.bind(filter.requireView()).button.performClick()
        AppHost.settle()
        val texts = Ui.texts(fragment.requireView())
        assertTrue(texts.toString(), texts.contains("Free coffee") && !texts.contains("Free bento") && !texts.contains("\$10 voucher"))
    }

    @Test
    fun exchangeDeductsPointsAddsTheCouponAndGoesToTheWallet() {
        Member.alice()
        val screen = details(Member.tab(1), "Free coffee")
        Ui.tap(screen.window.decorView, Ui.words.redeemNowAction)
        Ui.tap(ShadowDialog.getLatestDialog().window!!.decorView, Ui.words.exchangeConfirmPromptYesAction)
        val success = screen.supportFragmentManager.fragments.filterIsInstance<com.belvitec.donki.features.screen.delights.details.ExchangeSuccessFragment>().single()
        app.databinding.ExchangeSuccessBinding.bind(success.requireView()).btnAction.performClick()
        assertEquals(900, alice().getAsJsonObject("profile").get("Member_galbeVex_Amount").asInt)
        assertEquals(2, alice().getAsJsonArray("wallet").count { it.asJsonObject.get("reward_id").asString == "R1" })
    }
}
