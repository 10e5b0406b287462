/*
 * Shows a banner ad, a spinner filled from the options array and a text view that starts with the
 * first entry of the descriptions array. onCreateView builds an ad request configuration from a
 * test device list and sets it through MobileAds. It then sizes and loads the banner, fills the
 * spinner and shows descriptions[0]. Last, it hands the spinner a SpinnerItemListener built with
 * this fragment and the number 1. The spinner, descriptions and descriptionText are public fields
 * assigned here.
 */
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import com.garlatix.CarLoanCalculator.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import validation.InputValidator;

public class EVFragment extends Fragment {


    /**
     * Assigned in onCreateView and null until then.
     */
    public Spinner spinner;
    public String[] descriptions;
    public TextView descriptionText;

    public final InputValidator inputValidator = new InputValidator();
    public AdView adView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        View view = inflater.inflate(R.layout.fragment_ev, container, false);


        spinner = view.findViewById(R.id.spinner);
        descriptionText = view.findViewById(R.id.descriptionText);

        setHasOptionsMenu(true);


        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");

        ConstraintLayout linearLayout = view.findViewById(R.id.adholder);
        // The banner is built in code and added to the adholder layout, using the unit id
        // admob_banner_id2.
        MobileAds.initialize(getContext(), new AdInitializationListener());

        adView = new AdView(getContext());
        adView.setAdUnitId(getString(R.string.admob_banner_id2));
        linearLayout.addView(adView);
        AdRequest.Builder adConfig = new AdRequest.Builder(5);
        AdRequest adRequest = new AdRequest(adConfig);

        // The request configuration built from this list is applied before adView.loadAd sends
        // the banner request further down.
        List<String> testDeviceIds = Collections.singletonList("YOUR_TEST_DEVICE_ID");

        ArrayList<String> test_device_list = new ArrayList<>();

        test_device_list.clear();

        if (testDeviceIds != null) {
            test_device_list.addAll(testDeviceIds);
        }
        // MobileAds holds this configuration globally, so it also applies to ad requests made
        // elsewhere after this point.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration(test_device_list);
        MobileAds.setRequestConfiguration(requestConfiguration);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Screen width in dp, used to size the banner
        int adWidth = (int) (widthPixels / density);
        // Same width rule as the insurance screen: pixels divided by density, truncated to whole
        // dp, e.g. 1080 px at 2.75 gives 392 dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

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

        // Attached after the first description is shown; descriptions[0] above needs the array to
        // have at least one entry.
        spinner.setOnItemSelectedListener(new SpinnerItemListener(1, this));

        // attachToRoot was false, so the caller places this view.
        return view;
    }



}
