/*
 * Stand-in for com.budiyev.android.codescanner.ErrorCallback (code-scanner library, not served
 * here).
 */
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

/** Receives camera and decoder failures. */
public interface ErrorCallback {
    void onError(@NonNull Exception error);
}
