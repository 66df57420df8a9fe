package com.minevio.lotto.function;

import android.content.Context;
import android.net.ConnectivityManager;

import com.minevio.lotto.connector.Connect;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    private HttpServer server;
    /**
     * JUnit makes a new test instance for each test, so each test gets its own pool; stopServer
     * shuts it down after every test, even when no server was started.
     */
    private final ExecutorService exchanges = Executors.newCachedThreadPool();

    @After
    public void stopServer() {
        // Null when the test never called serve, as in the no-server test.
        if (server != null) {
            server.stop(0);
        }
        exchanges.shutdownNow();
    }

    @Test
    public void listTextReadsEveryLineOverHttps() throws Exception {
        // The blank middle line is expected back as an empty entry, so the task keeps every line,
        // blank ones included.
        serve(true, "/lotto/listurl.txt", "draw-1;;งวด 1\n\ndraw-2;;งวด 2\n");
        ConnectServerListText task = new ConnectServerListText();
        // The 20-second cap makes a hung task fail the test instead of blocking it.
        assertEquals("OK", task.execute().get(20, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("draw-1;;งวด 1", "", "draw-2;;งวด 2"), task.getdatabaselisttext());
    }

    @Test
    public void onlineListParsesTheNamesOverHttp() throws Exception {
        // Each name is the last ";;" piece with its digits dropped: "1;;x;;alpha;;beta12" gives
        // "beta", "gamma99" gives "gamma", and the blank last line gives "".
        serve(false, "/lotto/online_list.txt", "1;;x;;alpha;;beta12\ngamma99\n\n");
        ConnectServerOnlineList task = new ConnectServerOnlineList();
        assertEquals("OK", task.execute().get(20, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("beta", "gamma", ""), task.getdatabaselist());
    }

    @Test
    public void listsReportErrorWhenNoServerIsThere() throws Exception {
        // There is no serve call here, so nothing listens on either port and each task ends in
        // "Error" with its list left empty.
        ConnectServerListText text = new ConnectServerListText();
        assertEquals("Error", text.execute().get(20, TimeUnit.SECONDS));
        assertTrue(text.getdatabaselisttext().isEmpty());
        ConnectServerOnlineList online = new ConnectServerOnlineList();
        assertEquals("Error", online.execute().get(20, TimeUnit.SECONDS));
        assertTrue(online.getdatabaselist().isEmpty());
    }

    @Test
    public void networkChecksFollowTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric starts with a connected active network, so both checks say true until it is
        // set to null below.
        assertTrue(Connect.isNetwork(context));
        assertTrue(CheckConnect.isNetworkConnected(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Connect.isNetwork(context));
        assertFalse(CheckConnect.isNetworkConnected(context));
    }

    /** Plays www.appdata.example: serves one file on 127.0.0.1:443 (https) or :80 (http). */
    private void serve(boolean https, String path, String body) throws Exception {
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", https ? 443 : 80);
        server = https ? HttpsServer.create(address, 0) : HttpServer.create(address, 0);
        if (https) {
            KeyStore keys = KeyStore.getInstance("JKS");
            // The path is relative to the working directory, so the test must run from the module
            // root; the same password opens the store and its key.
            try (InputStream in = new FileInputStream("src/test/resources/appdata.jks")) {
                keys.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            // Null trust managers and a null random source take the platform defaults; the server
            // needs only its own key.
            ssl.init(kmf.getKeyManagers(), null, null);
            ((HttpsServer) server).setHttpsConfigurator(new HttpsConfigurator(ssl));
        }
        // The content length must be the UTF-8 byte count, not the character count, because each
        // Thai character takes several bytes.
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        // Its own threads, so that no exchange holds up the next.
        server.setExecutor(exchanges);
        server.start();
    }
}
