/*
 * Holds a feedback subject's id and name together with a country id and name.
 */
package com.belvitec.domain.model.auth

data class FeedBackSubject(
    val feedsubjectId: String = "",
    val feedsubjectName: String = "",
    val countryId: Int = 0,
    val countryName: String = ""

)
