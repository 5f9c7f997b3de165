/*
 * Holds optional home data with an optional error message and numeric code, all null by default.
 */
package com.belvitec.domain.model.galbevex

data class GetHomeResult(
    val homeData: HomeData? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null
)
