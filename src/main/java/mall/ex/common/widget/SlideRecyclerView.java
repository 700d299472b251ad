package mall.ex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose rows slide left to reveal action buttons (GatheringWayActivity: the delete
 * button of a payment method).
 * A row is a ViewGroup whose first child fills the row's width, with the actions laid out after
 * it, outside the row's right edge (e.g. a horizontal LinearLayout: content match_parent, then a
 * fixed-width tv_delete). Dragging a row sideways scrolls its content by up to the actions' width;
 * on release it snaps open or closed by position and speed. One row is open at a time: touching
 * another row, or any change of the adapter's data, closes it. A row with nothing beyond its
 * right edge does not slide.
 */
public class SlideRecyclerView extends RecyclerView {
    private static final int SNAP_VELOCITY = 600;

    private int mTouchSlop;
    private VelocityTracker mVelocityTracker;
    private Scroller mScroller;

    private float mFirstX, mFirstY, mLastX;
    private boolean mIsSlide;
    // 当前滑动的行及其菜单宽度
    private View mFlingView;
    private int mMenuViewWidth;

    private Adapter mObservedAdapter;
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            closeMenu();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            closeMenu();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            closeMenu();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            closeMenu();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            closeMenu();
        }
    };

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
        // a recycled row must not come back half open
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                if (view.getScrollX() != 0) {
                    view.scrollTo(0, 0);
                }
                if (view == mFlingView) {
                    mScroller.abortAnimation();
                    mFlingView = null;
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        super.setAdapter(adapter);
        mObservedAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        obtainVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mIsSlide = false;
                mFirstX = mLastX = x;
                mFirstY = y;
                View touched = findChildViewUnder(x, y);
                // touching another row closes the open one
                if (mFlingView != null && mFlingView != touched && mFlingView.getScrollX() != 0) {
                    mFlingView.scrollTo(0, 0);
                }
                mFlingView = touched;
                mMenuViewWidth = menuWidth(touched);
                break;
            case MotionEvent.ACTION_MOVE:
                if (shouldStartSlide(x, y)) {
                    mIsSlide = true;
                    mLastX = x;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        obtainVelocity(e);
        // No child took the touch, so the moves come here without passing onInterceptTouchEvent.
        if (!mIsSlide && e.getAction() == MotionEvent.ACTION_MOVE && shouldStartSlide(x, y)) {
            mIsSlide = true;
            mLastX = x;
            MotionEvent cancel = MotionEvent.obtain(e);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        if (mIsSlide && mFlingView != null) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int target = (int) (mFlingView.getScrollX() + mLastX - x);
                    target = Math.max(0, Math.min(mMenuViewWidth, target));
                    mFlingView.scrollTo(target, 0);
                    mLastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = mVelocityTracker.getXVelocity();
                    int current = mFlingView.getScrollX();
                    boolean open;
                    if (xVelocity <= -SNAP_VELOCITY) {
                        open = true;
                    } else if (xVelocity >= SNAP_VELOCITY) {
                        open = false;
                    } else {
                        open = current >= mMenuViewWidth / 2;
                    }
                    int dx = (open ? mMenuViewWidth : 0) - current;
                    mScroller.startScroll(current, 0, dx, 0, Math.max(100, Math.abs(dx)));
                    invalidate();
                    mIsSlide = false;
                    releaseVelocity();
                    break;
            }
            return true;
        }
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            releaseVelocity();
        }
        return super.onTouchEvent(e);
    }

    /**
     * A sideways drag (past the touch slop and more sideways than up or down, or a fast sideways
     * fling) on a row that has actions.
     */
    private boolean shouldStartSlide(float x, float y) {
        if (mFlingView == null || mMenuViewWidth <= 0 || mVelocityTracker == null) {
            return false;
        }
        mVelocityTracker.computeCurrentVelocity(1000);
        float xVelocity = Math.abs(mVelocityTracker.getXVelocity());
        float yVelocity = Math.abs(mVelocityTracker.getYVelocity());
        float dx = Math.abs(x - mFirstX);
        float dy = Math.abs(y - mFirstY);
        return (xVelocity >= SNAP_VELOCITY && xVelocity > yVelocity) || (dx >= mTouchSlop && dx > dy);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mFlingView != null && mScroller.computeScrollOffset()) {
            mFlingView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Closes the row that is open, if any.
     */
    public void closeMenu() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        if (mFlingView != null && mFlingView.getScrollX() != 0) {
            mFlingView.scrollTo(0, 0);
        }
        mIsSlide = false;
    }

    /**
     * How far the row's children reach past its right edge.
     */
    private int menuWidth(View row) {
        if (!(row instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup group = (ViewGroup) row;
        int right = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                right = Math.max(right, child.getRight());
            }
        }
        return Math.max(0, right + group.getPaddingRight() - group.getWidth());
    }

    private void obtainVelocity(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    private void releaseVelocity() {
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
