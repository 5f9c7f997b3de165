package com.belvitec.donki.features.screen.galbevex.landing

import com.belvitec.domain.utils.LanguageUtils

/**
 * Holds the language utilities for the landing screen.
 */
class LanguageHelper(private val languageUtils: LanguageUtils)
