/*
 * Stand-in for BaseRecyclerViewAdapterHelper v2 (not served): a BaseQuickAdapter whose items can be
 * moved and swiped away through callback.ItemDragAndSwipeCallback (an ItemTouchHelper callback).
 */
package com.chad.library.adapter.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /** Data position of the holder, or -1 when it is not a data row. */
    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        return dataPosition(viewHolder);
    }

    /** Moves the dragged item to the target's place in the data list. */
    public boolean onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);
        if (from < 0 || to < 0) {
            return false;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /** Removes the swiped item from the data list. */
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        int position = getViewHolderPosition(viewHolder);
        if (position < 0) {
            return;
        }
        int adapterPosition = viewHolder.getAdapterPosition();
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(adapterPosition);
        }
    }
}
