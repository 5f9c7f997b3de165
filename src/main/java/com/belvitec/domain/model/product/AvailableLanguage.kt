/*
 * Pairs a language name and code with a mutable selection flag, unselected by default.
 */
package com.belvitec.domain.model.product

data class AvailableLanguage(val name: String, val code: String, var isSelected: Boolean = false)
