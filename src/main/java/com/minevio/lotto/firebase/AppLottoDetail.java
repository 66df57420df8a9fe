/*
 * Shows one lottery draw, read from a document in the Firestore "lotto" collection whose id
 * arrives as an intent extra, and checks a six-character ticket number against it. onStart
 * attaches a snapshot listener, and onStop removes it; each snapshot goes through onEvent to
 * onRestaurantLoaded, which copies the comma-separated prize strings into fields and renders them.
 * The check button calls checklotto, which builds textresult from those fields, and then
 * ShowPopup, which shows textresult in a dialog; that order matters because ShowPopup only reads
 * what checklotto stored. Banner and interstitial ads, immersive full screen and a cycling
 * font-size control run alongside.
 */
package com.minevio.lotto.firebase;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minevio.lotto.QRAppLotto;
import com.minevio.lotto.R;
import com.minevio.lotto.firebase.adapter.AppAdapterAll;
import com.minevio.lotto.firebase.model.Restaurant;
import com.minevio.lotto.firebase.viewmodel.MainActivityViewModel;
import com.minevio.lotto.memory.MemoryGet;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;

import java.util.Arrays;

public class AppLottoDetail extends AppCompatActivity implements EventListener<DocumentSnapshot> {

    private static final String TAG = "RestaurantDetail";

    public static final String KEY_RESTAURANT_ID = "key_restaurant_id";

    private static final int LIMIT = 1;
    private AppAdapterAll mAdapter;
    /**
     * Counts size steps for changefontsize; it runs 1 to 2 and is reset to 1 when the direction
     * flips.
     */
    int diffcheck = 1;
    /**
     * Counts taps on the popup's follow button over the whole life of the activity, so it is not
     * reset between checks.
     */
    int countads = 0;
    private Query mQuery;
    private FirebaseFirestore mFirestore;
    private MainActivityViewModel mViewModel;
    private DocumentReference mRestaurantRef;
    private ListenerRegistration mRestaurantRegistration;
    private Button mback;
    private String lottoid;
    EditText mEdit;
    String mEdit2;
    String p2,p3,p4,p5;
    String prize1,prize1s,prize2,prize3,prize4,prize5,prize2num,prize3front,prize3back,prizeDate;
    String textresult;
    Button mButton;
    Button mButton2;
    Dialog myDialog;
    TextView textlotto;
    /**
     * Set to 0 at the start of each checklotto and to 1 by any match; it only flags whether
     * something matched, not how many prizes.
     */
    int total = 0;
    private InterstitialAd AdmobInterstitialAd;
    /**
     * True while changefontsize grows the prize text and false while it shrinks it.
     */
    private boolean upsize = true;
    int fbstatus=1;

    @BindView(R.id.title_name)
    TextView nameView;
    private static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotto_detail);

        // Called before any view work so the window starts in immersive mode; its listener keeps
        // it there afterwards.
        hideSystemUI();

        initFirestore();
        loadAdmobInter();
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The banner loads once here; the interstitial is requested separately by loadAdmobInter
        // just above.
        adView.loadAd(adRequest);

        // Installs a VM policy built with no detections, which replaces any VM policy set earlier
        // in the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        textlotto = findViewById(R.id.textlotto);
        textlotto.clearFocus();
        // textlotto and mEdit are bound to the same view id, so clearing textlotto in ShowPopup
        // also empties the text that mEdit2 is read from.
        mEdit   = findViewById(R.id.textlotto);
        mEdit.clearFocus();
        mEdit.setSelected(false);
        textlotto.setSelected(false);

        // Binds nameView; this has to happen in onCreate because onRestaurantLoaded writes to
        // nameView and snapshots only begin in onStart.
        ButterKnife.bind(this);
        myDialog = new Dialog(this);

        // Get restaurant ID from extras
        String restaurantId = getIntent().getExtras().getString(KEY_RESTAURANT_ID);

        // The document id extra is required; without it the activity stops here, before any
        // Firestore reference is built.
        if (restaurantId == null) {
            throw new IllegalArgumentException("Must pass extra " + KEY_RESTAURANT_ID);
        }

        // Initialize Firestore

        mFirestore = FirebaseFirestore.getInstance();
        // Only this document reference drives the screen; mQuery from initFirestore is built but
        // this method never reads from it.
        mRestaurantRef = mFirestore.collection("lotto").document(restaurantId);

        mButton = findViewById(R.id.button2);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEdit2  = mEdit.getText().toString();
                // Counts characters, not digits, so any six characters pass; checklotto relies on
                // this length when it takes the first three characters.
                if (mEdit2.length() != 6) {
                    Toast toast = Toast.makeText(view.getContext(), "กรอกเลขให้ครบ6ตัวค่ะ", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    checklotto(mEdit2);
                    // Must follow checklotto, because the popup copies textresult and mEdit2 as
                    // checklotto left them.
                    ShowPopup();
                    LinearLayout stack = findViewById(R.id.checkform);
                    stack.setVisibility(View.VISIBLE);
                }
            }
        });

        ImageView backbutton = findViewById(R.id.buttonback);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        mButton2 = findViewById(R.id.buttonFontSize);
        mButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changefontsize();
            }
        });

        ImageView buttonqr = findViewById(R.id.buttonqr);
        buttonqr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppLottoDetail.this, QRAppLotto.class);
                startActivity(intent);
                MemoryGet.playSound(getApplicationContext(),0);
                // Finishing here means Back from the QR screen does not come back to this detail
                // screen.
                finish();
            }
        });
    }

    private void changefontsize() {
        float fontsize = 40f;
        // getTextSize returns pixels, so each step below adds or removes 40 px in the same unit it
        // reads.
        if(!upsize) fontsize=-40;

        TextView Prize1 = findViewById(R.id.txtPrize1);
        TextView Prize1s = findViewById(R.id.txtPrize1s);
        TextView Prize2 = findViewById(R.id.txtPrize2);
        TextView Prize3 = findViewById(R.id.txtPrize3);
        TextView Prize4 = findViewById(R.id.txtPrize4);
        TextView Prize5 = findViewById(R.id.txtPrize5);
        TextView Prize6 = findViewById(R.id.txtPrize2num);
        TextView Prize7 = findViewById(R.id.txtPrize3front);
        TextView Prize8 = findViewById(R.id.txtPrize3back);
        Prize1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Prize1.getTextSize()+fontsize);
        Prize1s.setTextSize(TypedValue.COMPLEX_UNIT_PX, Prize1s.getTextSize()+fontsize);
        Prize2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Prize2.getTextSize()+fontsize);
        Prize3.setTextSize(TypedValue.COMPLEX_UNIT_PX, Prize3.getTextSize()+fontsize);
        Prize4.setTextSize(TypedValue.COMPLEX_UNIT_PX, Prize4.getTextSize()+fontsize);
        Prize5.setTextSize(TypedValue.COMPLEX_UNIT_PX, Prize5.getTextSize()+fontsize);
        Prize6.setTextSize(TypedValue.COMPLEX_UNIT_PX, Prize6.getTextSize()+fontsize);
        Prize7.setTextSize(TypedValue.COMPLEX_UNIT_PX, Prize7.getTextSize()+fontsize);
        Prize8.setTextSize(TypedValue.COMPLEX_UNIT_PX, Prize8.getTextSize()+fontsize);
        // Trace from the start (upsize true, diffcheck 1): tap 1 adds 40 and diffcheck becomes 2;
        // tap 2 adds 40, reaches 3, flips upsize to false and resets to 1; taps 3 and 4 each
        // subtract 40 and flip back. Sizes go +40, +80, +40, 0 and repeat.
        diffcheck++;
        // Reverse the size direction after every two steps
        if(diffcheck>=3){
            if(upsize){
                upsize=false;
            } else {
                upsize=true;
            };
            diffcheck=1;
        };
        Log.v(TAG, "testads diffcheck = " + diffcheck);
    }


    private void hideSystemUI() {

        View decorView = getWindow().getDecorView();

        // Hide the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sticky immersive lets a swipe bring the bars back for a moment, after which the
            // system hides them again; the layout flags keep content drawn under the bars so it
            // does not jump.
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        } else {
            // The theme already has no title, and no window feature can be requested here, as
            // onCreate calls setContentView first.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        decorView.setOnSystemUiVisibilityChangeListener( new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // The listener runs hideSystemUI again whenever the fullscreen flag is found
                // cleared, which also registers a fresh listener that replaces this one.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    hideSystemUI();
                }
            }
        });
    }

    private void initFirestore() {
        mFirestore = FirebaseFirestore.getInstance();

        // Get the 10 lotto entries with the highest titleUrlNew
        mQuery = mFirestore.collection("lotto")
                .orderBy("titleUrlNew", Query.Direction.DESCENDING)
                .limit(10);
    }

    public void checklotto(String prize){
        // Resetting total and textresult on each call stops results from an earlier check leaking
        // into this one.
        int testcount = 0;
        total = 0;
        textresult = "";
        // Sets the dialog's layout before any text is written; ShowPopup sets the same layout
        // again before it fills the dialog's views.
        myDialog.setContentView(R.layout.lottopopup);
        // Compares mEdit2, not the prize parameter; both hold the same text because the click
        // handler passes mEdit2 in. Every prize field is read without a null check, so checklotto
        // must not run before onRestaurantLoaded has filled them from a snapshot; the check button
        // stays disabled until then.
        if (mEdit2.equals(prize1)) {
            textresult = textresult + "\u0e04\u0e38\u0e13\u0e16\u0e39\u0e01\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25\u0e17\u0e35\u0e48 1\n \u0e40\u0e07\u0e34\u0e19\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25 6 \u0e25\u0e49\u0e32\u0e19\u0e1a\u0e32\u0e17\n";
            total = 1;
        }
        // Each prize field holds values separated by plain commas, and split gives the pieces
        // exactly as written, so a space beside a comma would make equals fail for that value.
        String[] prize1sarray = prize1s.split(",");
        for (String value : prize1sarray) {
            if (mEdit2.equals(value)) {
                textresult = textresult + "\u0e04\u0e38\u0e13\u0e16\u0e39\u0e01\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25\u0e02\u0e49\u0e32\u0e07\u0e40\u0e04\u0e35\u0e22\u0e07\n \u0e40\u0e07\u0e34\u0e19\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25 100,000 \u0e1a\u0e32\u0e17\n";
                total = 1;
            }
        }

        // For "123456" this gives "56"; the Math.max guard only matters for inputs shorter than
        // two characters, which the click handler already rejects.
        String lastTwo = mEdit2.substring(Math.max(mEdit2.length() - 2, 0));
        if (lastTwo.equals(prize2num)) {
            textresult = textresult + "\u0e04\u0e38\u0e13\u0e16\u0e39\u0e01\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25\u0e17\u0e49\u0e32\u0e22 2 \u0e15\u0e31\u0e27\n \u0e40\u0e07\u0e34\u0e19\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25 2,000 \u0e1a\u0e32\u0e17\n";
            total = 1;
        }

        String[] prize3backarray = prize3back.split(",");
        // For "123456" this gives "456", compared with each value in prize3back.
        String lastThree = mEdit2.substring(Math.max(mEdit2.length() - 3, 0));
        for (String value7 : prize3backarray) {
            if (lastThree.equals(value7)) {
                textresult = textresult + "\u0e04\u0e38\u0e13\u0e16\u0e39\u0e01\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25\u0e17\u0e49\u0e32\u0e22 3 \u0e15\u0e31\u0e27\n \u0e40\u0e07\u0e34\u0e19\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25 4,000 \u0e1a\u0e32\u0e17\n";
                total = 1;
            }
        }

        String[] prize3frontarray = prize3front.split(",");

        // For "123456" this gives "123"; unlike the lines above it has no length guard, so it
        // relies on the caller's six-character check.
        String firstThree = mEdit2.substring(0, 3);
        for (String value9 : prize3frontarray) {
            if (firstThree.equals(value9)) {
                textresult = textresult + "\u0e04\u0e38\u0e13\u0e16\u0e39\u0e01\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25\u0e2b\u0e19\u0e49\u0e32 3 \u0e15\u0e31\u0e27\n \u0e40\u0e07\u0e34\u0e19\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25 4,000 \u0e1a\u0e32\u0e17\n";
                total = 1;
            }
        }

        // Matches are appended category by category with no early exit, so one number can collect
        // several result lines, such as a full-number prize plus a last-two-digit prize.
        String[] prize2sarray = prize2.split(",");
        for (String value2 : prize2sarray) {
            if (mEdit2.equals(value2)) {
                textresult = textresult + "\u0e04\u0e38\u0e13\u0e16\u0e39\u0e01\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25\u0e17\u0e35\u0e48 2\n \u0e40\u0e07\u0e34\u0e19\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25 200,000 \u0e1a\u0e32\u0e17\n";
                total = 1;
            }
        }

        String[] prize3sarray = prize3.split(",");
        for (String value3 : prize3sarray) {
            if (mEdit2.equals(value3)) {
                textresult = textresult + "\u0e04\u0e38\u0e13\u0e16\u0e39\u0e01\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25\u0e17\u0e35\u0e48 3\n \u0e40\u0e07\u0e34\u0e19\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25 80,000 \u0e1a\u0e32\u0e17\n";
                total = 1;
            }
        }

        String[] prize4sarray = prize4.split(",");
        for (String value4 : prize4sarray) {
            if (mEdit2.equals(value4)) {
                textresult = textresult + "\u0e04\u0e38\u0e13\u0e16\u0e39\u0e01\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25\u0e17\u0e35\u0e48 4\n \u0e40\u0e07\u0e34\u0e19\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25 40,000 \u0e1a\u0e32\u0e17\n";
                total = 1;
            }
        }

        String[] prize5sarray = prize5.split(",");
        for (String value5 : prize5sarray) {
            if (mEdit2.equals(value5)) {
                textresult = textresult + "\u0e04\u0e38\u0e13\u0e16\u0e39\u0e01\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25\u0e17\u0e35\u0e48 5\n \u0e40\u0e07\u0e34\u0e19\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25 20,000 \u0e1a\u0e32\u0e17\n";
                total = 1;
            }
        }
        // Only when nothing matched is textresult replaced by the no-win message; otherwise it
        // keeps every appended line.
        if(total==0){
            textresult = "\u0e2a\u0e25\u0e32\u0e01\u0e19\u0e35\u0e49\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25\u0e04\u0e48\u0e30\n\u0e25\u0e2d\u0e07\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e25\u0e32\u0e01\u0e43\u0e1a\u0e2d\u0e37\u0e48\u0e19";
        }
        // Removes the newline that ends the last appended result so the text has no empty final
        // line.
        textresult = textresult.trim();

        // These lookups go through the activity's own layout, not myDialog; ShowPopup writes the
        // same values into the dialog's views.
        TextView txtNum = findViewById(R.id.txtResult);
        // Setting text on textview.
        txtNum.setText(textresult);
        TextView txtNum2 = findViewById(R.id.txtNum);
        // Setting text on textview.
        txtNum2.setText(mEdit2);
    }

    public void ShowPopup() {
        myDialog.setContentView(R.layout.lottopopup);
        // A touch outside does not close the popup; only txtclose or btnfollow dismisses it.
        myDialog.setCanceledOnTouchOutside(false);
        TextView txtclose =myDialog.findViewById(R.id.txtclose);
        txtclose.setText("X");
        TextView txtNum = myDialog.findViewById(R.id.txtNum);
        // Setting text on textview.
        txtNum.setText(mEdit2);
        TextView txtNum2 = myDialog.findViewById(R.id.txtDate);
        // Setting text on textview.
        txtNum2.setText(prizeDate);
        TextView txtNum3 = myDialog.findViewById(R.id.txtResult);
        // Setting text on textview.
        txtNum3.setText(textresult);

        Button btnfollow = myDialog.findViewById(R.id.btnfollow);
        txtclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        btnfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the first tap in the activity makes countads 1 and triggers the ad;
                // every later tap, in this popup or a later one, makes it 2 or more and only
                // dismisses.
                countads++;
                // Show the interstitial only on the first close
                if (!(countads==1)) {
                    myDialog.dismiss();
                } else {
                    myDialog.dismiss();
                    showAdmobInter();
                }
            }
        });

        // Clears the input after its value has already been copied into mEdit2, so the popup still
        // shows the checked number.
        textlotto.setText("");

        // The transparent window background lets the popup layout draw its own shape with no
        // default dialog frame behind it.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    public void loadAdmobInter() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();

        // Prepare the Interstitial Ad
        AdmobInterstitialAd = new InterstitialAd(this);
        // Insert the Ad Unit ID
        AdmobInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_full_id));
        // The interstitial is requested once per activity; because showAdmobInter only runs on the
        // first follow tap, one load covers it.
        AdmobInterstitialAd.loadAd(adRequest);
        AdmobInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdClosed(){
            }
        });
    }

    public void showAdmobInter() {
        // If the ad has not finished loading by the first follow tap, nothing is shown, and later
        // taps never ask again.
        if(AdmobInterstitialAd.isLoaded()) {
            AdmobInterstitialAd.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart creates a new registration, and the listener sends the current document
        // state and then every change to onEvent.
        mRestaurantRegistration = mRestaurantRef.addSnapshotListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check and reset let onStop run safely even if no registration is active, and
        // they keep a removed registration from being removed twice.
        if (mRestaurantRegistration != null) {
            mRestaurantRegistration.remove();
            mRestaurantRegistration = null;
        }
    }

    @Override
    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
        // On an error the snapshot is ignored, so the screen and prize fields keep their last
        // loaded values.
        if (e != null) {
            Log.w(TAG, "restaurant:onEvent", e);
            return;
        }
        // toObject returns null when the document does not exist, and onRestaurantLoaded then
        // leaves the screen as it is.
        onRestaurantLoaded(snapshot.toObject(Restaurant.class));
    }


    /**
     * Copies every prize field from the document into the activity and renders it. It runs on each
     * snapshot, so later changes to the document replace what is shown and what checklotto
     * compares against, and the check button is enabled once it has run. A null prize string
     * throws here.
     */
    private void onRestaurantLoaded(Restaurant restaurant) {
        // Returning early leaves the prize fields as they were, so before the first real document
        // they stay null.
        if (restaurant == null) {
            return;
        }
        nameView.setText(restaurant.gettitle());
        prizeDate = restaurant.gettitle();
        prize1 = restaurant.getprize1();
        prize2 = restaurant.getprize2();
        prize3 = restaurant.getprize3();
        prize4 = restaurant.getprize4();
        prize5 = restaurant.getprize5();
        prize1s = restaurant.getprize1s();
        prize2num = restaurant.getprize2num();
        prize3front = restaurant.getprize3front();
        prize3back = restaurant.getprize3back();
        TextView txtPrize1 = findViewById(R.id.txtPrize1);
        txtPrize1.setText(prize1);
        TextView txtPrize2num = findViewById(R.id.txtPrize2num);
        txtPrize2num.setText(prize2num);


        TextView txtPrize3front = findViewById(R.id.txtPrize3front);
        // Front and back three-digit values are shown one per line, in the order the document
        // lists them.
        txtPrize3front.setText(prize3front.replace(",", "\n"));
        TextView txtPrize3back = findViewById(R.id.txtPrize3back);
        txtPrize3back.setText(prize3back.replace(",", "\n"));

        TextView txtPrize1s = findViewById(R.id.txtPrize1s);
        String PRIZE1S = prize1s;
        // The first-prize neighbour values are not sorted, unlike prizes 2 to 5 below.
        PRIZE1S = PRIZE1S.replace(",","  ");
        txtPrize1s.setText(PRIZE1S);

        TextView txtPrize2 = findViewById(R.id.txtPrize2);
        String[] prizes2 = prize2.split(",");
        // Sorting compares strings, which matches numeric order only while every value has the
        // same length.
        Arrays.sort(prizes2);
        // Example: "345,012" splits and sorts to ["012", "345"]; Arrays.toString gives "[012,
        // 345]", the comma becomes two spaces (three in total with the existing one), and removing
        // the brackets leaves "012   345".
        String PRIZE2 = Arrays.toString(prizes2);
        PRIZE2 = PRIZE2.replace(",","  ");
        PRIZE2 = PRIZE2.replace("[","");
        PRIZE2 = PRIZE2.replace("]","");
        p2 = PRIZE2;
        txtPrize2.setText(PRIZE2);

        TextView txtPrize3 = findViewById(R.id.txtPrize3);
        String[] prizes3 = prize3.split(",");
        Arrays.sort(prizes3);
        String PRIZE3 = Arrays.toString(prizes3);
        PRIZE3 = PRIZE3.replace(",","  ");
        PRIZE3 = PRIZE3.replace("[","");
        PRIZE3 = PRIZE3.replace("]","");
        p3 = PRIZE3;
        txtPrize3.setText(PRIZE3);

        TextView txtPrize4 = findViewById(R.id.txtPrize4);
        String[] prizes4 = prize4.split(",");
        Arrays.sort(prizes4);
        String PRIZE4 = Arrays.toString(prizes4);
        PRIZE4= PRIZE4.replace(",","  ");
        PRIZE4= PRIZE4.replace("[","");
        PRIZE4= PRIZE4.replace("]","");
        p4 = PRIZE4;
        txtPrize4.setText(PRIZE4);

        TextView txtPrize5 = findViewById(R.id.txtPrize5);
        String[] prizes5 = prize5.split(",");
        Arrays.sort(prizes5);
        String PRIZE5 = Arrays.toString(prizes5);
        PRIZE5= PRIZE5.replace(",","  ");
        PRIZE5= PRIZE5.replace("[","");
        PRIZE5= PRIZE5.replace("]","");
        p5 = PRIZE5;
        txtPrize5.setText(PRIZE5);
        // Enabling the check button here ties checking to a loaded snapshot, since checklotto
        // reads every prize field without a null check.
        mButton.setEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent) {
        // Back closes the activity directly and consumes the key, so other keys alone reach the
        // default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, keyevent);
    }

    public void ShowPopupads() {}
}
