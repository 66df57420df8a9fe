/*
 * Drives the number field on the screen that QRAppLotto shows: a tap clears it, the sixth digit
 * hides the soft keyboard, and a seventh digit is refused.
 */
package com.minevio.lotto.view;

import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.minevio.lotto.QRAppLotto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LotteryCustomViewTest {
    @Test
    public void tapClearsAndSixDigitsCloseTheKeyboard() {
        QRAppLotto activity = Robolectric.buildActivity(QRAppLotto.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The activity's content root holds the LotteryCustomView as its first child.
        LotteryCustomView screen = (LotteryCustomView) content.getChildAt(0);
        // The number field sits between the date button and the QR button.
        EditText field = (EditText) ((ViewGroup) screen.getmQRcode().getParent()).getChildAt(1);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        field.setText("12");
        // A tap empties the field, here dropping "12".
        field.performClick();
        assertEquals("", field.getText().toString());

        assertTrue(field.isFocused());
        // Robolectric's Activity reports no focus unless told; a device reports the focused field.
        shadowOf(activity).setCurrentFocus(field);
        // The keyboard is shown first so that its hiding on the sixth digit can be seen.
        imm.showSoftInput(field, 0);
        field.append("12345");
        assertTrue(shadowOf(imm).isSoftInputVisible());
        field.append("6");
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // The seventh digit is refused, so the field stops at six digits.
        field.append("7");
        assertEquals("123456", field.getText().toString());
    }
}
