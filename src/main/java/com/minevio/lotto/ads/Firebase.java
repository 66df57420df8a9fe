/*
 * Keeps Firebase Remote Config values in one shared instance as public long fields that other
 * classes read directly, for example ads_fb for choosing the ad network. setFirebase or
 * setFirebaseDebug must run first. Each one sets the minimum fetch interval, loads defaults from
 * the XML resource, starts a fetch and activation, then copies the active values into the fields.
 * They differ in the interval: one hour versus none. The two getter methods read Remote Config
 * live instead of the fields.
 */
package com.minevio.lotto.ads;

import android.content.Context;
import android.util.Log;

import com.minevio.lotto.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class Firebase {
    private static Firebase firebase;
    private FirebaseRemoteConfig mRemoteConfig;

    public long firebase_backup;
    /**
     * With 0, AdMob is tried first and Facebook is the fallback; with 1, Facebook is tried first
     * and AdMob is the fallback. Another value, such as 2, makes AdmManager.switching pick
     * Facebook, and no failure fallback fires.
     */
    public long ads_fb;
    public long lotto0;
    public long lotto1;
    public long lotto2;
    public long lotto3;
    public long lotto4;
    public long lotto5;
    public long lotto6;
    public long lotto7;
    public long lotto8;

    public long lotto9;
    public long lotto10;
    public long news;
    public long guess;
    public long other;

    /**
     * Minimum number of seconds between fetches: 3600 in setFirebase and 0 in setFirebaseDebug.
     */
    public long cacheExpiration;

    public static Firebase getInstance() {
        if (firebase == null) {
            firebase = new Firebase();
        }
        return firebase;
    }

    public void setFirebase (Context context) {

        Log.v("testboom", "start firebase");
        mRemoteConfig = FirebaseRemoteConfig.getInstance();



        // Convenience variable for remote config settings
        // (3600 = 1 hour)
        cacheExpiration = 3600;

        // Get the RemoteConfig instance
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();


        // Update Remote Config settings
        remoteConfig.setConfigSettingsAsync(
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(cacheExpiration)
                        .build());

        // Set defaults and fetch remote config
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // The fetch and activation finish later. The getLong calls below read whatever is active
        // now, either the defaults or an earlier activation, so new server values reach the fields
        // only on a later call.
        remoteConfig.fetchAndActivate();


        // Server variables
        firebase_backup = remoteConfig.getLong("firebase_backup");
        // The field is a snapshot taken at this moment. Unlike the ads_fb() method, it does not
        // change when Remote Config later activates new values.
        ads_fb = remoteConfig.getLong("ads_fb");
        lotto0 = remoteConfig.getLong("lotto0");
        lotto1 = remoteConfig.getLong("lotto1");
        lotto2 = remoteConfig.getLong("lotto2");
        lotto3 = remoteConfig.getLong("lotto3");
        lotto4 = remoteConfig.getLong("lotto4");
        lotto5 = remoteConfig.getLong("lotto5");
        lotto6 = remoteConfig.getLong("lotto6");
        lotto7 = remoteConfig.getLong("lotto7");
        lotto8 = remoteConfig.getLong("lotto8");
        lotto9 = remoteConfig.getLong("lotto9");
        lotto10 = remoteConfig.getLong("lotto10");
        news = remoteConfig.getLong("news");

        guess = remoteConfig.getLong("guess");
        other = remoteConfig.getLong("other");
    }

    public void setFirebaseDebug (Context context) {

        Log.v("testboom", "start firebase");
        mRemoteConfig = FirebaseRemoteConfig.getInstance();

        // No minimum fetch interval while debugging
        cacheExpiration = 0;

        // Get the RemoteConfig instance
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();


        // Update Remote Config settings
        remoteConfig.setConfigSettingsAsync(
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(cacheExpiration)
                        .build());

        // Set defaults and fetch remote config
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // As in setFirebase, the reads below do not wait for this fetch to finish.
        remoteConfig.fetchAndActivate();


        // Server variables
        firebase_backup = remoteConfig.getLong("firebase_backup");
        ads_fb = remoteConfig.getLong("ads_fb");
        lotto0 = remoteConfig.getLong("lotto0");
        lotto1 = remoteConfig.getLong("lotto1");
        lotto2 = remoteConfig.getLong("lotto2");
        lotto3 = remoteConfig.getLong("lotto3");
        lotto4 = remoteConfig.getLong("lotto4");
        lotto5 = remoteConfig.getLong("lotto5");
        lotto6 = remoteConfig.getLong("lotto6");
        lotto7 = remoteConfig.getLong("lotto7");
        lotto8 = remoteConfig.getLong("lotto8");
        lotto9 = remoteConfig.getLong("lotto9");
        lotto10 = remoteConfig.getLong("lotto10");
        news = remoteConfig.getLong("news");
    }

    /**
     * Reads live from Remote Config rather than the cached field; this throws if setFirebase has
     * not run yet, because mRemoteConfig is still null.
     */
    public long firebase_backup () {
        return mRemoteConfig.getLong("firebase_backup");
    }

    /**
     * Reads the value that is active now, so it can differ from the ads_fb field copied earlier.
     */
    public long ads_fb () {
        return mRemoteConfig.getLong("ads_fb");
    }
}
