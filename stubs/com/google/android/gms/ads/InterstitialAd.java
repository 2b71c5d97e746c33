// Stand-in for Google Mobile Ads: no network; loadAd() answers onAdLoaded on the main looper
// to the listener set by then, and show() only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded();
        });
    }

    /**
     * Never calls onAdClosed; Google's interstitial shows only once loaded and reports its
     * closing.
     */
    public void show() {
        Log.i("MobileAds", "interstitial shown: " + adUnitId);
    }
}
