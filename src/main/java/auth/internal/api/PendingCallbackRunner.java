/*
 * Runnable that locks its owner's session.pending collection and invokes the stored callback
 * inside that lock, but only while the collection is non-empty.
 */
package auth.internal.api;

final class PendingCallbackRunner implements Runnable {
    private final AuthOperation owner;
    private final AuthCallback callback;

    PendingCallbackRunner(AuthOperation owner, AuthCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        synchronized(this.owner.session.pending) {
            if(!this.owner.session.pending.isEmpty()) {
                // A lone null binds to target, so args arrives as an empty array.
                this.callback.invoke(null);
            }
        }
    }
}
