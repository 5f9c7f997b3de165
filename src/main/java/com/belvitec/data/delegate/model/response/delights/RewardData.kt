/*
 * Holds one reward record as Gson reads it from a JSON response, with its main image, image,
 * outlet and category lists, and stamp info typed by the wallet model's StampData. Every reference
 * field is nullable, so callers must handle keys that are missing.
 */
package com.belvitec.data.delegate.model.response.delights

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.wallet.StampData

data class RewardData(
    val member_reward_id:String?,
    val reward_id: String?,
    val reward_code:String?,
    val reward_country:String?,
    val reward_country_id:Int = 0,
    val reward_name:String?,
    val reward_description:String?,
    val reward_type:String?,
    val reward_type_value:Int = 0,
    val reward_price:Double = 0.0,
    val reward_quantity:Int = 0,
    val reward_terms:String?,
    val reward_galbeVex:Int = 0,
    val reward_galbeVex_discount:Int = 0,
    val reward_expired_on:String?,
    val reward_status:String?,
    val reward_status_value:Int = 0,
    val reward_image: RewardImageData?,
    val reward_image_list: List<RewardImageData>?,
    val reward_outlet_list: List<RewardOutletData>?,
    val reward_categories_list: List<RewardCategoriesData>?,
    @SerializedName("Reward_Stamp_Info") val reward_Stamp_Info: StampData?,
    val reward_redeem_on: String?,
    val member_dmile_amount:Int = 0,
    val dmile_exchange_rate:Int = 0,
    val currency_exchange_rate:Int = 0,
    val max_exchangable_actual_amount:Double = 0.0
)
