/*
 * Callback that records one A_2 payload when built, the same type that verifyPhoneNumber and
 * linkWithEmail send.
 */
package auth.internal.api;

import y3.A_2;
import y3.C_2;

final class PayloadCallback implements AuthCallback {
    private final A_2 payload;

    PayloadCallback(AuthOperation operation, A_2 payload) {
        this.payload = payload;
    }

    @Override
    public final void invoke(C_2 target, Object... args) {
        throw null;
    }
}
