package com.belvitec.domain.viewstate

/**
 * Folds a partial state into the test screen's state. The tests load the categories, the detail
 * of a type loads the contents.
 */
class TestReducer {
    fun reduceState(state: TestViewState, partial: TestPartialState): TestViewState =
        when (partial) {
            is TestPartialState.Categories -> state.copy(categoriesLoading = false, categoriesError = null, categories = partial.categories)
            is TestPartialState.Items -> state.copy(contentsLoading = false, contentsError = null, contents = partial.contents)
            TestPartialState.LoadingTests -> state.copy(categoriesLoading = true)
            TestPartialState.EmptyTests -> state.copy(categoriesLoading = false)
            TestPartialState.LoadingDetail -> state.copy(contentsLoading = true)
            TestPartialState.EmptyDetail -> state.copy(contentsLoading = false)
        }
}
