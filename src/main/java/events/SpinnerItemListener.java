/*
 * Ties the EV topic spinner to the EV screen's description text, by position.
 */
package events;

import android.view.View;
import android.widget.AdapterView;

import com.garlatix.CarLoanCalculator.ui.ev.EVFragment;

/**
 * Shows the description of the chosen topic; the number tells which spinner it serves.
 */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    private final EVFragment fragment;

    public SpinnerItemListener(int spinner, EVFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes descriptions directly, so the array needs at least as many entries
        // as the spinner, or this throws ArrayIndexOutOfBoundsException.
        fragment.descriptionText.setText(fragment.descriptions[position]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
