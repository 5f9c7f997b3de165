/*
 * State data class with the same fields as the wallet history state over Wallet items, plus
 * isHistoryExist. That flag defaults to true, while every other flag defaults to false.
 */
package app.wallet.state

import com.belvitec.domain.model.wallet.Wallet

data class WalletViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val noMoreData: Boolean = false,
    val showWallet: List<Wallet> = emptyList(),
    val moreWallet: List<Wallet> = emptyList(),
    val isHistoryExist : Boolean = true
)
