package com.belvitec.domain.model.norderix;

import X5.a_2;
import X5.b_2;

public enum PotatoState {
    /**
     * The constants run from RAW to BURNT, and reordering them changes ordinal() and the
     * getEntries() order.
     */
    RAW,
    UNDERCOOKED,
    ALMOST_COOKED,
    PERFECT,
    ALMOST_BURNT,
    BURNT;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
