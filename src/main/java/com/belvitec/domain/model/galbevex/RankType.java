/*
 * Four ranks, each with an integer type rising from 1 for BRONZE to 4 for PLATINUM that getType
 * returns, plus a cached EnumEntries list.
 */
package com.belvitec.domain.model.galbevex;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RankType {
    BRONZE(1),
    SILVER(2),
    GOLD(3),
    PLATINUM(4);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int type;

    RankType(int type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
