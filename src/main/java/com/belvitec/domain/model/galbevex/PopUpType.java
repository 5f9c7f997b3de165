/*
 * Names three kinds of pop-up and keeps a Kotlin EnumEntries view of them, built once from
 * values().
 */
package com.belvitec.domain.model.galbevex;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PopUpType {
    BIRTHDAY,
    IMAGE_TEXT,
    IMAGE_ONLY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
