/*
 * Sample record of eight non-null strings, including price, discount price and expiry, kept
 * Serializable.
 */
package com.belvitec.data.delegate.model.sample

import java.io.Serializable

data class Delight(
    val type: String, val title: String, val price: String,
    val discountPrice: String, val image: String, val expiry: String, val description: String, val outlets: String
) : Serializable
