/*
 * Returns the given URL as is, or an empty string for null.
 */
package com.belvitec.donki.util

object UrlResolver {
    fun resolveUrl(url: String?, path: String = "images"): String {
        return url ?: ""
    }
}
