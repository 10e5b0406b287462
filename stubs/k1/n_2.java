// Stand-in for the ad service's request configuration, which is not rebuilt: it keeps the test
// devices.
package k1;

import java.util.List;

public final class n_2 {
    public final List<String> testDeviceIds;

    public n_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
