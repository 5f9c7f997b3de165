/*
 * Pairs a pop-up type with a banner that may be null.
 */
package com.belvitec.domain.model.galbevex

data class PopUpBanner(
    val type: PopUpType,
    val banner: Banner?,
)
