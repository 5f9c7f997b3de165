/*
 * Appends log lines to logcat.txt in the app's external files directory. Messages mentioning an
 * access token or password are dropped, and the file is deleted and started over once it grows too
 * large.
 */
package app.utils

import android.content.Context
import java.io.File
import java.io.FileWriter
import java.io.IOException

class LogcatFile(private val context: Context) {

	/**
	 * Log functions
	 */
	fun deleteLogFile() {
		val file = File(context.getExternalFilesDir(null), "logcat.txt")
		if (file.exists()) file.delete()
	}

	fun writeLog(message: String) {
		try {
			if (message.contains("Access_Token", ignoreCase = true)) return
			if (message.contains("password", ignoreCase = true)) return

			var fileSize = 0L
			val file = File(context.getExternalFilesDir(null), "logcat.txt")
			if (file.exists()) {
				// Integer division in mebibytes means the file is reset only at 2 MiB or more. For
				// example, 2,097,151 bytes gives 1 and the file is kept; 2,097,152 bytes gives 2
				// and it is deleted.
				fileSize = (file.length() / 1024) / 1024
				if (fileSize > 1) {
					file.delete()
				}
			}

			if (!file.exists()) file.createNewFile()

			val fileWriter = FileWriter(file, true)
			try {
				fileWriter.write(message + "\n")
				fileWriter.flush()
			} finally {
				fileWriter.close()
			}
		} catch (e: IOException) {
			// Write failures are ignored
		}
	}
}
