/*
 * Wraps the Responsedata array as a list of AlertsData items. A missing key leaves the list null
 * rather than empty.
 */
package com.belvitec.data.delegate.model.response.alerts

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetAlertsResponse(@SerializedName("Responsedata") val responsedata: List<AlertsData>? = null): BaseResponse() {
}
