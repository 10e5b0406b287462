// Stand-in for the AndroidX activity base, which is not served here: a framework Activity whose
// title bar is its ActionBar.
package base;

import android.app.Activity;

import appbar.TitleBar;

public class BaseActivity extends Activity {
    public TitleBar getTitleBar() {
        return getActionBar() == null ? null : new TitleBar(getActionBar());
    }
}
