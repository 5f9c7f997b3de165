/*
 * Resolves an Analytics instance on demand. invoke() packs the stored name, the Analytics class,
 * scope and parameters into a d_2 request, then passes that request to the object reached from the
 * receiver through org.a.a.a.a.a_2.a(...).a(). WalletHistoryActivity wraps this provider with
 * f_2.a and reads the result in getAnalytics.
 */
package com.belvitec.donki.features.screen.galbevex.wallet.history;

import a.e.b.k;
import a.e.b.p;

import android.content.ComponentCallbacks;

import com.belvitec.donki.util.analytics.Analytics;

import org.a.b.b.d_2;

public final class AnalyticsProvider extends k implements a.e.a.a_2 {
    final ComponentCallbacks receiver;
    final String name;
    final org.a.b.f.b_2 scope;
    final a.e.a.a_2 parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = receiver;
        String str = name;
        org.a.b.f.b_2 instanceScope = scope;
        a.e.a.a_2 instanceParameters = parameters;
        return org.a.a.a.a.a_2.a(componentCallbacks).a().a(new d_2(str, p.a(Analytics.class), instanceScope, instanceParameters));
    }

    /**
     * The activity passes itself as receiver, an empty name, a null scope, and the value of
     * org.a.b.c.b_2.a() as parameters.
     */
    public AnalyticsProvider(ComponentCallbacks componentCallbacks, String str, org.a.b.f.b_2 instanceScope, a.e.a.a_2 instanceParameters) {
        super(0);
        this.receiver = componentCallbacks;
        this.name = str;
        this.scope = instanceScope;
        this.parameters = instanceParameters;
    }
}
