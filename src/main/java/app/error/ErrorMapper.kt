package app.error

import app.exception.AppException
import com.belvitec.domain.utils.LanguageUtils
import java.io.IOException

/**
 * Errors from the data layer reach the screens as IOException (no connection) or AppException
 * (anything else, with its message).
 */
object ErrorMapper {
    fun map(throwable: Throwable): Throwable = when (throwable) {
        is AppException, is IOException -> throwable
        else -> AppException(throwable.message ?: "")
    }

    fun getErrorMessage(exception: AppException, languageUtils: LanguageUtils): String? =
        exception.message?.takeIf { it.isNotBlank() }
            ?: languageUtils.getCurrentLanguageContent().errorSomethingWrong
}
