/*
 * Carries feedback contact details and comment; country id is an Int, while outlet and subject ids
 * are strings.
 */
package com.belvitec.domain.model.profile

data class FeedbackIntent(
    val email: String,
    val first_name: String,
    val last_name: String,
    val comment: String,
    val country_id: Int,
    val outlet_id: String,
    val feedback_subject_id: String
)
