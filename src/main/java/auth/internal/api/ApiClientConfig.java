/*
 * Holds two e_2 clients and a ProviderValidator in final fields, each assigned once in the
 * constructor without null checks.
 */
package auth.internal.api;

import com.google.android.gms.common.api.e_2;

final class ApiClientConfig {
    public final e_2 clientApi;
    public final e_2 fallbackApi;
    public final ProviderValidator validator;

    public ApiClientConfig(e_2 clientApi, e_2 fallbackApi, ProviderValidator validator) {
        this.clientApi = clientApi;
        this.fallbackApi = fallbackApi;
        this.validator = validator;
    }
}
