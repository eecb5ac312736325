package com.prinevia.dept.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls itself slowly and without end once started (the partner ticker). Its
 * adapter is expected to report a very large count, so the scroll never reaches the end.
 */
public class AutoCycleRecyclerView extends RecyclerView {

    /** 每次滚动的距离（px）和间隔（ms） */
    private static final int STEP = 2;
    private static final long INTERVAL = 16;

    private boolean mRunning;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (mRunning) {
                scrollBy(STEP, STEP);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public AutoCycleRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始自动滚动
     */
    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        postDelayed(mScrollTask, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            removeCallbacks(mScrollTask);
            postDelayed(mScrollTask, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mScrollTask);
    }
}
