// Stand-in for the ad service's banner size, which is not rebuilt: the given width, 50 dp high.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public final int widthDp;
    public final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Height fixed at 50 dp, whereas the real service picks an adaptive height for the device
        // and orientation.
        return new AdSize(widthDp, 50);
    }
}
