package com.belvitec.data.delegate.model.response.wallet

/**
 * Counts default to 0 and flags to false when omitted, but every String and the outlet list must
 * be passed explicitly, possibly as null.
 */
data class StampData(
    val Stamp_Card_Id: String?,
    val Member_Stamp_Id: String?,
    val Stamp_Name: String?,
    val Stamp_Image: String?,
    val Stamp_Avaliable_End: String?,
    val Stamp_Awarded: Int = 0,
    val Is_Stamp_Completed: Boolean = false,
    val Stamp_Image_Thumbnail: String?,
    val Is_Stamp_Expired: Boolean = false,
    val Stamp_Description: String?,
    val Stamp_Total: Int = 0,
    val Stamp_Reward_Id: String?,
    val Stamp_Reward_Name: String?,
    val Stamp_Reward_Image: String?,
    val Is_Stamp_Redeemed: Boolean = false,
    val Stamp_Terms_And_Condition: String?,
    val Stamp_Completion_Date: String?,
    val Total_Stamp_Needed: Int = 0,
    val Member_Id: String?,
    val member_reward_id: String?,
    val stamp_outlet_list: List<StampOutletData>?,
    val Is_Show_Animation: Boolean = false,
    val Is_Stamp_Reward_Exchangeable: Boolean = false,
)
