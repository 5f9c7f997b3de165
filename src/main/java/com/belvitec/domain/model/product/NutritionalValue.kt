/*
 * A nutrient entry with its amounts and nested sub-entries of the same type, forming a tree.
 */
package com.belvitec.domain.model.product

data class NutritionalValue(
    val nutrition: String,
    val amount: List<String>,
    val subInfo: List<NutritionalValue>
)
