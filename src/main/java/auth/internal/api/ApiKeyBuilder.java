/*
 * Captures a key string, passed through s_2.f at construction, and wraps it in a new ApiKeyOptions
 * on every build call.
 */
package auth.internal.api;

import G2.s_2;

public final class ApiKeyBuilder {
    private String apiKey;

    public ApiKeyBuilder(String s) {
        this.apiKey = s_2.f(s);
    }

    public final ApiKeyOptions build() {
        return new ApiKeyOptions(this.apiKey);
    }
}
