package com.belvitec.data.delegate.model.response.alerts

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * A null Responsedata differs from an empty list; callers should handle both.
 */
data class GetAlertsResponse(val Responsedata: List<AlertsData>? = null): BaseResponse() {
}
