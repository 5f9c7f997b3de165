/*
 * One outlet record that Gson fills from JSON keys such as Reward_Id and Outlet_Code. Every field
 * is a nullable string except Country_Id, a non-null Int whose default is 0.
 */
package com.belvitec.data.delegate.model.response.wallet

import com.google.gson.annotations.SerializedName

data class WalletOutletData(
    @SerializedName("Reward_Id") val reward_Id: String?,
    @SerializedName("Outlet_Id") val outlet_Id: String?,
    @SerializedName("Outlet_Code") val outlet_Code: String?,
    @SerializedName("Outlet_Name") val outlet_Name: String?,
    @SerializedName("Country") val country: String?,
    @SerializedName("Country_Id") val country_Id: Int = 0

)
