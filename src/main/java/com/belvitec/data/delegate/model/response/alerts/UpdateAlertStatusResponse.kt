/*
 * Carries the single AlertsData returned under Responsedata after a status change. It stays null
 * if the key is missing.
 */
package com.belvitec.data.delegate.model.response.alerts

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class UpdateAlertStatusResponse(@SerializedName("Responsedata") val responsedata: AlertsData? = null): BaseResponse() {
}
