/*
 * Completion hook that receives a result and a Status; CompletionCallback passes the result on
 * only when the status is null.
 */
package auth.internal.api;

import com.google.android.gms.common.api.Status;

interface StatusCallback {
    void onComplete(Object result, Status status);
}
