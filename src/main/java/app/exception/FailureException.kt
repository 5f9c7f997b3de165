/*
 * Message-only exception whose distinct type lets handlers catch it separately.
 */
package app.exception

class FailureException(msg: String) : Exception(msg)
