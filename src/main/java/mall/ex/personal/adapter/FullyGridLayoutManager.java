package mall.ex.personal.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid for the picture pickers that sit inside the forms' scroll views. A vertical grid whose
 * height is not fixed measures every item, row by row (spans as the SpanSizeLookup gives them),
 * and takes the height of all its rows, so the RecyclerView shows every item and the outer scroll
 * view does the scrolling. (Auto-measure is not enough there: a ScrollView passes its own height
 * as a hint and the grid would fill only that much.)
 * A fixed height, or a horizontal grid, is measured as usual.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    private final Rect mDecorInsets = new Rect();

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        if (getOrientation() != VERTICAL || heightMode == View.MeasureSpec.EXACTLY
                || widthMode == View.MeasureSpec.UNSPECIFIED) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        int spanCount = getSpanCount();
        int totalSpace = widthSize - getPaddingLeft() - getPaddingRight();
        SpanSizeLookup lookup = getSpanSizeLookup();
        int itemCount = state.getItemCount();

        int height = 0;
        int rowHeight = 0;
        int usedSpans = 0;
        for (int i = 0; i < itemCount; i++) {
            int spanSize = Math.max(1, Math.min(lookup.getSpanSize(i), spanCount));
            // 本行放不下，换行
            if (usedSpans + spanSize > spanCount) {
                height += rowHeight;
                rowHeight = 0;
                usedSpans = 0;
            }
            rowHeight = Math.max(rowHeight, measureItem(recycler, i, totalSpace * spanSize / spanCount));
            usedSpans += spanSize;
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        if (heightMode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(widthSize, height);
    }

    /**
     * Measures item position in a cell of the given width; returns its height with margins and
     * item decorations.
     */
    private int measureItem(RecyclerView.Recycler recycler, int position, int cellWidth) {
        View view = recycler.getViewForPosition(position);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        calculateItemDecorationsForChild(view, mDecorInsets);
        int horizontalInsets = mDecorInsets.left + mDecorInsets.right + lp.leftMargin + lp.rightMargin;
        int verticalInsets = mDecorInsets.top + mDecorInsets.bottom + lp.topMargin + lp.bottomMargin;
        int childWidthSpec = getChildMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY, horizontalInsets, lp.width, false);
        int childHeightSpec = getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, verticalInsets, lp.height, true);
        view.measure(childWidthSpec, childHeightSpec);
        int height = view.getMeasuredHeight() + verticalInsets;
        recycler.recycleView(view);
        return height;
    }
}
