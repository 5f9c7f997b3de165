/*
 * Removes every trailing newline, so "a\n\n" becomes "a"; carriage returns and spaces stay, and
 * empty text comes back unchanged.
 */
package com.belvitec.donki.util

object TextTrimmer {
    fun trimTrailingNewlines(text: CharSequence): CharSequence {
        var result = text
        while (result.isNotEmpty() && result[result.length - 1] == '\n') {
            result = result.subSequence(0, result.length - 1)
        }
        return result
    }
}
