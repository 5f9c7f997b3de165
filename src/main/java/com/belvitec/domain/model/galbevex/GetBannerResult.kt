/*
 * Wraps a nullable banner list or an error message, both defaulting to null.
 */
package com.belvitec.domain.model.galbevex

data class GetBannerResult(
    val bannerList: List<Banner>? = null,
    val errorMessage: String? = null
)
