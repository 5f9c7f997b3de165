package com.belvitec.donki.features.screen.country

import com.belvitec.donki.mvi.MviViewModel

/**
 * View model of the country choice screen. The screen keeps the choice in its own fields, so
 * no state stream is fed.
 */
class CountryViewModel : MviViewModel() {
    override fun onInitialize() {}
}
