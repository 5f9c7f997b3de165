/*
 * Base options type that adds a package-visible ready flag and requires each subclass to supply a
 * public clone.
 */
package auth.internal.api;

import com.google.android.gms.common.api.a_2;

public abstract class AbstractApiOptions implements a_2.d_2, Cloneable {
    boolean ready;

    @Override
    public abstract Object clone();
}
