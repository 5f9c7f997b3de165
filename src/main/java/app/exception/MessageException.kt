/*
 * Another message-only exception; it differs from the others here only by type.
 */
package app.exception

class MessageException(msg: String) : Exception(msg)
