/*
 * Pairs an optional wallet with an optional error message, both null by default.
 */
package com.belvitec.domain.model.wallet

data class WalletDetailResult(
    val wallets: Wallet? = null,
    val errorMessage: String? = null
)
