package com.belvitec.data.delegate.model.response.galbevex

import com.belvitec.data.delegate.model.response.wallet.WalletData

/**
 * Reuses HomeMemberData from GetHomeData; HomeData may be null, Wallets may not.
 */
data class GetHomeRefreshData(
    val HomeData: HomeMemberData?,
    val Wallets: List<WalletData>
)
