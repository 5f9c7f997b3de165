/*
 * One operation entry that pairs a date string with a time string, both empty by default.
 */
package com.belvitec.domain.model.stores

data class OutletOperation(
    val operationDate: String = "",
    val operationTime: String = "",
)
