// Stand-in for the ad service's banner view, which is not rebuilt: no network, a plain grey box of
// the given size once a request is made.
package k1;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public final class h_2 extends View {
    public String adUnitId;
    public g adSize;
    public f_2 request;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g adSize) {
        this.adSize = adSize;
    }

    public void a(f_2 request) {
        this.request = request;
        setBackgroundColor(Color.LTGRAY);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(adSize == null ? 0 : (int) (adSize.widthDp * density),
                adSize == null ? 0 : (int) (adSize.heightDp * density));
    }
}
