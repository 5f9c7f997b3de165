/*
 * Reads a language-version reply nested under Responsedata: the current version number and a flag
 * saying whether an update is needed. Unlike its siblings, it does not extend BaseResponse.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

class LanguageVersionResponse (@SerializedName("Responsedata") val responsedata: LanguageVersionResponseData){
    class LanguageVersionResponseData (
        @SerializedName("CurrentVersion") val currentVersion: Int,
        @SerializedName("IsNeedUpdate") val isNeedUpdate: Boolean
    )
}
