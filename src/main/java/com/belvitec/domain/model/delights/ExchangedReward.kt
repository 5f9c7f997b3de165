/*
 * Both fields are nullable, and it implements java.io.Serializable for Java serialization.
 */
package com.belvitec.domain.model.delights

data class ExchangedReward(
    val galbeVexBalance: Int?,
    val rewardExpiryDate: String?,
) : java.io.Serializable
