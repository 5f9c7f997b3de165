/*
 * Client-side stub for the auth service: each method gets a Parcel from k(), writes its arguments,
 * and hands the parcel with a fixed integer to n, reading nothing back. Strings are always written
 * first with writeString, then any request object with V_2.c, and the ProfileViewModel always last
 * with V_2.b. The sixteen integers are all distinct. Because a Parcel is read back in the order it
 * was written, the receiving side must expect the same sequence of values for each integer, so
 * changing either the write order or the integer alters the call.
 */
package auth.internal.api;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.firebase_auth.C0_2;
import com.google.android.gms.internal.firebase_auth.N_2;
import com.google.android.gms.internal.firebase_auth.P_2;
import com.google.android.gms.internal.firebase_auth.S_2;
import com.google.android.gms.internal.firebase_auth.U_2;
import com.google.android.gms.internal.firebase_auth.X_2;
import com.google.android.gms.internal.firebase_auth.Z_2;
import com.google.android.gms.internal.firebase_auth.b0_2;
import com.google.android.gms.internal.firebase_auth.d0_2;
import com.google.android.gms.internal.firebase_auth.p_2;

import y3.A_2;
import y3.d_2;

public final class AuthServiceProxy extends p_2 implements AuthService {
    /**
     * Binds this stub to the given binder under the service's interface descriptor string, which
     * the superclass receives unchanged.
     */
    AuthServiceProxy(IBinder binder) {
        super(binder, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    /**
     * Writes the d0_2 request and then the callback, under 123; linkAccount uses the same
     * two-value layout with a different integer.
     */
    @Override
    public final void updateUserProfile(d0_2 request, ProfileViewModel profileViewModel) {
        Parcel parcel = k();
        com.google.android.gms.internal.firebase_auth.V_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.V_2.b(parcel, profileViewModel);
        n(123, parcel);
    }

    /**
     * Writes two strings in argument order and then the callback, under 8; writeString accepts
     * null for either string.
     */
    @Override
    public final void sendPasswordResetEmail(String s, String s1, ProfileViewModel profileViewModel) {
        Parcel parcel = k();
        parcel.writeString(s);
        parcel.writeString(s1);
        com.google.android.gms.internal.firebase_auth.V_2.b(parcel, profileViewModel);
        n(8, parcel);
    }

    /**
     * Writes the U_2 request and then the callback, under 124.
     */
    @Override
    public final void linkAccount(U_2 request, ProfileViewModel profileViewModel) {
        Parcel parcel = k();
        com.google.android.gms.internal.firebase_auth.V_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.V_2.b(parcel, profileViewModel);
        n(124, parcel);
    }

    /**
     * Writes the C0_2 request and then the callback, under 3; signInWithIdp sends the same request
     * type but puts a string first and uses 12.
     */
    @Override
    public final void signInWithCredential(C0_2 request, ProfileViewModel profileViewModel) {
        Parcel parcel = k();
        com.google.android.gms.internal.firebase_auth.V_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.V_2.b(parcel, profileViewModel);
        n(3, parcel);
    }

    /**
     * Writes the A_2 request and then the callback, under 23; linkWithEmail reuses A_2 after a
     * leading string and uses 24.
     */
    @Override
    public final void verifyPhoneNumber(A_2 request, ProfileViewModel profileViewModel) {
        Parcel parcel = k();
        com.google.android.gms.internal.firebase_auth.V_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.V_2.b(parcel, profileViewModel);
        n(23, parcel);
    }

    /**
     * Writes the P_2 request and then the callback, under 111.
     */
    @Override
    public final void reauthenticate(P_2 request, ProfileViewModel profileViewModel) {
        Parcel parcel = k();
        com.google.android.gms.internal.firebase_auth.V_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.V_2.b(parcel, profileViewModel);
        n(111, parcel);
    }

    /**
     * Writes s, then s1, then s2, and then the callback, under 11; swapping the arguments swaps
     * their slots in the parcel without any error.
     */
    @Override
    public final void createUserWithEmailAndPassword(String s, String s1, String s2, ProfileViewModel profileViewModel) {
        Parcel parcel = k();
        parcel.writeString(s);
        parcel.writeString(s1);
        parcel.writeString(s2);
        com.google.android.gms.internal.firebase_auth.V_2.b(parcel, profileViewModel);
        n(11, parcel);
    }

    /**
     * Writes the Z_2 request and then the callback, under 108.
     */
    @Override
    public final void sendEmailVerification(Z_2 request, ProfileViewModel profileViewModel) {
        Parcel parcel = k();
        com.google.android.gms.internal.firebase_auth.V_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.V_2.b(parcel, profileViewModel);
        n(108, parcel);
    }

    /**
     * Writes the X_2 request and then the callback, under 103.
     */
    @Override
    public final void fetchSignInMethods(X_2 request, ProfileViewModel profileViewModel) {
        Parcel parcel = k();
        com.google.android.gms.internal.firebase_auth.V_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.V_2.b(parcel, profileViewModel);
        n(103, parcel);
    }

    /**
     * Takes the y3 d_2 type, not the common.api one, and writes it and then the callback, under
     * 29.
     */
    @Override
    public final void sendVerificationCode(d_2 request, ProfileViewModel profileViewModel) {
        Parcel parcel = k();
        com.google.android.gms.internal.firebase_auth.V_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.V_2.b(parcel, profileViewModel);
        n(29, parcel);
    }

    /**
     * Writes the N_2 request and then the callback, under 101.
     */
    @Override
    public final void updatePassword(N_2 request, ProfileViewModel profileViewModel) {
        Parcel parcel = k();
        com.google.android.gms.internal.firebase_auth.V_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.V_2.b(parcel, profileViewModel);
        n(101, parcel);
    }

    /**
     * Writes a single string and then the callback, under 1, the smallest integer used here.
     */
    @Override
    public final void fetchProvidersForEmail(String s, ProfileViewModel profileViewModel) {
        Parcel parcel = k();
        parcel.writeString(s);
        com.google.android.gms.internal.firebase_auth.V_2.b(parcel, profileViewModel);
        n(1, parcel);
    }

    /**
     * Writes the string first, then the A_2 request, then the callback, under 24.
     */
    @Override
    public final void linkWithEmail(String s, A_2 request, ProfileViewModel profileViewModel) {
        Parcel parcel = k();
        parcel.writeString(s);
        com.google.android.gms.internal.firebase_auth.V_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.V_2.b(parcel, profileViewModel);
        n(24, parcel);
    }

    /**
     * Writes the string first, then the C0_2 request, then the callback, under 12.
     */
    @Override
    public final void signInWithIdp(String s, C0_2 request, ProfileViewModel profileViewModel) {
        Parcel parcel = k();
        parcel.writeString(s);
        com.google.android.gms.internal.firebase_auth.V_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.V_2.b(parcel, profileViewModel);
        n(12, parcel);
    }

    /**
     * Writes the b0_2 request and then the callback, under 129, the largest integer used here.
     */
    @Override
    public final void unlinkProvider(b0_2 request, ProfileViewModel profileViewModel) {
        Parcel parcel = k();
        com.google.android.gms.internal.firebase_auth.V_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.V_2.b(parcel, profileViewModel);
        n(129, parcel);
    }

    /**
     * Writes the S_2 request and then the callback, under 112.
     */
    @Override
    public final void updateEmail(S_2 request, ProfileViewModel profileViewModel) {
        Parcel parcel = k();
        com.google.android.gms.internal.firebase_auth.V_2.c(parcel, request);
        com.google.android.gms.internal.firebase_auth.V_2.b(parcel, profileViewModel);
        n(112, parcel);
    }
}
