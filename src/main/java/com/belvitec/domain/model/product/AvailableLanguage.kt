package com.belvitec.domain.model.product

/**
 * isSelected is mutable and counts in equals, so toggling it changes equality.
 */
data class AvailableLanguage(val Name: String, val Code: String, var isSelected: Boolean = false)
