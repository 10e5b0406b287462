/*
 * A WebView subtype with only a context constructor; its own type sets it apart from plain web
 * views.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view that shows an ad; ll destroys it when its views are removed.
 */
public final class kf extends WebView {
    public kf(Context context) {
        super(context);
    }
}
