/*
 * Stand-in for com.google.firebase.database.DatabaseReference (firebase-database, not served
 * here): a location in the local in-memory tree of FirebaseDatabase.
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/** A location in the database. */
public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Listens to the data here: the listener gets the current data, then the data after each write
     * that touches this location, on the main looper.
     */
    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    /** Stops the listener added here; data already queued for it is dropped. */
    public void removeEventListener(@NonNull ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    /**
     * Writes value here (maps, lists, strings, numbers, booleans, or an object, stored by its
     * fields); null deletes the location. This is how the local database is fed.
     */
    public void setValue(@Nullable Object value) {
        database.write(path, value);
    }
}
