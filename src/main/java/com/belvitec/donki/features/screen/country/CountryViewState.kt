package com.belvitec.donki.features.screen.country

/**
 * View state of the country choice screen, which renders none.
 */
class CountryViewState
