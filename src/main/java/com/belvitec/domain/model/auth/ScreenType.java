package com.belvitec.domain.model.auth;

import X5.a_2;
import X5.b_2;

public enum ScreenType {
    /**
     * value starts at 1 while ordinal starts at 0, so LOGIN has ordinal 0 and value 1.
     */
    LOGIN(1),
    REGISTER(2),
    SPLASH(3),
    CHANGE_LANGUAGE(4);

    private static final a_2 $ENTRIES = b_2.a(values());

    private final int value;

    ScreenType(int value) {
        this.value = value;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
