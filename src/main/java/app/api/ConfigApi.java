package app.api;

/**
 * This interface has a single call, and its configuration comes back as E5.l_2.
 */
public interface ConfigApi {
    E5.l_2 fetchConfig();
}
