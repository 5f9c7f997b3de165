/*
 * Pairs an Int position with a Nationality, and both fields must be supplied.
 */
package com.belvitec.domain.model.event

import com.belvitec.domain.model.auth.Nationality

data class NationalityClickEvent(
    val position: Int,
    val nationality: Nationality
)
