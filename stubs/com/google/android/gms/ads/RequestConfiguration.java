// Stand-in for the ad service's request configuration, which is not rebuilt: it keeps the test
// devices.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    public final List<String> testDeviceIds;

    /**
     * A public constructor here, where the real configuration is made through its Builder.
     */
    public RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
