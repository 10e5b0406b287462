// Stand-in for the AndroidX fragment base, which is not served here: it hands each call on to
// the framework's android.app.Fragment.
package d0;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class r_2 extends Fragment {
    /** Set when the fragment resumes. */
    public boolean N;

    /** onCreateView. */
    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onResume, after the framework's. */
    public void D() {
    }

    /** onCreateOptionsMenu. */
    public void w(Menu menu, MenuInflater inflater) {
    }

    /** onOptionsItemSelected. */
    public boolean C(MenuItem item) {
        return false;
    }

    public final void O() {
        setHasOptionsMenu(true);
    }

    public final Context i() {
        return getContext();
    }

    public final Activity g() {
        return getActivity();
    }

    public final Resources l() {
        return getResources();
    }

    public final String m(int id) {
        return getString(id);
    }

    public final void P(Intent intent) {
        startActivity(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x(inflater, container);
    }

    @Override
    public final void onResume() {
        super.onResume();
        D();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        w(menu, inflater);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return C(item);
    }
}
