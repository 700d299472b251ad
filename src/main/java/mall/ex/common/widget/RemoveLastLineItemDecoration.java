/*
 * Adds a divider below each row of a list except the row at the adapter's last position.
 * getItemOffsets reserves the drawable's intrinsic height under each such row, and onDraw paints
 * the drawable into that strip across the list's padded width. Both decide through isLastItem, so
 * the reserved space and the drawing stay in step.
 */
package mall.ex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows of a vertical LinearLayoutManager list (the only orientation its
 * callers use), like DividerItemDecoration, but with no line after the last item. The drawable
 * defaults to the theme's listDivider; setDrawable replaces it (its intrinsic height is the
 * line's size).
 */
public class RemoveLastLineItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private final Rect mBounds = new Rect();

    public RemoveLastLineItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(Drawable drawable) {
        mDivider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        drawVertical(c, parent);
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (isLastItem(parent, child)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Adding translationY makes the divider move with its row during item animations; with
            // a bottom of 400 and a 2 px drawable, the divider covers 398 to 400.
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With no drawable no space is reserved, which matches onDraw, since it then draws
        // nothing.
        if (mDivider == null || isLastItem(parent, view)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }

    private boolean isLastItem(RecyclerView parent, View child) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return false;
        }
        int position = parent.getChildAdapterPosition(child);
        // A child with no known adapter position counts as not last, so it keeps its offset and
        // divider.
        return position != RecyclerView.NO_POSITION && position == adapter.getItemCount() - 1;
    }
}
