/*
 * Copyable state of a loading flag, nullable error and nullable metadata.
 */
package app.state.filter

import com.belvitec.domain.model.auth.MetaData

data class DiscoverFilterViewState(
         val showLoading: Boolean = false,
    val showError: Throwable? = null,
    val getMetaData: MetaData? = null
)
