package com.belvitec.domain.model.navigation;

import X5.a_2;
import X5.b_2;

import java.io.Serializable;

/**
 * Enums serialize by name, so renaming a constant breaks values stored earlier.
 */
public enum HomeScreen implements Serializable {
    GALBEVEX,
    DELIGHTS,
    DISCOVER,
    STORES,
    ALERTS;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
