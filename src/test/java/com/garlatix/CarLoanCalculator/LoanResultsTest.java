/*
 * Opens the chart, yearly table and monthly table screens with the intent the start screen builds,
 * and checks their figures for 10000 at 6 % over 30 months. Interest counts whole years only, 30 /
 * 12 = 2, so it is 2 × 600 = 1,200 and the total is 11,200. Helpers join a table row's cells with
 * " / " and check that the up arrow finishes the screen.
 */
package com.garlatix.CarLoanCalculator;

import static com.garlatix.CarLoanCalculator.MainActivityTest.click;
import static com.garlatix.CarLoanCalculator.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import chartdata.SliceDataSet;
import chartdata.SliceEntry;

import chartutil.ColorPalette;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoanResultsTest {
    /**
     * Types the loan on a fresh start screen, clicks the button, and builds the target screen from
     * the intent that click fired, so the extra's format is exercised end to end.
     */
    private static <T extends Activity> T open(Class<T> screen, int button) {
        Intent intent = click(start("10000", "6", "30"), button);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String row(TableRow row) {
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            cells.add(((TextView) row.getChildAt(i)).getText().toString());
        }
        return String.join(" / ", cells);
    }

    /** The back arrow is shown and closes the screen. */
    private static void assertBackCloses(Activity screen) {
        assertTrue((screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // A menu item with android.R.id.home is what a tap on the arrow delivers; isFinishing then
        // shows that finish() ran.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void chartShowsPrincipalAndInterestSlicesAndTheTotal() {
        CarLoanCalculatorChart chart = open(CarLoanCalculatorChart.class, R.id.chartButton);
        SliceDataSet set = chart.pieChart.data.dataSets.get(0);
        SliceEntry principal = (SliceEntry) set.entries.get(0);
        SliceEntry interest = (SliceEntry) set.entries.get(1);
        assertEquals("Principal 10000.0 Interest 1200.0",
                principal.label + " " + principal.value + " " + interest.label + " " + interest.value);
        // The interest slice takes the second default palette colour.
        assertEquals((int) set.colors.get(1), ColorPalette.defaultColors[1]);
        assertEquals(chart.getString(R.string.chartMonthlyPaymentLabel) + "\n11,200.00", chart.pieChart.centerText);
    }

    @Test
    public void yearlyTableShowsOneRowPerWholeYear() {
        CarLoanCalculatorTable table = open(CarLoanCalculatorTable.class, R.id.tableButton);
        // Each year pays 11,200 / 2 = 5,600, of which 600 is interest. The columns are paid so
        // far, interest so far, and balance left.
        assertEquals("5,600.00 / 600.00 / 5,600.00", row(table.rows[0]));
        assertEquals("11,200.00 / 1,200.00 / 0.00", row(table.rows[1]));
        // The layout holds twelve rows; only as many as there are whole years stay visible, and
        // the rest are GONE.
        for (int i = 0; i < 12; i++) {
            assertEquals("row " + (i + 1), i < 2 ? View.VISIBLE : View.GONE, table.rows[i].getVisibility());
        }
        assertBackCloses(table);
    }

    @Test
    public void yearlyTableFillsItsTwelveRowsForLongerTerms() {
        Intent intent = click(start("10000", "6", "180"), R.id.tableButton);
        CarLoanCalculatorTable table = Robolectric.buildActivity(CarLoanCalculatorTable.class, intent).setup().get();
        // 180 months is 15 years: 9,000 interest, a total of 19,000 and 1,266.67 a year. After
        // year 12, 15,200 is paid, 7,200 of it interest, and 3,800 is left.
        assertEquals("15,200.00 / 7,200.00 / 3,800.00", row(table.rows[11]));
    }

    @Test
    public void monthlyTableShowsEachMonth() {
        CarLoanCalculatorTableMonths months = open(CarLoanCalculatorTableMonths.class, R.id.monthsButton);
        TableLayout table = months.findViewById(R.id.tableview);
        // One header row plus one row per month.
        assertEquals(1 + 30, table.getChildCount());
        // Each month pays 10000 / 30 = 333.33 of principal and 1,200 / 30 = 40.00 of interest, so
        // the balance falls from 11,200 by 373.33.
        assertEquals("1 / 333.33 / 40.00 / 10,826.67", row((TableRow) table.getChildAt(1)));
        // The balance left after the last payment is a rounding error's width from zero.
        assertTrue(row((TableRow) table.getChildAt(30)).matches("30 / 333\\.33 / 40\\.00 / -?0\\.00"));
        assertBackCloses(months);
    }

    @Test
    public void tablesWithoutExtrasShowTheErrorAndClose() {
        for (Class<? extends Activity> screen : List.of(CarLoanCalculatorTable.class, CarLoanCalculatorTableMonths.class)) {
            ShadowToast.reset();
            // Built with no intent, so the extra is missing.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals("ERROR - Please close and check your value again. ", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        }
    }
}
