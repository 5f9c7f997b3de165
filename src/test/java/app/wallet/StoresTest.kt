package app.wallet

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Spinner
import app.host.AppHost
import app.host.HostRunner
import com.belvitec.donki.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class StoresTest {
    @Test
    fun storeDetailsAndActions() {
        val details = Member.open(Member.main(4), "Orchard")
        val shown = AppHost.visibleTexts(details)
        assertTrue(AppHost.describe(details), shown.contains("24 hours"))
        assertEquals(1, details.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.store_recycler_view)!!.adapter!!.itemCount)
        val call = details.findViewById<android.view.View>(R.id.call_us_button)!!
        call.performClick(); Member.alertPositive()
        assertEquals(Uri.parse("tel:+6561234567"), AppHost.nextStarted()!!.data)
        val map = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=1.3040,103.8318"))
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(map, ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "maps"; name = "Maps" } })
        details.findViewById<android.view.View>(R.id.address_text)!!.performClick(); Member.alertPositive()
        assertEquals(map.data, AppHost.nextStarted()!!.data)
        details.findViewById<android.view.View>(R.id.feedback_button)!!.performClick()
        assertTrue(AppHost.nextStarted()!!.component!!.className.endsWith("FeedbackActivity"))
    }

    @Test
    fun anotherCountry() {
        val main = Member.main(4)
        val spinner = main.findViewById<Spinner>(R.id.spinner)!!
        val hk = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString().contains("Hong Kong") }
        spinner.setSelection(hk)
        AppHost.settle()
        assertTrue(AppHost.describe(main), AppHost.visibleTexts(main).contains("Mong Kok"))
    }
}
