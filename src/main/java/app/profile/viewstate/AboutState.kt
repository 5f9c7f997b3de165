package app.profile.viewstate

import com.belvitec.domain.model.profile.help.Help

/**
 * The about-us screen's state: loading, an error, and the "About" help entry.
 */
data class AboutState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val help: Help? = null
)
