/*
 * Forwards every change of a spinner on the insurance screen to its calculatePremium, without
 * passing the position.
 */
package callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.garlatix.CarLoanCalculator.ui.car_insurance.CarInsuranceFragment;

/**
 * Recomputes the insurance estimate when one of its spinners changes; the number tells which.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    private final CarInsuranceFragment fragment;

    public SpinnerSelectionListener(CarInsuranceFragment fragment, int spinner) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Also fires for selections made in code with setSelection, so a recompute follows every
        // choice.
        fragment.calculatePremium();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
