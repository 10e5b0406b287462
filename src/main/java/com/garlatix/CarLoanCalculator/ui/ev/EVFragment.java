package com.garlatix.CarLoanCalculator.ui.ev;

import app.loan.AdInitializationListener;

import events.SpinnerItemListener;

import android.app.Fragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.MobileAds;

import com.garlatix.CarLoanCalculator.R;

import f2.b_2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import k1.f_2;
import k1.g;
import k1.h_2;
import k1.n_2;

import validation.InputValidator;

/**
 * Fragment showing a banner ad and a spinner whose selection picks a text from the descriptions
 * array.
 */
public class EVFragment extends Fragment {


    public Spinner spinner;
    public String[] descriptions;
    public TextView descriptionText;

    public final InputValidator inputValidator = new InputValidator();
    public h_2 adView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ev, container, false);


        spinner = view.findViewById(R.id.spinner);
        descriptionText = view.findViewById(R.id.descriptionText);

        setHasOptionsMenu(true);


        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");

        ConstraintLayout linearLayout = view.findViewById(R.id.adholder);
        MobileAds.a(getContext(), new AdInitializationListener());

        adView = new h_2(getContext());
        adView.setAdUnitId(getString(R.string.admob_banner_id2));
        linearLayout.addView(adView);
        b_2 adConfig = new b_2(5);
        f_2 adRequest = new f_2(adConfig);

        // The request configuration built from this list is applied before adView.a sends the
        // banner request further down.
        List<String> testDeviceIds = Collections.singletonList("YOUR_TEST_DEVICE_ID");

        ArrayList<String> test_device_list = new ArrayList<>();

        test_device_list.clear();

        if (testDeviceIds != null) {
            test_device_list.addAll(testDeviceIds);
        }
        n_2 requestConfiguration =
                new n_2(test_device_list);
        MobileAds.b(requestConfiguration);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Screen width in dp, used to size the banner
        int adWidth = (int) (widthPixels / density);
        g adSize = g.a(getContext(), adWidth);
        adView.setAdSize(adSize);
        adView.a(adRequest);

// Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.options, android.R.layout.simple_spinner_item);
// Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
// Apply the adapter to the spinner
        spinner.setAdapter(adapter);

        // Get the descriptions array from resources
        descriptions = getResources().getStringArray(R.array.descriptions);

        // Set the initial description

        descriptionText.setText(descriptions[0]);

        // The spinner starts at position 0, which matches descriptions[0] set above. The
        // descriptions array needs at least one entry, or that line throws.
        spinner.setOnItemSelectedListener(new SpinnerItemListener(1, this));

        return view;
    }



}
