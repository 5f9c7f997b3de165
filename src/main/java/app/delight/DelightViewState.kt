package app.delight

import com.belvitec.domain.model.delights.Delight

/**
 * pageIndex starts at 0; showMoreDelights defaults to an empty list, never null.
 */
data class DelightViewState(
    val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val showDelights: Delight? = null,
    val showMoreDelights: List<Delight> = emptyList(),
    val noMoreData: Boolean = false,
    val showUserDmile: Int? = null,
    val pageIndex: Int = 0
)
