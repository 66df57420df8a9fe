/*
 * Drives QRAppLotto through Robolectric's ShadowActivity: scan clicks the QR image, takes the
 * intent started for a result and hands back a scan result. The first test checks the kept list,
 * the visible rows on a 360x640dp screen and that a new screen reloads the number from
 * preferences; the second checks that a five-digit scan keeps nothing.
 */
package com.minevio.lotto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minevio.lotto.memory.GetLottery;
import com.minevio.lotto.view.LotteryCustomView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QRAppLottoTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void scannedTicketIsKeptAndListed() {
        // Registers the shuter sound with Robolectric's MediaPlayer; the short-scan test needs
        // none because that path returns before any sound plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.minevio.lotto/" + R.raw.shuter),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        QRAppLotto screen = Robolectric.buildActivity(QRAppLotto.class).setup().get();
        // The 16 digits of this text end in "123456", the number that should be kept.
        scan(screen, "01-12-69-0042-123456");
        assertEquals(Arrays.asList("123456"), GetLottery.getKeyLottoPref(screen));
        assertEquals("123456", row(screen, 0));
        // Runs pending layout so getGlobalVisibleRect reflects real positions.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("QR button in the window", rootView(screen).getmQRcode().getGlobalVisibleRect(new Rect()));
        assertTrue("kept row in the window", rows(screen).getChildAt(0).getGlobalVisibleRect(new Rect()));

        // A new screen has only preferences to go on, so this row proves the number was saved.
        screen = Robolectric.buildActivity(QRAppLotto.class).setup().get();
        assertEquals("123456", row(screen, 0));
    }

    @Test
    public void shortScanKeepsNothing() {
        QRAppLotto screen = Robolectric.buildActivity(QRAppLotto.class).setup().get();
        // Five digits fall short of six, so the screen shows its toast and keeps nothing.
        scan(screen, "12345");
        assertEquals(0, GetLottery.getKeyLottoPref(screen).size());
        assertEquals(0, rows(screen).getChildCount());
        assertEquals("อ่านเลขสลากไม่ได้ค่ะ", ShadowToast.getTextOfLatestToast());
    }

    /** Presses the QR button and hands back the scanner app's result. */
    private static void scan(QRAppLotto screen, String result) {
        ShadowActivity activity = shadowOf(screen);
        rootView(screen).getmQRcode().performClick();
        // Captures the intent the screen started for a result; receiveResult below returns it with
        // the request code the screen used.
        Intent scan = activity.getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        activity.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", result));
    }

    private static LotteryCustomView rootView(Activity screen) {
        // The content frame's first child is the LotteryCustomView passed to setContentView.
        return (LotteryCustomView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static LinearLayout rows(Activity screen) {
        return rootView(screen).mLayoutNumber();
    }

    private static String row(Activity screen, int index) {
        return ((TextView) rows(screen).getChildAt(index)).getText().toString();
    }
}
