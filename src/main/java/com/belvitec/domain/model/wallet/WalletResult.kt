/*
 * Holds a nullable Wallet list, error message and error code, all defaulting to null.
 */
package com.belvitec.domain.model.wallet

data class WalletResult(
        val wallets : List<Wallet>? = null,
        val errorMessage : String? = null,
        val errorCode : Int? = null
)
