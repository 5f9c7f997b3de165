/*
 * Carries a login outcome: optional user, error code, error message and verify token, each null by
 * default.
 */
package com.belvitec.domain.model.auth

data class GetUserLoginResult (
    val user: User? = null,
    val errorCode : Int? = null,
    val errorMessage : String? = null,
    val verify_token:String? = null
)
