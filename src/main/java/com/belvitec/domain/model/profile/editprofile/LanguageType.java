/*
 * Language choices, each with an integer value that runs from 0 for UNSELECTED to 6 for MACAU in
 * declaration order and is returned by getValue. A cached EnumEntries list holds all seven.
 */
package com.belvitec.domain.model.profile.editprofile;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LanguageType {
    UNSELECTED(0),
    ENGLISH(1),
    CHINESE(2),
    THAILAND(3),
    TAIWAN(4),
    MALAYSIA(5),
    MACAU(6);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    LanguageType(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
