/*
 * Immutable view state for a list of happenings. It holds a loading flag, an error, a no-more-data
 * flag and two lists, the happenings to show and a further batch, all compared by value.
 */
package app.presentation.state

import com.belvitec.domain.model.discover.Happening

class HappeningsViewState(
        val showLoading: Boolean = false,
        val showError: Throwable? = null,
        val noMoreData: Boolean = false,
        val showHappening: List<Happening> = emptyList(),
        val moreHappening: List<Happening> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HappeningsViewState) return false

        if (showLoading != other.showLoading) return false
        if (showError != other.showError) return false
        if (noMoreData != other.noMoreData) return false
        // List equality goes element by element and depends on order, so the same happenings in
        // another order make the states unequal.
        if (showHappening != other.showHappening) return false
        if (moreHappening != other.moreHappening) return false

        return true
    }

    /**
     * With all defaults the hash runs 1237, 38347, 1189994, 36889815, then 1143584266. Here false
     * hashes to 1237 and an empty list to 1.
     */
    override fun hashCode(): Int {
        var result = showLoading.hashCode()
        result = 31 * result + (showError?.hashCode() ?: 0)
        result = 31 * result + noMoreData.hashCode()
        result = 31 * result + showHappening.hashCode()
        result = 31 * result + moreHappening.hashCode()
        return result
    }

    override fun toString(): String {
        return "HappeningsViewState(" +
                "showLoading=$showLoading, " +
                "showError=$showError, " +
                "noMoreData=$noMoreData, " +
                "showHappening=$showHappening, " +
                "moreHappening=$moreHappening" +
                ")"
    }
}
