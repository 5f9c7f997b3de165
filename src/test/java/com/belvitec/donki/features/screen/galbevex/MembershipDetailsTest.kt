package com.belvitec.donki.features.screen.galbevex

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.host.AppHost
import app.host.HostRunner
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.galbevex.membership.GalbevexMembershipActivity
import com.belvitec.donki.features.screen.galbevex.membership.storepurchased.StorePurchasedDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Membership details with its activity tabs, a store purchase's details. */
@RunWith(HostRunner::class)
class MembershipDetailsTest {

    @Test
    fun membershipShowsTheActivityTabsAndOpensAPurchase() {
        // a purchase made in Malaysia takes the tax label of its country
        AppHost.server.state().member("alice@example.com").getAsJsonArray("purchases")[0].asJsonObject.addProperty("Country_Id", 5)
        Member.login()
        val main = Home.main()
        AppHost.settleUntil { Home.text(main).contains("M101") }
        val membership = Home.open(main, R.id.my_membership_details, GalbevexMembershipActivity::class.java)
        val tabs = membership.findViewById<RecyclerView>(R.id.rv_activities_tabs)!!
        val list = membership.findViewById<RecyclerView>(R.id.rv_activities)!!
        assertTrue(AppHost.describe(membership) + " tabs " + tabs.adapter!!.itemCount + " rows " + list.adapter?.itemCount,
            AppHost.settleUntil { tabs.adapter!!.itemCount == 4 && (list.adapter?.itemCount ?: 0) > 0 })
        // the member's own tier is the one to stay in, the tier above the one to reach
        Home.assertShows(membership, "To stay in SILVER", "Spend to reach GOLD")
        Home.row(membership, R.id.rv_activities, 0).performClick()
        val purchase = Home.openNext(StorePurchasedDetailsActivity::class.java)
        AppHost.settleUntil { Home.text(purchase).contains("T0001") }
        Home.assertShows(purchase, "01 Jun 2024", "T0001", "Orchard", "Matcha latte")
        assertEquals("SST", purchase.findViewById<TextView>(R.id.tax_label)!!.text.toString())
        // another tab asks the server for its own type: no rewards won yet
        tabs.scrollToPosition(1)
        Home.row(membership, R.id.rv_activities_tabs, 1).performClick()
        assertTrue(AppHost.settleUntil { membership.findViewById<View>(R.id.layout_empty)!!.visibility == View.VISIBLE })
    }
}
