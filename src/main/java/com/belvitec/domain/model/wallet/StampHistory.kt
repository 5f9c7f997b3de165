/*
 * Describes one stamp history entry; only the id and type are nullable, other text defaults to
 * empty and the count to zero.
 */
package com.belvitec.domain.model.wallet

data class StampHistory(
    val stampHistoryId: String? = null,
    val stampHistoryType: String? = null,
    val stampHistoryTypeDetail: String = "",
    val spentAmount: String = "",
    val stampCount: Int = 0,
    val stampHistoryDate: String = "",
    val stampName: String = "",
    val stampAvaliableEnd: String = ""
)
