/*
 * Holds discover filter selections: the sort type defaults to 1, and each list defaults to its own
 * new empty ArrayList.
 */
package com.belvitec.domain.model.event

import java.util.ArrayList

data class DiscoverFilterEvent(
    val selectedSortType: Int = 1,
    val selectedOutletIdList: ArrayList<String> = arrayListOf(),
    val selectedCategoryIdList: ArrayList<String> = arrayListOf(),
    val selectedPromotionTypeList: ArrayList<String> = arrayListOf()
)
