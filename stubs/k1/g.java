// Stand-in for the ad service's banner size, which is not rebuilt: the given width, 50 dp high.
package k1;

import android.content.Context;

public final class g {
    public final int widthDp;
    public final int heightDp;

    private g(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static g a(Context context, int widthDp) {
        return new g(widthDp, 50);
    }
}
