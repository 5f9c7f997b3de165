/*
 * Membership countries with integer values 0 to 7, each value used once, returned by getValue and
 * listed in a cached EnumEntries list.
 */
package com.belvitec.domain.model.profile.editprofile;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MembershipCountryType {
    UNSELECTED(0),
    SINGAPORE(2),
    HONGKONG(1),
    THAILAND(3),
    TAIWAN(4),
    MALAYSIA(5),
    MACAU(6),
    GUAM(7);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Lookups by number must use this field and not ordinal(): SINGAPORE is declared before
     * HONGKONG, so SINGAPORE has ordinal 1 but value 2, and HONGKONG has ordinal 2 but value 1.
     * All the other constants have matching ordinal and value.
     */
    private final int value;

    MembershipCountryType(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
