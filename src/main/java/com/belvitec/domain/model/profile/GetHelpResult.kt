/*
 * Outcome of fetching help entries; the list, message and code default to null.
 */
package com.belvitec.domain.model.profile

import com.belvitec.domain.model.profile.help.Help

data class GetHelpResult(
    val helpList: List<Help>? = null,
    val errorMessage: String? = null,
    val errorCode: Int? = null
)
