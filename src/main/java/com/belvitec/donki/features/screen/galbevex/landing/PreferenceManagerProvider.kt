/*
 * Wraps a Koin lookup in a no-argument function: each invoke call resolves a PreferenceManager
 * from the given ComponentCallbacks, using the stored qualifier and parameters, and returns it
 * typed as Any.
 */
package com.belvitec.donki.features.screen.galbevex.landing

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.datasource.PreferenceManager

class PreferenceManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any = callbacks.get<PreferenceManager>(qualifier, parameters)
}
