/*
 * Six cooking states declared from RAW through PERFECT to BURNT; that order fixes each ordinal()
 * and the order of the cached EnumEntries list.
 */
package com.belvitec.domain.model.norderix;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PotatoState {
    RAW,
    UNDERCOOKED,
    ALMOST_COOKED,
    PERFECT,
    ALMOST_BURNT,
    BURNT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
