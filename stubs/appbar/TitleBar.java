// Stand-in for the AndroidX action bar, which is not served here: it hands on to the framework's.
package appbar;

import android.app.ActionBar;

public final class TitleBar {
    private final ActionBar actionBar;

    public TitleBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows the back arrow, which reaches the activity as android.R.id.home. */
    public void showBackButton(boolean show) {
        actionBar.setDisplayHomeAsUpEnabled(show);
    }
}
