/*
 * Holds the app's fixed link constants and a numeric id; defaultUrl and RateUrl stay null until
 * store runs.
 */
package utility;

import android.content.Context;

public class Defaultdata {

    public static final int cid = 2001;

    public final static String privacyUrl = "https://sampledev.example/";

    public static String defaultUrl;
    public static String RateUrl;

    public static final String MARKET_AMAZON_URL = "amzn://apps/android?p=";
    public static final String MARKET_SAMSUNG_URL = "samsungapps://ProductDetail/";

    /**
     * Fills both URL fields, building the rating link from the caller's package name.
     */
    public static void store(Context context){

        defaultUrl = "https://play.google.com/store/apps/developer?id=Sample+Dev+Studio";
        RateUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

}
