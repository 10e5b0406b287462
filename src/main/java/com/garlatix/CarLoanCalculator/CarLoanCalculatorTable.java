/*
 * Shows a year-by-year repayment table for a simple-interest loan, using twelve fixed rows from
 * the layout. onCreate reads the "~#~"-separated amount, rate and month count from the "paremeter"
 * extra and takes one year's interest from LoanCalc.percentOf. It then spreads the total, which is
 * the amount plus that interest times whole years, evenly over the years. Each filled row shows
 * running totals of payments and interest and the remaining balance. A missing extras bundle shows
 * an error toast and closes the screen, and the action bar's up button also closes it.
 */
package com.garlatix.CarLoanCalculator;

import android.app.ActionBar;
import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import util.LoanCalc;

import java.text.DecimalFormat;
import java.util.Objects;

public class CarLoanCalculatorTable extends Activity {
    /**
     * The twelve slots match TableRow1 to TableRow12. A term of 156 months or more gives years
     * above 12, and only the first twelve are shown.
     */
    public final TableRow[] rows = new TableRow[12];
    /**
     * One cell per year and column, at the same index as its row in rows; index i is filled for
     * year i+1.
     */
    public final TextView[] principalCells = new TextView[12];
    public final TextView[] interestCells = new TextView[12];
    public final TextView[] balanceCells = new TextView[12];
    public DecimalFormat currencyFormat;
    /**
     * Running sum of the yearly interest, so each interest cell shows the interest accumulated up
     * to that year.
     */
    public Double totalInterest = 0.0d;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int yearIndex;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carloancalculatortable);

        ActionBar actionBar = getActionBar();
        // Throws NullPointerException if the activity has no action bar, before any extras are
        // read.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        BaseBundle extras = getIntent().getExtras();
        // Without extras this branch is skipped, and the screen shows an error toast and closes.
        if (extras != null) {
            String paremeter = extras.getString("paremeter");
            this.rows[0] = (TableRow) findViewById(R.id.TableRow1);
            this.rows[1] = (TableRow) findViewById(R.id.TableRow2);
            this.rows[2] = (TableRow) findViewById(R.id.TableRow3);
            this.rows[3] = (TableRow) findViewById(R.id.TableRow4);
            this.rows[4] = (TableRow) findViewById(R.id.TableRow5);
            this.rows[5] = (TableRow) findViewById(R.id.TableRow6);
            this.rows[6] = (TableRow) findViewById(R.id.TableRow7);
            this.rows[7] = (TableRow) findViewById(R.id.TableRow8);
            this.rows[8] = (TableRow) findViewById(R.id.TableRow9);
            this.rows[9] = (TableRow) findViewById(R.id.TableRow10);
            this.rows[10] = (TableRow) findViewById(R.id.TableRow11);
            this.rows[11] = (TableRow) findViewById(R.id.TableRow12);
            this.principalCells[0] = (TextView) findViewById(R.id.textView1);
            this.principalCells[1] = (TextView) findViewById(R.id.textView2);
            this.principalCells[2] = (TextView) findViewById(R.id.textView3);
            this.principalCells[3] = (TextView) findViewById(R.id.textView4);
            this.principalCells[4] = (TextView) findViewById(R.id.textView5);
            this.principalCells[5] = (TextView) findViewById(R.id.textView6);
            this.principalCells[6] = (TextView) findViewById(R.id.textView7);
            this.principalCells[7] = (TextView) findViewById(R.id.textView8);
            this.principalCells[8] = (TextView) findViewById(R.id.textView9);
            this.principalCells[9] = (TextView) findViewById(R.id.textView10);
            this.principalCells[10] = (TextView) findViewById(R.id.textView11);
            this.principalCells[11] = (TextView) findViewById(R.id.textView12);
            // These ids are not in numeric order; the id at each index decides which cell shows
            // that year's value, so the mapping must follow the layout's row order.
            this.interestCells[0] = (TextView) findViewById(R.id.textView13);
            this.interestCells[1] = (TextView) findViewById(R.id.textView17);
            this.interestCells[2] = (TextView) findViewById(R.id.textView18);
            this.interestCells[3] = (TextView) findViewById(R.id.textView19);
            this.interestCells[4] = (TextView) findViewById(R.id.textView20);
            this.interestCells[5] = (TextView) findViewById(R.id.textView21);
            this.interestCells[6] = (TextView) findViewById(R.id.textView22);
            this.interestCells[7] = (TextView) findViewById(R.id.textView23);
            this.interestCells[8] = (TextView) findViewById(R.id.textView24);
            this.interestCells[9] = (TextView) findViewById(R.id.textView14);
            this.interestCells[10] = (TextView) findViewById(R.id.textView15);
            this.interestCells[11] = (TextView) findViewById(R.id.textView16);
            this.balanceCells[0] = (TextView) findViewById(R.id.textView37);
            this.balanceCells[1] = (TextView) findViewById(R.id.textView41);
            this.balanceCells[2] = (TextView) findViewById(R.id.textView42);
            this.balanceCells[3] = (TextView) findViewById(R.id.textView43);
            this.balanceCells[4] = (TextView) findViewById(R.id.textView44);
            this.balanceCells[5] = (TextView) findViewById(R.id.textView45);
            this.balanceCells[6] = (TextView) findViewById(R.id.textView46);
            this.balanceCells[7] = (TextView) findViewById(R.id.textView47);
            this.balanceCells[8] = (TextView) findViewById(R.id.textView48);
            this.balanceCells[9] = (TextView) findViewById(R.id.textView38);
            this.balanceCells[10] = (TextView) findViewById(R.id.textView39);
            this.balanceCells[11] = (TextView) findViewById(R.id.textView40);

            String[] parameterParts = paremeter.split("~#~");
            // Counts whole years only, by integer division: 30 months gives 2, and a term under 12
            // months gives 0, in which case the loop below runs no times and no row is filled.
            int years = Integer.parseInt(parameterParts[2]) / 12;

            double loanAmount = Double.parseDouble(parameterParts[0]);
            // The result is treated as one year's interest: it is multiplied by the years to get
            // the total, and added once per row.
            double yearlyInterest = LoanCalc.percentOf(parameterParts[1], 100.0d, loanAmount);
            double totalPayment = (yearlyInterest * years) + Double.parseDouble(parameterParts[0]);
            // The balance starts at the full amount owed, interest included, so for terms of 12
            // years or fewer it reaches about zero in the last row.
            Double remainingBalance = totalPayment;
            // Example: 10000 over 36 months with 500 of yearly interest gives a total of 11500 and
            // a yearly payment of about 3833.33, so the first row shows 3833.33 paid, 500.00
            // interest and 7666.67 left.
            double yearlyPayment = totalPayment / years;
            Double paidSoFar = 0.0d;
            this.currencyFormat = new DecimalFormat("#,##0.00");
            // Stops at twelve rows even for longer terms, so in that case the last visible balance
            // stays above zero.
            for (yearIndex = 0; yearIndex < years && yearIndex < this.rows.length; yearIndex++) {
                // Rows beyond the term keep the visibility set in the layout.
                this.rows[yearIndex].setVisibility(View.VISIBLE);
                paidSoFar = paidSoFar + yearlyPayment;
                this.principalCells[yearIndex].setGravity(Gravity.RIGHT);
                this.principalCells[yearIndex].setText(this.currencyFormat.format(paidSoFar));
                this.totalInterest = this.totalInterest + yearlyInterest;
                this.interestCells[yearIndex].setGravity(Gravity.RIGHT);
                this.interestCells[yearIndex].setText(this.currencyFormat.format(this.totalInterest));
                remainingBalance = remainingBalance - yearlyPayment;
                this.balanceCells[yearIndex].setGravity(Gravity.RIGHT);
                this.balanceCells[yearIndex].setText(this.currencyFormat.format(remainingBalance));
            }
            // Returning here means the error toast and finish below run only when there are no
            // extras.
            return;
        }
        Toast.makeText(this, "ERROR - Please close and check your value again. ", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Every item is reported as handled, but only the home/up item does anything, closing this
     * screen.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return true;
    }
}
