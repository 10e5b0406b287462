// Stand-in for the ad service's banner request, which is not rebuilt: it keeps its settings.
package com.google.android.gms.ads;

public final class AdRequest {
    public final Builder settings;

    public AdRequest(Builder settings) {
        this.settings = settings;
    }

    /** The request's settings: it keeps its number. */
    public static final class Builder {
        public final int value;

        /**
         * Keeps a number, unlike the real builder, which takes no argument and makes its request
         * through build().
         */
        public Builder(int value) {
            this.value = value;
        }
    }
}
