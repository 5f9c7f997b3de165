/*
 * Pairs an id and name with a mutable selection flag, initially false.
 */
package com.belvitec.data.delegate.model

data class FilterItem(
    val id: String,
    val name: String,
    var isSelected: Boolean = false
)
