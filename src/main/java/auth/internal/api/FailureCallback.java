/*
 * Callback that keeps the Status given at construction and, on invoke, passes it to
 * AuthResultFactory.fromStatus.
 */
package auth.internal.api;

import com.google.android.gms.common.api.Status;

import y3.C_2;

final class FailureCallback implements AuthCallback {
    private final Status status;

    FailureCallback(AuthOperation operation, Status status) {
        this.status = status;
    }

    @Override
    public final void invoke(C_2 target, Object... args) {
        AuthResultFactory.fromStatus(this.status);
        throw null;
    }
}
