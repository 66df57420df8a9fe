// Stand-in for Google Mobile Ads (not served here): it serves no ad and calls no listener.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
