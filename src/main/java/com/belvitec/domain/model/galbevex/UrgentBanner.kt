/*
 * Urgent banner data: one flag plus five message strings, defaulting to false and empty.
 */
package com.belvitec.domain.model.galbevex

data class UrgentBanner(
    val isUrgent: Boolean = false,
    val urgentMsg: String = "",
    val urgentMsgCh: String = "",
    val urgentMsgTh: String = "",
    val urgentMsgTw: String = "",
    val urgentMsgMy: String = ""
)
