package app.util

import android.util.Patterns

/**
 * An email is valid when the whole text matches Android's email address pattern.
 */
object EmailValidator {
    fun isValid(email: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun validate(email: String): Boolean = isValid(email)

    fun isValidEmail(email: CharSequence?): Boolean = email != null && isValid(email)
}
