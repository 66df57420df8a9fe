// Stand-in for Google Mobile Ads (not served here): it serves no ad and calls no listener.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
