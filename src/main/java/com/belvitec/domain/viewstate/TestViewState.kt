package com.belvitec.domain.viewstate

/**
 * The test screen's state: load status, error and items of its contents and its categories.
 */
data class TestViewState(
    val contentsLoading: Boolean = false,
    val contentsError: Throwable? = null,
    val contents: List<String> = emptyList(),
    val categoriesLoading: Boolean = false,
    val categoriesError: Throwable? = null,
    val categories: List<String> = emptyList()
)
