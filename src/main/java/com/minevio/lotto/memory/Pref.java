/*
 * Lazily created shared holder of one preferences file, storing an ads counter and a version
 * counter. instance must run before any getter or setter, because get stays null until then.
 */
package com.minevio.lotto.memory;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref {

    private static Pref pref;

    public static Pref getInstance() {
        if (pref == null) {
            pref = new Pref();
        }
        return pref;
    }

    SharedPreferences get;

    public void instance(Context context) {
        if (get == null) {
            get = context.getSharedPreferences("ADS_SHOW", Context.MODE_PRIVATE);
            // The second call replaces the first, so ADS_SHOW and countversion are both kept in
            // the countversion file.
            get = context.getSharedPreferences("countversion", Context.MODE_PRIVATE);
        }
    }

    public int getAdsShowFull() {
        return get.getInt("ADS_SHOW", 0);
    }

    public void setAdsShowFull(int num) {
        get.edit().putInt("ADS_SHOW", num).apply();
    }

    public int checkversioncount() {
        return get.getInt("countversion", 0);
    }

    public void setcheckversioncount(int num) {
        get.edit().putInt("countversion", num).apply();
    }
}
