/*
 * Holds one help topic parsed from JSON, mapping capitalised keys to nullable text fields and a
 * numeric country id.
 */
package com.belvitec.data.delegate.model.response.profile.help

import com.google.gson.annotations.SerializedName

data class HelpData(@SerializedName("Help_Id") val help_Id: String?,
                    @SerializedName("Help_Name") val help_Name: String?,
                    @SerializedName("Title") val title: String?,
                    @SerializedName("Description") val description: String?,
                    @SerializedName("Country") val country: String?,
                    @SerializedName("Country_Id") val country_Id: Int = 0)
