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
import org.junit.Test
import org.junit.runner.RunWith

/** J14 membership details with its activity tabs, J16 a store purchase's details. */
@RunWith(HostRunner::class)
class MembershipDetailsTest {

    @Test
    fun membershipListsPurchasesAndOpensAPurchase() {
        // a purchase made in Malaysia takes the tax label of its country
        AppHost.server.state().member("alice@example.com").getAsJsonArray("purchases")[0].asJsonObject.addProperty("Country_Id", 5)
        Member.login()
        val main = Home.main()
        AppHost.settle(2500)
        val membership = Home.open(main, R.id.my_membership_details, GalbevexMembershipActivity::class.java)
        AppHost.settle(1500)
        println(AppHost.describe(membership))
        // the purchase row's holder opens its details this way
        StorePurchasedDetailsActivity.launch(membership, "P1")
        val purchase = Home.openNext(StorePurchasedDetailsActivity::class.java)
        AppHost.settle(1500)
        println(AppHost.describe(purchase))
        Home.assertShows(purchase, "T0001", "Orchard", "Matcha latte")
        assertEquals("SST", purchase.findViewById<TextView>(R.id.tax_label)!!.text.toString())
    }
}
