/*
 * Stand-in for com.google.firebase.database.ValueEventListener (firebase-database, not served
 * here).
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;

/** Receives the data at a location each time it changes. */
public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
