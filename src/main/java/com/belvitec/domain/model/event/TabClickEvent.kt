/*
 * Pairs an Int position with an ActivitiesTab, and both fields are required.
 */
package com.belvitec.domain.model.event

import com.belvitec.domain.model.galbevex.ActivitiesTab

data class TabClickEvent(
        val position: Int,
        val tab: ActivitiesTab
)
