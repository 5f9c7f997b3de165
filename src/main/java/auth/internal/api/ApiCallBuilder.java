/*
 * Contract for a call builder that exposes its client builder and an operation-type string, plus
 * two modifiers that each return an ApiCallBuilder.
 */
package auth.internal.api;

public interface ApiCallBuilder {
    com.google.android.gms.common.api.internal.f_2 getClientBuilder();

    String getOperationType();

    ApiCallBuilder withPendingCallback();

    ApiCallBuilder withTimeout();
}
