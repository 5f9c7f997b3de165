/*
 * Checks the alerts screen: reading an alert marks it read on the fake server, edit mode deletes
 * another, scrolling loads further pages up to a footer, and an empty list shows the empty view.
 * alerts() edits the member's alert array directly in the server state. Tests change that array
 * before openAlerts() signs in and opens the screen from the home, and they inspect it again after
 * the UI acts.
 */
package com.belvitec.donki.features.screen.galbevex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.host.AppHost
import app.host.HostRunner
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.alerts.AlertsActivity
import com.belvitec.donki.features.screen.alerts.details.AlertsDetailsActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Alerts list, read, delete, paging and the empty list. */
@RunWith(HostRunner::class)
class AlertsTest {
    /**
     * The live JSON array in the server state: adding or removing entries here changes what the
     * screen will load.
     */
    private fun alerts() = AppHost.server.state().member("alice@example.com").getAsJsonArray("alerts")

    private fun openAlerts(): AlertsActivity {
        Member.login()
        val main = Home.main()
        // Waits until the home shows M101, so its member data has arrived before the alerts button
        // is used.
        AppHost.settleUntil { Home.text(main).contains("M101") }
        return Home.open(main, R.id.alerts_button, AlertsActivity::class.java)
    }

    /**
     * Counts adapter items, which can include more than the alerts themselves.
     */
    private fun rows(list: AlertsActivity) = list.findViewById<RecyclerView>(R.id.rv_alerts)!!.adapter!!.itemCount

    @Test
    fun readsAnAlertAndDeletesAnother() {
        val list = openAlerts()
        // At least three items must be bound before any row is clicked.
        AppHost.settleUntil { rows(list) >= 3 }
        Home.assertShows(list, "Welcome", "Points added")
        Home.row(list, R.id.rv_alerts, 0).performClick()
        val details = Home.openNext(AlertsDetailsActivity::class.java)
        AppHost.settleUntil { Home.text(details).contains("Thanks for joining.") }
        Home.assertShows(details, "Welcome", "Thanks for joining.")
        // Opening the details marks the first alert read on the server, so its status value
        // becomes 1.
        assertEquals(1, alerts()[0].asJsonObject.get("Alert_Status_Value").asInt)

        // In edit mode a row click selects the row, and a selection enables the delete button.
        list.findViewById<View>(R.id.btn_edit)!!.performClick()
        Home.row(list, R.id.rv_alerts, 1).performClick()
        AppHost.settleUntil { list.findViewById<View>(R.id.btn_delete)!!.isEnabled }
        list.findViewById<View>(R.id.btn_delete)!!.performClick()
        // Both sides must shrink: the server keeps one alert and the list drops to two items.
        AppHost.settleUntil { alerts().size() == 1 && rows(list) == 2 }
        assertEquals(listOf("A1"), alerts().map { it.asJsonObject.get("Alert_Id").asString })
        Home.assertShows(list, "Welcome")
    }

    @Test
    fun scrollingLoadsTheNextPageUntilTheEnd() {
        // Ten more alerts, A3 to A12, make twelve with the two seeded ones, which is more than one
        // page of ten.
        for (n in 3..12) alerts().add(JsonObject().apply {
            addProperty("Alert_Id", "A$n"); addProperty("Alert_Title", "Alert $n"); addProperty("Alert_Content", "Text $n")
            addProperty("Alert_Date_Time", "2024-05-01T09:00:00"); addProperty("Alert_Created", "2024-05-01T09:00:00")
            addProperty("Alert_Status_Value", 1)
        })
        val list = openAlerts()
        val rv = list.findViewById<RecyclerView>(R.id.rv_alerts)!!
        AppHost.settleUntil { rv.adapter!!.itemCount >= 11 } // the first ten alerts and the footer
        rv.scrollToPosition(9)
        // row() measures and lays out the list, so the scrolled-to row gets bound; binding it is
        // what leads to the next page.
        Home.row(list, R.id.rv_alerts, 9)
        assertTrue(AppHost.settleUntil { rv.adapter!!.itemCount >= 13 })
        // at the end the server answers the third page with 418 and the footer turns to loading
        rv.scrollToPosition(12)
        Home.row(list, R.id.rv_alerts, 12)
        // Item view type 2 on the last item is the footer in its loading state.
        assertTrue(AppHost.settleUntil { rv.adapter!!.getItemViewType(rv.adapter!!.itemCount - 1) == 2 })
        // Thirteen items: twelve alerts and the footer, so no page was appended twice.
        assertEquals(13, rv.adapter!!.itemCount) // twelve alerts and the footer, each page once
    }

    @Test
    fun noAlertsShowsTheEmptyView() {
        // Removing index 1 before index 0 keeps the second index valid while both seeded alerts
        // are emptied out.
        alerts().remove(1); alerts().remove(0)
        val list = openAlerts()
        AppHost.settleUntil { list.findViewById<View>(R.id.layout_empty)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.layout_empty)!!.visibility)
    }
}
