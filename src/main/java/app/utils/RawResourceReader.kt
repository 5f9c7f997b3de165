/*
 * Reads a raw resource, looked up by name at runtime, into a String. Returns null when the
 * resource cannot be found or opened.
 */
package app.utils

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

object RawResourceReader {
    fun readRawResource(context: Context, fileName: String): String? {
        try {
            val inputStream: InputStream =  context.resources.openRawResource(context.resources
                .getIdentifier(fileName, "raw", context.packageName));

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

            // The bytes are decoded with the platform default charset. If reading throws partway
            // through, the text read up to that point is still returned instead of null.
            return byteArrayOutputStream.toString()

        }catch (e: java.lang.Exception){
            e.printStackTrace()
            return null
        }
    }
}
