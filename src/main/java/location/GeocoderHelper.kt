/*
 * Turns a latitude and longitude into at most one Address through the platform Geocoder and passes
 * it to onSuccess. If no geocoder is present or the lookup throws, the other callback runs
 * instead. On API 33 and later the result comes back through a listener; below that, the blocking
 * call runs on the caller's thread.
 */
package location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build

object GeocoderHelper {

    private fun deliverFirstAddress(
        onSuccess: (Address?) -> Unit,
        addresses: List<Address>
    ) {
        onSuccess(addresses.firstOrNull())
    }

    fun reverseGeocode(
        context: Context,
        latitude: Double,
        longitude: Double,
        noGeoCoderUnavailable: () -> Unit,
        onSuccess: (Address?) -> Unit
    ) {
        if (Geocoder.isPresent()) {
            try {
                val geoCoder = Geocoder(context)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    geoCoder.getFromLocation(latitude, longitude, 1) {
                        deliverFirstAddress(onSuccess, it)
                    }
                } else {
                    @Suppress("Deprecation")
                    val addresses = geoCoder.getFromLocation(latitude, longitude, 1)
                    // A null or empty result still goes to onSuccess as null, not to the
                    // unavailable callback.
                    onSuccess(addresses?.firstOrNull())
                }
            } catch (e: Exception) {
                noGeoCoderUnavailable()
            }
        } else {
            noGeoCoderUnavailable()
        }
    }

}
