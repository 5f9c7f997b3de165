/*
 * Supplies the Analytics instance for WalletActivity: invoke packs the name, the value p.a gives
 * for Analytics.class, the scope and the parameter source into an org.a.b.b.d_2. It passes that to
 * the object reached by chaining a() calls from the activity's callbacks, and returns the result.
 */
package com.belvitec.donki.features.screen.galbevex.wallet;

import a.e.b.k;
import a.e.b.p;

import android.content.ComponentCallbacks;

import com.belvitec.donki.util.analytics.Analytics;

public final class WalletActivity$AnalyticsProvider extends k implements a.e.a.a_2 {
    final ComponentCallbacks callbacks;
    final String name;
    final org.a.b.f.b_2 scope;
    final a.e.a.a_2 parameters;

    @Override
    public final Object invoke() {
        return org.a.a.a.a.a_2.a(callbacks).a()
                .a(new org.a.b.b.d_2(name, p.a(Analytics.class), scope, parameters));
    }

    public WalletActivity$AnalyticsProvider(ComponentCallbacks callbacks, String name, org.a.b.f.b_2 scope, a.e.a.a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.name = name;
        this.scope = scope;
        this.parameters = parameters;
    }
}
