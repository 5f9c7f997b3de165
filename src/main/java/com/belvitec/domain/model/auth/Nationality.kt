/*
 * Nationality entry with numeric id, name and a mutable isSelected flag.
 */
package com.belvitec.domain.model.auth

data class Nationality(
    val nationalityId: Int = 0,
    val nationality: String = "",
    var isSelected: Boolean = false
)
