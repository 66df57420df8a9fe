/*
 * Keeps one integer in the private preferences file ADMOB_SET_SHOW_FULL. The getter returns 0
 * until a value is saved, and the setter writes with apply, which saves asynchronously.
 */
package com.minevio.lotto.memory;

import android.content.Context;
import android.content.SharedPreferences;

public class AdmodSet {

    //AdmobShow
    private static SharedPreferences getPrefs(Context context){
        return context.getSharedPreferences("ADMOB_SET_SHOW_FULL",Context.MODE_PRIVATE);
    }

    public static int getAdmobShowPref(Context context){
        return getPrefs(context).getInt("ADMOB_SHOW_SET", 0);
    }

    public static void setAdmobShowPref(Context context, int num) {
        getPrefs(context).edit().putInt("ADMOB_SHOW_SET", num).apply();
    }
}
