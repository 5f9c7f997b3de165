package location

import android.content.Context
import android.location.Address

/**
 * Finds the address of the device's current location; its country code picks the country.
 */
interface CountryCodeProvider {
    fun fetchCountryCode(context: Context, onSuccess: (Address?) -> Unit, onError: (Address?) -> Unit)
}
