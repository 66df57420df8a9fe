/*
 * put writes the map from draw under the given id in the "lotto" collection. Only the title and
 * titleUrlNew vary; the prize values are fixed so every test can check the same numbers, and draw
 * is public so a test can change a field before writing it itself.
 */
package com.minevio.lotto;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/** Plays the server's part: puts a draw document into the Firestore stand-in. */
public class Draws {
    public static void put(String id, String title, String titleUrlNew) {
        // set replaces the whole document, so putting an existing id again overwrites it and
        // listeners get the new snapshot.
        FirebaseFirestore.getInstance().collection("lotto").document(id).set(draw(title, titleUrlNew));
    }

    public static Map<String, Object> draw(String title, String titleUrlNew) {
        Map<String, Object> draw = new HashMap<>();
        draw.put("title", title);
        draw.put("titleUrlNew", titleUrlNew);
        // Multi-number prizes are comma-separated strings, e.g. "123455,123457", which the screens
        // split for display.
        draw.put("prize1", "123456");
        draw.put("prize1s", "123455,123457");
        draw.put("prize2", "222222,111111");
        draw.put("prize3", "333333,300000");
        draw.put("prize4", "444444,400000");
        draw.put("prize5", "555555,500000");
        draw.put("prize2num", "56");
        draw.put("prize3front", "123,987");
        draw.put("prize3back", "654,321");
        return draw;
    }
}
