/*
 * Names five home sections and is declared Serializable so a constant can go where that type is
 * required; a cached EnumEntries list holds all five.
 */
package com.belvitec.domain.model.navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.io.Serializable;

public enum HomeScreen implements Serializable {
    GALBEVEX,
    DELIGHTS,
    DISCOVER,
    STORES,
    ALERTS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
