// Stand-in for the pull-to-refresh library's SmartRefreshLayout (library not served at its 1.x API by any registry): wraps one scrolling child; a pull down at its top refreshes, a pull up at its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final int mTouchSlop;
    /** Offset of the content, in pixels, that a released pull must reach. */
    private final int mTriggerOffset;
    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    private OnRefreshLoadMoreListener mListener;
    private int mState = IDLE;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDragDirection;
    private float mOffset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                getResources().getDisplayMetrics());
        mHeader = new ProgressBar(context);
        mFooter = new ProgressBar(context);
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
        // Added first, so they lie under the content and show in the gap a pull opens.
        addView(mHeader, new LayoutParams(LayoutParams.WRAP_CONTENT, mTriggerOffset, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(mFooter, new LayoutParams(LayoutParams.WRAP_CONTENT, mTriggerOffset, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /** The wrapped child: the first one that is not an indicator. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    /** Ends the refresh and hides its indicator. */
    public void finishRefresh() {
        if (mState == REFRESHING) {
            finish();
        }
    }

    /** Ends the load-more and hides its indicator. */
    public void finishLoadMore() {
        if (mState == LOADING) {
            finish();
        }
    }

    public boolean isRefreshing() {
        return mState == REFRESHING;
    }

    public boolean isLoading() {
        return mState == LOADING;
    }

    private void finish() {
        mState = IDLE;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
        moveContent(0);
    }

    private void moveContent(float offset) {
        mOffset = offset;
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    private boolean canContentScroll(int direction) {
        View content = content();
        return content != null && content.canScrollVertically(direction);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragDirection = 0;
                super.dispatchTouchEvent(event);
                // Kept even when no child takes it, so the rest of the gesture comes here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (mDragDirection == 0 && mState == IDLE && mListener != null && Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && !canContentScroll(-1)) {
                        mDragDirection = 1;
                    } else if (dy < 0 && !canContentScroll(1)) {
                        mDragDirection = -1;
                    }
                    if (mDragDirection != 0) {
                        mDownY = event.getY();
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragDirection != 0) {
                    // The content follows half the finger's travel, only in the pull's direction.
                    float offset = (event.getY() - mDownY) / 2;
                    moveContent(mDragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    int direction = mDragDirection;
                    mDragDirection = 0;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(mOffset) >= mTriggerOffset) {
                        start(direction > 0 ? REFRESHING : LOADING);
                    } else {
                        moveContent(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void start(int state) {
        mState = state;
        if (state == REFRESHING) {
            moveContent(mTriggerOffset);
            mHeader.setVisibility(VISIBLE);
            mListener.onRefresh(this);
        } else {
            moveContent(-mTriggerOffset);
            mFooter.setVisibility(VISIBLE);
            mListener.onLoadMore(this);
        }
    }
}
