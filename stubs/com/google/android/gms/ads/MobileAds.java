// Stand-in for the ad service, which is not rebuilt: it starts nothing and keeps the configuration.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    /** The configuration last handed to setRequestConfiguration. */
    public static RequestConfiguration configuration;

    private MobileAds() {
    }

    public interface InitializationListener {
        void onInitializationComplete();
    }

    /** Starts the service: there is none here, so the listener is told at once. */
    public static void initialize(Context context, InitializationListener listener) {
        // Called at once and with no status, whereas the real service calls back later with an
        // initialization status.
        listener.onInitializationComplete();
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        configuration = requestConfiguration;
    }
}
