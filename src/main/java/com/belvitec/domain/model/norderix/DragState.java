package com.belvitec.domain.model.norderix;

import X5.a_2;
import X5.b_2;

/**
 * Reordering these constants changes ordinal() and the order of getEntries().
 */
public enum DragState {
    STARTED,
    DROPPED,
    ENDED;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
