/*
 * Pairs a required verify flag with an optional email, error message and error code.
 */
package com.belvitec.domain.model.auth

data class IsVerifyResult(
 val isVerify:Boolean,
 val verifyEmail:String?= null,
 val errorMessage  :String? = null,
 val errorCode : Int? = null
)
