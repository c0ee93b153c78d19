/*
 * Runs the Mobile Ads SDK for one activity. The constructor starts the SDK and reads the ad unit
 * ids from string resources. It then loads the two banners found in the given layout and requests
 * an interstitial. Banners start hidden: the caller shows or hides them with showhidebanner and
 * passes lifecycle events through resume, pause and destroy. The interstitial and its loaded flag
 * are kept in fields that the SDK callbacks set. A dismissed ad loads its replacement, and
 * showInterstitial covers the screen with a loading dialog for three seconds before showing the
 * ad.
 */
package utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kg.aa.crazyaa.R;

public class MyAdMobAds {
    private AdView adViewTop;
    private AdView adViewBottom;

    private InterstitialAd interstitialAdObj;
    /**
     * True only while interstitialAdObj holds a loaded ad. Set in onAdLoaded, cleared on a failed
     * load and on dismissal.
     */
    private boolean isInterstitalLoaded = false;

    private Activity activityObj;
    private RelativeLayout layout;

    private String app_banner_id;
    private String app_interstitial_id;
    private String app_test_device;
    private String app_reward_id;

    /**
     * mview must contain views with ids adViewTop and adViewBottom, because loadBanner calls them
     * without null checks.
     */
    public MyAdMobAds(Activity activity, RelativeLayout mview) {
        this.activityObj = activity;
        this.layout = mview;

        //Initialize the Mobile Ads SDK.
        MobileAds.initialize(this.activityObj, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        app_banner_id = activityObj.getString(R.string.app_banner_id);
        app_interstitial_id = activityObj.getString(R.string.app_interstitial_id);
        app_test_device = activityObj.getString(R.string.app_test_device_id);
        // Order matters here: loadBanner needs the layout set above, and createInterstitial needs
        // app_interstitial_id read first.
        loadBanner();
        createInterstitial();
    }

    public void loadBanner() {
        adViewTop = layout.findViewById(R.id.adViewTop);
        adViewBottom = layout.findViewById(R.id.adViewBottom);

        AdRequest.Builder adRequest = new AdRequest.Builder();
        adViewTop.loadAd(adRequest.build());

        AdRequest.Builder adRequest2 = new AdRequest.Builder();
        adViewBottom.loadAd(adRequest2.build());

        // Raises both banners above their sibling views in the RelativeLayout so the views around
        // them cannot cover them.
        adViewTop.bringToFront();
        adViewBottom.bringToFront();

        // Both banners keep loading but start invisible until the caller asks for them.
        showhidebanner(false, false);
    }
    /**
     * Posts to the UI thread so any thread may call it. INVISIBLE keeps the banner's space in the
     * layout, unlike GONE.
     */
    public void showhidebanner(final boolean showTopBanner, final boolean showBottomBanner) {
        activityObj.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showTopBanner) {
                    adViewTop.setVisibility(View.VISIBLE);
                } else {
                    adViewTop.setVisibility(View.INVISIBLE);
                }

                if (showBottomBanner) {
                    adViewBottom.setVisibility(View.VISIBLE);
                } else {
                    adViewBottom.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
    /**
     * Each lifecycle method forwards the activity's state to both banners and skips any view that
     * is null.
     */
    public void resume() {
        if (adViewTop != null)
            adViewTop.resume();
        if (adViewBottom != null)
            adViewBottom.resume();
    }

    public void pause() {
        if (adViewTop != null)
            adViewTop.pause();
        if (adViewBottom != null)
            adViewBottom.pause();
    }

    public void destroy() {
        if (adViewTop != null)
            adViewTop.destroy();
        if (adViewBottom != null)
            adViewBottom.destroy();
    }

    /**
     * The load is asynchronous, and the field and flag change only in the callbacks. So
     * isInterstitialLoaded stays false until onAdLoaded runs.
     */
    public void createInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activityObj, app_interstitial_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd Ad) {
                interstitialAdObj = Ad;
                isInterstitalLoaded = true;
                // The callback is attached to each new ad. Dismissing the ad clears it and starts
                // the next load, so a loaded ad is shown at most once.
                interstitialAdObj  .setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        if (interstitialAdObj != null) {
                            interstitialAdObj = null;
                            isInterstitalLoaded = false;
                        }
                        // Reloads after every dismissal, even when the field was already null.
                        createInterstitial();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.

                    }
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // After a failure nothing is retried here. The next showInterstitial call finds a
                // null ad and starts a new load.
                interstitialAdObj = null;
                isInterstitalLoaded = false;
            }
        });
    }

    /**
     * Runs on the UI thread because it builds a dialog. With an ad ready, a full-screen dialog
     * shows the loading drawable, and after 3000 ms the ad is shown and the dialog closed. With no
     * ad, this call only starts a load and shows nothing.
     */
    public void showInterstitial() {
        activityObj.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAdObj != null) {
                    RelativeLayout ll = new RelativeLayout(activityObj);
                    ll.setBackgroundResource(R.drawable.ad_loading);
                    // A RelativeLayout rule, CENTER_IN_PARENT (13), is passed to setVerticalGravity
                    // as a gravity value.
                    ll.setVerticalGravity(RelativeLayout.CENTER_IN_PARENT);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activityObj, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    builder.setView(ll);
                    final AlertDialog dlg = builder.create();
                    dlg.show();
                    // Handler() binds to the current thread's looper, which is the UI thread here
                    // because this runs inside runOnUiThread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If the dialog was closed during the delay, for example with the back
                            // key, the ad is not shown.
                            if (dlg != null && dlg.isShowing()) {
                                // Reads the field at run time; if it was cleared during the delay
                                // (a dismissal whose reload is still pending), only the dialog
                                // closes.
                                if (interstitialAdObj != null)
                                    interstitialAdObj.show(activityObj);
                                dlg.dismiss();
                            }
                        }
                    }, 3000);
                }else{
                    createInterstitial();
                }
            }
        });
    }
    /**
     * Returns the flag rather than checking the ad object; the callbacks always change the two
     * together.
     */
    public boolean isInterstitialLoaded() {
        return isInterstitalLoaded;
    }

    /**
     * Posts to the UI thread so code on a background thread can show a short toast.
     */
    public void showToast(final String s) {
        activityObj.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activityObj, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
