/*
 * Refresh payload that Gson builds from the HomeData and Wallets keys, reusing HomeMemberData
 * alongside a wallet list.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.wallet.WalletData

data class GetHomeRefreshData(
    @SerializedName("HomeData") val homeData: HomeMemberData?,
    @SerializedName("Wallets") val wallets: List<WalletData>
)
