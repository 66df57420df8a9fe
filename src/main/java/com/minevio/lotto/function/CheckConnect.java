/*
 * Returns true only when the ConnectivityManager exists and reports an active network; this does
 * not prove any server is reachable.
 */
package com.minevio.lotto.function;

import android.content.Context;
import android.net.ConnectivityManager;

public class CheckConnect {
    //เช็ค อุปกรณ์เชื่อมต่อกับ internet getSystemService(CONNECTIVITY_SERVICE)
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.getActiveNetworkInfo() != null;
    }
}
