/*
 * Stand-in for the ad SDK (not the real library, which is not served here): only what
 * utility.MyAdMobAds calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A plain labelled bar where the banner goes; loadAd fills in its label. */
public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(38, 50, 56));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setPadding(0, 12, 0, 12);
    }

    /**
     * This stub only sets a label; the real one requests an ad.
     */
    public void loadAd(AdRequest request) {
        setText("Ad banner");
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
