package com.belvitec.domain.model.auth

//request
data class LoginIntent(
    val email: String,
    val password: String,
    val pushNotificationToken: String,
    val deviceType: Int,
)
