package app.exception

/**
 * An input the app checks before sending it; InvalidFormat is a value in the wrong format.
 */
sealed class ValidationError(msg: String) : AppException(msg) {
    class InvalidFormat(msg: String) : ValidationError(msg)
}
