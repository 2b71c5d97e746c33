// Stand-in for Facebook Audience Network: no network; loadAd() answers onAdLoaded on the
// main looper to the listener set by then, and show() only logs; destroy() drops the listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public void destroy() {
        listener = null;
    }

    /**
     * Never calls onInterstitialDisplayed or onInterstitialDismissed, which the real ad reports
     * when it appears and closes.
     */
    public void show() {
        Log.i("FacebookAds", "interstitial shown: " + placementId);
    }
}
