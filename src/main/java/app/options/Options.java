/*
 * Stores CacheKey-to-value settings in values and feeds them into a MessageDigest, handing each
 * stored pair to its CacheKey's updater in index order. getOption returns the key's own default
 * when no value is stored for it. set and remove change this object and return it, so calls can be
 * chained.
 */
package app.options;

import java.security.MessageDigest;

public final class Options implements Key {
    private final q.a_2 values = new Q0.b_2();

    private static void updateWith(CacheKey key, Object value, MessageDigest messageDigest) {
        key.update(value, messageDigest);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); i++) {
            updateWith((CacheKey) this.values.i(i), this.values.m(i), messageDigest);
        }
    }

    public Object getOption(CacheKey key) {
        return this.values.containsKey(key) ? this.values.get(key) : key.getValue();
    }

    public void putAll(Options options) {
        this.values.j(options.values);
    }

    public Options remove(CacheKey key) {
        this.values.remove(key);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    public Options set(CacheKey key, Object value) {
        this.values.put(key, value);
        return this;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
