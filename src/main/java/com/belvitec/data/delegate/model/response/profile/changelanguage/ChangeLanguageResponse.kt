/*
 * Language-change reply made of the shared BaseResponse fields plus an optional token read from
 * the ResponseToken key.
 */
package com.belvitec.data.delegate.model.response.profile.changelanguage

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class ChangeLanguageResponse(

        @SerializedName("ResponseToken") val responseToken: String? = null

) : BaseResponse()
