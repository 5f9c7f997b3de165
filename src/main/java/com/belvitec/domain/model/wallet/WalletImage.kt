/*
 * Describes one wallet image: both flags may be null, both URLs default to empty strings, and
 * display order must be given.
 */
package com.belvitec.domain.model.wallet

data class WalletImage(
        val imageIsBackground : Boolean?,
        val imageIsDefault : Boolean?,
        val imageUrl : String = "",
        val imageThumbnailUrl : String = "",
        val imageDisplayOrder : Int
)
