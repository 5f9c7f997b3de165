package app.delight

import com.belvitec.domain.model.delights.ExchangedReward
import com.belvitec.domain.model.delights.Reward

/**
 * All fields default to empty or false, so a bare instance means nothing loaded and no error.
 */
data class DelightDetailsViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val isGalbevexEnough: Boolean = false,
    val delightDetails: Reward? = null,
    val exchangeReward: ExchangedReward? = null,
    val fullyExchangedError: Boolean = false
) {
    companion object {
        /** The presenter's names for the same fields. */
        operator fun invoke(
            isLoading: Boolean, error: Throwable?, isRedeemable: Boolean, rewardDetails: Reward?,
            exchangedReward: ExchangedReward?, unavailable: Boolean
        ) = DelightDetailsViewState(
            showLoading = isLoading, showError = error, isGalbevexEnough = isRedeemable,
            delightDetails = rewardDetails, exchangeReward = exchangedReward, fullyExchangedError = unavailable
        )
    }
}
