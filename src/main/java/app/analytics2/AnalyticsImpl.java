/*
 * Holds one process-wide analytics object built lazily around an AppMeasurement. It forwards user
 * properties and events to that object only when the x3.b_2 checks on origin, name and bundle all
 * return true. The constructor is private, so getInstance is the only way to create the object.
 * Later calls return the same object and use their arguments only in the s_2.l calls.
 * registerListener keeps at most one listener wrapper per origin in a concurrent map, and
 * hasListener reads that map to refuse a second registration.
 */
package app.analytics2;

import G2.s_2;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.d_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsImpl implements Analytics {
    /**
     * Volatile so that the double-checked locking in getInstance hands a fully built object to
     * other threads.
     */
    private static volatile Analytics instance;
    private final AppMeasurement measurement;
    /**
     * Maps each origin to the wrapper made in registerListener. It is a ConcurrentHashMap, so it
     * cannot hold null keys or values, and registerListener only puts non-null wrappers.
     */
    final Map registeredListeners;

    private AnalyticsImpl(AppMeasurement appMeasurement) {
        s_2.l(appMeasurement);
        this.measurement = appMeasurement;
        this.registeredListeners = new ConcurrentHashMap();
    }

    public static Analytics getInstance(d_2 firebaseApp, Context context, o4.d_2 eventRegistry) {
        s_2.l(firebaseApp);
        s_2.l(context);
        s_2.l(eventRegistry);
        s_2.l(context.getApplicationContext());
        // The second null check, made inside the lock, stops two threads that both saw null from
        // each building an instance.
        if (instance == null) {
            synchronized (AnalyticsImpl.class) {
                if (instance == null) {
                    // The Bundle stays empty when firebaseApp.t() is false, and AppMeasurement.c
                    // then receives no dataCollectionDefaultEnabled entry.
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.t()) {
                        eventRegistry.b(com.google.firebase.a_2.class, Runnable::run, event -> { throw null; });
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.s());
                    }
                    instance = new AnalyticsImpl(AppMeasurement.c(context, bundle));
                }
            }
        }
        return instance;
    }

    /**
     * An empty origin counts as having no listener. A null origin throws at isEmpty before the map
     * is consulted.
     */
    private final boolean hasListener(String origin) {
        return !origin.isEmpty() && this.registeredListeners.containsKey(origin) && this.registeredListeners.get(origin) != null;
    }

    @Override
    public void setUserProperty(String origin, String name, Object value) {
        if (x3.b_2.a(origin) && x3.b_2.c(origin, name)) {
            this.measurement.b(origin, name, value);
        }
    }

    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        // A null bundle is replaced with an empty one, so the x3.b_2 checks and logEventInternal
        // always get a non-null bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (x3.b_2.a(origin) && x3.b_2.b(name, bundle) && x3.b_2.d(origin, name, bundle)) {
            this.measurement.logEventInternal(origin, name, bundle);
        }
    }

    // Only one listener per origin; only "fiam" and "crash" are supported.
    @Override
    public ListenerRegistration registerListener(String origin, Listener listener) {
        Object registered = null;
        s_2.l(listener);
        if (x3.b_2.a(origin) && !hasListener(origin)) {
            AppMeasurement appMeasurement = this.measurement;
            if ("fiam".equals(origin)) {
                registered = new x3.a_2(appMeasurement, listener);
            } else if ("crash".equals(origin)) {
                registered = new x3.c_2(appMeasurement, listener);
            }
            if (registered == null) {
                return null;
            }
            this.registeredListeners.put(origin, registered);
            return new ListenerRegistration() {
            };
        }
        return null;
    }
}
