/*
 * Plays short sound resources and keeps flags, a time string and several integer counters in the
 * private preferences file MEMORY_TIGER_LOTTERY. Each getter returns a fixed default when its key
 * was never saved. Each setter writes with apply, so later getters see the value at once while the
 * disk write finishes in the background.
 */
package com.minevio.lotto.memory;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.minevio.lotto.R;

public class MemoryGet {

    //save and get time-date
    //MEMORY_TIGER_LOTTERY
    private static SharedPreferences getPrefs(Context context){
        return context.getSharedPreferences("MEMORY_TIGER_LOTTERY",Context.MODE_PRIVATE);
    }

    //Sound Function
    private static int[] sounds = new int[]
            {R.raw.button_back, R.raw.button_next, R.raw.shuter, R.raw.lottery};
    /**
     * A soundID outside 0 to 3 throws ArrayIndexOutOfBoundsException; each call creates its own
     * player, so sounds can overlap.
     */
    public static void playSound(Context context, int soundID) {
        MediaPlayer mp = MediaPlayer.create(context, sounds[soundID]);
        // The listener releases the player after playback ends, so nothing else should keep or
        // reuse mp.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();
            }
        });
        // Used to start the sound
        mp.start();
    }

    //Open Button Lottery
    public static Boolean getOpenButtonPref(Context context){
        // Defaults to true, so the button counts as open before anything is saved.
        return getPrefs(context).getBoolean("OPEN_BUTTON_LOTTERY", true);
    }
    public static void setOpenButtonPref(Context context, boolean flag) {
        getPrefs(context).edit().putBoolean("OPEN_BUTTON_LOTTERY", flag).apply();
    }

    public static String getTimeLastPref(Context context){
        // Empty string when no time has been saved.
        return getPrefs(context).getString("TIME_LAST_LOTTERY", "");
    }
    public static void setTimeLastPref(Context context, String time) {
        getPrefs(context).edit().putString("TIME_LAST_LOTTERY", time).apply();
    }

    //TABLE_ONE
    public static int getRandTableOnePref(Context context){
        return getPrefs(context).getInt("TABLE_ONE", 0);
    }
    public static void setRandTableOnePref(Context context, int num) {
        getPrefs(context).edit().putInt("TABLE_ONE", num).apply();
    }

    //TABLE_TWO
    public static int getRandTableTwoPref(Context context){
        return getPrefs(context).getInt("TABLE_TWO", 0);
    }
    public static void setRandTableTwoPref(Context context, int num) {
        getPrefs(context).edit().putInt("TABLE_TWO", num).apply();
    }

    //TABLE_THREE
    public static int getRandTableThreePref(Context context){
        return getPrefs(context).getInt("TABLE_THREE", 0);
    }
    public static void setRandTableThreePref(Context context, int num) {
        getPrefs(context).edit().putInt("TABLE_THREE", num).apply();
    }

    //TABLE_FOUR
    public static int getRandTableFourPref(Context context){
        return getPrefs(context).getInt("TABLE_FOUR", 0);
    }
    public static void setRandTableFourPref(Context context, int num) {
        getPrefs(context).edit().putInt("TABLE_FOUR", num).apply();
    }

    //TABLE_FIVE
    public static int getRandTableFivePref(Context context){
        return getPrefs(context).getInt("TABLE_FIVE", 0);
    }
    public static void setRandTableFivePref(Context context, int num) {
        getPrefs(context).edit().putInt("TABLE_FIVE", num).apply();
    }

    public static int getNumberLotteryPref(Context context,String alpha){
        // The key is built from alpha, so "A" reads NUMBER_ROW_RANDOM_A; each distinct alpha has
        // its own counter starting at 0.
        return getPrefs(context).getInt("NUMBER_ROW_RANDOM_"+alpha, 0);
    }
    public static void setNumberLotteryPref(Context context,String alpha, int lastnum) {
        getPrefs(context).edit().putInt("NUMBER_ROW_RANDOM_"+alpha, lastnum).apply();
    }

}
