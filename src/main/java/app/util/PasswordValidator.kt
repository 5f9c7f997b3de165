package app.util

/**
 * A password is valid when it has at least MIN_LENGTH characters.
 */
object PasswordValidator {
    private const val MIN_LENGTH = 8

    fun isValid(password: String): Boolean = password.length >= MIN_LENGTH
}
