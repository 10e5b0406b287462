/*
 * Opens the EV screen from the start screen and checks that the description text follows the topic
 * spinner. It also checks that the banner and the test device list are set.
 */
package com.garlatix.CarLoanCalculator.ui.ev;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.garlatix.CarLoanCalculator.MainActivity;
import com.garlatix.CarLoanCalculator.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EVFragmentTest {
    @Test
    public void eachTopicShowsItsDescription() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.evButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EVFragment screen = (EVFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        // The screen indexes the same string array by position, and index 0 shows before any
        // change.
        String[] descriptions = activity.getResources().getStringArray(R.array.descriptions);
        assertEquals(descriptions[0], screen.descriptionText.getText().toString());

        // Going to 2 and then to 1 makes each selection a change, so the listener fires both
        // times; the looper delivers each callback.
        for (int topic : new int[] { 2, 1 }) {
            screen.spinner.setSelection(topic);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(descriptions[topic], screen.descriptionText.getText().toString());
        }

        AdView banner = (AdView) ((ViewGroup) screen.getView().findViewById(R.id.adholder)).getChildAt(0);
        // This screen's banner uses the second unit id resource.
        assertEquals(activity.getString(R.string.admob_banner_id2), banner.adUnitId);
        assertEquals(List.of("YOUR_TEST_DEVICE_ID"), MobileAds.configuration.testDeviceIds);
    }
}
