/*
 * Pairs an Int image value with header and description text, and every field defaults to zero or
 * empty.
 */
package com.belvitec.domain.model.profile.tutorials

data class Tutorial(
    val image: Int = 0,
    val header: String = "",
    val description: String = ""
)
