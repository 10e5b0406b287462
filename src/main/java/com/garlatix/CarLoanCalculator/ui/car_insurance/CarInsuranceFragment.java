/*
 * Computes a yearly car insurance payment from the text in capacityInput and four spinner
 * positions, and writes the premium, NCD amount and percentage, 6 % charge and total into five
 * TextViews. onCreateView binds the views, loads a banner ad, fills the spinners and attaches
 * listener objects from other classes. It also opens a LoanDatabase whose entries under key 4
 * become the input's autocomplete list. calculatePremium reads the current selections and input,
 * so it needs the views bound in onCreateView. The options menu opens two web pages or shares the
 * figures currently shown as plain text.
 */
package com.garlatix.CarLoanCalculator.ui.car_insurance;

import app.loan.ActionClickListener;
import app.loan.AdInitializationListener;

import callbacks.SearchTextWatcher;
import callbacks.SpinnerSelectionListener;

import events.EditorActionListener;

import storage.LoanDatabase;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import com.garlatix.CarLoanCalculator.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import validation.InputValidator;

/**
 * Every view and helper field is public and assigned in onCreateView, so each stays null until the
 * view exists; calculatePremium and onOptionsItemSelected use them without null checks.
 */
public class CarInsuranceFragment extends Fragment {

    public Spinner coverageSpinner, locationSpinner, engineCapacitySpinner, vehicleAgeSpinner;

    public AutoCompleteTextView capacityInput;
    public DecimalFormat decimalFormat;
    public AdView adView;

    /**
     * Reused for all four spinners in onCreateView, so after setup it holds the adapter of
     * vehicleAgeSpinner.
     */
    public ArrayAdapter spinnerAdapter;

    public ImageButton infoButton;
    public TextView  premiumText, ncdPercentText, ncdText, stampDutyText, yearlyPaymentText;

    /**
     * Opened in onCreateView and closed and reopened in every onResume; entries are read and
     * written under key 4.
     */
    public LoanDatabase database;

    public final InputValidator inputValidator = new InputValidator();

    /**
     * Replaced, not appended to, each time the database is read, so each new ArrayAdapter wraps a
     * fresh list.
     */
    public ArrayList<String> suggestions = new ArrayList<String>();

    /**
     * Tests the item id against three menu ids in turn; a match starts an activity, and the method
     * returns false for every item, matched or not.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Both link items hand a fixed web address to whatever app the system resolves for
        // ACTION_VIEW.
        if (item.getItemId() == R.id.menu_report) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.mycarinfo.com.my/ncdcheck/online"));
            startActivity(intent);

        }
        if (item.getItemId() == R.id.menu_history) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.mycarinfo.com.my/Valuation/SearchVehicle?version=free&clean=1"));
            startActivity(intent);

        }
        // Shares the text the views hold at that moment, not a fresh calculation; getSelectedItem
        // on each spinner must return an item, or toString throws.
        if (item.getItemId() == R.id.menu_share) {

            String emailSubject = getString(R.string.app_name);

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[" + emailSubject + " ]  ");
            // Each field is followed by \n\r\n\r, and NCD is written as amount then percent in
            // brackets, e.g. RM 386.95(25.0 %).
            emailIntent.putExtra(
                    Intent.EXTRA_TEXT,

                    "Market Price : " + capacityInput.getText().toString() + "\n\r\n\r"

                            + "Type of Coverage : " + coverageSpinner.getSelectedItem().toString() + "\n\r\n\r"

                            + "Location : " + locationSpinner.getSelectedItem().toString() + "\n\r\n\r"

                            + "Engine Capacity : " + engineCapacitySpinner.getSelectedItem().toString() + "\n\r\n\r"

                            + "Premium Amount : " + premiumText.getText().toString() + "\n\r\n\r"

                            + "NCD : " + ncdText.getText().toString() + "(" + ncdPercentText.getText().toString() + ")" + "\n\r\n\r"


                            + "Yearly Insurance Payment (Include RM10 stamp duty) : " + "\n\r\n\r"

                            + yearlyPaymentText.getText().toString() + " " + "\n\r\n\r");
            // createChooser makes the user pick the sending app each time, with the app name as
            // the chooser title.
            startActivity(Intent.createChooser(emailIntent, emailSubject));
        }

        return false;
    }

    /**
     * Called only because onCreateView sets setHasOptionsMenu(true).
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_loan_result, menu);

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        View view = inflater.inflate(R.layout.fragment_car_insurance, container, false);


        setHasOptionsMenu(true);
        // open() further down must run before getEntries, and onResume relies on it too because it
        // closes the handles first.
        database = new LoanDatabase(getContext(),2);


        // Grouping plus two decimals, e.g. 1240.501 becomes 1,240.50 and 0 becomes 0.00.
        decimalFormat = new DecimalFormat("#,##0.00");
        ConstraintLayout linearLayout = view.findViewById(R.id.adholder);
        MobileAds.initialize(getContext(), new AdInitializationListener());

        adView = new AdView(getContext());
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        linearLayout.addView(adView);
        AdRequest.Builder adConfig = new AdRequest.Builder(5);
        AdRequest adRequest = new AdRequest(adConfig);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Screen width in dp, used to size the banner
        int adWidth = (int) (widthPixels / density);
        // Example: 1080 px at density 2.75 gives 392 dp after truncation, and the anchored
        // adaptive size is chosen for that width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);


        // These ids must exist in fragment_car_insurance; findViewById returns null otherwise and
        // the setAdapter calls below would throw.
        coverageSpinner = view.findViewById(R.id.coverageSpinner);
        locationSpinner = view.findViewById(R.id.locationSpinner);
        engineCapacitySpinner = view.findViewById(R.id.engineCapacitySpinner);
        vehicleAgeSpinner = view.findViewById(R.id.vehicleAgeSpinner);
        capacityInput = view.findViewById(R.id.capacityInput);

        yearlyPaymentText = view.findViewById(R.id.ResultText);
        stampDutyText = view.findViewById(R.id.stampDutyText);
        premiumText = view.findViewById(R.id.premiumText);
        ncdPercentText = view.findViewById(R.id.ncdPercentText);
        ncdText = view.findViewById(R.id.ncdText);


        infoButton = view.findViewById(R.id.semiInfoButton);

        // Entries come from string array resources, so calculatePremium works from positions, not
        // labels.
        spinnerAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.coverage_type, R.layout.simple_spinner);
        spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        coverageSpinner.setAdapter(spinnerAdapter);

        spinnerAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.vehicle_location, R.layout.simple_spinner);
        spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        locationSpinner.setAdapter(spinnerAdapter);

        spinnerAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.engine_capacity_range_car, R.layout.simple_spinner);
        spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        engineCapacitySpinner.setAdapter(spinnerAdapter);

        spinnerAdapter = ArrayAdapter.createFromResource(getContext(),
                R.array.ncd_range, R.layout.simple_spinner);
        spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        vehicleAgeSpinner.setAdapter(spinnerAdapter);

        database.open();
        suggestions = database.getEntries(4);
        ArrayAdapter arrayAdapter2 = new ArrayAdapter<String>(getContext(), R.layout.list_item, suggestions);
        capacityInput.setAdapter(arrayAdapter2);
        capacityInput.setOnEditorActionListener(new EditorActionListener(1, this));
        capacityInput.addTextChangedListener(new SearchTextWatcher(0, this));

        // Each spinner gets its own listener instance with this fragment and a number 0 to 3, in
        // the order coverage, location, engine capacity, NCD range.
        coverageSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        locationSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        engineCapacitySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));
        vehicleAgeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 3));

        infoButton.setOnClickListener(new ActionClickListener(1, this));

        return view;
    }


    /**
     * Closes both handles before reopening, which depends on the open() in onCreateView;
     * calculatePremium also calls this method directly after each save, so it runs outside the
     * lifecycle too. A new adapter replaces the old one so the dropdown shows the reloaded list.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Reopen the database so the suggestions include newly saved entries
        database.db.close();
        database.helper.close();
        database.open();

        suggestions = database.getEntries(4);

        ArrayAdapter arrayAdapter2 = new ArrayAdapter<String>(getContext(), R.layout.list_item, suggestions);
        capacityInput.setAdapter(arrayAdapter2);

    }

    /**
     * Outputs are written only on success paths; an early return after a failed check leaves
     * yearlyPaymentText empty and the other views with their previous values.
     */
    public final void calculatePremium() {


        // Only empty text and a lone dot are rejected here; any other text reaches the branches,
        // and only coverage 1 parses it.
        if (capacityInput.getText().toString().length() > 0 && !capacityInput.getText().toString().equals(".")) {

            yearlyPaymentText.setText("");

            // Coverage and location are shifted to start at 1, while engine capacity and NCD range
            // stay zero-based because they index arrays and the NCD chain.
            int type_of_coverage = (int) coverageSpinner.getSelectedItemId() + 1;
            int vehicle_location = (int) locationSpinner.getSelectedItemId() + 1;
            int engine_capacity = (int) engineCapacitySpinner.getSelectedItemId();
            int ncd_range = (int) vehicleAgeSpinner.getSelectedItemId();

            double ncdPercent = 0;
            double gst_rate = 0.06;
            double stampDuty = 10.00;

            double result;

            double premium = 0;
            double gstAmount = 0;

            double ncd = 1;

            // NCD level: multiplier applied to the premium and its percentage
            if (ncd_range == 5) {

                // Positions 0 to 5 map to multipliers 1.0 down to 0.45, each equal to 1 -
                // ncdPercent/100; any other position keeps ncd 1 and 0 %.
                ncd = 0.45;
                ncdPercent = 55.0;

            } else if (ncd_range == 4) {

                ncd = 0.55;
                ncdPercent = 45.0;

            } else if (ncd_range == 3) {

                ncd = 0.6167;
                ncdPercent = 38.33;


            } else if (ncd_range == 2) {

                ncd = 0.7;
                ncdPercent = 30.0;


            } else if (ncd_range == 1) {

                ncd = 0.75;
                ncdPercent = 25.0;

            } else if (ncd_range == 0) {

                ncd = 1.0;
                ncdPercent = 0.0;

            }

            // Indexed by the engine capacity selection
            double[] peninsulaStandardSize = {273.8, 305.5, 339.1, 372.6, 404.3, 436.0, 469.6, 501.3};
            // Each table has eight entries, so engineCapacitySpinner must offer at most eight
            // positions or the lookup throws ArrayIndexOutOfBoundsException; the Size tables serve
            // coverage 1 and the Price tables the rest.
            double[] peninsulaStandardPrice = {120.6, 135.0, 151.2, 167.4, 181.8, 196.2, 212.4, 226.8};

            double[] peninsulaPowerSize = {196.2, 220.0, 243.9, 266.5, 290.4, 313.0, 336.9, 359.5};
            double[] peninsulaPowerPrice = {67.5, 75.6, 85.2, 93.6, 101.7, 110.1, 118.2, 126.6};


            // Coverage 1 (spinner position 0) scales a base rate by the input value; every other
            // coverage uses a flat table price.
            if (type_of_coverage == 1) {

                // Both InputValidator checks must pass before the parse is tried.
                boolean validDigitPrefix = inputValidator.isValidPrefix(capacityInput);
                boolean vaildDigitSuffix = inputValidator.isValidSuffix(capacityInput);

                if (!(validDigitPrefix && vaildDigitSuffix)) {
                    Toast.makeText(getContext(), "Please enter the request numbers, numeric value or Cubic Capacity!", Toast.LENGTH_SHORT).show();
                    return;
                }

                try {

                    // parseInt rejects decimals and values beyond int range, so this branch
                    // accepts whole numbers only, e.g. 50000 but not 50000.5.
                    int valu = Integer.parseInt(capacityInput.getText().toString());

                    // A value that differs from its absolute value is negative, e.g. -5, and gets
                    // the same toast as a parse failure.
                    if (valu != Math.abs(valu)) {
                        Toast.makeText(getContext(), "Please enter the request numbers, numeric value or Cubic Capacity!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (NumberFormatException nfe) {
                    Toast.makeText(getContext(), "Please enter the request numbers, numeric value or Cubic Capacity!", Toast.LENGTH_SHORT).show();
                    return;
                }


                // Saved before calculating, and onResume() then reopens the database, so the new value
                // appears in suggestions at once.
                database.addEntry(capacityInput.getText().toString(), 4);

                onResume();

                // Same text again, already accepted by parseInt, so this parse succeeds.
                double marketPrice = Double.parseDouble(capacityInput.getText().toString());

                if (vehicle_location == 1) {
                    // Base per engine position plus a rate per 1000 above 1000. Example: input
                    // 50000, engine position 0, location 1, NCD position 1 gives 273.8 + 49 × 26 =
                    // 1547.80, NCD 25 % = 386.95, net 1160.85. Inputs below 1000 lower the
                    // premium.
                    premium = peninsulaStandardSize[engine_capacity] + (marketPrice - 1000) / 1000 * 26.00;
                } else {
                    // Other locations use the Power table and 20.30 per 1000.
                    premium = peninsulaPowerSize[engine_capacity] + (marketPrice - 1000) / 1000 * 20.30;
                }

                // This branch applies ncdPercent while the flat branch applies the ncd multiplier;
                // both give the same amount because each multiplier is 1 - percent/100.
                double ncdAmount = premium * (ncdPercent / 100);
                double netPremium = premium - ncdAmount;

                // The 6 % of the net premium is shown in stampDutyText, and stampDuty adds the
                // flat RM10 that the share text names. Continuing the example: 1160.85 × 1.06 + 10
                // = 1240.50.
                gstAmount = gst_rate * netPremium;
                result = netPremium * (1 + gst_rate) + stampDuty;

                stampDutyText.setText("RM " + decimalFormat.format(gstAmount));
                yearlyPaymentText.setText("RM " + decimalFormat.format(result));
                premiumText.setText("RM " + decimalFormat.format(premium));
                // Plain double concatenation, so 25.0 shows as 25.0 % and 38.33 as 38.33 %.
                ncdPercentText.setText(ncdPercent + " %");
                ncdText.setText("RM " + decimalFormat.format(ncdAmount));

            } else {

                // The input value plays no part here.
                if (vehicle_location == 1) {
                    premium = peninsulaStandardPrice[engine_capacity];
                } else {
                    premium = peninsulaPowerPrice[engine_capacity];
                }

                premiumText.setText("RM " + decimalFormat.format(premium));
                ncdPercentText.setText(ncdPercent + " %");

                // Example: location 1, engine position 0, NCD position 5 gives 120.6 × 0.45 =
                // 54.27, 6 % = 3.26, total 54.27 × 1.06 + 10 = 67.53, NCD amount 66.33.
                result = ncd * premium;

                gstAmount = gst_rate * result;
                result = result * (1 + gst_rate) + stampDuty;


                double ncdAmount = premium - ncd * premium;

                stampDutyText.setText("RM " + decimalFormat.format(gstAmount));
                yearlyPaymentText.setText("RM " + decimalFormat.format(result));
                ncdText.setText("RM " + decimalFormat.format(ncdAmount));

            }

        } else {

            // The reset writes 0.00 without the RM prefix and 0 % for the percentage.
            premiumText.setText(decimalFormat.format(0));
            ncdPercentText.setText("0" + " %");
            yearlyPaymentText.setText(decimalFormat.format(0));
            stampDutyText.setText(decimalFormat.format(0));
            ncdText.setText(decimalFormat.format(0));
            Toast.makeText(getContext(), "Please enter the request numbers, numeric value or Cubic Capacity!", Toast.LENGTH_SHORT).show();
        }
    }
}
