package com.belvitec.data.delegate.model.response.auth

/**
 * Id defaults to 0; Description is nullable and must be passed explicitly.
 */
data class RewardTypeData(
    val Id: Int = 0,
    val Description: String?
)
