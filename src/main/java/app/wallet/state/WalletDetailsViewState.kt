/*
 * State data class for one Wallet's details, with the same deduction-bill string, member-reward id
 * and three error flags as the stamp reward state. All of them default to null or false.
 */
package app.wallet.state

import com.belvitec.domain.model.wallet.Wallet

data class WalletDetailsViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val showWalletDetails: Wallet? = null,
    val showDeductionBill: String? = null,
    val memberRewardId: String? = null,
    val invalidTokenError: Boolean = false,
    val invalidOutletRedeemError: Boolean = false,
    val fullyRedeemedError: Boolean = false
)
