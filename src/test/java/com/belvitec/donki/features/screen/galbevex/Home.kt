/*
 * Shared steps for the home tests. main() starts MainActivity through its own start() helper,
 * called from a plain activity, and returns the activity the recorded intent creates. The other
 * helpers open the screen a click starts and check its class, bind a list row by laying out its
 * RecyclerView, find the first view of a type, and wait on the text visible in an activity.
 */
package com.belvitec.donki.features.screen.galbevex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.host.AppHost
import banner.BannerDetailFragment
import banner.BannerMediaFragment
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.alerts.AlertsActivity
import com.belvitec.donki.features.screen.alerts.details.AlertsDetailsActivity
import com.belvitec.donki.features.screen.galbevex.membership.GalbevexMembershipActivity
import com.belvitec.donki.features.screen.galbevex.membership.storepurchased.StorePurchasedDetailsActivity
import com.belvitec.donki.features.screen.galbevex.membership.tier.MembershipTierActivity
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.domain.utils.Constants
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shared steps of the home tests: the main screen as its callers start it, clicks, rows. */
object Home {
    fun main(tab: Int = 0, guest: Boolean = false, walletTab: Int = 0): MainActivity {
        // These are global values set before MainActivity starts, so they stay set for the rest of
        // the test.
        Constants.IS_NOT_SHOW_BANNER_POPUP = true
        Constants.IS_NOT_SHOW_BIRTHDAY_DIALOG = true
        // A bare Activity serves as the caller. start() leaves an intent that nextStarted() picks
        // up and follow() turns into the running MainActivity.
        MainActivity.start(Robolectric.setupActivity(Activity::class.java), guest, tab, walletTab)
        return AppHost.follow(AppHost.nextStarted()!!) as MainActivity
    }

    /**
     * The member's home, for its pop-ups: they are queued when the home data arrives and shown 1.5 s after the user.
     * The clock waits for the data, as on a quick network, so a busy machine doesn't make it late.
     */
    fun popUpsOfMember(): MainActivity = main().also { main ->
        val looper = shadowOf(Looper.getMainLooper())
        // Polls against a real 15 s deadline until the amount text is filled, idling the main
        // looper each turn. The loop ends on time even if the data never comes, and the caller's
        // own waits then fail.
        val end = System.currentTimeMillis() + 15000
        while (main.findViewById<TextView>(R.id.amount_text)!!.text.isEmpty() && System.currentTimeMillis() < end) {
            looper.idle()
            // The short sleep gives background work room to deliver the data between idles.
            Thread.sleep(20)
        }
    }

    /**
     * The fragment in main_container belongs to the current tab; !! fails if none is attached.
     */
    fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.main_container)!!

    /** Clicks a view and opens the screen it starts, checking its class. */
    fun <T : Activity> open(from: Activity, id: Int, type: Class<T>): T {
        from.findViewById<View>(id)!!.performClick()
        return openNext(type)
    }

    fun <T : Activity> openNext(type: Class<T>): T {
        val next = AppHost.nextStarted()!!
        // Compares the intent's component class name first, so a click that starts the wrong
        // screen fails before that screen is created.
        assertEquals(type.name, next.component!!.className)
        return type.cast(AppHost.follow(next))
    }

    fun row(activity: Activity, list: Int, position: Int): View {
        val rv = activity.findViewById<RecyclerView>(list)!!
        // Measures and lays out at a fixed 1080 x 4000 px, so the RecyclerView binds holders
        // without a real window and a preceding scrollToPosition takes effect. Rows outside that
        // area stay unbound, and the !! below then fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun <T : View> first(view: View, type: Class<T>): T {
        if (type.isInstance(view)) return type.cast(view)
        // Depth-first search. A child subtree without a match throws, runCatching swallows that
        // and moves on to the next child, and the first match returns from the function.
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) runCatching { return first(view.getChildAt(i), type) }
        // Reached when neither the view nor any of its descendants is of the type.
        throw NoSuchElementException(type.simpleName)
    }

    /**
     * Separating the texts keeps a contains() check from matching words that only meet across two
     * adjacent views.
     */
    fun text(activity: Activity) = AppHost.visibleTexts(activity).joinToString(" | ")

    fun assertShows(activity: Activity, vararg texts: String) {
        // The wait's result is ignored; the asserts below report which text is missing together
        // with everything visible.
        AppHost.settleUntil { texts.all { text(activity).contains(it) } }
        val all = text(activity)
        for (t in texts) assertTrue("'$t' in $all", all.contains(t))
    }
}
