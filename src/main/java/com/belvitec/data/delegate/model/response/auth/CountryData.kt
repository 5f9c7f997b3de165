/*
 * Country entry bound to the Country_Id, Country_Code and Country_Name keys. Only the id is
 * non-null, and it is declared with a default of 0.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

data class CountryData (@SerializedName("Country_Id") val country_Id:Int=0,@SerializedName("Country_Code") val country_Code:String?,@SerializedName("Country_Name") val country_Name:String?){
}
