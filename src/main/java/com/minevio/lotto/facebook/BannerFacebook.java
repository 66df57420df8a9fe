/*
 * Bottom-aligned Facebook Audience Network banner view whose height depends on screen size and
 * Android version. It adds the AdView to itself first and then requests an ad. On a load error
 * with ads_fb 1, it replaces its content with an AdMob banner. The AdMob banner switches back to
 * Facebook only when ads_fb is 0, so for any one flag value the two banners never alternate back
 * and forth.
 */
package com.minevio.lotto.facebook;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.widget.RelativeLayout;

import com.minevio.lotto.R;
import com.minevio.lotto.admob.BannerAdmob;
import com.minevio.lotto.ads.Firebase;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class BannerFacebook extends RelativeLayout {
    public BannerFacebook(final Context context) {
        super(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        this.setLayoutParams(params);


        final int screenSize= getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;

        boolean isTabletDevice = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        // Example: a normal-size phone on API 24 counts as small and gets the 50 height. The same
        // phone on API 26, or a large or xlarge screen on any API, gets 90.
        boolean small = !isTabletDevice && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N;

        final AdView adView = new AdView(context, context.getResources().getString(R.string.facebook_banner_id), small ? AdSize.BANNER_HEIGHT_50 : AdSize.BANNER_HEIGHT_90);

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                if (Firebase.getInstance().ads_fb == 1) {
                    removeAllViews();
                    adView.destroy();
                    addView(new BannerAdmob(context));
                }
                // Ad error callback
            }

            @Override

            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        this.addView(adView);
        // Request an ad
        adView.loadAd();
    }
}
