package com.belvitec.domain.model.auth;

import X5.a_2;
import X5.b_2;

/**
 * Reordering these constants changes ordinal() and the order of getEntries().
 */
public enum RegistrationValidationType {
    INVALID_EMAIL,
    INVALID_PASSWORD,
    INVALID_CONFIRM_PASSWORD,
    PASSWORD_NOT_EQUAL,
    INVALID_ACCEPT_TERMS,
    SUCCESS;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
