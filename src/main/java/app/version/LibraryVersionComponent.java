package app.version;

import C3.d_2;

/**
 * Builds a LibraryVersion from name and version and hands it to d_2.g.
 */
public abstract class LibraryVersionComponent {
    public static d_2 component(String name, String version) {
        return d_2.g(LibraryVersion.create(name, version), LibraryVersion.class);
    }
}
