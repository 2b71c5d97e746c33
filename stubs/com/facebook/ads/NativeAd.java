// Stand-in for Facebook Audience Network: the ad service is not rebuilt here.
package com.facebook.ads;

/**
 * Empty here; Audience Network's NativeAd has a constructor and loadAd().
 */
public class NativeAd {
}
