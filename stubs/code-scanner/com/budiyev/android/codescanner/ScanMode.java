/*
 * Stand-in for com.budiyev.android.codescanner.ScanMode (code-scanner library, not served here).
 */
package com.budiyev.android.codescanner;

/** What the scanner does after a decode. */
public enum ScanMode {
    /** Stops the preview after one decoded code. */
    SINGLE
}
