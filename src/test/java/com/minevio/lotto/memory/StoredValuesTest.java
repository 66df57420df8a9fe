/*
 * Round-trips the app's stored values through GetLottery, MemoryGet, AdmodSet and Pref on a fresh
 * Robolectric application. It checks each getter's default before anything is written, and that
 * setters for different values do not overwrite one another. It also checks that playSound creates
 * exactly one media player, starts it, and releases it once playback completes.
 */
package com.minevio.lotto.memory;

import android.content.Context;

import com.minevio.lotto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StoredValuesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void lotteryNumbersRoundTripWithoutEmptyEntries() {
        assertTrue(GetLottery.getKeyLottoPref(context).isEmpty());
        GetLottery.setKeyLottoPref(context, new ArrayList<>(Arrays.asList("123456", "", "654321")));
        // The empty middle entry is dropped, so storing three entries gives two back.
        assertEquals(Arrays.asList("123456", "654321"), GetLottery.getKeyLottoPref(context));
    }

    @Test
    public void memoryValuesHaveTheirDefaultsAndKeepApart() {
        // These are the defaults on a fresh application: true, "" and 0 for the counters.
        assertTrue(MemoryGet.getOpenButtonPref(context));
        assertEquals("", MemoryGet.getTimeLastPref(context));
        assertEquals(0, MemoryGet.getRandTableOnePref(context));
        assertEquals(0, MemoryGet.getNumberLotteryPref(context, "A"));
        assertEquals(0, AdmodSet.getAdmobShowPref(context));

        MemoryGet.setOpenButtonPref(context, false);
        MemoryGet.setTimeLastPref(context, "16/12/2569");
        MemoryGet.setRandTableOnePref(context, 1);
        MemoryGet.setRandTableTwoPref(context, 2);
        MemoryGet.setRandTableThreePref(context, 3);
        MemoryGet.setRandTableFourPref(context, 4);
        MemoryGet.setRandTableFivePref(context, 5);
        // Counts are stored per key: setting "A" to 7 leaves "B" at its default of 0 below.
        MemoryGet.setNumberLotteryPref(context, "A", 7);
        AdmodSet.setAdmobShowPref(context, 3);

        assertFalse(MemoryGet.getOpenButtonPref(context));
        assertEquals("16/12/2569", MemoryGet.getTimeLastPref(context));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), Arrays.asList(MemoryGet.getRandTableOnePref(context),
                MemoryGet.getRandTableTwoPref(context), MemoryGet.getRandTableThreePref(context),
                MemoryGet.getRandTableFourPref(context), MemoryGet.getRandTableFivePref(context)));
        assertEquals(7, MemoryGet.getNumberLotteryPref(context, "A"));
        assertEquals(0, MemoryGet.getNumberLotteryPref(context, "B"));
        assertEquals(3, AdmodSet.getAdmobShowPref(context));
    }

    @Test
    public void prefCountersKeepApart() {
        // Two counters on the one Pref instance; each read must return its own value, 3 and 8.
        Pref.getInstance().setAdsShowFull(3);
        Pref.getInstance().setcheckversioncount(8);
        assertEquals(3, Pref.getInstance().getAdsShowFull());
        assertEquals(8, Pref.getInstance().checkversioncount());
    }

    @Test
    public void playSoundStartsThePlayerAndReleasesItWhenDone() {
        // The shadow player can only prepare sources it knows, so this registers the shuter raw
        // resource with a 100 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.minevio.lotto/" + R.raw.shuter),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer created, so the test can reach the one that
        // playSound makes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Sound choice 2 is expected to play the shuter resource registered above.
        MemoryGet.playSound(context, 2);
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // The END state after completion shows that playSound's completion listener released the
        // player.
        players.get(0).invokeCompletionListener();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }
}
