/*
 * Builds a month-by-month table at runtime, appending one TableRow per month to the layout's
 * TableLayout. onCreate reads amount, rate and month count from the "paremeter" extra and splits
 * the principal and the simple interest, counted over whole years, evenly across the months. Each
 * row shows the month number, the principal share, the interest share and what is left of the
 * total after that month's payment. Missing extras show an error toast and close the screen.
 */
package com.garlatix.CarLoanCalculator;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class CarLoanCalculatorTableMonths extends Activity {
    public DecimalFormat currencyFormat;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carloancalculatortablemonths);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            String[] parameterParts = extras.getString("paremeter").split("~#~");

            TableLayout table = (TableLayout) findViewById(R.id.tableview);

            int months = Integer.parseInt(parameterParts[2]);
            double interestRate = Double.parseDouble(parameterParts[1]);
            double loanAmount = Double.parseDouble(parameterParts[0]);

            // Example: 10000 at 5% over 36 months gives 1500 interest, 277.78 principal and 41.67
            // interest per month, and 319.44 of the 11500 total paid each month.
            double totalInterestAmount = interestRate / 100.0 * loanAmount * (months / 12);
            double principalPerMonth = loanAmount / months;
            double interestPerMonth = totalInterestAmount / months;
            double totalInterestAmt = loanAmount + totalInterestAmount;
            double remainingTermCost = totalInterestAmt / months;

            this.currencyFormat = new DecimalFormat("#,##0.00");
            // One row per month; a month count of 0 adds no rows.
            for (int monthIndex = 1; monthIndex <= months; monthIndex++) {
                TableRow tableRow = new TableRow(this);

                TextView textMonth = new TextView(this);
                textMonth.setText("" + monthIndex);
                textMonth.setTextColor(Color.BLACK);
                textMonth.setGravity(Gravity.CENTER);
                tableRow.addView(textMonth);

                TextView textMonthlyCost = new TextView(this);
                textMonthlyCost.setText(this.currencyFormat.format(principalPerMonth));
                textMonthlyCost.setTextColor(Color.BLACK);
                textMonthlyCost.setGravity(Gravity.LEFT);
                tableRow.addView(textMonthlyCost);

                TextView textcumulativeCost = new TextView(this);
                textcumulativeCost.setText(this.currencyFormat.format(interestPerMonth));
                textcumulativeCost.setTextColor(Color.BLACK);
                textcumulativeCost.setGravity(Gravity.LEFT);
                tableRow.addView(textcumulativeCost);

                // Subtracted before display, so month 1 already shows 11180.56 in the example and
                // the last month shows about zero.
                totalInterestAmt = totalInterestAmt - remainingTermCost;
                TextView textRemainingCost = new TextView(this);
                textRemainingCost.setText(this.currencyFormat.format(totalInterestAmt));
                textRemainingCost.setTextColor(Color.BLACK);
                textRemainingCost.setGravity(Gravity.RIGHT);
                textRemainingCost.setPadding(0, 0, 30, 0);
                tableRow.addView(textRemainingCost);

                table.addView(tableRow);
            }
            return;
        }
        Toast.makeText(this, "ERROR - Please close and check your value again. ", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return true;
    }
}
