/*
 * Gender choices for profile editing, each with an integer type: NONE is 0, FEMALE 1 and MALE 2.
 * getType returns that integer, and EnumEntries lists all three.
 */
package com.belvitec.domain.model.profile.editprofile;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GenderType {
    NONE(0),
    FEMALE(1),
    MALE(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int type;

    GenderType(int type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
