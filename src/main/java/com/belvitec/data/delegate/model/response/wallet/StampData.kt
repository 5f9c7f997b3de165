/*
 * Holds one stamp card as Gson reads it, with @SerializedName mapping each capitalised JSON key to
 * its field. Text fields, including dates and image paths, stay as nullable strings. Counts
 * default to 0 and flags to false, so a card missing those keys reads as having no stamps, not
 * completed, not expired and not redeemed.
 */
package com.belvitec.data.delegate.model.response.wallet

import com.google.gson.annotations.SerializedName

/**
 * Progress is carried by stamp_Awarded, stamp_Total and total_Stamp_Needed as separate counts, and
 * nothing here ties them together. member_reward_id and stamp_outlet_list have no annotation, so
 * Gson matches them by their own names under its default naming.
 */
data class StampData(
    @SerializedName("Stamp_Card_Id") val stamp_Card_Id: String?,
    @SerializedName("Member_Stamp_Id") val member_Stamp_Id: String?,
    @SerializedName("Stamp_Name") val stamp_Name: String?,
    @SerializedName("Stamp_Image") val stamp_Image: String?,
    @SerializedName("Stamp_Avaliable_End") val stamp_Avaliable_End: String?,
    @SerializedName("Stamp_Awarded") val stamp_Awarded: Int = 0,
    @SerializedName("Is_Stamp_Completed") val is_Stamp_Completed: Boolean = false,
    @SerializedName("Stamp_Image_Thumbnail") val stamp_Image_Thumbnail: String?,
    @SerializedName("Is_Stamp_Expired") val is_Stamp_Expired: Boolean = false,
    @SerializedName("Stamp_Description") val stamp_Description: String?,
    @SerializedName("Stamp_Total") val stamp_Total: Int = 0,
    @SerializedName("Stamp_Reward_Id") val stamp_Reward_Id: String?,
    @SerializedName("Stamp_Reward_Name") val stamp_Reward_Name: String?,
    @SerializedName("Stamp_Reward_Image") val stamp_Reward_Image: String?,
    @SerializedName("Is_Stamp_Redeemed") val is_Stamp_Redeemed: Boolean = false,
    @SerializedName("Stamp_Terms_And_Condition") val stamp_Terms_And_Condition: String?,
    @SerializedName("Stamp_Completion_Date") val stamp_Completion_Date: String?,
    @SerializedName("Total_Stamp_Needed") val total_Stamp_Needed: Int = 0,
    @SerializedName("Member_Id") val member_Id: String?,
    val member_reward_id: String?,
    val stamp_outlet_list: List<StampOutletData>?,
    @SerializedName("Is_Show_Animation") val is_Show_Animation: Boolean = false,
    @SerializedName("Is_Stamp_Reward_Exchangeable") val is_Stamp_Reward_Exchangeable: Boolean = false,
)
