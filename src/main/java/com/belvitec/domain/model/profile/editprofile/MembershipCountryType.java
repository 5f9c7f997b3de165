package com.belvitec.domain.model.profile.editprofile;

import X5.a_2;
import X5.b_2;

public enum MembershipCountryType {
    UNSELECTED(0),
    /**
     * SINGAPORE is 2 but comes before HONGKONG, which is 1, so ordinal and value differ. Look up
     * by getValue(), not by ordinal.
     */
    SINGAPORE(2),
    HONGKONG(1),
    THAILAND(3),
    TAIWAN(4),
    MALAYSIA(5),
    MACAU(6),
    GUAM(7);

    private static final a_2 $ENTRIES = b_2.a(values());

    private final int value;

    MembershipCountryType(int value) {
        this.value = value;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
