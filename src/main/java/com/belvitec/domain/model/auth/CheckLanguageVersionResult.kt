/*
 * Pairs a required current version number with a nullable update-needed flag.
 */
package com.belvitec.domain.model.auth

data class CheckLanguageVersionResult(
    val currentVersion: Int,
    val isNeedUpdate: Boolean? = null
)
