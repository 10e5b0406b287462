/*
 * Receives the ad service's start-up completion and does nothing with it.
 */
package app.loan;

import com.google.android.gms.ads.MobileAds;

/**
 * Nothing waits for the ad service to start, so its completion needs no work.
 */
public final
class AdInitializationListener implements MobileAds.InitializationListener
{
    @Override
    public final void onInitializationComplete()
    {
    }
}
