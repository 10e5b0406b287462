/*
 * Checks the first or last character of a view's text; both checks return false for empty text.
 */
package validation;

import android.widget.TextView;

/**
 * Checks that a typed value starts and ends with a digit.
 */
public final class InputValidator {
    public boolean isValidPrefix(TextView view) {
        String text = view.getText().toString();
        return text.length() > 0 && Character.isDigit(text.charAt(0));
    }

    public boolean isValidSuffix(TextView view) {
        String text = view.getText().toString();
        // Only the ends are checked, so "12.5" passes both checks while "5." fails this one.
        return text.length() > 0 && Character.isDigit(text.charAt(text.length() - 1));
    }
}
