/*
 * Immutable view state for happening details: a loading flag, an optional error, the main and an
 * additional happening, and an end-of-data flag. Equality is by value, so two states with the same
 * fields compare equal.
 */
package app.presentation.state

import com.belvitec.domain.model.discover.Happening

class HappeningDetailsViewState(
        val showLoading: Boolean = false,
        val showError: Throwable? = null,
        val showHappeningDetails: Happening?=null,
        val showMoreHappeningDetails : Happening? = null,
        val noMoreData: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HappeningDetailsViewState) return false

        if (showLoading != other.showLoading) return false
        // Throwable does not override equals, so unless a subclass does, two separate failures
        // with the same message make the states unequal.
        if (showError != other.showError) return false
        if (showHappeningDetails != other.showHappeningDetails) return false
        if (showMoreHappeningDetails != other.showMoreHappeningDetails) return false
        if (noMoreData != other.noMoreData) return false

        return true
    }

    /**
     * Uses the 31-multiplier fold with 0 for null. With all defaults the running values are 1237
     * for false, then 38347, 1188757, 36851467 and finally 1142396714.
     */
    override fun hashCode(): Int {
        var result = showLoading.hashCode()
        result = 31 * result + (showError?.hashCode() ?: 0)
        result = 31 * result + (showHappeningDetails?.hashCode()?:0)
        result = 31 * result + (showMoreHappeningDetails?.hashCode()?:0)
        result = 31 * result + noMoreData.hashCode()
        return result
    }

    override fun toString(): String {
        return "HappeningDetailsViewState(" +
                "showLoading=$showLoading, " +
                "showError=$showError, " +
                "showHappeningDetails=$showHappeningDetails, " +
                "showMoreHappeningDetails=$showMoreHappeningDetails, " +
                "noMoreData=$noMoreData" +
                ")"
    }
}
