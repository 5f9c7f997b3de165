package com.belvitec.data.delegate.model.response.delights

/**
 * Every text field may be null. Country_Id is 0 when the constructor is not given one.
 */
data class RewardOutletData(
    val Reward_Id: String?,
    val Outlet_Id: String?,
    val Outlet_Code: String?,
    val Outlet_Name: String?,
    val Country: String?,
    val Country_Id: Int = 0
)
