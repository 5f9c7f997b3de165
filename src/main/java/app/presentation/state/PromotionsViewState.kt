/*
 * Immutable view state for a promotions list. It holds loading, error, no-more-data and no-data
 * flags, the promotions to show and a further batch, with equality over all six fields.
 */
package app.presentation.state

import com.belvitec.domain.model.discover.EventPrmotion

class PromotionsViewState(
        val showLoading: Boolean = false,
        val showError: Throwable? = null,
        val noMoreData: Boolean = false,
        val noDataInPromotions : Boolean = false,
        val showPromotions: List<EventPrmotion> = emptyList(),
        val morePromotions: List<EventPrmotion> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionsViewState) return false

        if (showLoading != other.showLoading) return false
        if (showError != other.showError) return false
        if (noMoreData != other.noMoreData) return false
        // The two end-of-data flags are checked separately, so every combination of noMoreData and
        // noDataInPromotions is a distinct state.
        if (noDataInPromotions != other.noDataInPromotions) return false
        if (showPromotions != other.showPromotions) return false
        if (morePromotions != other.morePromotions) return false

        return true
    }

    /**
     * The sixth step overflows Int and wraps. With defaults the running values are 1237, 38347,
     * 1189994, 36891051 and 1143622582, then 31 times that plus 1 wraps to 1092561675.
     */
    override fun hashCode(): Int {
        var result = showLoading.hashCode()
        result = 31 * result + (showError?.hashCode() ?: 0)
        result = 31 * result + noMoreData.hashCode()
        result = 31 * result + noDataInPromotions.hashCode()
        result = 31 * result + showPromotions.hashCode()
        result = 31 * result + morePromotions.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromotionsViewState(" +
                "showLoading=$showLoading, " +
                "showError=$showError, " +
                "noMoreData=$noMoreData, " +
                "noDataInPromotions=$noDataInPromotions, " +
                "showPromotions=$showPromotions, " +
                "morePromotions=$morePromotions" +
                ")"
    }
}
