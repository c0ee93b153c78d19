/*
 * Stand-in for the ad SDK (not the real library, which is not served here): only what
 * utility.MyAdMobAds calls.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
