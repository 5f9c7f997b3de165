/*
 * Reply to deleting alerts. Responsedata is typed Any?, so its JSON shape goes unchecked and it
 * stays null when absent.
 */
package com.belvitec.data.delegate.model.response.alerts

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class DeleteAlertsResponse(@SerializedName("Responsedata") val responsedata: Any? = null): BaseResponse() {
}
