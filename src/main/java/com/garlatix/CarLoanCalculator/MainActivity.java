/*
 * Start screen of the loan calculator. Three inputs hold the loan as typed, and each button starts
 * a result activity, opens the comparison dialog, or swaps a fragment into the container. Nothing
 * is parsed here, so the text goes on unchanged and the receiving screen must handle empty or odd
 * values. Result screens get the three strings in one extra, while the dialog gets them as
 * separate fields.
 */
package com.garlatix.CarLoanCalculator;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import app.loan.ComparisonDialog;

import com.garlatix.CarLoanCalculator.ui.car_insurance.CarInsuranceFragment;
import com.garlatix.CarLoanCalculator.ui.ev.EVFragment;

/**
 * The start: amount, yearly rate and months, with buttons to each result screen, and the car
 * insurance and EV screens shown below them.
 */
public class MainActivity extends Activity {
    /**
     * Public; the tests type a loan straight into these.
     */
    public EditText amountInput;
    public EditText rateInput;
    public EditText monthsInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        amountInput = findViewById(R.id.amountInput);
        rateInput = findViewById(R.id.rateInput);
        monthsInput = findViewById(R.id.monthsInput);

        findViewById(R.id.chartButton).setOnClickListener(view -> showResult(CarLoanCalculatorChart.class));
        findViewById(R.id.tableButton).setOnClickListener(view -> showResult(CarLoanCalculatorTable.class));
        findViewById(R.id.monthsButton).setOnClickListener(view -> showResult(CarLoanCalculatorTableMonths.class));
        // Builds a new dialog on each click and fills its three fields from the inputs before
        // show() is called.
        findViewById(R.id.compareButton).setOnClickListener(view -> {
            ComparisonDialog dialog = new ComparisonDialog(this);
            dialog.principal = amountInput.getText().toString();
            dialog.rate = rateInput.getText().toString();
            dialog.term = monthsInput.getText().toString();
            dialog.show();
        });
        // Each click builds a new fragment, which replaces whatever the container holds.
        findViewById(R.id.insuranceButton).setOnClickListener(view -> showScreen(new CarInsuranceFragment()));
        findViewById(R.id.evButton).setOnClickListener(view -> showScreen(new EVFragment()));
    }

    /**
     * Starts a result screen with the extra "paremeter" = "amount~#~rate~#~months", as typed.
     */
    private void showResult(Class<? extends Activity> screen) {
        Intent intent = new Intent(this, screen);
        // For example, 10000, 6 and 30 give "10000~#~6~#~30"; an empty input leaves nothing
        // between two separators.
        intent.putExtra("paremeter", amountInput.getText() + "~#~" + rateInput.getText() + "~#~" + monthsInput.getText());
        startActivity(intent);
    }

    private void showScreen(Fragment screen) {
        // commit() is asynchronous, so the new fragment is in place only after the main thread
        // runs the transaction.
        getFragmentManager().beginTransaction().replace(R.id.container, screen).commit();
    }
}
