package location

import android.content.Context
import android.location.Address

interface CountryCodeProvider {
    fun fetchCountryCode(context: Context, onSuccess: (Address?) -> Unit, onError: (Address?) -> Unit)
}
