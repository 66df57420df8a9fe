/*
 * Sets up app-wide services when the process starts, before any activity: gets the Firebase
 * Messaging instance, passes this Application to Firebase and Pref, then calls
 * UpdateAdsLoadding.install.
 */
package com.minevio.lotto;

import android.app.Application;

import com.minevio.lotto.ads.Firebase;
import com.minevio.lotto.ads.UpdateAdsLoadding;
import com.minevio.lotto.memory.Pref;
import com.google.firebase.messaging.FirebaseMessaging;

public class AppMain extends Application {
    private static final String TAG = "applotwolrd";
    boolean debug;

    @Override
    public void onCreate(){
        super.onCreate();
        FirebaseMessaging.getInstance();
        Firebase.getInstance().setFirebase(AppMain.this);
        Pref.getInstance().instance(this);
        UpdateAdsLoadding.install(this);
    }


}
