package com.belvitec.data.delegate.model.response.profile.help

/**
 * Unlike FAQData, Country_Id here is non-null and defaults to 0.
 */
data class HelpData(val Help_Id: String?,
                    val Help_Name: String?,
                    val Title: String?,
                    val Description: String?,
                    val Country: String?,
                    val Country_Id: Int = 0)
