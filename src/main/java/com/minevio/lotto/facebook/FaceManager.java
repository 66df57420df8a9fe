/*
 * Shows a Facebook Audience Network interstitial as soon as it loads. show registers a test
 * device, destroys any previous interstitial and creates a new one with the id from resources. It
 * then attaches a listener and starts loading, and the listener displays the ad in onAdLoaded. On
 * an error with ads_fb 1 it calls AdmManager.show. AdmManager calls back here only when ads_fb is
 * 0, so for any one flag value the two managers never loop.
 */
package com.minevio.lotto.facebook;

import android.content.Context;
import android.util.Log;

import com.minevio.lotto.R;
import com.minevio.lotto.admob.AdmManager;
import com.minevio.lotto.ads.Firebase;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Singleton; every show() call builds a new interstitial and destroys the previous one.
 */
public class FaceManager {
    private static FaceManager facebook;
    private InterstitialAd interstitialAd;
    private String TAG = "Test_ADS";


    public static FaceManager getInstance() {
        if (facebook == null) {
            facebook = new FaceManager();
        }
        return facebook;
    }

    public void show(final Context context) {

        AdSettings.addTestDevice("9618e266-7cff-4f21-b8cb-81ad3830df0a");

        // The field holds only one interstitial at a time. The old one is destroyed before the
        // field is replaced, and the listener checks the field, which always refers to the newest
        // ad.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.facebook_full_id));

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Falls back to AdMob only for ads_fb 1, the value for which Facebook is the first
                // choice.
                if (Firebase.getInstance().ads_fb == 1) {
                    AdmManager.getInstance().show(context);
                }
                // Ad error callback
                Log.e(TAG, "Interstitial ad adError.  msg: " + adError.getErrorMessage() + "  code: " + adError.getErrorCode());
            }

            public void run() {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    if (interstitialAd.isAdInvalidated()) {
                        return;
                    }
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        interstitialAd.setAdListener(interstitialAdListener);

        // Loading starts only after the listener is attached, so the listener is in place for this
        // load's callbacks.
        interstitialAd.loadAd();

        Log.e("Test_ADS", "Interstitial ad WORKING == FACEBOOK");
    }
}
