/*
 * Initializes the AdMob SDK with the app id from resources, and the Facebook Audience Network SDK,
 * doing nothing when no active network is found.
 */
package com.minevio.lotto.ads;

import android.content.Context;

import com.minevio.lotto.R;
import com.minevio.lotto.connector.Connect;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

public class UpdateAdsLoadding {

    public static void install(final Context context) {

        if (Connect.isNetwork(context)) {
            MobileAds.initialize(context, context.getResources().getString(R.string.admob_id));
            AudienceNetworkAds.initialize(context);
        }
    }
}
