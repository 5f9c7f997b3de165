/*
 * Lists the results of checking registration input, with one failure per field or rule plus
 * SUCCESS, and a cached EnumEntries list of all six.
 */
package com.belvitec.domain.model.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RegistrationValidationType {
    INVALID_EMAIL,
    INVALID_PASSWORD,
    INVALID_CONFIRM_PASSWORD,
    PASSWORD_NOT_EQUAL,
    INVALID_ACCEPT_TERMS,
    SUCCESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
