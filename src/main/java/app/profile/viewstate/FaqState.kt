package app.profile.viewstate

import com.belvitec.domain.model.profile.faq.FAQ

/**
 * The FAQ screen's state; a missing list reads as an empty one.
 */
class FaqState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    faqs: List<FAQ>? = null
) {
    val faqs: List<FAQ> = faqs.orEmpty()
}
