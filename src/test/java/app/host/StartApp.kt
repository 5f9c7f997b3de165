package app.host

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvitec.donki.features.screen.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README): launches the app's launcher screen as a user would, with location
 * permission granted and the device in Hong Kong, and prints each screen that opens with its texts.
 * Where no screen opens by itself, the user taps on: English on the language screen, Skip on the
 * tutorials and on the onboarding start (as a guest).
 */
@RunWith(HostRunner::class)
class StartApp {
    private val taps = listOf("English", "Skip")

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)
        val here = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.28
            longitude = 114.16
            time = System.currentTimeMillis()
        }
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        // the GPS reports the device's place now and then, as a device's does
        fun next(): Intent? = (1..12).firstNotNullOfOrNull {
            shadowOf(locationManager).simulateLocation(here)
            AppHost.nextStarted(500)
        }

        var screen: Activity = AppHost.start(SplashActivity::class.java)
        println(AppHost.describe(screen))
        repeat(8) {
            val opened = next() ?: run {
                val choice = find(screen.window.decorView) { it.text.toString() in taps } ?: return
                println("  taps \"${choice.text}\"")
                choice.performClick()
                next()
            } ?: return
            screen = AppHost.follow(opened)
            println(AppHost.describe(screen))
        }
    }

    private fun find(view: View, wanted: (TextView) -> Boolean): TextView? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && wanted(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), wanted)?.let { return it }
        return null
    }
}
