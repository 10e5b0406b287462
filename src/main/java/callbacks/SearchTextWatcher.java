/*
 * Ignores the before and during callbacks and asks the insurance screen to recompute only once an
 * edit is complete.
 */
package callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.garlatix.CarLoanCalculator.ui.car_insurance.CarInsuranceFragment;

/**
 * Recomputes the insurance estimate after each edit of the typed value; the number tells which
 * input it watches.
 */
public final class SearchTextWatcher implements TextWatcher {
    private final CarInsuranceFragment fragment;

    public SearchTextWatcher(int input, CarInsuranceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Runs for every change, including setText from code and clearing the field to empty, so
        // calculatePremium must cope with any text.
        fragment.calculatePremium();
    }
}
