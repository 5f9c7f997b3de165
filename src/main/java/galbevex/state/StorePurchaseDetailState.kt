/*
 * Holds the store purchase detail request's state: a loading flag, the loaded detail (null by
 * default), and any error.
 */
package galbevex.state

import com.belvitec.domain.model.galbevex.StorePurchaseDetail

data class StorePurchaseDetailState(
    val isLoading: Boolean = false,
    val storePurchaseDetail: StorePurchaseDetail? = null,
    val error: Throwable? = null
)
