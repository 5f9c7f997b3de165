/*
 * A stateless singleton whose a method builds a LibraryVersionInfo from the LibraryVersion set the
 * container returns and from HeartBeatInfo's shared instance.
 */
package app.version;

import C3.e_2;
import C3.g_2;

final class LibraryVersionFactory implements g_2 {
    private static final LibraryVersionFactory INSTANCE = new LibraryVersionFactory();

    private LibraryVersionFactory() {
    }

    public static g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(e_2 container) {
        return new LibraryVersionInfo(container.a(LibraryVersion.class), HeartBeatInfo.getInstance());
    }
}
