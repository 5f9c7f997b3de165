/*
 * Gson-read language reply that does not extend BaseResponse, with a Responsedata payload declared
 * non-null.
 */
package com.belvitec.data.delegate.model.response.profile.editprofile

import com.google.gson.annotations.SerializedName

class LanguageResponse(@SerializedName("Responsedata") val responsedata: LanguageResponseData) {


    /**
     * Holds one LanguageData for each of the JSON keys en, cn, th, tw and my.
     */
    class LanguageResponseData(
        val en: LanguageData, val cn: LanguageData, val th: LanguageData,
        val tw: LanguageData, val my: LanguageData
    )
}
