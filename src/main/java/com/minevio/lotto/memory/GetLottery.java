/*
 * Stores a list of strings as one ";;"-joined preference string and rebuilds the list on read.
 */
package com.minevio.lotto.memory;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class GetLottery {

    //Save value QR-Check
    //MY_LOTTERY_CORRECTION_QR
    private static SharedPreferences getPrefs(Context context){
        return context.getSharedPreferences("MY_LOTTERY_CORRECTION_QR",Context.MODE_PRIVATE);
    }

    //Get My Number-List
    public static ArrayList<String> getKeyLottoPref(Context context){
        ArrayList<String> listequals  = new ArrayList<>();
        //get and split
        String pref = getPrefs(context).getString("MY_KEY_LOTTO","");
        if (pref != null) {
            // Example: "123456;;654321;;" splits into "123456" and "654321"; an empty stored
            // string gives one empty piece, which the check below drops.
            String[] slipw = pref.split(";;");
            //check for equals
            for (String input: slipw) {
                if (!input.equals("")){
                    listequals.add(input);
                }
            }
        }

        return listequals;
    }

    //Set My Number-List
    public static void setKeyLottoPref(Context context, ArrayList<String> last) {
        StringBuilder arrayString = new StringBuilder();
        for (String key:last){
            arrayString.append(key).append(";;");
        }
        getPrefs(context).edit().putString("MY_KEY_LOTTO", arrayString.toString()).apply();
    }
}
