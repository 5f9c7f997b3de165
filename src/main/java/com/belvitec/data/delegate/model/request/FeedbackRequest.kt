/*
 * Gathers email, first and last name, integer country id, outlet id, subject id and comment.
 */
package com.belvitec.data.delegate.model.request

data class FeedbackRequest (
    val email: String,
    val first_name: String,
    val last_name: String,
    val country_id: Int,
    val outlet_id: String,


    val feedback_subject_id: String,
    val comment: String
)
