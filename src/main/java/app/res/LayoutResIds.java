/*
 * Exposes one fixed int, set once in a static initializer.
 */
package app.res;

public abstract class LayoutResIds {
    public static final int layoutResId;
    static {
        layoutResId = 2130968830;
    }
}
