// Stand-in for Facebook Audience Network (not served here): it serves no ad and calls no listener.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
