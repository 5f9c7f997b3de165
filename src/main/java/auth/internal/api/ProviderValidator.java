/*
 * Predicate that decides whether a given provider string is supported.
 */
package auth.internal.api;

public interface ProviderValidator {
    boolean supportsProvider(String provider);
}
