// Stand-in for Google Mobile Ads: the ad service is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded here; Google's AdListener also has onAdClosed and onAdFailedToLoad.
 */
public class AdListener {
    public void onAdLoaded() {
    }
}
