/*
 * Looks up the firebase-auth version string through o_2 and returns "-1" when the lookup yields
 * null, an empty string or "UNKNOWN".
 */
package auth.internal.api;

import G2.o_2;

import android.text.TextUtils;

public abstract class AuthVersionHelper {
    static String getVersion() {
        return AuthVersionHelper.getLibraryVersion("firebase-auth");
    }

    private static String getLibraryVersion(String s) {
        String s1 = o_2.a().b(s);
        return TextUtils.isEmpty(s1) || s1.equals("UNKNOWN") ? "-1" : s1;
    }
}
