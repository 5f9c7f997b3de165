/*
 * Returns T5.g_2.l as text, or null if its class fails to load.
 */
package app.version;

public abstract class PlatformInfo {
    public static String getPlatformVersion() {
        try {
            return T5.g_2.l.toString();
        } catch (NoClassDefFoundError unused) {
            return null;
        }
    }
}
