// Stand-in for the ad service, which is not rebuilt: it starts nothing and keeps the configuration.
package com.google.android.gms.ads;

import android.content.Context;

import k1.n_2;

public final class MobileAds {
    /** The configuration last handed to b. */
    public static n_2 configuration;

    private MobileAds() {
    }

    public interface InitializationListener {
        void onInitializationComplete();
    }

    /** Starts the service: there is none here, so the listener is told at once. */
    public static void a(Context context, InitializationListener listener) {
        listener.onInitializationComplete();
    }

    public static void b(n_2 requestConfiguration) {
        configuration = requestConfiguration;
    }
}
