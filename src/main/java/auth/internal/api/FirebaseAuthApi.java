/*
 * Registers the auth API once at class load, and wraps a context and ApiKeyOptions in new
 * AuthApiClient objects.
 */
package auth.internal.api;

import android.content.Context;

import com.google.android.gms.common.api.a_2;

public abstract class FirebaseAuthApi {
    private static final a_2.g_2 apiBuilder = new a_2.g_2();
    private static final a_2.a_3 clientFactory = new AuthClientFactory();
    /**
     * Declared after both fields it reads; static initializers run in textual order, so moving it
     * higher would pass null for them.
     */
    public static final a_2 FIREBASE_AUTH_API = new a_2("InternalFirebaseAuth.FIREBASE_AUTH_API", FirebaseAuthApi.clientFactory, FirebaseAuthApi.apiBuilder);

    public static AuthApiClient createAuthClient(Context context, ApiKeyOptions apiKeyOptions) {
        return new AuthApiClient(context, apiKeyOptions);
    }
}
