/*
 * Builds a Firestore query once in onCreate, then registers a snapshot listener on it in onStart
 * and removes it in onStop, so the list only updates while the screen is visible. Each snapshot
 * goes to onEvent, which throws away the old buttons and adds one per returned document, in query
 * order. Each button opens AppLottoDetail2 with that document's id as an extra. onResume hands the
 * activity to AdmManager.switching on every return to the screen, and the banner is appended to
 * the root layout once in onCreate.
 */
package com.minevio.lotto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.minevio.lotto.admob.AdmManager;
import com.minevio.lotto.admob.BannerAdmob;
import com.minevio.lotto.firebase.AppLottoDetail2;
import com.minevio.lotto.firebase.model.Restaurant;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Launcher screen: one button per draw of the 10 newest in the "lotto" collection, each opening
 * AppLottoDetail2 for its document, plus the history and QR screens.
 */
public class AppMenu extends Activity implements EventListener<QuerySnapshot> {
    private LinearLayout mLottoList;
    /**
     * Built once in onCreate and reused by every onStart registration.
     */
    private Query mQuery;
    /**
     * Non-null only between onStart and onStop; onStop clears it so a second onStop does not
     * remove it again.
     */
    private ListenerRegistration mRegistration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_menu);
        mLottoList = findViewById(R.id.lotto_list);
        // titleUrlNew is compared as a string, so values such as "2099-01-16" and "2099-01-01" put
        // the later date first; limit(10) caps the number of buttons at ten.
        mQuery = FirebaseFirestore.getInstance().collection("lotto")
                .orderBy(Restaurant.FIELD_titleUrlNew, Query.Direction.DESCENDING).limit(10);

        findViewById(R.id.button_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AppMenu.this, AppHitory_Lottery_Stats.class));
            }
        });
        findViewById(R.id.button_qr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AppMenu.this, QRAppLotto.class));
            }
        });
        ((RelativeLayout) findViewById(R.id.menu_root)).addView(new BannerAdmob(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with the removal in onStop; the first snapshot arrives later on the main thread
        // and fills the list.
        mRegistration = mQuery.addSnapshotListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so AdmManager gets a chance to act on the stored ad count each
        // time the menu comes back to the front.
        AdmManager.getInstance().switching(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mRegistration != null) {
            mRegistration.remove();
            mRegistration = null;
        }
    }

    /**
     * Rebuilds the draw buttons from each snapshot, newest first.
     */
    @Override
    public void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException e) {
        // A failed snapshot leaves the buttons from the last good one on screen.
        if (e != null) {
            return;
        }
        // Each snapshot carries the whole result set, not only changes, so without clearing first
        // every update would duplicate the buttons.
        mLottoList.removeAllViews();
        for (final DocumentSnapshot document : snapshot.getDocuments()) {
            Button mButton = new Button(AppMenu.this);
            // Maps the document to Restaurant only to read its title for the label.
            mButton.setText(document.toObject(Restaurant.class).gettitle());
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AppMenu.this, AppLottoDetail2.class);
                    // The document captured by the loop is used at click time, so each button
                    // keeps the id it was built with even after later snapshots.
                    intent.putExtra(AppLottoDetail2.KEY_RESTAURANT_ID, document.getId());
                    startActivity(intent);
                }
            });
            mLottoList.addView(mButton);
        }
    }
}
