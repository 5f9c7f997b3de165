package com.belvitec.data.delegate.model.response.wallet

/**
 * Every field is nullable with no default, so each must be passed, possibly as null.
 */
data class WalletImageData(
        val Image_Is_Background: Boolean?,
        val Image_Is_Default: Boolean?,
        val Image_Url: String?,
        val Image_Thumbnail_Url: String?,
        val Image_Display_Order: Int?
)
