/*
 * Tests the stores screens on MainActivity's tab at index 4. Each test edits the server's "stores"
 * array before the screen loads, so the screen shows the edited data. Action buttons are checked
 * by the Intent each one starts, read with AppHost.nextStarted.
 */
package app.wallet

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.ImageView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import app.host.AppHost
import app.host.HostRunner
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.discover.DiscoverCardViewHolder
import com.belvitec.donki.features.screen.stores.landing.StoresFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class StoresTest {
    private val stores get() = AppHost.server.state().data().getAsJsonArray("stores")

    @Test
    fun storeDetailsAndActions() {
        // Outlet O1 gets an image and a Halal tag added in place before its screen opens.
        val orchard = stores.map { it.asJsonObject.getAsJsonObject("Outlet") }.first { it.get("Outlet_Id").asString == "O1" }
        orchard.add("Outlet_Image", JsonParser.parseString("""{"Image_Is_Default":true,"Image_Url":"https://img.example/o1.png","Image_Thumbnail_Image_Url":"","Image_Display_Order":1}"""))
        orchard.getAsJsonArray("Outlet_Tag").add(JsonParser.parseString("""{"Tag_Id":1,"Tag_Name":"Halal","Tag_Image":{"Image_Url":"","Image_Thumbnail_Image_Url":""}}"""))
        val details = Member.open(Member.main(4), "Orchard")
        // describe is the failure message; the wait passes once both "24 hours" and "Halal" are
        // visible.
        assertTrue(AppHost.describe(details), AppHost.settleUntil { AppHost.visibleTexts(details).containsAll(listOf("24 hours", "Halal")) })
        val pager = details.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)!!
        // One page in the image pager, its image has a drawable, and one row in
        // store_recycler_view.
        assertEquals(1, pager.adapter!!.count)
        assertTrue(pager.getChildAt(0).findViewById<ImageView>(R.id.image)!!.drawable != null)
        assertEquals(1, details.findViewById<RecyclerView>(R.id.store_recycler_view)!!.adapter!!.itemCount)
        val call = details.findViewById<android.view.View>(R.id.call_us_button)!!
        // The call button first shows an alert; accepting it starts an Intent whose data is the
        // tel URI.
        call.performClick(); Member.alertPositive()
        assertEquals(Uri.parse("tel:+6561234567"), AppHost.nextStarted()!!.data)
        val map = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=1.3040,103.8318"))
        // Registers an activity for the maps Intent in the shadow package manager, so a query for
        // that Intent finds a match.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(map, ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "maps"; name = "Maps" } })
        // The address also asks first; accepting it must start an Intent with the same maps URI.
        details.findViewById<android.view.View>(R.id.address_text)!!.performClick(); Member.alertPositive()
        assertEquals(map.data, AppHost.nextStarted()!!.data)
        details.findViewById<android.view.View>(R.id.feedback_button)!!.performClick()
        // The feedback button starts directly, with no alert, an activity whose class name ends in
        // FeedbackActivity.
        assertTrue(AppHost.nextStarted()!!.component!!.className.endsWith("FeedbackActivity"))
    }

    @Test
    fun anotherCountry() {
        val main = Member.main(4)
        val spinner = main.findViewById<Spinner>(R.id.spinner)!!
        // Index of the first spinner item whose text contains "Hong Kong"; first throws if there
        // is none.
        val hk = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString().contains("Hong Kong") }
        spinner.setSelection(hk)
        assertTrue(AppHost.describe(main), AppHost.settleUntil { AppHost.visibleTexts(main).contains("Mong Kok") })
    }

    @Test
    fun pagingStopsAtTheEnd() {
        // 12 Singapore outlets: a page of 10, then 2 from row 11; from row 21 the server answers 418 and the end row shows
        repeat(10) { stores.add(JsonParser.parseString("""{"Outlet":{"Outlet_Id":"P$it","Outlet_Name":"Outlet $it","Outlet_Country_Id":2}}""")) }
        val main = Member.main(4)
        // single fails the test if there is not exactly one StoresFragment.
        val list = main.supportFragmentManager.fragments.filterIsInstance<StoresFragment>().single().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(AppHost.settleUntil {
            // Each poll scrolls to the last row so the list asks for more; it passes once there
            // are 13 rows and row 12, the last, is a DiscoverCardViewHolder.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.adapter!!.itemCount == 13 && list.findViewHolderForAdapterPosition(12) is DiscoverCardViewHolder
        })
    }
}
