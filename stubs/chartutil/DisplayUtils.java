// Stand-in for the chart library's size helper, which is not served here.
package chartutil;

import android.content.res.Resources;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
