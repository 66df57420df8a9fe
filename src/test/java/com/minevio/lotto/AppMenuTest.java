/*
 * Starts AppMenu with two draws in Firestore and an ad count of 4, then checks the button order
 * and labels, the intents each click starts, that onResume spent the ad count and that the banner
 * was added last to the root layout.
 */
package com.minevio.lotto;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.minevio.lotto.admob.BannerAdmob;
import com.minevio.lotto.firebase.AppLottoDetail2;
import com.minevio.lotto.memory.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppMenuTest {
    @Test
    public void listsNewestDrawsFirstAndOpensEachScreen() {
        // The titleUrlNew values compare as strings, so "2099-01-16" sorts before "2099-01-01"
        // under the menu's descending order.
        Draws.put("older", "งวดเก่า", "2099-01-01");
        Draws.put("newer", "งวดใหม่", "2099-01-16");
        // A count of 4 is the value that makes AdmManager.switching act when the menu resumes.
        Pref.getInstance().setAdsShowFull(4);
        AppMenu menu = Robolectric.buildActivity(AppMenu.class).setup().get();
        // Delivers the first query snapshot, which builds the buttons.
        ShadowLooper.idleMainLooper();

        LinearLayout list = menu.findViewById(R.id.lotto_list);
        assertEquals("งวดใหม่", ((Button) list.getChildAt(0)).getText().toString());
        assertEquals("งวดเก่า", ((Button) list.getChildAt(1)).getText().toString());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(menu).getNextStartedActivity();
        assertEquals(AppLottoDetail2.class.getName(), detail.getComponent().getClassName());
        // The extra carries the document id, not the title.
        assertEquals("newer", detail.getStringExtra(AppLottoDetail2.KEY_RESTAURANT_ID));

        menu.findViewById(R.id.button_history).performClick();
        assertEquals(AppHitory_Lottery_Stats.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.button_qr).performClick();
        assertEquals(QRAppLotto.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // onResume hands the screen to AdmManager.switching, which spends the count of 4.
        assertEquals(0, Pref.getInstance().getAdsShowFull());
        RelativeLayout root = menu.findViewById(R.id.menu_root);
        // The banner is added after the layout is inflated, so it is the root's last child.
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof BannerAdmob);
    }
}
