package app.delight

import com.belvitec.domain.model.delights.Delight
import com.belvitec.domain.model.delights.Reward

/**
 * pageIndex starts at 0; showMoreDelights defaults to an empty list, never null.
 */
data class DelightViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val showDelights: Delight? = null,
    val showMoreDelights: List<Reward> = emptyList(),
    val noMoreData: Boolean = false,
    val showUserDmile: Int? = null,
    val pageIndex: Int = 0
) {
    companion object {
        /** The presenter's names for the same fields. */
        operator fun invoke(
            isLoading: Boolean, error: Throwable?, delightList: Delight?, delightPage: List<Reward>?,
            maxPageReached: Boolean, maxGalbeVex: Int?, nextPageIndex: Int
        ) = DelightViewState(
            showLoading = isLoading, showError = error, showDelights = delightList,
            showMoreDelights = delightPage ?: emptyList(), noMoreData = maxPageReached,
            showUserDmile = maxGalbeVex, pageIndex = nextPageIndex
        )
    }
}
