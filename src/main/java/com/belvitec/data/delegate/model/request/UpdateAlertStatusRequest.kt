/*
 * Wraps a single alert id string as the whole request.
 */
package com.belvitec.data.delegate.model.request

data class UpdateAlertStatusRequest(
   val alert_id: String,
)
