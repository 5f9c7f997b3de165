/*
 * Gets the current location from the fused location client at high accuracy, then reverse-geocodes
 * it and reports the Address. Control runs from fetchCountryCode through deliverResult and
 * requestLocation into GeocoderHelper.reverseGeocode, then to deliverAddress. A task failure, a
 * null location, and a missing or throwing geocoder all call onError with null. onSuccess can also
 * receive null when geocoding finds no address, so a null argument alone does not show which path
 * ran.
 */
package location

import android.content.Context
import android.location.Address
import android.location.Location
import android.util.Log
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

class GoogleLocationCountryCodeProvider() : CountryCodeProvider {

    init {
        Log.i("LocationCountryCodeProvider", "GoogleServiceLocationCountryCodeProvider")
    }

    private fun onGeocoderUnavailable(onError: (Address?) -> Unit) {
        onError(null)
        Log.e("GEO_CODER", "NO HARDWARE SUPPORT TO USE GEO CODER")
    }

    private fun requestLocation(
        onError: (Address?) -> Unit,
        context: Context,
        onSuccess: (Address?) -> Unit,
        location: Location?
    ) {
        // getCurrentLocation can succeed with a null location when no fix is available, and that
        // case is reported as an error.
        if (location == null) {
            Log.e("LOCATION", "NOT AVAILABLE")
            onError(null)
        } else {
            GeocoderHelper.reverseGeocode(
                context,
                location.latitude,
                location.longitude,
                { onGeocoderUnavailable(onError) }
            ) { deliverAddress(onSuccess, it) }
        }
    }

    override fun fetchCountryCode(
        context: Context,
        onSuccess: (Address?) -> Unit,
        onError: (Address?) -> Unit
    ) {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        val onLocation: (Location?) -> Unit =
            { location -> requestLocation(onError, context, onSuccess, location) }
        // The null cancellation token means this request cannot be cancelled from this code.
        fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            .addOnSuccessListener { deliverResult(onLocation, it) }
            .addOnFailureListener { deliverFailure(onError, it) }
    }

    private fun deliverResult(
        onSuccess: (Location?) -> Unit,
        t: Location?
    ) {
        onSuccess(t)
    }

    private fun deliverFailure(
        onError: (Address?) -> Unit,
        exception: Exception
    ) {
        onError(null)
    }

    private fun deliverAddress(function: (Address?) -> Unit, it: Address?) {
        // A missing address is only logged here and is still passed on to the success callback.
        if (it == null) {
            Log.e("GEO_CODER", "FAIL TO GET ADDRESS")
        }
        Log.i("GEO_CODER", "ADDRESS : $it")
        function.invoke(it)
    }
}
