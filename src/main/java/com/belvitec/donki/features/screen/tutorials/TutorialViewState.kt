package com.belvitec.donki.features.screen.tutorials

/**
 * View state of the tutorials screen, which renders none.
 */
class TutorialViewState
