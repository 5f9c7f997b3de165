/*
 * State data class for one Reward's details, with three boolean error flags kept apart from the
 * Throwable error. It also holds two optional strings, showDeductionBill and memberRewardId, both
 * null by default.
 */
package app.wallet.state

import com.belvitec.domain.model.delights.Reward

data class StampRewardDetailsViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val showStampRewardDetails: Reward? = null,
    val invalidTokenError: Boolean = false,
    val invalidOutletRedeemError: Boolean = false,
    val fullyRedeemedError: Boolean = false,
    val showDeductionBill: String? = null,
    val memberRewardId: String? = null
)
