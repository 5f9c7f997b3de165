/*
 * Plain exception carrying only a message; it adds nothing to Exception.
 */
package app.exception

class ErrorException(msg: String) : Exception(msg)
