/*
 * Shows one lottery draw read from the Firestore "lotto" collection and checks a six-digit ticket
 * number against it. The document ID comes from the launching intent. onStart attaches a snapshot
 * listener and onStop removes it. Each snapshot passes through onEvent to onRestaurantLoaded,
 * which fills the prize string fields and the prize text views and enables the check button. A
 * button press runs checklotto to build the result text, then ShowPopup shows that text in a
 * dialog. A banner ad loads at creation, and an interstitial is loaded for the dialog's follow
 * button.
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
import com.minevio.lotto.memory.Pref;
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

import java.util.Random;

public class AppLottoDetail2 extends AppCompatActivity implements EventListener<DocumentSnapshot> {

    private static final String TAG = "RestaurantDetail";

    /**
     * Intent extra key holding the Firestore document ID; onCreate throws IllegalArgumentException
     * when it is absent.
     */
    public static final String KEY_RESTAURANT_ID = "key_restaurant_id";

    private static final int LIMIT = 1;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Created and loaded by loadAdmobInter during onCreate, so it is non-null by the time the
     * dialog's follow button can call showAdmobInter.
     */
    private InterstitialAd AdmobInterstitialAd;
    private String lottoid;

    /**
     * Set by ButterKnife.bind in onCreate through AppLottoDetail2_ViewBinding, and written by
     * onRestaurantLoaded.
     */
    @BindView(R.id.title_name)
    TextView nameView;

    private FirebaseFirestore mFirestore;
    private DocumentReference mRestaurantRef;
    /**
     * Non-null only between onStart and onStop.
     */
    private ListenerRegistration mRestaurantRegistration;
    private AppAdapterAll mAdapter;

    private Query mQuery;

    private MainActivityViewModel mViewModel;

    Dialog myDialog;
    String mEdit2;
    /**
     * Prize values copied from the loaded Restaurant; the list-type ones are comma-separated. All
     * stay null until the first snapshot arrives, and checklotto fills textresult.
     */
    String prizeDate,prize1,prize2,prize3,prize4,prize5,prize1s,prize2num,prize3back,prize3front,textresult;
    EditText mEdit;
    Button mButton,mButton2;
    TextView textlotto;
    /**
     * diffcheck counts font-size presses in the range 1 to 2 before the direction flips; countads
     * counts follow-button taps across every popup of this activity instance.
     */
    int  diffcheck = 1,countads = 0;
    /**
     * Set to 1 by checklotto when any prize matched, and left at 0 otherwise.
     */
    int total = 0,fbstatus = 1;
    private boolean upsize = true;
    private Button mback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotto_detail);
        hideSystemUI();
        initFirestore();

        // Adds one to the stored full-screen ad counter each time this screen is created.
        Pref.getInstance().setAdsShowFull(Pref.getInstance().getAdsShowFull() + 1);
        loadAdmobInter();
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        textlotto = findViewById(R.id.textlotto);
        // mEdit and textlotto refer to the same view, so clearing textlotto in ShowPopup also
        // empties the input.
        mEdit   = findViewById(R.id.textlotto);
        textlotto.clearFocus();
        mEdit.clearFocus();
        mEdit.setSelected(false);
        textlotto.setSelected(false);
        // Must run before any snapshot is delivered, because onRestaurantLoaded writes nameView.
        // The listener is only attached in onStart, which comes after this point.
        ButterKnife.bind(this);
        myDialog = new Dialog(this);
        // A null ID stops the activity here, before any Firestore reference is built.
        String restaurantId = getIntent().getExtras().getString(KEY_RESTAURANT_ID);
        if (restaurantId == null) {
            throw new IllegalArgumentException("Must pass extra " + KEY_RESTAURANT_ID);
        }

        // Initialize Firestore
        mFirestore = FirebaseFirestore.getInstance();
        // onStart needs this reference, so it must be set in onCreate.
        mRestaurantRef = mFirestore.collection("lotto").document(restaurantId);
        mButton = findViewById(R.id.button2);
        mButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mEdit2 = mEdit.getText().toString();
                // Only the length is checked: "12345" shows the toast, while "123456" goes on to
                // the check.
                if(mEdit2.length() != 6){
                    Toast toast = Toast.makeText(v.getContext(), "กรอกเลขให้ครบ6ตัวค่ะ", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                else {
                    // checklotto must run first, because ShowPopup reads the textresult it builds;
                    // the reverse order would show the previous result.
                    checklotto(mEdit2);
                    ShowPopup();
                    // The check section becomes visible after the first successful check.
                    LinearLayout ll = findViewById(R.id.checkform);
                    ll.setVisibility(View.VISIBLE);
                }
            }
        });
        //Exit
        ImageView btnExit = findViewById(R.id.buttonback);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        //Font size
        mButton2 = findViewById(R.id.buttonFontSize);
        mButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                changefontsize();
            }
        });
        //ScanQR
        ImageView btnqr = findViewById(R.id.buttonqr);
        btnqr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(AppLottoDetail2.this, QRAppLotto.class));
                MemoryGet.playSound(getApplicationContext(), 0);
                finish();
            }
        });

    }
    /**
     * Adds 40 px to, or subtracts 40 px from, each of the nine prize views, depending on upsize.
     * Starting at 60 px, four presses give 100, 140, 100 and 60. That is because diffcheck reaches
     * 3 on every second press, which flips upsize and resets diffcheck to 1.
     */
    private void changefontsize() {

        float fontsize = 40.0F;

        if(!upsize){
            fontsize = fontsize * -1;
        }
        TextView textView = findViewById(R.id.txtPrize1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + fontsize);
        textView = findViewById(R.id.txtPrize1s);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + fontsize);
        textView = findViewById(R.id.txtPrize2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + fontsize);
        textView = findViewById(R.id.txtPrize3);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + fontsize);
        textView = findViewById(R.id.txtPrize4);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + fontsize);
        textView = findViewById(R.id.txtPrize5);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + fontsize);
        textView = findViewById(R.id.txtPrize2num);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + fontsize);

        textView = findViewById(R.id.txtPrize3front);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + fontsize);
        textView = findViewById(R.id.txtPrize3back);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + fontsize);

        // Switch between growing and shrinking every two presses
        if(++diffcheck >= 3){
            if(upsize){
                upsize  = false;
            }
            else{
                upsize  = true;
            }
            diffcheck = 1;
        }
        Log.v(TAG, "testads diffcheck = " + diffcheck);

    }
    private void hideSystemUI() {
        // Enables sticky immersive mode.
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            // Set the content to appear under the system bars so that the
                            // content doesn't resize when the system bars hide and show.
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // Hide navigation bar
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            // Hide status bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            // The theme already has no title, and no window feature can be requested here, as
            // onCreate calls setContentView first.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }
        // Hide the system bars again whenever they become visible
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {

                // A cleared fullscreen bit means the bars have reappeared, so the immersive flags
                // are applied again.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    hideSystemUI();
                }
            }
        });
    }

    private void initFirestore() {

        mFirestore = FirebaseFirestore.getInstance();

        // Latest draws from the "lotto" collection
        mQuery = mFirestore.collection("lotto").orderBy("titleUrlNew", Query.Direction.DESCENDING).limit(10);

    }


    /**
     * Builds the result text for the six-digit number in mEdit2. Prize lists are comma-separated
     * strings; all of them must already be loaded, since split is called on each of them, so the
     * check button is enabled only by onRestaurantLoaded. Several prizes can match, and each
     * match adds its own lines.
     */
    public void checklotto(String result) {
        // Reset so that each check starts without matches or text left from the previous number.
        total = 0;
        textresult = "";

        myDialog.setContentView(R.layout.lottopopup);
        int i,j;
        // The first prize needs an exact match of all six digits.
        if(mEdit2.equals(prize1)){
            textresult += "คุณถูกรางวัลที่ 1\nเงินรางวัล 6 ล้านบาท\n";
            total = 1;
        }
        // Each entry is compared exactly, so with "111111,222222" only those two numbers match,
        // and an entry with a space after the comma would never match.
        String[] prize1sArr = prize1s.split(",");
        for (i = 0, j = prize1sArr.length; i < j; i++) {
            if(mEdit2.equals(prize1sArr[i])){
                textresult += "คุณถูกรางวัลข้างเคียง\nเงินรางวัล 100,000 บาท\n";
                total = 1;
            }
        }
        // Compares the last two digits; for "987654" that is "54". The length is always 6 when
        // called from the button, so the Math.max guard never trims.
        if(mEdit2.substring(Math.max(mEdit2.length() - 2, 0)).equals(prize2num)){
            textresult += "คุณถูกรางวัลท้าย 2 ตัว\nเงินรางวัล 2,000 บาท\n";
            total = 1;
        }
        String[] prize3backArr = prize3back.split(",");
        for (i = 0, j = prize3backArr.length; i < j; i++) {
            // Compares the last three digits; for "987654" that is "654".
            if(mEdit2.substring(Math.max(mEdit2.length() - 3, 0)).equals(prize3backArr[i])){
                textresult += "คุณถูกรางวัลท้าย 3 ตัว\nเงินรางวัล 4,000 บาท\n";
                total = 1;
            }
        }
        String[] prize3frontArr = prize3front.split(",");
        for (i = 0, j = prize3frontArr.length; i < j; i++) {
            // Compares the first three digits; for "987654" that is "987".
            if(mEdit2.substring(0, 3).equals(prize3frontArr[i])){
                textresult += "คุณถูกรางวัลหน้า 3 ตัว\nเงินรางวัล 4,000 บาท\n";
                total = 1;
            }
        }
        String[] prize2Arr = prize2.split(",");
        for (i = 0, j = prize2Arr.length; i < j; i++) {
            if(mEdit2.equals(prize2Arr[i])){
                textresult += "คุณถูกรางวัลที่ 2\nเงินรางวัล 200,000 บาท\n";
                total = 1;
            }
        }
        String[] prize3Arr = prize3.split(",");
        for (i = 0, j = prize3Arr.length; i < j; i++) {
            if(mEdit2.equals(prize3Arr[i])){
                textresult += "คุณถูกรางวัลที่ 3\nเงินรางวัล 80,000 บาท\n";
                total = 1;
            }
        }
        String[] prize4Arr = prize4.split(",");
        for (i = 0, j = prize4Arr.length; i < j; i++) {
            if(mEdit2.equals(prize4Arr[i])){
                textresult += "คุณถูกรางวัลที่ 4\nเงินรางวัล 40,000 บาท\n";
                total = 1;
            }
        }
        String[] prize5Arr = prize5.split(",");
        for (i = 0, j = prize5Arr.length; i < j; i++) {
            if(mEdit2.equals(prize5Arr[i])){
                textresult += "คุณถูกรางวัลที่ 5\nเงินรางวัล 20,000 บาท\n";
                total = 1;
            }
        }
        if(total == 0){
            // nextInt(7) + 1 gives 1 to 7, and each value has a case, so textresult always gets a
            // no-win message.
            int  ranomnum = new Random().nextInt(7) + 1;
            switch (ranomnum){
                case 1:  textresult = "คุณไม่ถูกรางวัลค่ะ\nซื้อใหม่ งวดหน้ารวยแน่นอน";
                    break;
                case 2:  textresult = "คุณไม่ถูกรางวัลค่ะ\nงวดหน้าอย่าลืมมาลุ้นใหม่ค่ะ";
                    break;
                case 3:  textresult = "คุณไม่ถูกรางวัลค่ะ\nใกล้ความจริง งวดหน้ารวยแน่นอน";
                    break;
                case 4:  textresult = "คุณไม่ถูกรางวัลค่ะ\nลองตรวจใบอื่นดูนะคะ";
                    break;
                case 5:  textresult = "คุณไม่ถูกรางวัลค่ะ\nตรวจใบอื่นได้อีกนะคะ";
                    break;
                case 6:  textresult = "คุณไม่ถูกรางวัลค่ะ\nงวดหน้าอย่าลืมมา ตรวจอีกนะคะ";
                    break;
                case 7:  textresult = "คุณไม่ถูกรางวัลค่ะ\nขอให้ใบต่อไปถูกรางวัลนะคะ";
                    break;
            }
        }
        //Trim textview
        textresult = textresult.trim();
        ((TextView) findViewById(R.id.txtResult)).setText(textresult);
        ((TextView) findViewById(R.id.txtNum)).setText(mEdit2);
    }
    /**
     * Sets the popup layout again on every call, so each popup starts with fresh views and fresh
     * click listeners. It fills the popup from mEdit2, prizeDate and the textresult left by
     * checklotto.
     */
    public void ShowPopup() {
        myDialog.setContentView(R.layout.lottopopup);
        // Touching outside does not close the popup; it closes only through the X or the follow
        // button.
        myDialog.setCanceledOnTouchOutside(false);
        TextView txtclose =myDialog.findViewById(R.id.txtclose);
        txtclose.setText("X");
        ((TextView) myDialog.findViewById(R.id.txtNum)).setText(mEdit2);
        ((TextView) myDialog.findViewById(R.id.txtDate)).setText(prizeDate);
        ((TextView) myDialog.findViewById(R.id.txtResult)).setText(textresult);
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
                // countads is never reset, so only the first follow tap in this activity's
                // lifetime can show the interstitial.
                countads++;
                if (countads == 1) {
                    myDialog.dismiss();
                    // If the ad has not loaded yet, this tap shows nothing, and later taps still
                    // will not, because countads has passed 1.
                    showAdmobInter();
                } else {
                    myDialog.dismiss();
                }
            }
        });
        textlotto.setText("");
        // Replaces the default dialog window background with a transparent one.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }
    //FULL ADS
    public void loadAdmobInter() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        AdmobInterstitialAd = new InterstitialAd(this);
        AdmobInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_full_id));
        AdmobInterstitialAd.loadAd(adRequest);
        AdmobInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            public void onAdClosed() {
            }
        });
    }
    public void showAdmobInter() {
        if (AdmobInterstitialAd.isLoaded()) {
            AdmobInterstitialAd.show();
        }
    }
    public void ShowPopupads() {
    }

    @Override
    public void onStart() {
        super.onStart();

        // Start listening for Firestore updates
        mRestaurantRegistration = mRestaurantRef.addSnapshotListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mRestaurantRegistration != null) {
            // Stops updates while the screen is not visible; the null marks that there is no
            // active registration until the next onStart.
            mRestaurantRegistration.remove();
            mRestaurantRegistration = null;
        }
    }

    @Override
    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
        // On error the prize fields and views keep their last values.
        if (e != null) {
            Log.w(TAG, "restaurant:onEvent", e);
            return;
        }
        // A document that does not exist gives a null object here, which changes nothing.
        onRestaurantLoaded(snapshot.toObject(Restaurant.class));
    }

    /**
     * prizeDate takes the title value. All nine prize strings must be non-null, because replace is
     * called on each of them here and split is called on them in checklotto.
     */
    private void onRestaurantLoaded(Restaurant restaurant) {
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
        ((TextView) findViewById(R.id.txtPrize1)).setText(prize1);
        ((TextView) findViewById(R.id.txtPrize2num)).setText(prize2num);
        ((TextView) findViewById(R.id.txtPrize3front)).setText(prize3front.replace(",", "\n"));
        ((TextView) findViewById(R.id.txtPrize3back)).setText(prize3back.replace(",", "\n"));
        ((TextView) findViewById(R.id.txtPrize1s)).setText(prize1s.replace(",", "  "));
        ((TextView) findViewById(R.id.txtPrize2)).setText(prize2.replace(",", "  "));
        ((TextView) findViewById(R.id.txtPrize3)).setText(prize3.replace(",", "  "));
        ((TextView) findViewById(R.id.txtPrize4)).setText(prize4.replace(",", "  "));
        ((TextView) findViewById(R.id.txtPrize5)).setText(prize5.replace(",", "  "));
        Log.v(TAG, "testads txt5 = " + prize5);
        // Enabled only once the prize fields are filled, because checklotto splits them.
        mButton.setEnabled(true);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent) {
        // The back key closes the screen the same way the exit button does.
        if(keyCode==KeyEvent.KEYCODE_BACK)
        {
            finish();
            return true;
        }
        else return super.onKeyDown(keyCode, keyevent);
    }

}
