// Stand-in for Facebook Audience Network (not served here): it serves no ad and calls no listener.
package com.facebook.ads;

public interface Ad {
}
