/*
 * Exercises the car insurance screen opened from the start screen. Tests pick the coverage and NCD
 * spinners, type the market value, and read premium, NCD, stamp duty and yearly total. Every
 * expected set follows one pattern: stamp duty is 6 % of the premium less NCD, and the yearly
 * total is that sum plus 10.00. Other tests cover refused input, the saved value history, the menu
 * intents and the info dialog.
 */
package com.garlatix.CarLoanCalculator.ui.car_insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;

import com.garlatix.CarLoanCalculator.MainActivity;
import com.garlatix.CarLoanCalculator.R;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarInsuranceFragmentTest {
    private static final String REFUSED = "Please enter the request numbers, numeric value or Cubic Capacity!";

    /**
     * Each call puts a new screen in the container; the looper must run before the fragment can be
     * found.
     */
    private static CarInsuranceFragment open(MainActivity activity) {
        activity.findViewById(R.id.insuranceButton).performClick();
        idle();
        return (CarInsuranceFragment) activity.getFragmentManager().findFragmentById(R.id.container);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The looper runs after the selections, since the spinner callbacks arrive through it, and
     * again after typing.
     */
    private static void choose(CarInsuranceFragment screen, int coverage, int ncd, String value) {
        screen.coverageSpinner.setSelection(coverage);
        screen.vehicleAgeSpinner.setSelection(ncd);
        idle();
        screen.capacityInput.setText(value);
        idle();
    }

    private static String results(CarInsuranceFragment screen) {
        return screen.premiumText.getText() + " | " + screen.ncdText.getText() + " (" + screen.ncdPercentText.getText() + ") | "
                + screen.stampDutyText.getText() + " | " + screen.yearlyPaymentText.getText();
    }

    private static List<String> suggestions(CarInsuranceFragment screen) {
        List<String> values = new ArrayList<>();
        ListAdapter adapter = screen.capacityInput.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            values.add(adapter.getItem(i).toString());
        }
        return values;
    }

    @Test
    public void comprehensiveEstimateIsShownAndItsValueSuggestedLater() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CarInsuranceFragment screen = open(activity);
        choose(screen, 0, 1, "50000");
        // Comprehensive at 50000 with the second NCD choice: 25 % of 1,547.80 is 386.95, 6 % of
        // the remaining 1,160.85 is 69.65, and 1,160.85 + 69.65 + 10.00 = 1,240.50.
        assertEquals("RM 1,547.80 | RM 386.95 (25.0 %) | RM 69.65 | RM 1,240.50", results(screen));

        screen.vehicleAgeSpinner.setSelection(0);
        idle();
        // The first NCD choice is 0 %: 6 % of 1,547.80 is 92.87, and 1,547.80 + 92.87 + 10.00 =
        // 1,650.67.
        assertEquals("RM 1,547.80 | RM 0.00 (0.0 %) | RM 92.87 | RM 1,650.67", results(screen));
        screen.yearlyPaymentText.setText("");
        // With the total cleared first, only the Done action can have filled it again.
        screen.capacityInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("RM 1,650.67", screen.yearlyPaymentText.getText().toString());

        // The banner is the ad holder's first child; its width follows the screen width in dp.
        AdView banner = (AdView) ((android.view.ViewGroup) screen.getView().findViewById(R.id.adholder)).getChildAt(0);
        assertEquals(activity.getString(R.string.admob_banner_id), banner.adUnitId);
        assertEquals(activity.getResources().getConfiguration().screenWidthDp, banner.adSize.widthDp);

        // A new activity and fragment still suggest the earlier value, so it was stored in the
        // database, not kept by the old screen.
        CarInsuranceFragment later = open(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertTrue(suggestions(later).contains("50000"));
    }

    @Test
    public void thirdPartyUsesTheFixedPrice() {
        CarInsuranceFragment screen = open(Robolectric.buildActivity(MainActivity.class).setup().get());
        choose(screen, 1, 1, "50000");
        // Third party at the same 50000: 25 % of 120.60 is 30.15, 6 % of 90.45 is 5.43, and 90.45
        // + 5.43 + 10.00 = 105.88.
        assertEquals("RM 120.60 | RM 30.15 (25.0 %) | RM 5.43 | RM 105.88", results(screen));
    }

    @Test
    public void emptyOrNonWholeValuesAreRefusedAndNotSaved() {
        CarInsuranceFragment screen = open(Robolectric.buildActivity(MainActivity.class).setup().get());
        choose(screen, 0, 1, "50000");
        ShadowToast.reset();
        screen.capacityInput.setText("");
        // Clearing the value resets every figure to 0.00 without the RM prefix.
        assertEquals("0.00 | 0.00 (0 %) | 0.00 | 0.00", results(screen));
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        screen.capacityInput.setText("12.5");
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        // Saved values live under type 4; the refused value must not be among them.
        assertFalse(screen.database.getEntries(4).contains("12.5"));
    }

    @Test
    public void menuOpensThePagesSharesTheResultsAndInfoExplains() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CarInsuranceFragment screen = open(activity);
        choose(screen, 0, 1, "50000");

        shadowOf(activity).clickMenuItem(R.id.menu_report);
        assertEquals("https://www.mycarinfo.com.my/ncdcheck/online", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.menu_history);
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, history.getAction());
        assertTrue(history.getDataString().contains("Valuation/SearchVehicle"));

        // Sharing wraps a plain-text send intent in a chooser.
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Market Price : 50000") && text.contains("Premium Amount : RM 1,547.80")
                && text.contains("RM 1,240.50"));

        screen.infoButton.performClick();
        assertEquals(activity.getString(R.string.insurance_info), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
