/*
 * Checks the start screen's wiring and shares two helpers that the other screen tests import.
 * start() builds MainActivity and types a loan; click() presses a button and returns the intent it
 * started. The single test walks every button in turn: three result screens, the comparison
 * dialog, and the two fragments.
 */
package com.garlatix.CarLoanCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.loan.ComparisonDialog;

import com.garlatix.CarLoanCalculator.ui.car_insurance.CarInsuranceFragment;
import com.garlatix.CarLoanCalculator.ui.ev.EVFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Starts the app and types a loan; the tests of each screen begin here. */
    static MainActivity start(String amount, String rate, String months) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.amountInput.setText(amount);
        activity.rateInput.setText(rate);
        activity.monthsInput.setText(months);
        return activity;
    }

    /** Clicks a button of the start and hands back the screen it started. */
    static Intent click(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        // getNextStartedActivity removes the intent it returns, so each click's intent must be
        // read before the next click.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsScreenWithTheTypedValues() {
        MainActivity activity = start("10000", "6", "30");
        int[] buttons = { R.id.chartButton, R.id.tableButton, R.id.monthsButton };
        Class<?>[] screens = { CarLoanCalculatorChart.class, CarLoanCalculatorTable.class, CarLoanCalculatorTableMonths.class };
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = click(activity, buttons[i]);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // All three result screens get the same extra: the three inputs joined by ~#~, as
            // typed.
            assertEquals("10000~#~6~#~30", intent.getStringExtra("paremeter"));
        }

        activity.findViewById(R.id.compareButton).performClick();
        ComparisonDialog dialog = (ComparisonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog carries the typed strings, not parsed numbers.
        assertEquals("10000 6 30", dialog.principal + " " + dialog.rate + " " + dialog.term);
        dialog.dismiss();

        activity.findViewById(R.id.insuranceButton).performClick();
        // Fragment transactions commit asynchronously, so the main looper runs before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof CarInsuranceFragment);
        // The EV screen then replaces the insurance screen in the same container.
        activity.findViewById(R.id.evButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof EVFragment);
    }
}
