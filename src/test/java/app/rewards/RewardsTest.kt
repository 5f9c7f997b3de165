/*
 * Tests the main screen's rewards tab and the reward details screen against the server
 * replacement's data, which is read through Member.record. Most tests log the seeded member in
 * through the app's repository, open tab 1 and wait for the list to answer. They then tap through
 * the details screen and its chain of dialog fragments. Afterwards they check both the screen
 * texts and the member's points and wallet in server state. Every wait settles until a text or a
 * showing dialog appears, because the list and the exchange answer asynchronously.
 */
package app.rewards

import android.app.Dialog
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.DelightDetailsBinding
import app.databinding.ExchangeAmountBinding
import app.host.AppHost
import app.host.HostRunner
import com.belvitec.donki.features.screen.delights.DelightsFragment
import com.belvitec.donki.features.screen.delights.details.DelightDetailsActivity
import com.belvitec.donki.features.screen.delights.details.ExchangeAmountFragment
import com.belvitec.donki.features.screen.delights.details.ExchangeSuccessFragment
import com.belvitec.donki.features.screen.delights.details.RedeemConfirmFragment
import com.belvitec.donki.features.screen.delights.details.RewardExpiryFragment
import com.belvitec.donki.features.screen.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(HostRunner::class)
class RewardsTest {
    /**
     * Reads the member record afresh on each call, so points and wallet reflect the latest server
     * state.
     */
    private fun alice() = Member.record("alice@example.com")
    private fun points() = alice().getAsJsonObject("profile").get("Member_galbeVex_Amount").asInt

    /** The rewards tab's texts once [text] shows (the list answers from the server). */
    private fun listed(fragment: DelightsFragment, text: String): List<String> {
        // The wait's result is ignored: if the text never shows, the texts seen at that moment are
        // still returned, and the caller's assertion prints them.
        AppHost.settleUntil { AppHost.visibleTexts(fragment.requireView()).contains(text) }
        return AppHost.visibleTexts(fragment.requireView())
    }

    /**
     * The first DelightsFragment among the main screen's fragments; this throws if the tab has
     * added none.
     */
    private fun rewards(main: MainActivity) =
        main.supportFragmentManager.fragments.first { it is DelightsFragment } as DelightsFragment

    /** Taps the reward card with that name and opens the details screen it starts, once it shows the reward. */
    private fun details(name: String): DelightDetailsActivity {
        // Opens tab 1 and waits for Free coffee, which the member's list shows, so the list has
        // answered before the name is looked for.
        val list = rewards(Member.tab(1))
        listed(list, "Free coffee")
        // A card that is not on screen is reached by scrolling the grid to its last item and
        // waiting for the name.
        if (name !in AppHost.visibleTexts(list.requireView())) {
            // further down the list, as a finger would scroll to it
            val grid = app.databinding.ToolbarPageBinding.bind(list.requireView()).recyclerView
            grid.scrollToPosition(grid.adapter!!.itemCount - 1)
            listed(list, name)
        }
        // Tapping the name starts the details screen, which is followed and then settled until its
        // texts include the name.
        Ui.tap(list.requireView(), name)
        val screen = AppHost.follow(AppHost.nextStarted()!!) as DelightDetailsActivity
        AppHost.settleUntil { AppHost.visibleTexts(screen).contains(name) }
        return screen
    }

    /** The dialog fragment of that type once it is on screen. */
    private inline fun <reified T : DialogFragment> shown(screen: DelightDetailsActivity): T {
        // Waits until a fragment of type T has a showing dialog; single() then fails if there is
        // none or more than one of that type.
        AppHost.settleUntil { screen.supportFragmentManager.fragments.any { it is T && it.dialog?.isShowing == true } }
        return screen.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun confirm(screen: DelightDetailsActivity) {
        // Redeem now opens the confirm prompt, and its Yes is tapped inside the latest dialog's
        // window.
        Ui.tap(screen.window.decorView, Ui.words.redeemNowAction)
        Ui.tap(ShadowDialog.getLatestDialog().window!!.decorView, Ui.words.exchangeConfirmPromptYesAction)
    }

    /** The main screen's tab the app starts next. */
    private fun startedTab() = AppHost.nextStarted()!!.getBundleExtra("bundle")!!.getInt("index")

    @Test
    fun memberSeesTheRewardsOfTheirCountryAndTheirPoints() {
        Member.alice()
        val list = rewards(Member.tab(1))
        val texts = listed(list, "Free coffee")
        // The joined texts go into the failure message. The member must see 1200 points and the
        // redeemable toggle, and Free tea must be absent from this list.
        assertTrue(texts.toString(), texts.containsAll(listOf("Free coffee", "1200", Ui.words.showRedeemableAction)))
        assertFalse(texts.contains("Free tea"))
        // the amount reward's card: what 1200 points make at 100 points a dollar
        val grid = app.databinding.ToolbarPageBinding.bind(list.requireView()).recyclerView
        grid.scrollToPosition(grid.adapter!!.itemCount - 1)
        // The amount card lies further down, so the grid scrolls to its end before the wait for
        // $12.
        val amount = listed(list, "\$12")
        assertTrue(amount.toString(), amount.containsAll(listOf("Cash coupon", "\$12")))
    }

    @Test
    fun guestSeesTheRewardsWithoutTheRedeemableToggle() {
        // No Member.alice() call happens here, so the guest sees Free tea but no redeemable
        // toggle.
        val texts = listed(rewards(Member.tab(1, isGuest = true)), "Free tea")
        assertTrue(texts.toString(), texts.contains("Free tea") && !texts.contains(Ui.words.showRedeemableAction))
    }

    @Test
    fun filterAppliedShowsOnlyThatCategory() {
        Member.alice()
        val fragment = rewards(Member.tab(1))
        listed(fragment, "Free bento")
        // imageView2 in the toolbar binding opens the filter, which is added to the fragment's
        // child manager under the tag Filter.
        app.databinding.ToolbarPageBinding.bind(fragment.requireView()).imageView2.performClick()
        AppHost.settleUntil { fragment.childFragmentManager.findFragmentByTag("Filter")?.view != null }
        val filter = fragment.childFragmentManager.findFragmentByTag("Filter") as DialogFragment
        Ui.tap(filter.requireView(), "Drinks")
        // Applies Drinks with the tag list's button; the wait ends once Free bento is gone, and
        // then Free coffee must stay while the $10 voucher also goes.
        app.databinding.TagListBinding.bind(filter.requireView()).button.performClick()
        AppHost.settleUntil { !AppHost.visibleTexts(fragment.requireView()).contains("Free bento") }
        val texts = AppHost.visibleTexts(fragment.requireView())
        assertTrue(texts.toString(), texts.contains("Free coffee") && !texts.contains("Free bento") && !texts.contains("\$10 voucher"))
    }

    @Test
    fun exchangeChargesTheDiscountedPriceAddsTheCouponAndGoesToTheWallet() {
        Member.alice()
        val screen = details("Ramen bowl")
        confirm(screen)
        // the title and the button may carry the same words: the button by its id
        app.databinding.ExchangeSuccessBinding.bind(shown<ExchangeSuccessFragment>(screen).requireView()).btnAction.performClick()
        // The success button starts the main screen on tab 2. The Ramen bowl exchange charged 400
        // of 1200 points, leaving 800, and the wallet must hold exactly one R6 entry.
        assertEquals(2, startedTab())
        assertEquals(800, points())
        assertEquals(1, alice().getAsJsonArray("wallet").count { it.asJsonObject.get("reward_id").asString == "R6" })
    }

    @Test
    fun theExchangeSuccessKeepsTheBalanceThroughARotation() {
        Member.alice()
        val first = details("Ramen bowl")
        confirm(first)
        shown<ExchangeSuccessFragment>(first)
        // After recreation, at least one ExchangeSuccessFragment must exist, and each one must
        // mention 800, the balance after the 400-point charge.
        val screen = AppHost.recreate(first)
        // the restored dialog (and the one the screen's last state shows again)
        val texts = screen.supportFragmentManager.fragments.filterIsInstance<ExchangeSuccessFragment>()
            .map { app.databinding.ExchangeSuccessBinding.bind(it.requireView()).tvDescription.text.toString() }
        assertTrue(texts.toString(), texts.isNotEmpty() && texts.all { it.contains("800") })
    }

    @Test
    fun notEnoughPointsKeepsTheRedeemButtonShut() {
        // Points are lowered to 100 in server state before the login, so the metadata the app
        // stores carries the reduced balance.
        alice().getAsJsonObject("profile").addProperty("Member_galbeVex_Amount", 100)
        Member.alice()
        val screen = details("Free coffee")
        // Tapping the label asking for more points must open no dialog and charge nothing.
        Ui.tap(screen.window.decorView, Ui.words.youNeedMoreGalbevex)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        assertEquals(100, points())
    }

    @Test
    fun fullyExchangedRewardSaysSoAndChargesNothing() {
        Member.alice()
        val screen = details("\$10 voucher")
        confirm(screen)
        // Confirming an exchange of a fully exchanged reward must turn the button into the
        // fully-exchanged label and show the error in a dialog, with points still at 1200.
        assertTrue(AppHost.settleUntil { AppHost.visibleTexts(screen).contains(Ui.words.btnFullyExchanged) })
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(AppHost.visibleTexts(dialog.window!!.decorView).contains(Ui.words.errorFullyExchanged))
        assertEquals(1200, points())
    }

    @Test
    fun amountExchangeChargesTheChosenPointsAndGoesToTheWallet() {
        Member.alice()
        val screen = details("Cash coupon")
        // The slider button is reached by binding the content view's first child as the details
        // layout.
        DelightDetailsBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)).exchangeSliderButton.performClick()
        val amount = ExchangeAmountBinding.bind(shown<ExchangeAmountFragment>(screen).requireView())
        // Entering 5 must charge 500 points, so the balance drops from 1200 to 700.
        amount.tvAmount.setText("5")
        amount.tvConvert.performClick()
        // Then comes the confirm dialog's Yes and the expiry dialog's go-to-wallet action, which
        // starts tab 2; the wallet must gain an R5 entry.
        Ui.tap(shown<RedeemConfirmFragment>(screen).requireView(), Ui.words.redeemConfirmPromptYesAction)
        Ui.tap(shown<RewardExpiryFragment>(screen).requireView(), Ui.words.lblGoToWallet)
        assertEquals(2, startedTab())
        assertEquals(700, points())
        assertTrue(alice().getAsJsonArray("wallet").any { it.asJsonObject.get("reward_id").asString == "R5" })
    }
}
