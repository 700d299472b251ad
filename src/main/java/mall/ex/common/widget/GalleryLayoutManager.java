/*
 * Selects the child nearest the list's centre line and reports each child's distance from that
 * line to an optional ItemTransformer. attach installs this manager and a snap helper and stores a
 * pending position, which onLayoutCompleted turns into the first selection. After that, each
 * scroll that comes to rest selects the closest child, and every layout pass and scroll step
 * re-transforms the laid-out children.
 */
package mall.ex.common.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 画廊式横排列表：滑动停下时离中线最近的一项被选中（对齐到中间），选中与取消选中各通知一次；
 * 每次布局和滚动后，每一项按它离中线的距离交给 ItemTransformer 变形。
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    private OnItemUnSelectedListener onItemUnSelectedListener;
    private int selectedPosition = RecyclerView.NO_POSITION;
    private int pendingPosition = RecyclerView.NO_POSITION;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /**
     * 接到列表上，并选中 selectedPosition 这一项。
     */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        // The snap helper is attached only when the list changes, so calling attach again on the
        // same list only moves the selection.
        if (this.recyclerView != recyclerView) {
            this.recyclerView = recyclerView;
            recyclerView.setLayoutManager(this);
            new LinearSnapHelper().attachToRecyclerView(recyclerView);
        }
        pendingPosition = selectedPosition;
        // scrollToPosition brings the target into range, and requestLayout makes sure a pass runs
        // so onLayoutCompleted can select it.
        scrollToPosition(selectedPosition);
        requestLayout();
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnItemUnSelectedListener(OnItemUnSelectedListener listener) {
        onItemUnSelectedListener = listener;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // If the adapter has fewer items, for example 3 items for position 5, the value stays
        // pending until a layout with enough items runs. It is cleared before select runs, so it
        // is used only once.
        if (pendingPosition != RecyclerView.NO_POSITION && pendingPosition < getItemCount()) {
            int position = pendingPosition;
            pendingPosition = RecyclerView.NO_POSITION;
            select(position);
        }
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Selection waits for IDLE so a fling or snap does not fire listeners for every item it
        // passes.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View center = centerChild();
            if (center != null) {
                select(getPosition(center));
            }
        }
    }

    private void select(int position) {
        // Selecting the same position again is ignored, so each listener fires at most once per
        // change.
        if (position == selectedPosition || recyclerView == null) {
            return;
        }
        // Listeners fire only for views that are laid out: if the old item has scrolled out of
        // view no unselect is sent, but selectedPosition still moves.
        View old = findViewByPosition(selectedPosition);
        if (old != null && onItemUnSelectedListener != null) {
            onItemUnSelectedListener.onItemUnSelected(recyclerView, old, selectedPosition);
        }
        selectedPosition = position;
        View item = findViewByPosition(position);
        if (item != null && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(recyclerView, item, position);
        }
    }

    private View centerChild() {
        View nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A tie keeps the earlier child, because only a strictly smaller distance replaces it.
            float distance = Math.abs(offsetFromCenter(child));
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    /** 子项中心离列表中线的距离，以子项自身的宽（或高）为单位。 */
    private float offsetFromCenter(View child) {
        if (getOrientation() == HORIZONTAL) {
            float center = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            // The size is at least 1, so a child with zero size cannot cause a division by zero.
            float size = Math.max(1, getDecoratedMeasuredWidth(child));
            // For a 1080 px list with no padding the centre line is at 540, so a 300 px child
            // spanning 600 to 900 has centre 750 and offset (750 - 540) / 300 = 0.7.
            return (center - (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f) / size;
        }
        float center = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
        float size = Math.max(1, getDecoratedMeasuredHeight(child));
        return (center - (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f) / size;
    }

    private void transformChildren() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child at offset -2.3 is passed -1, so every child more than one of its own sizes
            // away gets the end value.
            float fraction = Math.max(-1f, Math.min(1f, offsetFromCenter(child)));
            itemTransformer.transformItem(this, child, fraction);
        }
    }

    /** fraction：-1 到 1，0 表示正在中间。 */
    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView parent, View item, int position);
    }

    public interface OnItemUnSelectedListener {
        void onItemUnSelected(RecyclerView parent, View itemView, int position);
    }
}
