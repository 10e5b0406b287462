/*
 * Checks two ad internals. Building SF through I1 must refuse secondary offload flags without
 * formatSupported. An ll built around a kf is expected to hand on touches and to destroy only that
 * web view.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import offload.OffloadAttributes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalTest {
    @Test
    public void secondaryFlagsNeedTheFormatSupported() {
        // Counts through all eight combinations: bit 1 sets formatSupported, and bits 2 and 4 set
        // the two secondary flags.
        for (int flags = 0; flags < 8; flags++) {
            OffloadAttributes attributes = new OffloadAttributes();
            attributes.formatSupported = (flags & 1) != 0;
            attributes.secondaryFlagOne = (flags & 2) != 0;
            attributes.secondaryFlagTwo = (flags & 4) != 0;
            try {
                SF built = new I1(attributes).a();
                // A build may succeed only with formatSupported set or all flags clear, and SF
                // must then hold the same three bits; so only 2, 4 and 6 may throw.
                assertTrue("flags " + flags, attributes.formatSupported || flags == 0);
                assertEquals("flags " + flags, flags, (built.a ? 1 : 0) | (built.b ? 2 : 0) | (built.c ? 4 : 0));
            } catch (IllegalStateException refused) {
                assertFalse("flags " + flags, attributes.formatSupported);
                assertEquals("Secondary offload attribute fields are true but primary isFormatSupported is false", refused.getMessage());
            }
        }
    }

    @Test
    public void frameHandsOnTouchesAndDestroysOnlyAdWebViews() {
        Context context = RuntimeEnvironment.getApplication();
        List<MotionEvent> touches = new ArrayList<>();
        kf ad = new kf(context);
        WebView other = new WebView(context);
        // touches::add implements TouchHandler and collects each touch handed on.
        ll frame = new ll(context, ad, touches::add);
        frame.addView(other);

        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        // A single down event at (1, 1) must reach the handler as the same object.
        frame.dispatchTouchEvent(touch);
        assertEquals(1, touches.size());
        assertSame(touch, touches.get(0));

        // Removing all views must destroy the kf but leave the plain WebView untouched.
        frame.removeAllViews();
        assertEquals(0, frame.getChildCount());
        assertTrue(shadowOf(ad).wasDestroyCalled());
        assertFalse(shadowOf(other).wasDestroyCalled());
    }
}
