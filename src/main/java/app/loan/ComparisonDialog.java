/*
 * Shows a dialog table that compares five loan lengths in months around the chosen term, each row
 * giving a term label, a monthly payment and the total interest. The caller fills the public term,
 * principal and rate strings before the dialog is created, because onCreate parses them there.
 * onCreate then looks up the fifteen row views and picks one of five row layouts from the term's
 * value. For every row, the value LoanCalc.percentOf returns for the rate and principal is
 * multiplied by the row's whole number of years, added to the principal, and divided by the row's
 * months. The close button is wired to ActionClickListener.
 */
package app.loan;

import com.garlatix.CarLoanCalculator.R;

import util.LoanCalc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import java.text.DecimalFormat;

public final
class ComparisonDialog extends Dialog
{
    /**
     * Loan length in months, as a decimal string. onCreate parses it many times with
     * Integer.parseInt, so null, empty or non-numeric text throws NumberFormatException at the
     * first branch test.
     */
    public String    term;
    /**
     * Loan amount as text, parsed with Double.parseDouble once per row. An empty or unparsable
     * value throws NumberFormatException.
     */
    public String    principal;
    /**
     * Rate text, handed unparsed to LoanCalc.percentOf. onCreate turns an empty value into "0",
     * while a null value fails on the length() call.
     */
    public String    rate;
    /**
     * Assigned in onCreate, so it is null until the dialog is created. Every monthly and interest
     * cell goes through it.
     */
    public DecimalFormat    formatter;

    /**
     * Only passes the context on. The three input fields stay null until the caller assigns them,
     * which must happen before onCreate runs.
     */
    public ComparisonDialog(Context context)
    {
        super(context);
    }

    /**
     * Reads term, principal and rate only here, so assigning them after the dialog is created
     * leaves the shown table unchanged.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must provide button1 and the fifteen sterm, smonthly and sinterest views. A
        // missing id gives null, and the later setOnClickListener or setText call then throws
        // NullPointerException.
        setContentView(R.layout.comparisondialog);
        setTitle("Comparison Table");
        // The close button's handler is given action code 0 and a reference to this dialog.
        Button btnClose = (Button) findViewById(R.id.button1);
        btnClose.setOnClickListener
        (
            new
            ActionClickListener(0,this)
        );
        // Views come in threes per row: t1 to t3 are the top row's term label, monthly payment and
        // interest, down to t13 to t15 for the bottom row.
        TextView t1 = (TextView) findViewById(R.id.sterm1);
        TextView t2 = (TextView) findViewById(R.id.smonthly1);
        TextView t3 = (TextView) findViewById(R.id.sinterest1);
        TextView t4 = (TextView) findViewById(R.id.sterm2);
        TextView t5 = (TextView) findViewById(R.id.smonthly2);
        TextView t6 = (TextView) findViewById(R.id.sinterest2);
        TextView t7 = (TextView) findViewById(R.id.sterm3);
        TextView t8 = (TextView) findViewById(R.id.smonthly3);
        TextView t9 = (TextView) findViewById(R.id.sinterest3);
        TextView t10 = (TextView) findViewById(R.id.sterm4);
        TextView t11 = (TextView) findViewById(R.id.smonthly4);
        TextView t12 = (TextView) findViewById(R.id.sinterest4);
        TextView t13 = (TextView) findViewById(R.id.sterm5);
        TextView t14 = (TextView) findViewById(R.id.smonthly5);
        TextView t15 = (TextView) findViewById(R.id.sinterest5);
        // Two decimals with thousands grouping, so in an English locale 1234.5 becomes "1,234.50"
        // and 875 becomes "875.00".
        formatter = new DecimalFormat("#,##0.00");
        // An empty rate counts as zero, so percentOf gets "0" rather than empty text.
        if ( rate.length() <= 0 ) {
            rate = "0";
        }
        // Five rows of terms around the selected one; the selected term's row is shown in red.
        if ( Integer.parseInt(term) >= 24 && Integer.parseInt(term) != 72 )
        {
            // A 24-month term cannot have two shorter rows of at least 12 months. This case
            // therefore lists 12, 24, 36, 48 and 60 months, with the chosen term second.
            if ( Integer.parseInt(term) == 24 )
            {
                // Years come from int division before the multiply: (24 - 12) / 12 = 1. So if
                // percentOf gave 500 for a principal of 10000, interest is 500, combined is 10500,
                // and the monthly payment is 10500 / 12 = 875.00.
                double interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) - 12) / 12);
                double combined = Double.parseDouble(principal) + interest;
                double monthly = combined / (Integer.parseInt(term) - 12);
                StringBuilder label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) - 12)).append(" (");
                // This row is 12 months, which is one year, hence the singular suffix. setLabel
                // gets the year count, the started label "12 (", the suffix and the view to fill.
                LoanCalc.setLabel((Integer.parseInt(term) - 12) / 12, label, " yr)", t1);
                t2.setText(formatter.format(monthly));
                t3.setText(formatter.format(interest));
                // Chosen-term row: 24 / 12 gives 2 years, so the same percentOf value is doubled
                // and spread over 24 payments.
                interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * (Integer.parseInt(term) / 12);
                combined = Double.parseDouble(principal) + interest;
                monthly = combined / Integer.parseInt(term);
                t4.setText(Integer.toString(Integer.parseInt(term)) + " (" + Integer.toString(Integer.parseInt(term) / 12) + " yrs)");
                t5.setText(formatter.format(monthly));
                t6.setText(formatter.format(interest));
                // 0xffff0000 is opaque red in Android's ARGB colour form. Only the chosen row's
                // three views get it.
                t4.setTextColor(0xffff0000);
                t5.setTextColor(0xffff0000);
                t6.setTextColor(0xffff0000);
                interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) + 12) / 12);
                combined = Double.parseDouble(principal) + interest;
                monthly = combined / (Integer.parseInt(term) + 12);
                // label is rebuilt for each row, so setLabel is handed a fresh builder holding
                // that row's month count and " (".
                label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) + 12)).append(" (");
                LoanCalc.setLabel((Integer.parseInt(term) + 12) / 12, label, " yrs)", t7);
                t8.setText(formatter.format(monthly));
                t9.setText(formatter.format(interest));
                interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) + 24) / 12);
                combined = Double.parseDouble(principal) + interest;
                monthly = combined / (Integer.parseInt(term) + 24);
                label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) + 24)).append(" (");
                LoanCalc.setLabel((Integer.parseInt(term) + 24) / 12, label, " yrs)", t10);
                t11.setText(formatter.format(monthly));
                t12.setText(formatter.format(interest));
                interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) + 36) / 12);
                combined = Double.parseDouble(principal) + interest;
                monthly = combined / (Integer.parseInt(term) + 36);
                label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) + 36)).append(" (");
                LoanCalc.setLabel((Integer.parseInt(term) + 36) / 12, label, " yrs)", t13);
                t14.setText(formatter.format(monthly));
                t15.setText(formatter.format(interest));
            }
            else if (Integer.parseInt(term) == 120)
            {
                // At 120 months the chosen term is the longest listed. The rows are 72, 84, 96,
                // 108 and 120, with the red row last and nothing beyond 120.
                double interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) - 48) / 12);
                double combined = Double.parseDouble(principal) + interest;
                double monthly = combined / (Integer.parseInt(term) - 48);
                StringBuilder label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) - 48)).append(" (");
                LoanCalc.setLabel((Integer.parseInt(term) - 48) / 12, label, " yrs)", t1);
                t2.setText(formatter.format(monthly));
                t3.setText(formatter.format(interest));
                // Each following row steps 12 months closer to the chosen term; the 84-month row
                // uses (120 - 36) / 12 = 7 years.
                interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) - 36) / 12);
                combined = Double.parseDouble(principal) + interest;
                monthly = combined / (Integer.parseInt(term) - 36);
                label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) - 36)).append(" (");
                LoanCalc.setLabel((Integer.parseInt(term) - 36) / 12, label, " yrs)", t4);
                t5.setText(formatter.format(monthly));
                t6.setText(formatter.format(interest));
                interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) - 24) / 12);
                combined = Double.parseDouble(principal) + interest;
                monthly = combined / (Integer.parseInt(term) - 24);
                label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) - 24)).append(" (");
                LoanCalc.setLabel((Integer.parseInt(term) - 24) / 12, label, " yrs)", t7);
                t8.setText(formatter.format(monthly));
                t9.setText(formatter.format(interest));
                interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) - 12) / 12);
                combined = Double.parseDouble(principal) + interest;
                monthly = combined / (Integer.parseInt(term) - 12);
                label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) - 12)).append(" (");
                LoanCalc.setLabel((Integer.parseInt(term) - 12) / 12, label, " yrs)", t10);
                t11.setText(formatter.format(monthly));
                t12.setText(formatter.format(interest));
                interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * (Integer.parseInt(term) / 12);
                combined = Double.parseDouble(principal) + interest;
                monthly = combined / Integer.parseInt(term);
                t13.setText(Integer.toString(Integer.parseInt(term)) + " (" + Integer.toString(Integer.parseInt(term) / 12) + " yrs)");
                t14.setText(formatter.format(monthly));
                t15.setText(formatter.format(interest));
                t13.setTextColor(0xffff0000);
                t14.setTextColor(0xffff0000);
                t15.setTextColor(0xffff0000);
            }
            else if (Integer.parseInt(term) == 108)
            {
                // At 108 months only one longer row is listed: 72, 84, 96, then 108 in red fourth,
                // then 120. This keeps the table within 120 months.
                double interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) - 36) / 12);
                double combined = Double.parseDouble(principal) + interest;
                double monthly = combined / (Integer.parseInt(term) - 36);
                StringBuilder label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) - 36)).append(" (");
                LoanCalc.setLabel((Integer.parseInt(term) - 36) / 12, label, " yrs)", t1);
                t2.setText(formatter.format(monthly));
                t3.setText(formatter.format(interest));
                interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) - 24) / 12);
                combined = Double.parseDouble(principal) + interest;
                monthly = combined / (Integer.parseInt(term) - 24);
                label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) - 24)).append(" (");
                LoanCalc.setLabel((Integer.parseInt(term) - 24) / 12, label, " yrs)", t4);
                t5.setText(formatter.format(monthly));
                t6.setText(formatter.format(interest));
                interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) - 12) / 12);
                combined = Double.parseDouble(principal) + interest;
                monthly = combined / (Integer.parseInt(term) - 12);
                label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) - 12)).append(" (");
                LoanCalc.setLabel((Integer.parseInt(term) - 12) / 12, label, " yrs)", t7);
                t8.setText(formatter.format(monthly));
                t9.setText(formatter.format(interest));
                // The chosen row is built the same way: 108 / 12 = 9 whole years of the percentOf
                // value, spread over 108 payments.
                interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * (Integer.parseInt(term) / 12);
                combined = Double.parseDouble(principal) + interest;
                monthly = combined / Integer.parseInt(term);
                t10.setText(Integer.toString(Integer.parseInt(term)) + " (" + Integer.toString(Integer.parseInt(term) / 12) + " yrs)");
                t11.setText(formatter.format(monthly));
                t12.setText(formatter.format(interest));
                t10.setTextColor(0xffff0000);
                t11.setTextColor(0xffff0000);
                t12.setTextColor(0xffff0000);
                interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) + 12) / 12);
                combined = Double.parseDouble(principal) + interest;
                monthly = combined / (Integer.parseInt(term) + 12);
                label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) + 12)).append(" (");
                LoanCalc.setLabel((Integer.parseInt(term) + 12) / 12, label, " yrs)", t13);
                t14.setText(formatter.format(monthly));
                t15.setText(formatter.format(interest));
            }
            else
            {
                // General case for terms above 24 other than 72, 108 and 120: two shorter rows,
                // the chosen one in the middle, then two longer rows. For 60 the rows are 36, 48,
                // 60, 72 and 84. For 30 they are 6, 18, 30, 42 and 54, and (30 - 24) / 12 = 0
                // makes the first row's interest zero.
                double interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) - 24) / 12);
                double combined = Double.parseDouble(principal) + interest;
                double monthly = combined / (Integer.parseInt(term) - 24);
                StringBuilder label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) - 24)).append(" (");
                LoanCalc.setLabel((Integer.parseInt(term) - 24) / 12, label, " yrs)", t1);
                t2.setText(formatter.format(monthly));
                t3.setText(formatter.format(interest));
                interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) - 12) / 12);
                combined = Double.parseDouble(principal) + interest;
                monthly = combined / (Integer.parseInt(term) - 12);
                label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) - 12)).append(" (");
                LoanCalc.setLabel((Integer.parseInt(term) - 12) / 12, label, " yrs)", t4);
                t5.setText(formatter.format(monthly));
                t6.setText(formatter.format(interest));
                interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * (Integer.parseInt(term) / 12);
                combined = Double.parseDouble(principal) + interest;
                monthly = combined / Integer.parseInt(term);
                // The chosen row builds its label directly with "yrs". Int division truncates, so
                // a term of 30 shows as "30 (2 yrs)".
                t7.setText(Integer.toString(Integer.parseInt(term)) + " (" + Integer.toString(Integer.parseInt(term) / 12) + " yrs)");
                t8.setText(formatter.format(monthly));
                t9.setText(formatter.format(interest));
                t7.setTextColor(0xffff0000);
                t8.setTextColor(0xffff0000);
                t9.setTextColor(0xffff0000);
                interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) + 12) / 12);
                combined = Double.parseDouble(principal) + interest;
                monthly = combined / (Integer.parseInt(term) + 12);
                label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) + 12)).append(" (");
                LoanCalc.setLabel((Integer.parseInt(term) + 12) / 12, label, " yrs)", t10);
                // Rows above the chosen term divide a larger combined total over more months; for
                // a term of 60, the 72-month row uses 6 years.
                t11.setText(formatter.format(monthly));
                t12.setText(formatter.format(interest));
                interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) + 24) / 12);
                combined = Double.parseDouble(principal) + interest;
                monthly = combined / (Integer.parseInt(term) + 24);
                label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) + 24)).append(" (");
                LoanCalc.setLabel((Integer.parseInt(term) + 24) / 12, label, " yrs)", t13);
                t14.setText(formatter.format(monthly));
                t15.setText(formatter.format(interest));
            }
        }
        else
        {
            // Reached for terms below 24 and for exactly 72. The chosen term leads in red and four
            // rows follow at 12-month steps, so 12 gives rows 12 to 60 and 72 gives rows 72 to
            // 120. A term under 12 has zero whole years, so this row's interest is zero.
            double interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * (Integer.parseInt(term) / 12);
            double combined = Double.parseDouble(principal) + interest;
            // combined is a double, so a term of 0 divides without an exception and yields an
            // infinite monthly value.
            double monthly = combined / Integer.parseInt(term);
            t1.setText(Integer.toString(Integer.parseInt(term)) + " (" + Integer.toString(Integer.parseInt(term) / 12) + " yrs)");
            t2.setText(formatter.format(monthly));
            t3.setText(formatter.format(interest));
            t1.setTextColor(0xffff0000);
            t2.setTextColor(0xffff0000);
            t3.setTextColor(0xffff0000);
            interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) + 12) / 12);
            combined = Double.parseDouble(principal) + interest;
            monthly = combined / (Integer.parseInt(term) + 12);
            // The label builder is declared here, at the first longer row, because the chosen row
            // above sets its text without one.
            StringBuilder label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) + 12)).append(" (");
            LoanCalc.setLabel((Integer.parseInt(term) + 12) / 12, label, " yrs)", t4);
            t5.setText(formatter.format(monthly));
            t6.setText(formatter.format(interest));
            interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) + 24) / 12);
            combined = Double.parseDouble(principal) + interest;
            monthly = combined / (Integer.parseInt(term) + 24);
            label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) + 24)).append(" (");
            LoanCalc.setLabel((Integer.parseInt(term) + 24) / 12, label, " yrs)", t7);
            t8.setText(formatter.format(monthly));
            t9.setText(formatter.format(interest));
            interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) + 36) / 12);
            combined = Double.parseDouble(principal) + interest;
            monthly = combined / (Integer.parseInt(term) + 36);
            label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) + 36)).append(" (");
            LoanCalc.setLabel((Integer.parseInt(term) + 36) / 12, label, " yrs)", t10);
            t11.setText(formatter.format(monthly));
            t12.setText(formatter.format(interest));
            // The last row is the chosen term plus 48 months; for 72 that is 120 months, or 10
            // years.
            interest = LoanCalc.percentOf(rate, 100.0, Double.parseDouble(principal)) * ((Integer.parseInt(term) + 48) / 12);
            combined = Double.parseDouble(principal) + interest;
            monthly = combined / (Integer.parseInt(term) + 48);
            label = new StringBuilder().append(Integer.toString(Integer.parseInt(term) + 48)).append(" (");
            LoanCalc.setLabel((Integer.parseInt(term) + 48) / 12, label, " yrs)", t13);
            t14.setText(formatter.format(monthly));
            t15.setText(formatter.format(interest));
        }
    }
}
