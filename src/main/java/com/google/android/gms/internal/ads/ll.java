/*
 * Wraps one child view in a frame that fills its parent and passes each intercepted touch event to
 * the given TouchHandler. Interception returns false, so the event still reaches the children.
 * removeAllViews first collects the kf children, detaches all children, and only then calls
 * destroy on each collected one.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import touch.TouchHandler;

public final class ll extends FrameLayout {
    public final TouchHandler j;

    public ll(Context context, View view, TouchHandler listener) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
        this.j = listener;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        this.j.handleTouch(event);
        return false;
    }

    @Override
    public final void removeAllViews() {
        ArrayList adViewsToDestroy = new ArrayList();
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView != null && (childView instanceof kf)) {
                adViewsToDestroy.add((kf) childView);
            }
        }
        super.removeAllViews();
        int adViewCount = adViewsToDestroy.size();
        for (int i2 = 0; i2 < adViewCount; i2++) {
            ((kf) adViewsToDestroy.get(i2)).destroy();
        }
    }
}
