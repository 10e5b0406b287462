/*
 * Drives the loan comparison dialog under Robolectric and reads its five rows of term, monthly
 * payment and total interest. One test goes through the start screen's compare button, so it also
 * checks that the typed strings reach the dialog. The other builds dialogs directly for edge terms
 * and an empty rate. The expected figures use a flat rate: interest is rate percent of the
 * principal per year, and the monthly payment is principal plus interest over the months.
 */
package app.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.garlatix.CarLoanCalculator.MainActivity;
import com.garlatix.CarLoanCalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ComparisonDialogTest {
    /**
     * Holds one row of view ids per dialog row, in the order term, monthly, interest; row() picks
     * a row by n - 1.
     */
    private static final int[][] ROWS = {
        { R.id.sterm1, R.id.smonthly1, R.id.sinterest1 },
        { R.id.sterm2, R.id.smonthly2, R.id.sinterest2 },
        { R.id.sterm3, R.id.smonthly3, R.id.sinterest3 },
        { R.id.sterm4, R.id.smonthly4, R.id.sinterest4 },
        { R.id.sterm5, R.id.smonthly5, R.id.sinterest5 },
    };

    /** Row n (1 to 5) as "term / monthly / interest", with " red" when it is the chosen term's. */
    private static String row(ComparisonDialog dialog, int n) {
        TextView term = dialog.findViewById(ROWS[n - 1][0]);
        TextView monthly = dialog.findViewById(ROWS[n - 1][1]);
        TextView interest = dialog.findViewById(ROWS[n - 1][2]);
        // The chosen term's row is marked by an opaque red monthly text colour, so the check
        // compares the exact ARGB value 0xffff0000.
        return term.getText() + " / " + monthly.getText() + " / " + interest.getText()
                + (monthly.getCurrentTextColor() == 0xffff0000 ? " red" : "");
    }

    private static ComparisonDialog show(Activity activity, String rate, int term) {
        ComparisonDialog dialog = new ComparisonDialog(activity);
        dialog.principal = "10000";
        dialog.rate = rate;
        dialog.term = Integer.toString(term);
        dialog.show();
        return dialog;
    }

    @Test
    public void startShowsFiveTermsAroundTheChosenOneAndCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.amountInput.setText("10000");
        activity.rateInput.setText("5");
        activity.monthsInput.setText("36");
        activity.findViewById(R.id.compareButton).performClick();
        ComparisonDialog dialog = (ComparisonDialog) ShadowDialog.getLatestDialog();

        // At 10000 and 5 %, 12 months give 500 interest and (10000 + 500) / 12 = 875.00 a month;
        // 36 months give 1,500 and 11,500 / 36 = 319.44.
        assertEquals("12 (1 yrs) / 875.00 / 500.00", row(dialog, 1));
        assertEquals("24 (2 yrs) / 458.33 / 1,000.00", row(dialog, 2));
        assertEquals("36 (3 yrs) / 319.44 / 1,500.00 red", row(dialog, 3));
        assertEquals("48 (4 yrs) / 250.00 / 2,000.00", row(dialog, 4));
        assertEquals("60 (5 yrs) / 208.33 / 2,500.00", row(dialog, 5));

        // Pressing button1 must dismiss the dialog.
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void edgeTermsShiftTheWindowAndAnEmptyRateMeansNoInterest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // term, first and last months of the window, the chosen term's row
        int[][] windows = { { 24, 12, 60, 2 }, { 72, 72, 120, 1 }, { 108, 72, 120, 4 }, { 120, 72, 120, 5 }, { 12, 12, 60, 1 } };
        // Rows are twelve months apart, so the window spans 48 months. Near either end the window
        // shifts and the chosen row moves instead: 24 still starts at 12, and 108 still ends at
        // 120.
        for (int[] window : windows) {
            ComparisonDialog dialog = show(activity, "5", window[0]);
            assertTrue("term " + window[0], row(dialog, 1).startsWith(window[1] + " ("));
            assertTrue("term " + window[0], row(dialog, 5).startsWith(window[2] + " ("));
            for (int n = 1; n <= 5; n++) {
                assertEquals("term " + window[0] + " row " + n, n == window[3], row(dialog, n).endsWith(" red"));
            }
            assertEquals(window[0] + " (" + window[0] / 12 + " yrs)", row(dialog, window[3]).split(" / ")[0]);
            dialog.dismiss();
        }

        // An empty rate counts as no interest: 10000 / 36 = 277.78 and 10000 / 60 = 166.67.
        ComparisonDialog dialog = show(activity, "", 36);
        assertEquals("36 (3 yrs) / 277.78 / 0.00 red", row(dialog, 3));
        assertEquals("60 (5 yrs) / 166.67 / 0.00", row(dialog, 5));
    }
}
