/*
 * Exposes one fixed int, set once in a static initializer.
 */
package app.res;

public abstract class StringResIds {
    public static final int stringResId;
    static {
        stringResId = 2131952332;
    }
}
