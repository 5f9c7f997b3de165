/*
 * Names one option by a string key, with a default value and a KeyUpdater that feeds the key's
 * bytes and a given value into a MessageDigest. Equality and hashing use only the key string. So
 * two CacheKeys with the same name but different defaults or updaters count as the same map key.
 * The key's encoded bytes are computed on the first update and then reused.
 */
package app.options;

import Q0.k_2;

import java.security.MessageDigest;

public final class CacheKey {
    /**
     * Does nothing, so options made through ofKey or ofKeyValue add no bytes to a digest.
     */
    private static final KeyUpdater EMPTY_UPDATER = new KeyUpdater() {
        @Override
        public void update(byte[] bytes, Object value, MessageDigest messageDigest) {
        }
    };
    /**
     * Holds the cached encoding of key and is volatile so other threads see it once it is set. Two
     * threads may both encode it first, which only yields equal arrays.
     */
    private volatile byte[] keyBytes;
    private final String key;
    private final Object value;
    private final KeyUpdater updater;

    public interface KeyUpdater {
        void update(byte[] bytes, Object value, MessageDigest messageDigest);
    }

    private CacheKey(String key, Object value, KeyUpdater keyUpdater) {
        this.key = k_2.b(key);
        this.value = value;
        this.updater = (KeyUpdater) k_2.d(keyUpdater);
    }

    public static CacheKey of(String key, Object value, KeyUpdater keyUpdater) {
        return new CacheKey(key, value, keyUpdater);
    }

    private static KeyUpdater emptyUpdater() {
        return EMPTY_UPDATER;
    }

    private byte[] getKeyBytes() {
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(Key.CHARSET);
        }
        return this.keyBytes;
    }

    public static CacheKey ofKey(String key) {
        return new CacheKey(key, null, emptyUpdater());
    }

    public static CacheKey ofKeyValue(String key, Object value) {
        return new CacheKey(key, value, emptyUpdater());
    }

    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CacheKey) {
            return this.key.equals(((CacheKey) obj).key);
        }
        return false;
    }

    public void update(Object value, MessageDigest messageDigest) {
        this.updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + this.key + "'}";
    }
}
