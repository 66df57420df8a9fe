/*
 * Shows a history of lottery draw results as cards. The data comes from a server and is cached as
 * text files. Once the root view is laid out, a posted runnable builds the header with its back
 * button. It then starts a background fetch of a list file, in which the first ";;"-separated
 * token of each line names a draw file. Up to 48 names are checked against the app's cache folder:
 * missing files are downloaded, then each file is parsed and turned into a card on the UI thread.
 * One status panel, addBarLoading, is rebuilt to show loading, a refresh prompt when the server
 * can't be reached, or a back-home prompt when a file is absent.
 */
package com.minevio.lotto;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minevio.lotto.memory.MemoryGet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

/**
 * Runs full screen in sticky immersive mode. Leaving the screen, by the back key or the back
 * button, opens AppMenu.
 */
public class AppHitory_Lottery_Stats extends Activity {
    /**
     * mDisplay is the root view whose width sizes every card, and mItemList receives the cards.
     * addBarLoading is the one panel reused for the loading, refresh and no-file states; it is
     * emptied before each state is drawn.
     */
    private LinearLayout mDisplay,mItemList,addBarLoading ;
    private RelativeLayout mBanner_admob;
    /**
     * Base server address from the urllinkone string. The list file and every draw file are read
     * from paths below it.
     */
    private String HTTP_URL;
    private Button mback;
    /**
     * Lines of the list file, one per draw. A new list is made on each fetch; the fetch thread
     * fills it and the scan thread reads it.
     */
    private ArrayList<String> mArrayList;
    private static final String TAG = "test_ads" ;
    int mAdmob = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // HTTP_URL must be set before the posted runnable below starts the fetch.
        HTTP_URL = getResources().getString(R.string.urllinkone);
        overridePendingTransition(R.anim.alpha_one, R.anim.alpha_two);
        setContentView(R.layout.hitory_lottery_stats);
        hideSystemUI();
        mDisplay = findViewById(R.id.display_backup);
        // Posted so that it runs once the layout is attached and measured.
        // createDisplayScaleListItem divides mDisplay.getWidth(), which is 0 before layout.
        mDisplay.post(new Runnable() {
            @Override
            public void run() {
                addDisplaynumberlic();
                mPrecessorConnextServer();
            }
        });
        ads_banner();

        // Counts visits to this screen in the "get" preferences. The read defaults to -1 when the
        // key is absent, so the first visit writes 0 and the second writes 1. The log shows the
        // value from before this increment.
        SharedPreferences sharedPreferences = getSharedPreferences("get", MODE_PRIVATE);
        int times = sharedPreferences.getInt("ADS_SHOW",-1);
        sharedPreferences.edit().putInt("ADS_SHOW",times+1).apply();
        Log.v(TAG,"ADMtest = Count ads "+times);
    }

    /**
     * Requests one banner ad for the adViewStats view. Loading is left to the ads library and does
     * not block this method.
     */
    private void  ads_banner(){
        AdView mAdView = findViewById(R.id.adViewStats);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Builds the header in back_menu: a back button, then a centred horizontal box holding the
     * bold white title. It also looks up mItemList and addBarLoading, so it must run before
     * mPrecessorConnextServer, which uses both.
     */
    private void addDisplaynumberlic() {
        mItemList = findViewById(R.id.mList_item);
        LinearLayout mLinearTitle = findViewById(R.id.back_menu);
        addBarLoading = findViewById(R.id.getLoadFile);

        mback = new Button(AppHitory_Lottery_Stats.this);
        mback.setBackgroundResource(R.drawable.button_back);
        mback.setEnabled(true);
        mback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first, so repeated taps while the press animation plays cannot start
                // AppMenu more than once.
                mback.setEnabled(false);
                animeViewClick(mback);
                onBackPressed();
            }
        });
        mLinearTitle.addView(mback);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout Boxtitle = new LinearLayout(AppHitory_Lottery_Stats.this);
        Boxtitle.setOrientation(LinearLayout.HORIZONTAL);
        Boxtitle.setGravity(Gravity.CENTER);
        mLinearTitle.addView(Boxtitle,param);
        TextView mTextTitle = new TextView(AppHitory_Lottery_Stats.this);
        mTextTitle.setText(R.string.title_hitory);
        mTextTitle.setTextSize(30);
        mTextTitle.setGravity(Gravity.CENTER);
        mTextTitle.setShadowLayer(10.0f, 8.0f, 0, Color.BLACK);
        mTextTitle.setTypeface(mTextTitle.getTypeface(), Typeface.BOLD);
        mTextTitle.setTextColor(getResources().getColor(R.color.white));
        Boxtitle.addView(mTextTitle);
    }

    /**
     * Shows the loading GIF in the status panel. The panel is made visible if it was hidden, and
     * whatever state it showed before is removed.
     */
    private void addLoaddingConnect(){
        if(addBarLoading.getVisibility()==View.GONE){
            addBarLoading.setVisibility(View.VISIBLE);
        }
        addBarLoading.removeAllViews();
        GifImageView gifFile = new GifImageView(getApplicationContext());
        gifFile.setImageResource(R.drawable.loading);
        addBarLoading.addView(gifFile);
    }
    /**
     * Shows the "not connected" state: a clock GIF, a red message with a 100 px bottom margin, and
     * a refresh button. It is used whenever a server check fails or a read throws, for the list
     * file or for a draw file.
     */
    private void addButtonRefresh(){
        if(addBarLoading.getVisibility()==View.GONE){
            addBarLoading.setVisibility(View.VISIBLE);
        }
        addBarLoading.removeAllViews();
        GifImageView gifFile = new GifImageView(AppHitory_Lottery_Stats.this);
        gifFile.setImageResource(R.drawable.time_gif);
        addBarLoading.addView(gifFile);
        RelativeLayout.LayoutParams mPrameter = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        mPrameter.setMargins(0,0,0,100);
        TextView mText = new TextView(AppHitory_Lottery_Stats.this);
        mText.setText(R.string.notconnnect);
        mText.setTextColor(Color.RED);
        mText.setTextSize(25);
        mText.setTypeface(mText.getTypeface(),Typeface.BOLD);
        mText.setGravity(Gravity.CENTER_HORIZONTAL);
        addBarLoading.addView(mText,mPrameter);

        final Button mButton = new Button(AppHitory_Lottery_Stats.this);
        mButton.setGravity(Gravity.CENTER);
        mButton.setText(R.string.refresh);
        mButton.setTextSize(20);
        mButton.setTextColor(Color.WHITE);
        mButton.setTypeface(mButton.getTypeface(),Typeface.BOLD);
        mButton.setPadding(50,50,50,50);
        mButton.setBackgroundResource(R.drawable.button_connext);
        mButton.setEnabled(true);
        mButton.setLayoutParams(new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animeViewClick(mButton);
                // Disabled before refetching, so a second tap cannot start a second fetch thread.
                // mPrecessorConnextServer soon replaces this button with the loading GIF.
                mButton.setEnabled(false);
                mPrecessorConnextServer();
            }
        });
        addBarLoading.addView(mButton);
    }
    /**
     * Shows the "no file" state, used when the server answers a reachable request with a status
     * other than 200. Its button leads back to AppMenu instead of retrying.
     */
    private void nullUrlCheckFile(){
        if(addBarLoading.getVisibility()==View.GONE){
            addBarLoading.setVisibility(View.VISIBLE);
        }
        addBarLoading.removeAllViews();
        GifImageView gifFile = new GifImageView(AppHitory_Lottery_Stats.this);
        gifFile.setImageResource(R.drawable.time_gif);
        addBarLoading.addView(gifFile);
        RelativeLayout.LayoutParams mPrameter = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        mPrameter.setMargins(0,0,0,100);
        TextView mText = new TextView(AppHitory_Lottery_Stats.this);
        mText.setText(R.string.nothavefile);
        mText.setTextColor(Color.BLUE);
        mText.setTextSize(18);
        mText.setTypeface(mText.getTypeface(),Typeface.BOLD);
        mText.setGravity(Gravity.CENTER_HORIZONTAL);
        addBarLoading.addView(mText,mPrameter);

        final Button mButton = new Button(AppHitory_Lottery_Stats.this);
        mButton.setGravity(Gravity.CENTER);
        mButton.setText(R.string.backhome);
        mButton.setTextSize(20);
        mButton.setTextColor(Color.WHITE);
        mButton.setTypeface(mButton.getTypeface(),Typeface.BOLD);
        mButton.setPadding(50,50,50,50);
        mButton.setBackgroundResource(R.drawable.button_connext);
        mButton.setLayoutParams(new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        mButton.setEnabled(true);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same sequence as onBackPressed: play the sound, open AppMenu, finish this
                // screen.
                mButton.setEnabled(false);
                animeViewClick(mButton);
                MemoryGet.playSound(getApplicationContext(),0);
                startActivity(new Intent(AppHitory_Lottery_Stats.this,AppMenu.class));
                finish();
            }
        });
        addBarLoading.addView(mButton);
    }

    /**
     * Fetches the list file on a new thread, then routes to a status panel or to the scan. It must
     * be called on the UI thread, because it rebuilds the status panel before starting the thread.
     */
    private void mPrecessorConnextServer(){
        addLoaddingConnect();
        // A fresh list on each call, so a refresh never appends to the lines of an earlier fetch.
        mArrayList = new ArrayList<String>();

        new Thread(){
            @Override
            public void run(){
                String line = null;
                URL url;
                try {
                    url = new URL(HTTP_URL+"/listurl.txt");
                    // Reachability is checked on its own connection. The status code is then read
                    // on a second connection, and the body from a third stream via
                    // url.openStream().
                    if (isConnectedToServer(url)){
                        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                        int responseCode = httpURLConnection.getResponseCode();
                        // On any status other than 200 the no-file panel replaces the loading
                        // animation.
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            // Each line is kept whole here; splitting on ";;" happens later, in
                            // the scan.
                            BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
                            while ((line = in.readLine()) != null) {
                                mArrayList.add(line);
                            }
                            in.close();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(mArrayList != null) {
                                        // Hides the status panel and clears old cards before the
                                        // scan adds new ones, so after a refresh each draw appears
                                        // only once.
                                        addBarLoading.setVisibility(View.GONE);
                                        mItemList.removeAllViews();
                                        mFunctionCheckDownloadTiger();
                                    }
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    nullUrlCheckFile();
                                }
                            });
                        }

                    }else{
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addButtonRefresh();
                            }
                        });
                    }
                } catch (IOException e) {
                    // A malformed URL and a failed read both end in the refresh state.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addButtonRefresh();
                        }
                    });
                    e.printStackTrace();
                }
            }
        }.start();
    }
    /**
     * Returns true only if a connection can be opened and connected within 50 seconds. Any
     * exception gives false, including a failed cast for a non-HTTP URL. The connection is dropped
     * right away, so callers open their own.
     */
    public boolean isConnectedToServer(URL url) {
        try{
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(50000);
            connection.connect();
            ((HttpURLConnection) connection).disconnect();
            return true;
        }catch(Exception e){ return false; }
    }

    /**
     * On a new thread, walks at most the first 48 list lines. The text before the first ";;"
     * becomes <name>.txt in the app's cache folder; for example, the line "abc;;x" gives abc.txt.
     * Missing files are downloaded and then read, while files already present are read on the UI
     * thread. A failure posts a status panel, but the loop still goes on to the next name.
     */
    private void mFunctionCheckDownloadTiger() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url;
                for (int i = 0; i < 48 && i < mArrayList.size(); i++) {
                    String[] mSpilt = mArrayList.get(i).split(";;");
                    final String mFileName = mSpilt[0];
                    // Built from the data directory and the package name, so every draw file lives
                    // in this one folder.
                    String path =  Environment.getDataDirectory() +"/data/"+getPackageName()+"/cache/";
                    final File CheckFile = new File(path, mFileName + ".txt");
                    // Names that resolve outside the cache folder, such as ones containing "../",
                    // are skipped instead of written.
                    if (!isInsideFolder(new File(path), CheckFile)) {
                        continue;
                    }
                    // A cached file is never fetched again here. Only mFuctionReadFileTxt deletes
                    // one, which makes the next visit download it again.
                    if (!CheckFile.exists()) {
                        try {
                            url = new URL(HTTP_URL+"/data/"+mFileName + ".txt");
                            if (isConnectedToServer(url)){
                                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                                int responseCode = httpURLConnection.getResponseCode();
                                if (responseCode == HttpURLConnection.HTTP_OK) {
                                    // The body is copied in 1024-byte chunks, and the folder is
                                    // created only when the first file needs it.
                                    InputStream mInput = new BufferedInputStream(url.openStream());
                                    File Folder = new File(path);
                                    if (!Folder.exists()) {
                                       if (Folder.mkdirs())
                                            System.out.println("CREATE FOLDER DATA");
                                    }
                                    OutputStream mOupput = new FileOutputStream(CheckFile);
                                    byte dataBuffer[] = new byte[1024];
                                    int readByte = 0;
                                    while ((readByte = mInput.read(dataBuffer)) != -1) {
                                        mOupput.write(dataBuffer, 0, readByte);
                                    }
                                    mOupput.flush();
                                    mOupput.close();
                                    mInput.close();
                                    if (CheckFile.exists()) {
                                        // Called on this background thread. mFuctionReadFileTxt
                                        // reads the file here and posts only the card building to
                                        // the UI thread.
                                        mFuctionReadFileTxt(CheckFile);
                                    }
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            nullUrlCheckFile();
                                        }
                                    });
                                }
                            }else{
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addButtonRefresh();
                                    }
                                });
                            }
                        } catch (IOException e) {
                            // A download cut off midway leaves part of the file; it is not kept, so
                            // the next try fetches it whole.
                            CheckFile.delete();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addButtonRefresh();
                                }
                            });
                        }
                    }else{
                        // For a cached file the whole read runs on the UI thread. Cards from the
                        // cache and cards from downloads can therefore be added in an order other
                        // than the list order.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mFuctionReadFileTxt(CheckFile);
                            }
                        });
                    }
                }
            }
        }).start();

    }

    /**
     * True only when the file's canonical path starts with the folder's canonical path plus a
     * separator. For example, the folder /x/cache with the name "../a" resolves to /x/a and fails.
     * The added separator also rejects a sibling such as /x/cache2. If a canonical path can't be
     * resolved, the result is false.
     */
    private boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads every line of a draw file and builds its card on the UI thread. The expected lines
     * are: 0 the heading, 1 the first prize, 2 the last two digits, 3 and 4 the two three-digit
     * sets, each with ";;" removed. At least five lines are needed. A read error deletes the file
     * and, if the deletion works, rescans the list.
     */
    private void mFuctionReadFileTxt(final File number){
        // Each call keeps its own lines: the runnable posted below reads them later, after this
        // call has returned and perhaps after the next file was read.
        final ArrayList<String> mArrayUpdate = new ArrayList<String>();
        try {
            BufferedReader in = new BufferedReader(new FileReader(number));
            String item = null;
            while ((item = in.readLine()) != null) {
                mArrayUpdate.add(item);
            }
            in.close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mArrayUpdate != null) {
                        // "xxxxxx" marks a result that is not published yet; drop the cached file and fetch again
                        if(!mArrayUpdate.get(1).equals("xxxxxx")) {
                            createDisplayScaleListItem(mArrayUpdate.get(0).replace(";;",""),
                                    mArrayUpdate.get(1).replace(";;",""),
                                    mArrayUpdate.get(3).replace(";;",""),
                                    mArrayUpdate.get(4).replace(";;",""),
                                    mArrayUpdate.get(2).replace(";;",""));
                        }else {
                            // Deleting the file makes the next visit download this draw again,
                            // because it is no longer cached. No rescan runs now: it would fetch
                            // the same pending result at once and add every cached card again.
                            number.delete();
                        }
                    }else{
                        if (number.delete()) {
                            mFunctionCheckDownloadTiger();
                        }
                    }
                }
            });
        } catch (FileNotFoundException e) {
            if(number.delete()){
                // A missing or unreadable file is deleted and the whole list is scanned again.
                mFunctionCheckDownloadTiger();
            }
        } catch (IOException e) {
            // Same handling for any other read failure. The rescan starts a new thread over the
            // first 48 names again.
            if(number.delete()){
                mFunctionCheckDownloadTiger();
            }
        }
    }

    /**
     * Appends one card to mItemList: a heading on top, then a row with two columns. The left
     * column holds the first prize over the last two digits, and the right column holds both
     * three-digit sets. Sizes scale with the width of mDisplay; at a width of 1080 the heading is
     * 900x180, the row 900x360, and each left box 432 wide.
     */
    private void createDisplayScaleListItem(String mFnumber,
                                            String first_number,
                                            String three_top,String three_bot,
                                            String tow_last){

        LinearLayout.LayoutParams boxAll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 50 px margins above and below keep consecutive cards apart.
        boxAll.setMargins(0,50,0,50);
        final LinearLayout mLinear = new LinearLayout(AppHitory_Lottery_Stats.this);
        mLinear.setOrientation(LinearLayout.VERTICAL);
        mLinear.setPadding(50,50,50,50);
        mLinear.setLayoutParams(boxAll);
        mLinear.setBackgroundResource(R.drawable.background_card_bg);
        mItemList.addView(mLinear);

        TextView mTextDatelotto = new TextView(AppHitory_Lottery_Stats.this);
        mTextDatelotto.setText(mFnumber);
        mTextDatelotto.setTextSize(25);
        mTextDatelotto.setShadowLayer(5.0f, 5.0f, 0, Color.GRAY);
        mTextDatelotto.setTypeface(mTextDatelotto.getTypeface(),Typeface.BOLD);
        mTextDatelotto.setTextColor(Color.BLACK);
        mTextDatelotto.setGravity(Gravity.CENTER);
        int getSizeA =  mDisplay.getWidth()/6;
        int getSizeB = (int) (mDisplay.getWidth()/1.2);
        mTextDatelotto.setLayoutParams(new LinearLayout.LayoutParams(getSizeB,getSizeA));
        mTextDatelotto.setBackgroundResource(R.drawable.background_card);
        mLinear.addView(mTextDatelotto);

        LinearLayout.LayoutParams mBoxAllLLabel;
        int getSizeC = (int) (mDisplay.getWidth()/1.2);
        int getSizeD = mDisplay.getWidth()/3;
        mBoxAllLLabel = new LinearLayout.LayoutParams(getSizeC,getSizeD);
        mBoxAllLLabel.setMargins(0,20,0,0);
        LinearLayout mBoxLayoutLabel = new LinearLayout(AppHitory_Lottery_Stats.this);
        mBoxLayoutLabel.setOrientation(LinearLayout.HORIZONTAL);
        mLinear.addView(mBoxLayoutLabel,mBoxAllLLabel);

        LinearLayout mBoxLabelNumberOne = new LinearLayout(AppHitory_Lottery_Stats.this);
        mBoxLabelNumberOne.setOrientation(LinearLayout.VERTICAL);
        mBoxLayoutLabel.addView(mBoxLabelNumberOne);

        LinearLayout.LayoutParams TextNumberOne;
        int getSizeE = (int) (mDisplay.getWidth()/2.5);
        int getSizeF = mDisplay.getWidth()/6;
        TextNumberOne = new LinearLayout.LayoutParams(getSizeE,getSizeF);
        TextNumberOne.setMargins(0,0,10,10);
        LinearLayout mBoxNumberOneTop = new LinearLayout(AppHitory_Lottery_Stats.this);
        mBoxNumberOneTop.setOrientation(LinearLayout.VERTICAL);
        mBoxNumberOneTop.setBackgroundResource(R.drawable.background_card);
        mBoxLabelNumberOne.addView(mBoxNumberOneTop,TextNumberOne);
        TextView mTextNumberOneTop = new TextView(AppHitory_Lottery_Stats.this);
        mTextNumberOneTop.setText("รางวัลที่ 1");
        mTextNumberOneTop.setTextSize(25);
        mTextNumberOneTop.setShadowLayer(5.0f, 5.0f, 0, Color.GRAY);
        mTextNumberOneTop.setPadding(0,10,0,0);
        mTextNumberOneTop.setTypeface(mTextNumberOneTop.getTypeface(),Typeface.BOLD);
        mTextNumberOneTop.setTextColor(Color.RED);
        mTextNumberOneTop.setGravity(Gravity.CENTER);
        mBoxNumberOneTop.addView(mTextNumberOneTop);
        TextView mTextNumberTop = new TextView(AppHitory_Lottery_Stats.this);
        mTextNumberTop.setText(first_number);
        mTextNumberTop.setTextSize(22);
        mTextNumberTop.setTypeface(mTextNumberTop.getTypeface(),Typeface.BOLD);
        mTextNumberTop.setTextColor(Color.BLACK);
        mTextNumberTop.setGravity(Gravity.CENTER);
        mBoxNumberOneTop.addView(mTextNumberTop);

        LinearLayout.LayoutParams TextNumberThreeTop;
        TextNumberThreeTop = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        TextNumberThreeTop.setMargins(10,0,0,0);
        LinearLayout mBoxThreeTop = new LinearLayout(AppHitory_Lottery_Stats.this);
        mBoxThreeTop.setOrientation(LinearLayout.VERTICAL);
        mBoxThreeTop.setBackgroundResource(R.drawable.background_card);
        mBoxLayoutLabel.addView(mBoxThreeTop,TextNumberThreeTop);
        // Commas become five spaces, so "123,456" shows as "123     456".
        String mThreeTop = three_top.replace(",","     ");
        String mThreeBot = three_bot.replace(",","     ");
        TextView mTextThreeTop = new TextView(AppHitory_Lottery_Stats.this);
        mTextThreeTop.setText("3 ตัวหน้า");
        mTextThreeTop.setTextSize(25);
        mTextThreeTop.setShadowLayer(5.0f, 5.0f, 0, Color.GRAY);
        mTextThreeTop.setTypeface(mTextThreeTop.getTypeface(),Typeface.BOLD);
        mTextThreeTop.setTextColor(Color.BLUE);
        mTextThreeTop.setGravity(Gravity.CENTER);
        mBoxThreeTop.addView(mTextThreeTop);
        TextView mTextThreeTopNum = new TextView(AppHitory_Lottery_Stats.this);
        mTextThreeTopNum.setText(mThreeTop);
        mTextThreeTopNum.setTextSize(22);
        mTextThreeTopNum.setTypeface(mTextThreeTopNum.getTypeface(),Typeface.BOLD);
        mTextThreeTopNum.setTextColor(Color.BLACK);
        mTextThreeTopNum.setGravity(Gravity.CENTER);
        mBoxThreeTop.addView(mTextThreeTopNum);
        TextView mTextThreeBot = new TextView(AppHitory_Lottery_Stats.this);
        mTextThreeBot.setText("3 ตัวหลัง");
        mTextThreeBot.setTextSize(25);
        mTextThreeBot.setShadowLayer(5.0f, 5.0f, 0, Color.GRAY);
        mTextThreeBot.setTypeface(mTextThreeBot.getTypeface(),Typeface.BOLD);
        mTextThreeBot.setTextColor(Color.BLUE);
        mTextThreeBot.setGravity(Gravity.CENTER);
        mBoxThreeTop.addView(mTextThreeBot);
        TextView mTextThreeBotNum = new TextView(AppHitory_Lottery_Stats.this);
        mTextThreeBotNum.setText(mThreeBot);
        mTextThreeBotNum.setTextSize(22);
        mTextThreeBotNum.setTypeface(mTextThreeBotNum.getTypeface(),Typeface.BOLD);
        mTextThreeBotNum.setTextColor(Color.BLACK);
        mTextThreeBotNum.setGravity(Gravity.CENTER);
        mBoxThreeTop.addView(mTextThreeBotNum);

        int getSizeG = (int) (mDisplay.getWidth()/2.5);
        LinearLayout.LayoutParams TextNumberTwoBot = new LinearLayout.LayoutParams(getSizeG,LinearLayout.LayoutParams.MATCH_PARENT);
        TextNumberTwoBot.setMargins(0,10,10,0);
        LinearLayout mBoxTwobot = new LinearLayout(AppHitory_Lottery_Stats.this);
        mBoxTwobot.setOrientation(LinearLayout.VERTICAL);
        mBoxTwobot.setBackgroundResource(R.drawable.background_card);
        mBoxLabelNumberOne.addView(mBoxTwobot,TextNumberTwoBot);
        TextView mTextTwoBot = new TextView(AppHitory_Lottery_Stats.this);
        mTextTwoBot.setText("ท้าย 2 ตัว");
        mTextTwoBot.setTextSize(25);
        mTextTwoBot.setShadowLayer(5.0f, 5.0f, 0, Color.GRAY);
        mTextTwoBot.setTypeface(mTextTwoBot.getTypeface(),Typeface.BOLD);
        mTextTwoBot.setTextColor(getResources().getColor(R.color.bg_lottery));
        mTextTwoBot.setGravity(Gravity.CENTER);
        mBoxTwobot.addView(mTextTwoBot);
        TextView mTextTwoBotNumber = new TextView(AppHitory_Lottery_Stats.this);
        mTextTwoBotNumber.setText(tow_last);
        mTextTwoBotNumber.setTextSize(22);
        mTextTwoBotNumber.setTypeface(mTextTwoBotNumber.getTypeface(),Typeface.BOLD);
        mTextTwoBotNumber.setTextColor(Color.BLACK);
        mTextTwoBotNumber.setGravity(Gravity.CENTER);
        mBoxTwobot.addView(mTextTwoBotNumber);

    }

    /**
     * Grows the view to 1.2 times its size around its centre over 300 ms, then reverses once, so
     * the whole pulse takes 600 ms.
     */
    private void animeViewClick(View v){
        ScaleAnimation mScal = new ScaleAnimation(1.0f,1.2f,1.0f,1.2f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        mScal.setDuration(300);
        mScal.setRepeatMode(Animation.REVERSE);
        mScal.setRepeatCount(1);
        v.startAnimation(mScal);

    }
    /**
     * Reapplies full screen each time the window regains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUI();
        }
    }
    private void hideSystemUI() {
        // Enables sticky immersive mode.
        View decorView = getWindow().getDecorView();
        // The immersive flags exist only from API 19. Older versions fall back to the window
        // fullscreen flag; the theme already has no title, and no window feature can be requested
        // here, as the content is set by now.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            // Set the content to appear under the system bars so that the
                            // content doesn't resize when the system bars hide and show.
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar

        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Set on each call. Whenever the fullscreen flag is cleared, because the bars came back,
        // they are hidden again at once.
        decorView.setOnSystemUiVisibilityChangeListener
                (new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            hideSystemUI();
                        }
                    }
                });
    }
    /**
     * Back always plays the sound, starts a new AppMenu and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        MemoryGet.playSound(getApplicationContext(),0);
        startActivity(new Intent(AppHitory_Lottery_Stats.this,AppMenu.class));
        finish();
    }
}
