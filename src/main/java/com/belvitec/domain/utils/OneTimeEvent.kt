package com.belvitec.domain.utils

/**
 * Holds a value that is to be acted on once: getContentIfNotHandled gives it the first time and
 * null after that.
 */
class OneTimeEvent<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
