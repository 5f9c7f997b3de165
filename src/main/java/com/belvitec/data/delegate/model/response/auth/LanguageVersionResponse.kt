package com.belvitec.data.delegate.model.response.auth

/**
 * Not a BaseResponse; Responsedata and both version fields are non-null with no defaults.
 */
class LanguageVersionResponse (val Responsedata: LanguageVersionResponseData){
    class LanguageVersionResponseData (
        val CurrentVersion: Int,
        val IsNeedUpdate: Boolean
    )
}
