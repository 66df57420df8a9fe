/*
 * Reports whether the device has an active network by asking ConnectivityManager for its active
 * NetworkInfo. It returns false when the service or the active network is missing, and it does not
 * check that the network is actually connected.
 */
package com.minevio.lotto.connector;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Connect {

    public static boolean isNetwork(Context context) {
        boolean isNetwork = false;
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            if (activeNetwork != null) {
                isNetwork = true;
            }
        }
        return isNetwork;
    }
}
