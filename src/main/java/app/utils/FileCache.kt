package app.utils

import android.content.Context
import com.google.gson.Gson
import java.io.File

/** Objects kept as JSON files in the app's private files folder. */
object FileCache {
    fun exists(context: Context, name: String): Boolean = File(context.filesDir, name).exists()

    fun read(context: Context, name: String): String? =
        File(context.filesDir, name).takeIf { it.exists() }?.readText()

    fun write(context: Context, name: String, data: Any) =
        File(context.filesDir, name).writeText(Gson().toJson(data))
}
