/*
 * Builds a lottery prize-check screen entirely in code: a header where an image pulses in opacity
 * behind a large title, a row with a six-digit numeric field between two image buttons, and a
 * scrolling vertical container below. Everything is created in the constructor, and the getters
 * hand the buttons, scroll view and container to callers, who attach listeners and fill in
 * results. A text watcher on the field hides the soft keyboard through closeKeyboard as soon as
 * the sixth digit arrives.
 */
package com.minevio.lotto.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.minevio.lotto.R;

public class LotteryCustomView extends RelativeLayout {
    /**
     * Neither button gets an image or click listener here; callers reach them through the getters.
     */
    private ImageButton mSceleteDate;
    private ImageButton mQRcode;
    private EditText putNumber;
    private ScrollView scrollView;
    private LinearLayout mLayoutNumber;

    public LotteryCustomView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // The view fills its parent on both axes, so the vertical main layout below also spans the
        // whole screen.
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(frameParams);

        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mainLayout);

        LinearLayout mLayoutHead = new LinearLayout(context);
        mLayoutHead.setOrientation(LinearLayout.HORIZONTAL);
        mLayoutHead.setGravity(Gravity.CENTER);
        mLayoutHead.setBackgroundResource(R.drawable.background);
        mainLayout.addView(mLayoutHead);

        RelativeLayout headLayout = new RelativeLayout(context);
        headLayout.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        headLayout.setLayoutParams(relativeLayout);
        mLayoutHead.addView(headLayout);

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headLayout.addView(imageView);
        // Alpha runs from 0 to 0.5 over 5000 ms and then back, repeating forever, so one full
        // pulse takes 10 seconds.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0f, 0.5f).setDuration(5000);
        fadeOut.setRepeatCount(ObjectAnimator.INFINITE);
        fadeOut.setRepeatMode(ObjectAnimator.REVERSE);
        fadeOut.start();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 20, 20, 20);
        TextView mText = new TextView(context);
        mText.setText("ตรวจรางวัล");
        mText.setTextSize(50);
        mText.setTextColor(Color.WHITE);
        mText.setGravity(Gravity.CENTER);
        // RelativeLayout params are needed because the parent is headLayout; with no positioning
        // rules both children sit at its top-left, so the title is drawn over the pulsing image.
        mText.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headLayout.addView(mText);

        LinearLayout.LayoutParams LPnumber = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout numberLayout = new LinearLayout(context);
        numberLayout.setOrientation(LinearLayout.HORIZONTAL);
        numberLayout.setGravity(Gravity.CENTER);
        numberLayout.setPadding(50, 50, 50, 50);
        numberLayout.setLayoutParams(LPnumber);
        mainLayout.addView(numberLayout);

        mSceleteDate = new ImageButton(context);
        numberLayout.addView(mSceleteDate);

        putNumber = new EditText(context);
        // The length filter truncates typed or pasted text to 6 characters, which is what lets the
        // watcher's equality check catch every completed entry.
        putNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        putNumber.setGravity(Gravity.CENTER);
        putNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        putNumber.setHint("กรอกตัวเลข");
        putNumber.setTextSize(25);
        putNumber.setHintTextColor(Color.argb(50, 0, 0, 0));
        putNumber.setTextColor(Color.BLUE);
        putNumber.setPadding(0, 50, 0, 50);
        putNumber.setCursorVisible(false);
        putNumber.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap empties the field so a new number starts from scratch; the clear
                // triggers afterTextChanged with length 0, which leaves the keyboard open.
                putNumber.requestFocus();
                putNumber.getText().clear();
            }
        });
        putNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Hide the keyboard once a full 6-digit number has been entered
                if (text.length() == 6) {
                    // Fires only on the change that brings the length to 6; later edits that keep
                    // it at 6 fire it again.
                    closeKeyboard();
                }
            }
        });
        numberLayout.addView(putNumber);
        mQRcode = new ImageButton(context);
        numberLayout.addView(mQRcode);

        scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.setVerticalScrollBarEnabled(false);
        // The 300 px fade at the top and bottom stands in for the disabled scrollbar as a hint
        // that more content exists.
        scrollView.setFadingEdgeLength(300);
        scrollView.setVerticalFadingEdgeEnabled(true);
        mainLayout.addView(scrollView);

        // Left empty here; callers add rows through mLayoutNumber(), and the scroll view scrolls
        // them once they exceed the space left.
        mLayoutNumber = new LinearLayout(context);
        mLayoutNumber.setOrientation(LinearLayout.VERTICAL);
        mLayoutNumber.setGravity(Gravity.CENTER);
        mLayoutNumber.setPadding(50, 50, 50, 50);
        mLayoutNumber.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.addView(mLayoutNumber);
    }

    public void closeKeyboard() {
        // Precondition: the view must be constructed with an Activity context, or this cast throws
        // ClassCastException; if nothing has focus, no keyboard is hidden.
        View view = ((Activity) getContext()).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The focused view's window token identifies which window's keyboard to hide; flag
                // 0 applies no extra conditions.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Returns the same ScrollView instance that was added to the main layout.
     */
    public ScrollView getScrollView() {
        return scrollView;
    }

    public ImageButton getmSceleteDate() {
        return mSceleteDate;
    }

    public ImageButton getmQRcode() {
        return mQRcode;
    }

    /**
     * Returns the live container, so views added through it appear inside the scroll view
     * directly.
     */
    public LinearLayout mLayoutNumber() {
        return mLayoutNumber;
    }
}
