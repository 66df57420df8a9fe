/*
 * Lists ticket numbers kept in preferences and adds one per accepted QR scan. onCreate makes a
 * LotteryCustomView the content, adds one row per stored number and makes its QR image start the
 * scanner for a result. onActivityResult keeps the last six digits of the scanned text, appends
 * them to mNumberList, writes the whole list back through GetLottery and adds a row. mNumberList
 * is the in-memory copy that is kept equal to the stored list.
 */
package com.minevio.lotto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.minevio.lotto.memory.GetLottery;
import com.minevio.lotto.memory.MemoryGet;
import com.minevio.lotto.view.LotteryCustomView;

import java.util.ArrayList;

/**
 * The QR check screen: lists the kept ticket numbers and adds the one read from a scanned QR code.
 */
public class QRAppLotto extends Activity {
    /**
     * Lets onActivityResult tell the scanner's result apart from any other request.
     */
    private static final int SCAN_REQUEST_CODE = 1;
    private LotteryCustomView mLotteryView;
    /**
     * Loaded once in onCreate; each accepted scan is appended and the whole list saved again, with
     * no duplicate check, so a number scanned twice is kept twice.
     */
    private ArrayList<String> mNumberList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLotteryView = new LotteryCustomView(QRAppLotto.this);
        setContentView(mLotteryView);
        mNumberList = GetLottery.getKeyLottoPref(QRAppLotto.this);
        for (String number : mNumberList) {
            addNumberRow(number);
        }
        mLotteryView.getmQRcode().setImageResource(R.drawable.button_qr);
        mLotteryView.getmQRcode().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner app reads the QR code and hands its text back in SCAN_RESULT.
                startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), SCAN_REQUEST_CODE);
            }
        });
    }

    /**
     * The ticket number is the last six digits of the scanned text; a shorter one keeps nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled scan and a result with no data are ignored without a
        // message.
        if (requestCode != SCAN_REQUEST_CODE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // String.valueOf turns a missing extra into the text "null", which has no digits and so
        // takes the short path below; e.g. "01-12-69-0042-123456" leaves the 16 digits
        // "0112690042123456".
        String mDigits = String.valueOf(data.getStringExtra("SCAN_RESULT")).replaceAll("[^0-9]", "");
        // Fewer than six digits, such as "12345", shows the toast and keeps nothing.
        if (mDigits.length() < 6) {
            Toast toast = Toast.makeText(QRAppLotto.this, "อ่านเลขสลากไม่ได้ค่ะ", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // From the 16 digits above this keeps "123456".
        String mNumber = mDigits.substring(mDigits.length() - 6);
        mNumberList.add(mNumber);
        GetLottery.setKeyLottoPref(QRAppLotto.this, mNumberList);
        addNumberRow(mNumber);
        MemoryGet.playSound(QRAppLotto.this, 2);
    }

    /**
     * Appends one centred 25sp row to the view's number layout; used for both stored numbers and
     * new scans, so rows follow list order.
     */
    private void addNumberRow(String number) {
        TextView mText = new TextView(QRAppLotto.this);
        mText.setText(number);
        mText.setTextSize(25);
        mText.setGravity(Gravity.CENTER);
        mLotteryView.mLayoutNumber().addView(mText);
    }
}
