/*
 * Runs the same checks against both detail screens. start writes a draw with Draws, opens the
 * screen with its id in the KEY_RESTAURANT_ID extra and idles so the first snapshot is shown;
 * check types a number into textlotto and clicks button2. showsTheDrawLiveAndChecksANumber holds
 * the shared assertions, including that a later write to the document updates the screen while it
 * is open. Each test gives its screens their own document id so writes do not mix.
 */
package com.minevio.lotto.firebase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.minevio.lotto.Draws;
import com.minevio.lotto.QRAppLotto;
import com.minevio.lotto.R;
import com.minevio.lotto.firebase.model.Restaurant;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Both draw check screens: AppLottoDetail2, opened from the menu, and its first version. */
@RunWith(RobolectricTestRunner.class)
public class LottoDetailTest {

    @Test
    public void detail2ShowsTheDrawLiveAndChecksANumber() {
        // AppLottoDetail2 shows the second prize in stored order, joined by two spaces.
        Activity screen = start(AppLottoDetail2.class, "detail2");
        assertEquals("222222  111111", text(screen, R.id.txtPrize2));
        showsTheDrawLiveAndChecksANumber(screen, "detail2");
        check(screen, "999999");
        // A miss is only checked by its first line here.
        assertTrue(text(screen, R.id.txtResult).startsWith("คุณไม่ถูกรางวัลค่ะ\n"));
    }

    @Test
    public void detailShowsTheDrawSortedLiveAndChecksANumber() {
        Activity screen = start(AppLottoDetail.class, "detail");
        // The first version sorts and joins by three spaces: "222222,111111" becomes "111111
        // 222222".
        assertEquals("111111   222222", text(screen, R.id.txtPrize2));
        assertEquals("300000   333333", text(screen, R.id.txtPrize3));
        showsTheDrawLiveAndChecksANumber(screen, "detail");
        check(screen, "999999");
        // For the first version the whole miss message is compared, not only a prefix.
        assertEquals("\u0e2a\u0e25\u0e32\u0e01\u0e19\u0e35\u0e49\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25\u0e04\u0e48\u0e30\n\u0e25\u0e2d\u0e07\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e25\u0e32\u0e01\u0e43\u0e1a\u0e2d\u0e37\u0e48\u0e19",
                text(screen, R.id.txtResult));
    }

    @Test
    public void checkWaitsForTheDrawDocument() {
        for (Class<? extends Activity> type : new Class[]{AppLottoDetail.class, AppLottoDetail2.class}) {
            // An id per screen type keeps the two runs from sharing a document.
            String id = "later-" + type.getSimpleName();
            Intent intent = new Intent().putExtra(AppLottoDetail2.KEY_RESTAURANT_ID, id);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            // The check button stays disabled while no document exists for the id.
            assertFalse(screen.findViewById(R.id.button2).isEnabled());

            // Writing the document later reaches the open screen through its listener and enables
            // the button.
            Draws.put(id, "งวด " + id, "2026-01-01");
            ShadowLooper.idleMainLooper();
            assertTrue(screen.findViewById(R.id.button2).isEnabled());
            check(screen, "123456");
            // 123456 is the first prize of every draw from Draws.
            assertTrue(text(screen, R.id.txtResult).contains("6 ล้านบาท"));
        }
    }

    @Test
    public void aStoredDrawReadsBackEveryField() {
        // Each name is stored as "name-value", so a getter that read the wrong field would break
        // the list match.
        String[] names = {"guess1", "guess2", "guess10", "num", "province", "close1", "close1s", "date2", "dateurl"};
        Map<String, Object> draw = Draws.draw("งวด all", "2026-01-01");
        List<String> values = new ArrayList<>();
        for (String name : names) {
            draw.put(name, name + "-value");
            values.add(name + "-value");
        }
        Timestamp date = new Timestamp();
        draw.put("date", date);
        FirebaseFirestore.getInstance().collection("lotto").document("all").set(draw);
        final Restaurant[] read = new Restaurant[1];
        FirebaseFirestore.getInstance().collection("lotto").document("all")
                .addSnapshotListener((snapshot, e) -> read[0] = snapshot.toObject(Restaurant.class));
        ShadowLooper.idleMainLooper();
        Restaurant r = read[0];
        assertEquals(values, Arrays.asList(r.getguess1(), r.getguess2(), r.getguess10(), r.getnum(), r.getprovince(),
                r.getclose1(), r.getclose1s(), r.getdate2(), r.getdateurl()));
        // The date read back is the very Timestamp instance that was written.
        assertSame(date, r.getdate());
    }

    @Test
    public void fiveDigitsOnlyGiveTheToast() {
        for (Class<? extends Activity> type : new Class[]{AppLottoDetail.class, AppLottoDetail2.class}) {
            Activity screen = start(type, "short");
            // Five digits give only the toast: the result form stays hidden and the result text
            // empty.
            check(screen, "12345");
            assertEquals("กรอกเลขให้ครบ6ตัวค่ะ", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, screen.findViewById(R.id.checkform).getVisibility());
            assertEquals("", text(screen, R.id.txtResult));
        }
    }

    @Test
    public void fontSizeGrowsTwiceThenShrinks() {
        for (Class<? extends Activity> type : new Class[]{AppLottoDetail.class, AppLottoDetail2.class}) {
            Activity screen = start(type, "font");
            TextView prize = screen.findViewById(R.id.txtPrize3back);
            float size = prize.getTextSize();
            View button = screen.findViewById(R.id.buttonFontSize);
            button.performClick();
            button.performClick();
            // Two clicks add 40 px each and the third takes 40 off, e.g. 60 to 140 then 100.
            assertEquals(size + 80, prize.getTextSize(), 0.01);
            button.performClick();
            assertEquals(size + 40, prize.getTextSize(), 0.01);
        }
    }

    @Test
    public void qrOpensTheQrScreenAndBackCloses() {
        // Registers the back-button sound so MediaPlayer use of that resource during these clicks
        // can load it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.minevio.lotto/" + R.raw.button_back),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        for (Class<? extends Activity> type : new Class[]{AppLottoDetail.class, AppLottoDetail2.class}) {
            Activity screen = start(type, "qr");
            // The QR button opens QRAppLotto and finishes the detail screen.
            screen.findViewById(R.id.buttonqr).performClick();
            assertEquals(QRAppLotto.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());

            // A new screen is needed because the previous one is already finishing.
            screen = start(type, "qr");
            screen.findViewById(R.id.buttonback).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    /** 123456 is the first prize, ends in the two-digit prize 56 and starts with the first-three 123. */
    private static void showsTheDrawLiveAndChecksANumber(Activity screen, String id) {
        assertEquals("งวด " + id, text(screen, R.id.title_name));
        assertEquals("123456", text(screen, R.id.txtPrize1));
        // The two front-three numbers "123,987" show one per line.
        assertEquals("123\n987", text(screen, R.id.txtPrize3front));
        // The neighbours of the first prize are joined by two spaces.
        assertEquals("123455  123457", text(screen, R.id.txtPrize1s));

        check(screen, "123456");
        String result = text(screen, R.id.txtResult);
        // 123456 matches three prizes here, so three amounts appear; split drops trailing empty
        // pieces, so three pieces means three occurrences only when the text ends with the split
        // word.
        assertTrue(result, result.contains("6 ล้านบาท") && result.contains("2,000 บาท") && result.contains("4,000 บาท"));
        assertEquals(3, result.split("บาท").length);
        // A hit shows the result form and a dialog repeating the number, the title and the result,
        // and the input is cleared.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.checkform).getVisibility());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("123456", ((TextView) popup.findViewById(R.id.txtNum)).getText().toString());
        assertEquals("งวด " + id, ((TextView) popup.findViewById(R.id.txtDate)).getText().toString());
        assertEquals(result, ((TextView) popup.findViewById(R.id.txtResult)).getText().toString());
        assertEquals("", text(screen, R.id.textlotto));
        // The follow button closes the dialog.
        popup.findViewById(R.id.btnfollow).performClick();
        assertFalse(popup.isShowing());

        // Rewrites the open screen's document with a new first prize; the listener updates the
        // screen and the next check uses the new value.
        Map<String, Object> changed = Draws.draw("งวด " + id, "2026-01-01");
        changed.put("prize1", "777777");
        FirebaseFirestore.getInstance().collection("lotto").document(id).set(changed);
        ShadowLooper.idleMainLooper();
        assertEquals("777777", text(screen, R.id.txtPrize1));
        check(screen, "777777");
        assertTrue(text(screen, R.id.txtResult).contains("6 ล้านบาท"));
    }

    private static Activity start(Class<? extends Activity> type, String id) {
        // The document is written before the screen starts, so its first snapshot already has the
        // draw.
        Draws.put(id, "งวด " + id, "2026-01-01");
        Intent intent = new Intent().putExtra(AppLottoDetail2.KEY_RESTAURANT_ID, id);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        // Delivers that first snapshot before the test looks at the screen.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Typing and clicking goes through the same path a user takes, so the screen's own validation
     * runs.
     */
    private static void check(Activity screen, String number) {
        ((TextView) screen.findViewById(R.id.textlotto)).setText(number);
        screen.findViewById(R.id.button2).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
