/*
 * Lists the three possible results of checking login input, with a Kotlin EnumEntries list built
 * once from values().
 */
package com.belvitec.domain.model.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoginValidationType {
    INVALID_EMAIL,
    INVALID_PASSWORD,
    SUCCESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
