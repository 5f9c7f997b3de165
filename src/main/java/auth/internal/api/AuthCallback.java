/*
 * Callback taking a C_2 target plus variable arguments; each per-operation callback class here
 * implements it.
 */
package auth.internal.api;

import y3.C_2;

interface AuthCallback {
    void invoke(C_2 target, Object... args);
}
