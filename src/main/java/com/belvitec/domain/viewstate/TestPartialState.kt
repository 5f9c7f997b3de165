package com.belvitec.domain.viewstate

/**
 * One change to the test screen's state, as TestPresenter reports it.
 */
sealed class TestPartialState {
    data class Categories(val categories: List<String>) : TestPartialState()
    data class Items(val contents: List<String>) : TestPartialState()
    object EmptyTests : TestPartialState()
    object LoadingTests : TestPartialState()
    object EmptyDetail : TestPartialState()
    object LoadingDetail : TestPartialState()
}
