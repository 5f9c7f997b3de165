/*
 * Flat record of a member's identity, token and profile fields, each with a default so it can be
 * built without arguments.
 */
package com.belvitec.domain.model.auth

/**
 * Only memberEmail is a var; changing any other field needs copy().
 */
data class User(
    val accessToken: String = "",
    val clientId: String = "",
    val country: String = "",
    val countryIdValue: Int = 0,
    val expires: String = "",
    val issued: String = "",
    val memberCode: String = "",
    val memberId: String = "",
    val memberRankValue: Int = 0,
    val memberGalbeVex: Int = 0,
    val tokenType: String = "",
    val memberFirstName: String = "",
    val memberLastName: String = "",
    var memberEmail : String = "",
    val memberBarCodeURl : String = ""
)
