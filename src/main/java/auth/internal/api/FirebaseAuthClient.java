/*
 * Concrete e_2 subclass that adds nothing; its constructor forwards context, api, options and
 * statusMapper unchanged to the superclass.
 */
package auth.internal.api;

import F2.l_2;

import android.content.Context;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.e_2;

public final class FirebaseAuthClient extends e_2 {
    public FirebaseAuthClient(Context context, a_2 api, a_2.d_2 options, l_2 statusMapper) {
        super(context, api, options, statusMapper);
    }
}
