/*
 * Exception that carries a message and keeps another exception as its cause.
 */
package app.exception

class CauseException(msg : String, parent : Exception) : Exception(msg,parent)
