/*
 * Static helpers with no state; the private constructor keeps the class from being instantiated.
 */
package util;

import android.widget.TextView;

/**
 * Sums and labels shared by the loan screens.
 */
public final
class LoanCalc
{
    private LoanCalc()
    {
    }

    /**
     * Returns percent / whole * amount, with percent given as text: a year's interest when whole is
     * 100.0, so "5", 100.0 and 10000 give 500.
     */
    public static double percentOf(String percent, double whole, double amount)
    {
        // Empty or non-numeric percent text makes Double.parseDouble throw NumberFormatException.
        return Double.parseDouble(percent) / whole * amount;
    }

    /**
     * Sets the view's text to label + years + suffix: "36 (", 3 and " yrs)" give "36 (3 yrs)".
     */
    public static void setLabel(int years, StringBuilder label, String suffix, TextView view)
    {
        // Appends to label in place, so reusing one builder across calls piles up the text.
        view.setText(label.append(years).append(suffix).toString());
    }
}
