/*
 * Lets the keyboard's editor action trigger a recompute on the insurance screen.
 */
package events;

import android.view.KeyEvent;
import android.widget.TextView;

import com.garlatix.CarLoanCalculator.ui.car_insurance.CarInsuranceFragment;

/**
 * Recomputes the insurance estimate on the keyboard's action (Done); the number tells which input
 * it serves. Returns false, so the keyboard still closes.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    private final CarInsuranceFragment fragment;

    public EditorActionListener(int input, CarInsuranceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Runs for any action id and key event, not only Done, and recomputes before the default
        // handling.
        fragment.calculatePremium();
        return false;
    }
}
