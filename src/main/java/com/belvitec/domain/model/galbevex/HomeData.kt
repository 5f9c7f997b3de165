package com.belvitec.domain.model.galbevex

import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.wallet.Wallet

/**
 * Domain model for home data.
 */
data class HomeData(
    val homeData: HomeMember? = HomeMember(),
    val metaData: MetaData? = MetaData(),
    val banners: List<Banner>? = emptyList(),
    val wallets: List<Wallet>? = emptyList()
)
