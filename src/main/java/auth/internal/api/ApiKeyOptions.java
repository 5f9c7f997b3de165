/*
 * Options value wrapping one API key, passed through s_2.g with an error message when built;
 * equality and hashing cover both the key and the inherited ready flag.
 */
package auth.internal.api;

import G2.q_2;
import G2.s_2;

import com.google.android.gms.common.api.a_2;

public final class ApiKeyOptions extends AbstractApiOptions implements a_2.d_2 {
    private final String apiKey;

    ApiKeyOptions(String s) {
        this.apiKey = s_2.g(s, "A valid API key must be provided");
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    /**
     * Rebuilds from the key only, so the copy's ready flag is false even when this one's is true.
     */
    @Override
    public final Object clone() {
        return new ApiKeyBuilder(this.apiKey).build();
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof ApiKeyOptions)) {
            return false;
        }
        return q_2.a(this.apiKey, ((ApiKeyOptions)other).apiKey) && this.ready == ((ApiKeyOptions)other).ready;
    }

    /**
     * 1 ^ ready adds 1 when ready is false and 0 when it is true.
     */
    @Override
    public final int hashCode() {
        return q_2.b(this.apiKey) + (1 ^ (this.ready ? 1 : 0));
    }
}
