/*
 * Loads the bundled country list from a raw JSON resource into CountryCode objects. The resource
 * is found by name through getRawResourceId, copied into memory one byte at a time, and then
 * parsed. Any failure is printed and swallowed, so the caller gets the entries added before the
 * failure, which may be none.
 */
package app.utils

import android.content.Context
import com.belvitec.data.delegate.model.CountryCode
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

object CountryCodeLoader {
    fun loadCountryCodes(context: Context): ArrayList<CountryCode>{
        var countryCodes = ArrayList<CountryCode>()
        try {
            // An unknown name makes getIdentifier return 0, and openRawResource then throws; the
            // outer catch turns that into an empty list.
            val inputStream: InputStream =  context.resources.openRawResource(getRawResourceId(context,"country_codes"));
            val byteArrayOutputStream = ByteArrayOutputStream()
            var i: Int
            try {
                i = inputStream.read()
                while (i != -1) {
                    byteArrayOutputStream.write(i)
                    i = inputStream.read()
                }
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val json = byteArrayOutputStream.toString()
            val jsonObject = JSONObject(json)
            // The JSON must be a top-level object whose "CountryCode" key holds an array. Each
            // element needs string fields flag, name and callingCodes; otherwise getString throws
            // and the list ends before that element.
            val jsonArray = jsonObject.getJSONArray("CountryCode")

            for(j in 0 until jsonArray.length()){
                val flag = jsonArray.getJSONObject(j).getString("flag")
                val name = jsonArray.getJSONObject(j).getString("name")
                val callingCode = jsonArray.getJSONObject(j).getString("callingCodes")
                countryCodes.add(CountryCode(flag, name, callingCode))
            }

        }catch (e: java.lang.Exception){
            e.printStackTrace()

        }
        return countryCodes
    }
    private fun getRawResourceId(context: Context, resourceName: String): Int {
        return context.resources.getIdentifier(resourceName, "raw", context.packageName)
    }
}
