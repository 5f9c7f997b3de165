/*
 * Immutable view state for past happenings: loading, error and no-more-data flags, the happenings
 * to show and an additional batch. The class writes out value-based equals, hashCode and toString.
 */
package app.presentation.state

import com.belvitec.domain.model.discover.Happening

class PastHappeningsViewState(
        val showLoading: Boolean = false,
        val showError: Throwable? = null,
        val noMoreData: Boolean = false,
        val showPastHappenings: List<Happening> = emptyList(),
        val morePastHappenings: List<Happening> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PastHappeningsViewState) return false

        if (showLoading != other.showLoading) return false
        // The field is nullable; != treats two nulls as equal, so two states without an error
        // match on this field.
        if (showError != other.showError) return false
        if (noMoreData != other.noMoreData) return false
        if (showPastHappenings != other.showPastHappenings) return false
        if (morePastHappenings != other.morePastHappenings) return false

        return true
    }

    /**
     * Terms are folded in constructor order. Switching noMoreData from false to true changes its
     * term from 1237 to 1231, which moves the result by -6 times 31 cubed, or -178746.
     */
    override fun hashCode(): Int {
        var result = showLoading.hashCode()
        result = 31 * result + (showError?.hashCode() ?: 0)
        result = 31 * result + noMoreData.hashCode()
        result = 31 * result + showPastHappenings.hashCode()
        result = 31 * result + morePastHappenings.hashCode()
        return result
    }

    override fun toString(): String {
        return "PastHappeningsViewState(" +
                "showLoading=$showLoading, " +
                "showError=$showError, " +
                "noMoreData=$noMoreData, " +
                "showPastHappenings=$showPastHappenings, " +
                "morePastHappenings=$morePastHappenings" +
                ")"
    }
}
