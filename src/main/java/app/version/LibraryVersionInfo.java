/*
 * Joins a set of LibraryVersion entries into one string and, when getVersion is called, appends
 * any heartbeat versions. The library part is built once in the constructor, while the heartbeat
 * part is rebuilt on every getVersion call.
 */
package app.version;

import C3.d_2;
import C3.n_2;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionInfo implements VersionInfo {
    private final HeartBeatInfo heartbeatInfo;
    private final String versionString;

    LibraryVersionInfo(Set set, HeartBeatInfo heartBeatInfo) {
        this.versionString = buildVersionString(set);
        this.heartbeatInfo = heartBeatInfo;
    }

    public static d_2 component() {
        return d_2.a(VersionInfo.class).b(n_2.g(LibraryVersion.class)).f(LibraryVersionFactory.getInstance()).d();
    }

    /**
     * Writes name/version pairs separated by single spaces, with no trailing space. Entries a 1
     * and b 2 give "a/1 b/2", in whatever order the set's iterator yields them.
     */
    private static String buildVersionString(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.getName());
            sb.append('/');
            sb.append(libraryVersion.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getVersion() {
        if (this.heartbeatInfo.getVersions().isEmpty()) {
            return this.versionString;
        }
        return this.versionString + ' ' + buildVersionString(this.heartbeatInfo.getVersions());
    }
}
