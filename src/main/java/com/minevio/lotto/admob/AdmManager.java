/*
 * Decides when, and through which network, a full-screen interstitial ad is shown. Callers use
 * switching or switching2. Both need an active network and a Pref show counter of at least 4, and
 * both reset that counter to 0. switching reads the remote ads_fb flag and picks AdMob for 0 or
 * the Facebook manager for any other value, while switching2 always picks AdMob. show keeps one
 * shared interstitial that reloads itself after a close, an exit or a failure.
 */
package com.minevio.lotto.admob;

import android.content.Context;
import android.util.Log;

import com.minevio.lotto.R;
import com.minevio.lotto.ads.Firebase;
import com.minevio.lotto.connector.Connect;
import com.minevio.lotto.facebook.FaceManager;
import com.minevio.lotto.memory.Pref;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdmManager {
    private String TAG = "Test_ADS";
    private InterstitialAd mInterstitialAd;
    private static AdmManager admManager;
    /**
     * Stays true until the first successful load. Only that first load shows the ad by itself;
     * later loads just refill the instance for the next show() call.
     */
    private boolean showBegin = true;


    public static AdmManager getInstance() {
        if (admManager == null) {
            admManager = new AdmManager();
        }
        return admManager;
    }

    public void switching(final Context context) {
        if (Connect.isNetwork(context)) {
            // A counter of 3 or less does nothing and keeps its value. At 4 or more the ad is
            // requested and the counter goes back to 0.
            if (Pref.getInstance().getAdsShowFull() >= 4) {

                if (Firebase.getInstance().ads_fb == 0) {
                    MobileAds.initialize(context);
                    show(context);
                    Log.v(TAG,"Show == ADMOB");
                    Pref.getInstance().setAdsShowFull(0);
                } else {
                    AudienceNetworkAds.initialize(context);
                    FaceManager.getInstance().show(context);
                    Log.v(TAG,"Show == FACEBOOK");
                    Pref.getInstance().setAdsShowFull(0);
                }

            }
        }
    }

    public void switching2(final Context context) {
        if (Connect.isNetwork(context)) {
            if (Pref.getInstance().getAdsShowFull() >= 4) {
                    MobileAds.initialize(context);
                    show(context);
                    Log.v(TAG,"Show == ADMOB");
                    Pref.getInstance().setAdsShowFull(0);
                }
            }
    }

    public void show(final Context context) {

        // Only the first call builds the interstitial and its listener. The listener keeps that
        // first call's Context and uses it for the Facebook fallback.
        if (mInterstitialAd == null) {
                mInterstitialAd = new InterstitialAd(context);
                mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_full_id));
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                mInterstitialAd.setAdListener(new AdListener() {

                    public void onAdLoaded() {
                        if (showBegin) {
                            showBegin = false;
                            mInterstitialAd.show();
                            Pref.getInstance().setAdsShowFull(0);
                        }
                        Log.e(TAG, "ADMOB == onAdLoaded");
                    }

                    public void onAdFailedToLoad(int errorCode) {
                        // A failed load queues a new AdMob request at once. When ads_fb is 0, the
                        // Facebook manager is also asked to show an interstitial.
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());

                        if (Firebase.getInstance().ads_fb == 0) {
                            FaceManager.getInstance().show(context);
                        }

                        Log.e(TAG, "ADMOB == onAdFailedToLoad");
                    }

                    public void onAdOpened() {
                        Log.e(TAG, "ADMOB == onAdOpened");
                    }

                    public void onAdLeftApplication() {
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        Log.e(TAG, "ADMOB == onAdLeftApplication");
                    }

                    public void onAdClosed() {
                        // Reloading after a close keeps the shared instance filled, so the else
                        // branch of the next show() call has an ad to show.
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        Log.e(TAG, "ADMOB == onAdClosed");
                    }

                    public void onAdClicked() {
                        Log.e(TAG, "ADMOB == onAdClicked");
                    }
                });
        }else {
            mInterstitialAd.show();
        }
    }
}
