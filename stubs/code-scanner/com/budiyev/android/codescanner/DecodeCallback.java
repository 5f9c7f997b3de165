/*
 * Stand-in for com.budiyev.android.codescanner.DecodeCallback (code-scanner library, not served
 * here).
 */
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

/** Receives each code the scanner decodes. */
public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
