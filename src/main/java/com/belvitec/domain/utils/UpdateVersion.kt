/*
 * Pairs an update version string with a flag for whether it was shown.
 */
package com.belvitec.domain.utils

data class UpdateVersion(
    var updateVersion: String = "",
    var isShown: Boolean = false
)
