package com.minevio.lotto.admob;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.minevio.lotto.R;
import com.minevio.lotto.ads.Firebase;
import com.minevio.lotto.connector.Connect;
import com.minevio.lotto.facebook.BannerFacebook;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Bottom-aligned banner holder; it expects a RelativeLayout parent because it sets RelativeLayout
 * params on itself.
 */
public class BannerAdmob extends LinearLayout {
    public BannerAdmob(final Context context) {
        super(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        this.setLayoutParams(params);

        // With no network the view stays empty and no request is made.
        if (Connect.isNetwork(context)) {
            LinearLayout.LayoutParams adViewLayout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            AdView mAdView = new AdView(context);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(context.getResources().getString(R.string.admob_banner_id));
            mAdView.loadAd(new AdRequest.Builder().build());
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Falls back to an Audience Network banner only when AdMob is primary (ads_fb
                    // 0); BannerFacebook falls back the other way only when ads_fb is 1, so the
                    // two cannot keep swapping endlessly.
                    if (Firebase.getInstance().ads_fb == 0) {
                        removeAllViews();
                        addView(new BannerFacebook(getContext()));
                    }
                }

                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                }

                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                }
            });
            // The listener may replace this AdView later through removeAllViews in
            // onAdFailedToLoad.
            addView(mAdView, adViewLayout);
        }
    }
}
