/*
 * Three non-null strings; amount is kept as text, not as a number.
 */
package com.belvitec.data.delegate.model.sample

data class MembershipTier(val type: String, val description: String, val amount: String)
