/*
 * Stand-in for com.google.firebase.database.DatabaseError (firebase-database, not served here).
 * The local database has no failures of its own, so nothing makes one yet.
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;

/** Why a listener was cancelled. */
public final class DatabaseError {
    private final String message;

    DatabaseError(@NonNull String message) {
        this.message = message;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
