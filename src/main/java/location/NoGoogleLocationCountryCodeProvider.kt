/*
 * Gets one GPS fix through the platform LocationManager, then reverse-geocodes it and reports the
 * Address. The listener removes itself on its first update, so it acts as a one-shot request even
 * though it is registered for repeated updates. activeListener holds the listener from the latest
 * call. A new call first removes any listener that is still pending, so only one request stays
 * registered at a time.
 */
package location

import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.util.Log
import androidx.core.location.LocationListenerCompat

class NoGoogleLocationCountryCodeProvider(private val activity: Activity) :
    CountryCodeProvider {
    private var activeListener: LocationListenerCompat? = null

    init {
        Log.i("LocationCountryCodeProvider", "NoGoogleServiceLocationCountryCodeProvider")
    }

    override fun fetchCountryCode(
        context: Context,
        onSuccess: (Address?) -> Unit,
        onError: (Address?) -> Unit
    ) {
        val locationManager =
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val locationListener = object : LocationListenerCompat {
            override fun onLocationChanged(location: Location) {
                Log.i("location", location.toString())
                locationManager.removeUpdates(this)
                // The reference is cleared only if it still points to this listener, so an older
                // listener never drops the one registered by a later call.
                if (activeListener === this) activeListener = null
                GeocoderHelper.reverseGeocode(
                    context,
                    location.latitude,
                    location.longitude,
                    { reportNoGeocoder(onError) }
                ) { deliverAddress(onSuccess, it) }
            }
        }
        activeListener?.let { locationManager.removeUpdates(it) }
        activeListener = locationListener
        // The limits are at least 5000 ms and 3000 m between updates. Neither callback fires until
        // GPS delivers a first fix.
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            5000L, 3000f, locationListener
        )
    }

    private fun reportNoGeocoder(onError: (Address?) -> Unit) {
        Log.wtf("GEO_CODER", "NO HARDWARE SUPPORT TO USE GEO CODER")
        onError(null)
    }

    private fun deliverAddress(function: (Address?) -> Unit, it: Address?) {
        if (it == null) {
            Log.e("GEO_CODER", "FAIL TO GET ADDRESS")
        }
        Log.i("GEO_CODER", "ADDRESS : $it")
        function.invoke(it)
    }
}
