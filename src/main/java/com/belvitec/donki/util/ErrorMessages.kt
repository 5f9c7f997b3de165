/*
 * Picks a user-facing error text by exception type: AppException goes through ErrorMapper,
 * IOException gets ioMessage or the offline text for the current language, and anything else gets
 * fallbackMessage or the exception's localized message.
 */
package com.belvitec.donki.util

import android.content.Context
import com.belvitec.domain.utils.LanguageUtils
import app.exception.AppException
import java.io.IOException
import app.error.ErrorMapper

fun Context?.getErrorMessage(
    throwable: Throwable?,
    languageUtils: LanguageUtils,
    ioMessage: String? = null,
    fallbackMessage: String? = null,
): String? {
    return when (throwable) {
        is AppException -> {
            ErrorMapper.getErrorMessage((throwable), languageUtils)
        }

        is IOException -> ioMessage ?: languageUtils.currentLanguageContent.errorOffline
        else -> {
            // A null throwable ends here, returning fallbackMessage, or null when none is given.
            fallbackMessage ?: throwable?.localizedMessage
        }
    }
}

object ErrorMessages {
    fun getErrorMessage(context: Context?, throwable: Throwable?, languageUtils: LanguageUtils): String? =
        context.getErrorMessage(throwable, languageUtils)
}
