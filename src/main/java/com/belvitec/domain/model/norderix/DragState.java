/*
 * Three drag states, STARTED, DROPPED and ENDED, with a Kotlin EnumEntries list built once from
 * values().
 */
package com.belvitec.domain.model.norderix;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DragState {
    STARTED,
    DROPPED,
    ENDED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
