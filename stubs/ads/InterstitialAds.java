/*
 * Stand-in for the interstitial ad service behind MyApplications.interstitialAds. There is no ad
 * network here, so it shows no ad; it only logs that one was asked for.
 */
package ads;

import android.util.Log;

public class InterstitialAds {
    public void showInterstitial() {
        Log.d("InterstitialAds", "showInterstitial: no ad network, no ad shown");
    }
}
