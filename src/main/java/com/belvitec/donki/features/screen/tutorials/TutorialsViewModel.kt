/*
 * Stores whether the tutorial was shown by passing the flag to the injected AuthFlagPresenter's
 * setAuthEnabled, and needs no setup when initialized.
 */
package com.belvitec.donki.features.screen.tutorials

import com.belvitec.donki.mvi.MviViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.presenter.AuthFlagPresenter

class TutorialsViewModel : MviViewModel(), KoinComponent {

    private val preferences: AuthFlagPresenter by inject()

    override fun onInitialize() {}

    fun setTutorialShown(shown: Boolean) {
        preferences.setAuthEnabled(shown)
    }
}
