/*
 * State data class with two lists of Wallet items, plus loading, error and noMoreData flags. Every
 * field defaults to false, null or empty.
 */
package app.wallet.state

import com.belvitec.domain.model.wallet.Wallet

data class WalletHistoryViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val noMoreData: Boolean = false,
    val showWallet: List<Wallet> = emptyList(),
    val moreWallet: List<Wallet> = emptyList()
)
