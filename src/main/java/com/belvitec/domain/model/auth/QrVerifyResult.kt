/*
 * Outcome of a QR verification; the error fields stay null unless set.
 */
package com.belvitec.domain.model.auth

data class QrVerifyResult(
    val isQrVerifySuccess: Boolean,
    val errorMessage: String? = null,
    val errorCode: Int? = null
)
