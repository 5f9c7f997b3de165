/*
 * Routes a finished auth call into taskSource. A null status forwards result through taskSource.c.
 * A non-null status makes AuthResultFactory build a value that goes to taskSource.b, and the
 * factory method is chosen by what the request holds: the user is checked first, then the
 * credential, then neither.
 */
package auth.internal.api;

import G2.s_2;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import e3.j_2;
import y3.c_2;

public final class CompletionCallback implements StatusCallback {
    private final AuthRequest request;
    private final j_2 taskSource;

    public CompletionCallback(AuthRequest request, j_2 taskSource) {
        this.request = request;
        this.taskSource = taskSource;
    }

    @Override
    public final void onComplete(Object result, Status status) {
        s_2.m(this.taskSource, "completion source cannot be null");
        if(status != null) {
            if(this.request.user != null) {
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(this.request.app);
                AuthRequest authRequest = this.request;
                // The credential is only passed along for reauthentication requests
                this.taskSource.b(AuthResultFactory.fromUserAndCredential(firebaseAuth, authRequest.user,
                        !"reauthenticateWithCredential".equals(authRequest.getOperationType())
                        && !"reauthenticateWithCredentialWithData".equals(this.request.getOperationType()) ? null : this.request.reauthCredential));
                return;
            }
            // Reached only when there is no user; this branch also forwards the request's extraA
            // and extraB.
            c_2 credential = this.request.credential;
            if(credential != null) {
                this.taskSource.b(AuthResultFactory.fromStatusWithCredentials(status, credential, this.request.extraA, this.request.extraB));
                return;
            }
            // Neither a user nor a credential is set, so only the status is used.
            this.taskSource.b(AuthResultFactory.fromStatus(status));
            return;
        }
        // The status was null, so result is passed on as given, even when it is null.
        this.taskSource.c(result);
    }
}
