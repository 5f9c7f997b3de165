package com.belvitec.domain.model.galbevex;

import X5.a_2;
import X5.b_2;

public enum RankType {
    /**
     * type runs 1 to 4 in declaration order and ordinal is one less, so GOLD has ordinal 2 and
     * type 3.
     */
    BRONZE(1),
    SILVER(2),
    GOLD(3),
    PLATINUM(4);

    private static final a_2 $ENTRIES = b_2.a(values());

    private final int type;

    RankType(int type) {
        this.type = type;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
