/*
 * Names four screens of the auth flow, each with a fixed integer from 1 to 4 that getValue
 * returns, plus a cached EnumEntries list.
 */
package com.belvitec.domain.model.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScreenType {
    LOGIN(1),
    REGISTER(2),
    SPLASH(3),
    CHANGE_LANGUAGE(4);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Here this value equals ordinal() + 1, for example REGISTER has ordinal 1 and value 2, but
     * that holds only while the declaration order stays as it is.
     */
    private final int value;

    ScreenType(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
