/*
 * Stand-in for BaseRecyclerViewAdapterHelper v2 (not served): the item holder. Views are looked
 * up once and cached; setters return the holder; addOnClickListener routes clicks on a child view
 * to the adapter's OnItemChildClickListener with the data position.
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    /** Set by the adapter that created this holder. */
    BaseQuickAdapter adapter;

    private final View.OnClickListener childClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (adapter == null || adapter.mOnItemChildClickListener == null) {
                return;
            }
            int position = adapter.dataPosition(BaseViewHolder.this);
            if (position >= 0) {
                adapter.mOnItemChildClickListener.onItemChildClick(adapter, v, position);
            }
        }
    };

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (V) view;
    }

    private View requireView(int viewId) {
        View view = getView(viewId);
        if (view == null) {
            String name;
            try {
                name = itemView.getResources().getResourceName(viewId);
            } catch (RuntimeException e) {
                name = "0x" + Integer.toHexString(viewId);
            }
            throw new IllegalStateException("No view " + name + " in this item layout");
        }
        return view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        ((TextView) requireView(viewId)).setText(value);
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        ((TextView) requireView(viewId)).setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        ((TextView) requireView(viewId)).setTextColor(textColor);
        return this;
    }

    /** VISIBLE when true, INVISIBLE (keeps its space) when false. */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        requireView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Stores the tag on the view itself (View.setTag(Object)). */
    public BaseViewHolder setTag(@IdRes int viewId, Object tag) {
        requireView(viewId).setTag(tag);
        return this;
    }

    /** Clicks on this child go to the adapter's OnItemChildClickListener. */
    public BaseViewHolder addOnClickListener(@IdRes int viewId) {
        childClickViewIds.add(viewId);
        View view = getView(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(childClick);
        }
        return this;
    }
}
