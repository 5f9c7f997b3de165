/*
 * Drives the discover tab of the main screen through its three pages (happenings, promotions,
 * recipes) and the past-happenings screen, all against the host's fake server data. Each test
 * reaches a page through page(), which opens the tab, selects a pager tab and waits until that
 * page's fragment shows a known title. titles() reads rows straight from whichever adapter backs a
 * list, so rows scrolled off screen count too. filter() drives the promotions filter sheet, and
 * detail screens are reached by following the next started intent with AppHost.follow().
 */
package com.belvitec.donki.features.screen.discover

import android.content.Intent
import android.widget.CheckedTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DiscoverPromotionBinding
import app.databinding.TabPagerBinding
import app.databinding.TagListBinding
import app.host.AppHost
import app.host.HostRunner
import app.rewards.Member
import app.rewards.Ui
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.discover.happenings.HappeningsActivity
import com.belvitec.donki.features.screen.discover.happenings.HappeningsAdapter
import com.belvitec.donki.features.screen.discover.happenings.HappeningsFragment
import com.belvitec.donki.features.screen.discover.promotion.PromotionAdapter
import com.belvitec.donki.features.screen.discover.promotion.PromotionFragment
import com.belvitec.donki.features.screen.discover.recipes.RecipeListAdapter
import com.belvitec.donki.features.screen.discover.recipes.RecipesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The discover tab of the main screen, its three lists and their detail screens. */
@RunWith(HostRunner::class)
class DiscoverTest {

    /** Opens the discover tab as alice and selects a page of its tab strip; waits for that page's first row. */
    private inline fun <reified T : Fragment> page(tab: Int, first: String): T {
        // The member is set up before the main screen opens on tab index 3; that activity's
        // fragments must include a DiscoverFragment, or first() throws NoSuchElementException.
        Member.alice()
        val discover = Member.tab(3).supportFragmentManager.fragments.first { it is DiscoverFragment }
        // The tests use index 0 for happenings, 1 for promotions and 2 for recipes, as the
        // fragment types they wait for show. The !! fails the test at once if the strip has no tab
        // at that index.
        TabPagerBinding.bind(discover.requireView()).tabLayout.getTabAt(tab)!!.select()
        var page: T? = null
        // The page fragment is looked up again on every poll because it may appear only after the
        // tab is selected. The wait passes only once the fragment exists, has a view and shows the
        // expected text; that text is also the failure message.
        assertTrue(first, AppHost.settleUntil {
            page = discover.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
            page?.view?.let { first in AppHost.visibleTexts(it) } == true
        })
        // page is non-null here, because the assertion above passed only after the lambda assigned
        // a fragment with a view.
        return page!!
    }

    /** The rows a list holds (those on screen and those scrolled past), by title. */
    private fun titles(list: RecyclerView?): List<String> = when (val a = list!!.adapter) {
        is PromotionAdapter -> a.promotions.map { it.promotionTittle }
        is HappeningsAdapter -> a.getHappenings().map { it.eventTitle }
        is com.belvitec.donki.features.screen.discover.pasthappenings.HappeningsAdapter -> a.happenings.map { it.eventTitle }
        is RecipeListAdapter -> a.items.map { it.recipeName }
        else -> error("$a")
    }.filter { it.isNotEmpty() }

    /**
     * The list is found through the binding of the fragment's own view, so this works only once
     * that view exists. It then delegates to the adapter-based titles(), which drops rows with
     * empty titles.
     */
    private fun titles(promotions: PromotionFragment) = titles(DiscoverPromotionBinding.bind(promotions.requireView()).promotionList)

    /** Opens the filter sheet, taps the chips and a sort row (0 latest, 1 price high to low, 2 low to high), applies. */
    private fun filter(promotions: PromotionFragment, sortRow: Int?, vararg chips: String) {
        // The sheet is added as a dialog fragment tagged "DiscoverFilter" on the promotions
        // fragment's child manager, and it may not exist yet right after the click.
        DiscoverPromotionBinding.bind(promotions.requireView()).filterIcon.performClick()
        // A lambda rather than a value, so each use looks the fragment and its view up again; the
        // view is null until the dialog is shown.
        val sheet = { (promotions.childFragmentManager.findFragmentByTag("DiscoverFilter") as DialogFragment?)?.view }
        // Waits until every requested chip label is visible in the sheet. With no chips, all() is
        // true as soon as the sheet has a view.
        assertTrue(AppHost.settleUntil { sheet()?.let { v -> chips.all { it in AppHost.visibleTexts(v) } } == true })
        chips.forEach { Ui.tap(sheet()!!, it) }
        // The sort list and the apply button both come from the sheet's TagListBinding layout.
        val sort = TagListBinding.bind(sheet()!!).recyclerList
        // A null sortRow leaves the sort untouched and only toggles chips, as the category and
        // outlet test does.
        sortRow?.let { row ->
            assertTrue(AppHost.settleUntil { sort.findViewHolderForAdapterPosition(row) != null })
            sort.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            // Confirms the click took effect: the row's item view is a CheckedTextView, and its
            // checked state marks the chosen sort.
            assertTrue(AppHost.settleUntil { (sort.findViewHolderForAdapterPosition(row)?.itemView as CheckedTextView?)?.isChecked == true })
        }
        // Apply is clicked last, after chips and sort. Callers then poll titles() for the reloaded
        // list instead of expecting it at once.
        TagListBinding.bind(sheet()!!).button.performClick()
    }

    @Test
    fun happeningsListTheCurrentOnesAndTheDetailsShowTheirPromotions() {
        // Index 0 is the happenings page; waiting for its first title makes sure data has arrived
        // before the list is read.
        val happenings = page<HappeningsFragment>(0, "Sushi week")
        val list = happenings.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Only the top two rows are compared, which checks the order without pinning the whole
        // list.
        assertEquals(listOf("Sushi week", "Ramen fair"), titles(list).take(2))
        // An ended happening is absent here; the past-happenings test expects to find it on the
        // other screen.
        assertTrue("Opening day" !in titles(list))
        Ui.tap(happenings.requireView(), "Sushi week")
        // Tapping a row starts an activity, and follow() turns that intent into the running
        // details screen.
        val details = AppHost.follow(AppHost.nextStarted()!!)
        val promotions = details.findViewById<RecyclerView>(R.id.promotion_recycler_view)
        // The details screen loads its promotions separately, so the check polls until the list
        // holds exactly the one linked promotion.
        assertTrue(AppHost.settleUntil { titles(promotions) == listOf("Salmon set") })
        // Title, start time and description must all be visible at the same time.
        assertTrue(AppHost.settleUntil { AppHost.visibleTexts(details).containsAll(listOf("Sushi week", "2030-07-01T10:00:00", "Fresh sushi every day.")) })
    }

    @Test
    fun pastHappeningsListOnlyTheEndedOnes() {
        // HappeningsActivity is declared in the manifest but no code starts it: opened here as Android would
        Member.alice()
        val app = RuntimeEnvironment.getApplication()
        // The extra marks the user as a member rather than a guest.
        val happenings = AppHost.start(HappeningsActivity::class.java, Intent(app, HappeningsActivity::class.java).putExtra("isGuest", false))
        happenings.findViewById<android.view.View>(R.id.past_happenings_button)!!.performClick()
        // The button's click starts the past-happenings screen, which follow() then creates.
        val past = AppHost.follow(AppHost.nextStarted()!!)
        val list = past.findViewById<RecyclerView>(R.id.past_happenings_rv)
        // Waits for any row before comparing, so the order check below doesn't race the load.
        assertTrue(AppHost.settleUntil { titles(list).isNotEmpty() })
        // Exactly the two ended happenings, in this order; any current happening would make the
        // list longer.
        assertEquals(listOf("Opening day", "Autumn harvest"), titles(list))
    }

    @Test
    fun promotionsShowTheLatestFirstAndOpenTheirDetails() {
        val promotions = page<PromotionFragment>(1, "Salmon set")
        // With the default sort the latest promotions come first. Only the top three are compared
        // because the list pages on.
        assertEquals(listOf("Salmon set", "Gyoza tray", "Onigiri pack"), titles(promotions).take(3))
        Ui.tap(promotions.requireView(), "Salmon set")
        val details = AppHost.follow(AppHost.nextStarted()!!)
        // The first wait covers one text that loads later; the second requires title, both prices,
        // outlet and description together.
        assertTrue(AppHost.settleUntil { "While stocks last." in AppHost.visibleTexts(details) })
        assertTrue(AppHost.settleUntil { AppHost.visibleTexts(details).containsAll(listOf("Salmon set", "9.90", "12.90", "Orchard", "Salmon sushi set.")) })
    }

    @Test
    fun eachSortOrderReordersThePromotions() {
        val promotions = page<PromotionFragment>(1, "Salmon set")
        // Each pair is a sort row and the two titles expected on top: row 1 (price high to low)
        // puts the dearest first, row 2 the cheapest. Row 0 comes last and must bring back the
        // opening latest-first order, so the loop also checks that sorting back restores it.
        for ((row, first) in listOf(1 to listOf("Wagyu don", "Sake cup"), 2 to listOf("Yuzu soda", "Onigiri pack"), 0 to listOf("Salmon set", "Gyoza tray"))) {
            filter(promotions, row)
            // The expected titles are the failure message, which names the sort that didn't take.
            assertTrue("$first", AppHost.settleUntil { titles(promotions).take(2) == first })
        }
    }

    @Test
    fun filterByCategoryAndOutletShowsOnlyTheirPromotions() {
        val promotions = page<PromotionFragment>(1, "Salmon set")
        // category and outlet ids each reach the server under their own name: Drinks sold at Jurong only
        filter(promotions, null, "Drinks", "Jurong")
        // The whole list must equal the two promotions that match both chips, which shows the two
        // filters were applied together.
        assertTrue(AppHost.settleUntil { titles(promotions) == listOf("Hojicha tea", "Matcha latte") })
    }

    @Test
    fun promotionsPageOnToTheEndOfTheList() {
        val promotions = page<PromotionFragment>(1, "Salmon set")
        val list = DiscoverPromotionBinding.bind(promotions.requireView()).promotionList
        // The first page fills ten rows.
        assertEquals(10, titles(list).size)
        // Scrolling to the last adapter item makes the list ask for the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The second page adds two more rows, twelve in all.
        assertTrue(AppHost.settleUntil { titles(list).size == 12 })
        assertEquals(listOf("Yuzu soda", "Matcha latte"), titles(list).takeLast(2))
        // the page after is past the end (418): the list's last row turns into its footer
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Position 12 is the item after the twelve promotions, and it must be bound as a
        // DiscoverCardViewHolder.
        assertTrue(AppHost.settleUntil { list.findViewHolderForAdapterPosition(12) is DiscoverCardViewHolder })
        // Twelve promotions plus that last item, so no page was appended twice.
        assertEquals(13, list.adapter!!.itemCount)
    }

    @Test
    fun recipesListTheCountrysRecipesAndOpenOneInTheBrowser() {
        // Index 2 is the recipes page.
        val recipes = page<RecipesFragment>(2, "Miso soup")
        assertEquals(listOf("Miso soup", "Curry rice"), titles(recipes.requireView().findViewById<RecyclerView>(R.id.recycler_view)).take(2))
        // The recipe's description text must be on screen as well as its title.
        assertTrue(AppHost.visibleTexts(recipes.requireView()).contains("A warm miso soup."))
        Ui.tap(recipes.requireView(), "Miso soup")
        // The tap starts an external view intent, not a screen of the app, so the intent is
        // inspected without being followed.
        val open = AppHost.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://www.example.com/recipes/miso", open.dataString)
    }
}
