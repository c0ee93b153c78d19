/*
 * Stand-in for the ad SDK (not the real library, which is not served here): only what
 * utility.MyAdMobAds calls.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Every load gives a new ad; showing one reports it shown, then dismissed. */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    /**
     * This stub never fails and answers at once; real loads are asynchronous.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
