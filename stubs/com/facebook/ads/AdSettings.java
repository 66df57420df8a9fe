// Stand-in for Facebook Audience Network (not served here): it serves no ad and calls no listener.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
