package app.host

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.belvitec.donki.features.screen.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README): launches the app's launcher screen as a user would, with location
 * permission granted and the device in Hong Kong, and prints each screen that opens with its texts.
 */
@RunWith(HostRunner::class)
class StartApp {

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

        var screen: android.app.Activity = AppHost.start(SplashActivity::class.java)
        println(AppHost.describe(screen))
        repeat(8) {
            // the GPS reports the device's place now and then, as a device's does
            val next = (1..12).firstNotNullOfOrNull {
                shadowOf(locationManager).simulateLocation(here)
                AppHost.nextStarted(500)
            } ?: return
            screen = AppHost.follow(next)
            println(AppHost.describe(screen))
        }
    }
}
