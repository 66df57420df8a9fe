package com.minevio.lotto;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppHitoryLotteryStatsTest {
    /**
     * The texts one card shows for d1 in view order: the title before ";;", then each label and
     * value; a pair such as "101,102" shows as "101     102".
     */
    private static final List<String> CARD_ONE = Arrays.asList("งวด 1 ธ.ค.", "รางวัลที่ 1", "111111",
            "ท้าย 2 ตัว", "11", "3 ตัวหน้า", "101     102", "3 ตัวหลัง", "103     104");
    private static final List<String> CARD_TWO = Arrays.asList("งวด 16 ธ.ค.", "รางวัลที่ 1", "222222",
            "ท้าย 2 ตัว", "22", "3 ตัวหน้า", "201     202", "3 ตัวหลัง", "203     204");
    /**
     * Path to body; a missing key answers 404, a key holding null sends a response that breaks off
     * after one line.
     */
    private final Map<String, String> files = new HashMap<>();
    private HttpServer server;

    @Before
    public void serveTwoDraws() {
        // Each list line starts with an id whose data file lives under /lotto/data/ with that id
        // as its name.
        files.put("/lotto/listurl.txt", "d1;;one\nd2;;two\n");
        files.put("/lotto/data/d1.txt", "งวด 1 ธ.ค.;;\n111111\n11\n101,102\n103,104\n");
        files.put("/lotto/data/d2.txt", "งวด 16 ธ.ค.;;\n222222\n22\n201,202\n203,204\n");
        // Registers the back-button sound with Robolectric's MediaPlayer, which refuses data
        // sources it has no info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.minevio.lotto/" + R.raw.button_back),
                new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @After
    public void stopServer() {
        if (server != null) {
            // Stopping at once frees port 80 for the next test.
            server.stop(0);
        }
    }

    @Test
    public void showsOneCardPerDrawAndReadsThemBackFromTheCache() throws IOException {
        startServer();
        Activity screen = Robolectric.buildActivity(AppHitory_Lottery_Stats.class).setup().get();
        // One card per draw in list order, both downloaded since startServer emptied the cache.
        assertEquals(Arrays.asList(CARD_ONE, CARD_TWO), waitForCards(screen, 2));

        // The list is always fetched first; the draws now come from the cache alone.
        files.remove("/lotto/data/d1.txt");
        files.remove("/lotto/data/d2.txt");
        // Only the list file can still be fetched, so matching cards prove the screen read both
        // draws from its cache.
        screen = Robolectric.buildActivity(AppHitory_Lottery_Stats.class).setup().get();
        assertEquals(Arrays.asList(CARD_ONE, CARD_TWO), waitForCards(screen, 2));
    }

    @Test
    public void pendingDrawIsLeftOutOnceAndFetchedAgainNextTime() throws IOException {
        // d3 is listed first, but its data file holds x placeholders instead of numbers.
        files.put("/lotto/listurl.txt", "d3;;three\nd1;;one\n");
        files.put("/lotto/data/d3.txt", "งวด 16 ธ.ค.;;\nxxxxxx\nxx\nxxx\nxxx\n");
        startServer();
        Activity screen = Robolectric.buildActivity(AppHitory_Lottery_Stats.class).setup().get();
        waitForCards(screen, 1);
        // Extra rounds give the screen time to add a late card, so the next assert proves d3
        // really stays out.
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertEquals(Arrays.asList(CARD_ONE), waitForCards(screen, 1));

        // d3 now serves d2's numbers; since the placeholder version was not cached, the new screen
        // fetches it again and lists it first.
        files.put("/lotto/data/d3.txt", files.get("/lotto/data/d2.txt"));
        screen = Robolectric.buildActivity(AppHitory_Lottery_Stats.class).setup().get();
        assertEquals(Arrays.asList(CARD_TWO, CARD_ONE), waitForCards(screen, 2));
    }

    @Test
    public void brokenDownloadIsNotCachedAndRefreshFetchesItAgain() throws IOException {
        // put returns the old body, kept in whole, while the null value makes the handler break
        // this download off.
        String whole = files.put("/lotto/data/d2.txt", null);
        startServer();
        Activity screen = Robolectric.buildActivity(AppHitory_Lottery_Stats.class).setup().get();
        // The broken download ends with a panel button instead of a second card.
        Button refresh = waitForPanelButton(screen);

        files.put("/lotto/data/d2.txt", whole);
        // With the file restored, the refresh button fetches again and both cards appear, so the
        // broken body was not cached.
        refresh.performClick();
        assertEquals(Arrays.asList(CARD_ONE, CARD_TWO), waitForCards(screen, 2));
    }

    @Test
    public void unreachableServerShowsRefreshWhichFetchesAgain() throws IOException {
        // No server is started, so nothing listens on port 80 and the connection fails.
        Activity screen = Robolectric.buildActivity(AppHitory_Lottery_Stats.class).setup().get();
        Button refresh = waitForPanelButton(screen);
        assertEquals(screen.getString(R.string.refresh), refresh.getText().toString());
        assertTrue(panelTexts(screen).contains(screen.getString(R.string.notconnnect)));

        startServer();
        refresh.performClick();
        assertEquals(Arrays.asList(CARD_ONE, CARD_TWO), waitForCards(screen, 2));
    }

    @Test
    public void listFileMissingShowsNoFilePanelLeadingHome() throws IOException {
        // The list file now answers 404.
        files.remove("/lotto/listurl.txt");
        startServer();
        Activity screen = Robolectric.buildActivity(AppHitory_Lottery_Stats.class).setup().get();
        Button home = waitForPanelButton(screen);
        assertTrue(panelTexts(screen).contains(screen.getString(R.string.nothavefile)));

        home.performClick();
        // The panel button of the no-file case opens AppMenu and finishes this screen.
        assertEquals(AppMenu.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backOpensTheMenu() {
        Activity screen = Robolectric.buildActivity(AppHitory_Lottery_Stats.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((LinearLayout) screen.findViewById(R.id.back_menu)).getChildAt(0).performClick();
        assertEquals(AppMenu.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    private void startServer() throws IOException {
        deleteCache();
        // Binds the loopback address on port 80; a backlog of 0 leaves the queue size to the
        // system.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = files.get(exchange.getRequestURI().getPath());
                // A key with a null value selects the broken response.
                if (body == null && files.containsKey(exchange.getRequestURI().getPath())) {
                    // The connection drops after the first line.
                    exchange.sendResponseHeaders(200, 0);
                    exchange.getResponseBody().write("งวด 16 ธ.ค.;;\n".getBytes(StandardCharsets.UTF_8));
                    exchange.getResponseBody().flush();
                    throw new IOException("connection dropped");
                }
                byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
                // -1 means no body at all, used for the 404; otherwise the exact byte length is
                // sent.
                exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
    }

    private static void deleteCache() {
        // listFiles returns null when the cache directory does not exist yet, which the loop
        // treats as no files.
        File[] cached = new File(Environment.getDataDirectory() + "/data/com.minevio.lotto/cache/").listFiles();
        for (File file : cached == null ? new File[0] : cached) {
            // Fails the test if a cached file cannot be removed, so no stale draw can leak into
            // the next run.
            assertTrue(file.delete());
        }
    }

    private static List<List<String>> waitForCards(Activity screen, int count) {
        LinearLayout list = screen.findViewById(R.id.mList_item);
        // At most 200 rounds of about 50 ms each, roughly ten seconds; it stops as soon as enough
        // cards exist and returns whatever is there, so too few or too many show up in the
        // caller's equals.
        for (int i = 0; i < 200 && list.getChildCount() < count; i++) {
            idle();
        }
        List<List<String>> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            cards.add(texts(list.getChildAt(i), new ArrayList<String>()));
        }
        return cards;
    }

    private static Button waitForPanelButton(Activity screen) {
        LinearLayout panel = screen.findViewById(R.id.getLoadFile);
        // Waits until the panel's last child is a Button; if the panel is still empty after the
        // limit, getChildAt returns null and so does the cast.
        for (int i = 0; i < 200 && !(panel.getChildAt(panel.getChildCount() - 1) instanceof Button); i++) {
            idle();
        }
        return (Button) panel.getChildAt(panel.getChildCount() - 1);
    }

    private static List<String> panelTexts(Activity screen) {
        return texts(screen.findViewById(R.id.getLoadFile), new ArrayList<String>());
    }

    private static List<String> texts(View view, List<String> into) {
        // Buttons extend TextView, so button labels such as the refresh text are collected too.
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static void idle() {
        // Runs work posted to the main thread; the sleep gives work on other threads time to
        // finish before the next round.
        ShadowLooper.idleMainLooper();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // An interrupted wait fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }
}
