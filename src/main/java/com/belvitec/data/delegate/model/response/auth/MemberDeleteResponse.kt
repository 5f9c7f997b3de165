package com.belvitec.data.delegate.model.response.auth

import com.belvitec.data.delegate.model.response.BaseResponse

/**
 * IsSuccess has three states: true, false, or null when it was never set.
 */
data class MemberDeleteResponse(
    val IsSuccess: Boolean? = null
) : BaseResponse()
