/*
 * Pairs home member data with a wallet list; both may be null.
 */
package com.belvitec.domain.model.galbevex

import com.belvitec.domain.model.wallet.Wallet

data class HomeRefreshData(val homeData: HomeMember? = HomeMember(), val wallets: List<Wallet>? = emptyList())
