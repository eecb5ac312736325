// Stand-in for the widget library's CountdownView (library not served by any registry): a text view that counts down seconds while disabled.
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECONDS = 60;
    private int mCurrentSecond;
    private CharSequence mRecordText;
    private boolean mRunning;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the seconds left, one tick a second, and stays disabled until the end. */
    public void start() {
        removeCallbacks(this);
        mRecordText = getText();
        mCurrentSecond = TOTAL_SECONDS;
        mRunning = true;
        setEnabled(false);
        run();
    }

    /** Ends the count and restores the text from before {@link #start()}. */
    private void stop() {
        removeCallbacks(this);
        if (mRunning) {
            mRunning = false;
            setText(mRecordText);
            setEnabled(true);
        }
    }

    public boolean isRun() {
        return mRunning;
    }

    @Override
    public void run() {
        if (mCurrentSecond <= 0) {
            stop();
            return;
        }
        setText(mCurrentSecond + " 秒");
        mCurrentSecond--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
