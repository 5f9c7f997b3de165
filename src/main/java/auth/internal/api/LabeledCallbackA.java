/*
 * Callback that records a label string when built; invoke calls the static B_2.S.
 */
package auth.internal.api;

import y3.B_2;
import y3.C_2;

final class LabeledCallbackA implements AuthCallback {
    private final String label;

    LabeledCallbackA(AuthOperation operation, String s) {
        this.label = s;
    }

    @Override
    public final void invoke(C_2 target, Object... args) {
        B_2.S();
        throw null;
    }
}
