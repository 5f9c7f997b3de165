/*
 * Wraps an optional User, which stays null unless one is passed in.
 */
package com.belvitec.domain.model.auth

data class UserStatus(val user : User? = null)
