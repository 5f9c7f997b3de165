/*
 * Client factory used by FIREBASE_AUTH_API: it casts the options object to ApiKeyOptions, which
 * throws ClassCastException for any other type, then passes it with the other arguments unchanged
 * to a new AuthServiceClient.
 */
package auth.internal.api;

import F2.c_2;
import F2.i_2;
import G2.e_2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;

final class AuthClientFactory extends a_2.a_3 {
    @Override
    public final a_2.f_2 a(Context context, Looper looper, e_2 settings, Object options, c_2 connectedListener, i_2 failedListener) {
        ApiKeyOptions apiKeyOptions = (ApiKeyOptions)options;
        return new AuthServiceClient(context, looper, settings, apiKeyOptions, connectedListener, failedListener);
    }
}
