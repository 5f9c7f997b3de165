/*
 * Stand-in for com.budiyev.android.codescanner.AutoFocusMode (code-scanner library, not served
 * here).
 */
package com.budiyev.android.codescanner;

/** How the camera focuses. */
public enum AutoFocusMode {
    /** Focuses again at intervals. */
    SAFE
}
