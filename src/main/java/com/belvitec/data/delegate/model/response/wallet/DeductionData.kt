/*
 * Deduction bill and member reward id from the wallet JSON, both kept as nullable strings.
 */
package com.belvitec.data.delegate.model.response.wallet

import com.google.gson.annotations.SerializedName

data class DeductionData(
    @SerializedName("Deduction_Bill") val deduction_Bill: String?,
    @SerializedName("Member_Reward_Id") val member_Reward_Id: String?
)
