/*
 * Carries a nullable availability flag, false by default, plus optional error message and code.
 */
package com.belvitec.domain.model.product

data class CheckProductResult(val isProductAvailable: Boolean? = false, val errorMessage: String? = null, val errorCode: Int? = null)
