/*
 * Holds a signature and its requested time, both as strings.
 */
package com.belvitec.data.delegate.model.request

data class QrVerifyRequest(
    val Signature: String,
    val RequestedTime: String
)
