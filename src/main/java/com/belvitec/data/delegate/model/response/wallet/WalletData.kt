/*
 * Holds one wallet reward as a value object: codes, dates, status, type, country, amounts, images
 * and outlets. Every text and list field is nullable, so callers must handle missing data.
 */
package com.belvitec.data.delegate.model.response.wallet

/**
 * The four numeric fields are non-null and fall back to 0 when a Kotlin caller omits them.
 */
data class WalletData(
        val member_reward_id: String?,
        val reward_Deduction_Amount: Double = 0.0,
        val reward_code: String?,
        val reward_description: String?,
        val reward_terms: String?,
        val reward_country: String?,
        val reward_country_id: Int = 0,
        val reward_galbeVex_Amount: Int = 0,
        val reward_Image_Url: String?,
        val reward_expired_on: String?,
        val reward_id: String?,
        val reward_issue_on: String?,
        val reward_name: String?,
        val reward_received_on: String?,
        val reward_redeem_on: String?,
        val reward_status: String?,
        val reward_status_value: Int = 0,
        val reward_thumbnail_Image_Url: String?,
        val reward_type: String?,
        val reward_type_value: Int = 0,
        val reward_outlet_list: List<WalletOutletData>?,
        val reward_Image: WalletImageData?,
        val reward_image_list: List<WalletImageData>?
)
