package com.belvitec.domain.model.auth;

import X5.a_2;
import X5.b_2;

/**
 * Reordering these constants changes ordinal() and the order of getEntries().
 */
public enum LoginValidationType {
    INVALID_EMAIL,
    INVALID_PASSWORD,
    SUCCESS;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
