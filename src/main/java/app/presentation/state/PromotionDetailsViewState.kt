/*
 * Immutable view state for one promotion's details: a loading flag, an optional error and an
 * optional promotion, compared by value.
 */
package app.presentation.state

import com.belvitec.domain.model.discover.EventPrmotion

class PromotionDetailsViewState(
        val showLoading: Boolean = false,
        val showError: Throwable? = null,
        val showPromotionDetails: EventPrmotion?=null
)
 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionDetailsViewState) return false

        if (showLoading != other.showLoading) return false
        if (showError != other.showError) return false
        // The promotion is compared by its own equals; if that type does not override equals, only
        // the same instance matches.
        if (showPromotionDetails != other.showPromotionDetails) return false

        return true
    }

    /**
     * With all defaults both null fields add 0, so the hash is 31 times 31 times 1237, or 1188757.
     */
    override fun hashCode(): Int {
        var result = showLoading.hashCode()
        result = 31 * result + (showError?.hashCode() ?: 0)
        result = 31 * result + (showPromotionDetails?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        return "PromotionDetailsViewState(" +
                "showLoading=$showLoading, " +
                "showError=$showError, " +
                "showPromotionDetails=$showPromotionDetails" +
                ")"
    }
}
