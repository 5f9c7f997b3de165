package com.belvitec.domain.model.profile.editprofile;

import X5.a_2;
import X5.b_2;

public enum GenderType {
    /**
     * type matches ordinal here, with NONE as 0, but code should read getType() rather than rely
     * on ordinal.
     */
    NONE(0),
    FEMALE(1),
    MALE(2);

    private static final a_2 $ENTRIES = b_2.a(values());

    private final int type;

    GenderType(int type) {
        this.type = type;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
