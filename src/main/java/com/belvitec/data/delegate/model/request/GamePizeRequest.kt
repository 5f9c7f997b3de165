/*
 * Holds a prize month and a prize year as two integers.
 */
package com.belvitec.data.delegate.model.request

data class GamePizeRequest(
    val prize_month: Int,
    val prize_year: Int
)
