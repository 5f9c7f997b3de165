/*
 * Gson-read profile reply: the base response plus an optional ProfileData payload under the JSON
 * key Responsedata.
 */
package com.belvitec.data.delegate.model.response.profile.editprofile

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.BaseResponse

data class GetProfileResponse(@SerializedName("Responsedata") val responsedata: ProfileData? = null) : BaseResponse()
