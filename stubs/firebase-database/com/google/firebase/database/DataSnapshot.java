/*
 * Stand-in for com.google.firebase.database.DataSnapshot (firebase-database, not served here): the
 * data at a location of the local in-memory tree, as it was when it was sent.
 */
package com.google.firebase.database;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;

/** The data at a location at one moment. */
public final class DataSnapshot {
    private final FirebaseDatabase database;
    private final JsonElement data;

    DataSnapshot(FirebaseDatabase database, JsonElement data) {
        this.database = database;
        this.data = data;
    }

    /**
     * The data as an instance of valueType, its fields filled from the keys of the same names; null
     * when there is no data here.
     */
    @Nullable
    public <T> T getValue(Class<T> valueType) {
        return data.isJsonNull() ? null : database.convert(data, valueType);
    }
}
