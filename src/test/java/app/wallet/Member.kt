/*
 * Helpers shared by the wallet tests. The first logs the test member in through AuthApi, and main
 * starts MainActivity on a chosen tab. click and open drive screens by their visible text. open
 * relies on AppHost.nextStarted to pick up the activity a click launched. The alert helpers work
 * on Robolectric's latest AlertDialog.
 */
package app.wallet

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.AuthApi
import app.host.AppHost
import com.belvitec.donki.features.screen.main.MainActivity
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog

/** Logs alice in (storing her and the metadata as the app does) and opens a tab of MainActivity. */
object Member {
    fun alice() {
        val auth = GlobalContext.get().get<AuthApi>()
        // blockingLast blocks until each call's stream completes, so the token refresh runs only
        // after the contact update has finished.
        auth.updateContact("alice@example.com", "Passw0rd!", "", 1).blockingLast()
        auth.refreshToken().blockingLast()
    }

    fun main(tab: Int, walletTab: Int = 0): MainActivity {
        alice()
        // The extras go in a nested Bundle under "bundle": "index" picks the main tab and
        // "PAGER_INDEX" the wallet page, 0 unless given.
        val bundle = Bundle().apply { putInt("index", tab); putInt("PAGER_INDEX", walletTab) }
        return AppHost.start(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("bundle", bundle))
    }

    /** Clicks the shown text's nearest clickable view. */
    fun click(root: View, text: String) {
        fun find(v: View): View? {
            // An invisible view hides its whole subtree here, so text inside a hidden container is
            // never matched.
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // The wait's result is ignored; if the text never shows, the error on the next line names
        // it.
        AppHost.settleUntil { find(root) != null }
        var v: View? = find(root) ?: error("no \"$text\" shown")
        // Climbs to the first clickable ancestor; when none is clickable, v ends as null and the
        // !! below throws.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        AppHost.settle()
    }

    fun open(activity: Activity, text: String): Activity {
        click(activity.window.decorView, text)
        return AppHost.follow(AppHost.nextStarted()!!)
    }

    /**
     * Gives "" when no alert has been shown, so a comparison fails instead of throwing.
     */
    fun alertMessage(): String = ShadowAlertDialog.getLatestAlertDialog()?.let { org.robolectric.Shadows.shadowOf(it).message.toString() } ?: ""

    fun alertPositive() {
        // Throws if no alert has been shown yet.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.settle()
    }
}
