/*
 * Handles clicks for two buttons, chosen by kind at construction: kind 0 dismisses the Dialog held
 * as target, and any other kind opens an alert with the insurance_info text and an OK button.
 */
package app.loan;

import com.garlatix.CarLoanCalculator.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

/**
 * Kind 0 closes the target dialog; kind 1 explains how the insurance estimate is made.
 */
public final
class ActionClickListener implements View.OnClickListener
{
    private final int kind;
    private final Object target;

    public ActionClickListener(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
        // For kind 0, target must be a Dialog, or the cast throws ClassCastException.
        if ( kind == 0 ) {
            ((Dialog) target).dismiss();
        } else {
            new AlertDialog.Builder(view.getContext())
                .setMessage(R.string.insurance_info)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        }
    }
}
