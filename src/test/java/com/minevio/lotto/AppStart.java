package com.minevio.lotto;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start example: puts two draws on the Firestore stand-in, starts the launcher under
 * Robolectric and prints the texts on its screen. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        // The ids are only document names. The later titleUrlNew puts the second draw first in the
        // list.
        Draws.put("draw-2026-12-01", "งวดวันที่ 1 ธันวาคม 2569", "2026-12-01");
        Draws.put("draw-2026-12-16", "งวดวันที่ 16 ธันวาคม 2569", "2026-12-16");
        AppMenu menu = Robolectric.buildActivity(AppMenu.class).setup().get();
        // Runs the pending snapshot callback, so the draw buttons exist before printing.
        ShadowLooper.idleMainLooper();
        print(menu.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown skips hidden views, so only texts a user could see are printed.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
