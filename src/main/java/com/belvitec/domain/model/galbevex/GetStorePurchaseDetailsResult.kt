/*
 * Holds an optional store purchase detail and an optional error message, both null by default.
 */
package com.belvitec.domain.model.galbevex

data class GetStorePurchaseDetailsResult(
    val storePurchaseDetail: StorePurchaseDetail? = null,
    val errorMessage: String? = null
)
