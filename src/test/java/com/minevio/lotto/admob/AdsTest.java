/*
 * Checks AdmManager's interstitial switching, BannerAdmob and Firebase remote-config reading under
 * Robolectric. Whether an interstitial was asked is read by reflection from private fields:
 * mInterstitialAd on AdmManager and interstitialAd on FaceManager are non-null once a request was
 * made. The stored ad count comes from Pref, the network choice from Firebase.ads_fb, and offline
 * is simulated by removing the active network.
 */
package com.minevio.lotto.admob;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.AdView;
import com.minevio.lotto.ads.Firebase;
import com.minevio.lotto.facebook.BannerFacebook;
import com.minevio.lotto.facebook.FaceManager;
import com.minevio.lotto.memory.Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The application context is enough for both managers and the banner.
        context = RuntimeEnvironment.getApplication();
        // The singletons outlive each test: start with no interstitial asked of either network.
        field(AdmManager.class, "mInterstitialAd").set(AdmManager.getInstance(), null);
        field(FaceManager.class, "interstitialAd").set(FaceManager.getInstance(), null);
        // 0 makes AdMob the network switching uses.
        Firebase.getInstance().ads_fb = 0;
    }

    @Test
    public void switchingAtFourAsksAdMobAndResetsCount() throws Exception {
        Pref.getInstance().setAdsShowFull(4);
        AdmManager.getInstance().switching(context);
        assertEquals(0, Pref.getInstance().getAdsShowFull());
        assertNotNull(admob());
        assertNull(facebook());
    }

    @Test
    public void switchingDoesNothingBelowFourOrOffline() throws Exception {
        // Below four, switching leaves the count as it is and asks for nothing.
        Pref.getInstance().setAdsShowFull(3);
        AdmManager.getInstance().switching(context);
        assertEquals(3, Pref.getInstance().getAdsShowFull());

        // From here on there is no active network.
        offline();
        Pref.getInstance().setAdsShowFull(4);
        AdmManager.getInstance().switching(context);
        // Neither method acts offline, even at a count of 4, so the count stays 4 and both fields
        // stay null.
        AdmManager.getInstance().switching2(context);
        assertEquals(4, Pref.getInstance().getAdsShowFull());
        assertNull(admob());
        assertNull(facebook());
    }

    @Test
    public void adsFbPicksAudienceNetworkButSwitching2StaysWithAdMob() throws Exception {
        // With ads_fb set to 1, switching asks FaceManager and not AdMob.
        Firebase.getInstance().ads_fb = 1;
        Pref.getInstance().setAdsShowFull(4);
        AdmManager.getInstance().switching(context);
        assertEquals(0, Pref.getInstance().getAdsShowFull());
        assertNotNull(facebook());
        assertNull(admob());

        // switching2 acts at 5 as well and asks AdMob whatever ads_fb holds, then resets the
        // count.
        Pref.getInstance().setAdsShowFull(5);
        AdmManager.getInstance().switching2(context);
        assertEquals(0, Pref.getInstance().getAdsShowFull());
        assertNotNull(admob());
    }

    @Test
    public void bannerAsksAdMobOnlyWithNetwork() {
        // Online, the banner holds exactly one AdView.
        BannerAdmob banner = new BannerAdmob(context);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        offline();
        // Offline, the banner adds no child at all.
        assertEquals(0, new BannerAdmob(context).getChildCount());
    }

    @Test
    public void failedBannerFallsBackToAudienceNetworkOnlyWhenAdMobIsPrimary() {
        // The banner's own listener is called with a failure code to drive its fallback.
        BannerAdmob banner = new BannerAdmob(context);
        ((AdView) banner.getChildAt(0)).getAdListener().onAdFailedToLoad(3);
        // With ads_fb 0, the failed AdView is replaced by a BannerFacebook as the only child.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof BannerFacebook);

        Firebase.getInstance().ads_fb = 1;
        // With ads_fb 1, a failure leaves the AdView in place.
        banner = new BannerAdmob(context);
        ((AdView) banner.getChildAt(0)).getAdListener().onAdFailedToLoad(3);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void setFirebaseCopiesTheRemoteConfigDefaults() throws Exception {
        Firebase firebase = Firebase.getInstance();
        for (Field f : Firebase.class.getFields()) {
            // Every public field is set to 9 first, so each assertion below proves setFirebase
            // overwrote it.
            f.setLong(firebase, 9);
        }
        firebase.setFirebase(context);
        // remote_config_defaults.xml holds 0 for every key; the fetch interval is one hour.
        for (Field f : Firebase.class.getFields()) {
            assertEquals(f.getName(), f.getName().equals("cacheExpiration") ? 3600 : 0, f.getLong(firebase));
        }
        // Even with both fields set to 1, the accessor methods return 0, so they do not just
        // return these fields.
        firebase.ads_fb = 1;
        firebase.firebase_backup = 1;
        assertEquals(0, firebase.ads_fb());
        assertEquals(0, firebase.firebase_backup());

        // The debug variant fetches with no minimum interval and leaves guess and other as they are.
        firebase.guess = 9;
        // ads_fb was 1 before this call, so the assertions below show what the debug variant
        // resets.
        firebase.setFirebaseDebug(context);
        assertEquals(0, firebase.cacheExpiration);
        assertEquals(0, firebase.ads_fb);
        assertEquals(9, firebase.guess);
    }

    private void offline() {
        // A null active network is what the ad code sees as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static Object admob() throws Exception {
        return field(AdmManager.class, "mInterstitialAd").get(AdmManager.getInstance());
    }

    private static Object facebook() throws Exception {
        return field(FaceManager.class, "interstitialAd").get(FaceManager.getInstance());
    }

    private static Field field(Class<?> type, String name) throws Exception {
        // getDeclaredField finds only fields declared on that class, not inherited ones.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
