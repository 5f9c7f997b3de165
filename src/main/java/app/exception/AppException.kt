package app.exception

/**
 * Message-only exception; nothing beyond the message string is kept.
 */
class AppException(msg: String) : Exception(msg)
