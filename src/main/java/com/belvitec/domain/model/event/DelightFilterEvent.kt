/*
 * Filter selection event; with no arguments it holds sort type 1, and each of the three lists
 * defaults to a new, empty, mutable ArrayList.
 */
package com.belvitec.domain.model.event

data class DelightFilterEvent (
    val selectedSortType: Int = 1,
    val selectedOutletIdList: java.util.ArrayList<String>  = arrayListOf<String>(),
    val selectedCategoryIdList: java.util.ArrayList<String>  = arrayListOf<String>(),
    val selectedRewardTypeList: java.util.ArrayList<Int>  = arrayListOf<Int>()
)
