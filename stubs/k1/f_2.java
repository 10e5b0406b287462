// Stand-in for the ad service's banner request, which is not rebuilt: it keeps its settings.
package k1;

import f2.b_2;

public final class f_2 {
    public final b_2 settings;

    public f_2(b_2 settings) {
        this.settings = settings;
    }
}
