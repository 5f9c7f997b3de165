package app.exception

/**
 * Message-only exception; nothing beyond the message string is kept. ViewError is one that a
 * screen shows in its own error view.
 */
open class AppException(msg: String) : Exception(msg) {
    class ViewError(msg: String) : AppException(msg)
}
