/*
 * Holds an optional product and an optional error message and code, all null by default.
 */
package com.belvitec.domain.model.product

data class GetProductInfoResult(val product: Product? = null, val errorMessage: String? = null, val errorCode: Int? = null)
