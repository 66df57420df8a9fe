package com.minevio.lotto;

import android.app.Activity;
import android.os.Bundle;

import com.minevio.lotto.view.LotteryCustomView;

/**
 * The QR check screen.
 */
public class QRAppLotto extends Activity {
    private LotteryCustomView mLotteryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLotteryView = new LotteryCustomView(QRAppLotto.this);
        setContentView(mLotteryView);
    }
}
