package com.belvitec.domain.utils

/**
 * The access token of a visitor who has not logged in: it carries the language and the
 * membership country, which the server needs to answer in them.
 */
object GuestTokenUtils {
    fun generateGuestToken(languageId: Int, countryId: Int): String = "Guest $languageId-$countryId"
}
