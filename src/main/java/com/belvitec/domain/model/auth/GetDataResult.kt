/*
 * Bundles user-exists and first-launch flags, nullable but defaulting to false, with optional
 * MetaData and error message.
 */
package com.belvitec.domain.model.auth

data class GetDataResult(
    val isUserExist: Boolean? = false,
    val isFirstLaunch: Boolean? = false,
    val metaData: MetaData? = null,
    val errorMessage: String? = null,
)
