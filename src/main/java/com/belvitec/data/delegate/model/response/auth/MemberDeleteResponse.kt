/*
 * Carries a member-deletion reply. IsSuccess is a nullable Boolean, so an absent key reads as
 * null, which is distinct from false.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class MemberDeleteResponse(
    @SerializedName("IsSuccess") val isSuccess: Boolean? = null
) : BaseResponse()
