/*
 * Stand-in for hongyang's FlowLayout (not served): a FlowLayout whose children are the tags of a
 * TagAdapter, one per item. A tap on a tag toggles its selection and then calls
 * OnTagClickListener.onTagClick; after the selection changed, OnSelectListener.onSelected gets
 * the selected positions. At most one tag is selected (the app's tag rows are single-choice:
 * tapping another tag moves the selection, tapping the selected one clears it).
 * A selected tag view is setSelected(true) (and setChecked(true) when Checkable), so its
 * background can be a state_selected selector.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private static final int SELECTED_MAX = 1;

    private TagAdapter mTagAdapter;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
            @Override
            public void onChanged() {
                changeAdapter();
            }
        });
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            View tagView = adapter.getView(this, i, item);
            if (tagView.getLayoutParams() == null) {
                tagView.setLayoutParams(generateDefaultLayoutParams());
            }
            addView(tagView);

            // setSelected is asked for every item, even a preselected one
            boolean selected = adapter.setSelected(i, item);
            selected = preChecked.contains(i) || selected;
            if (selected && mSelectedView.size() < SELECTED_MAX) {
                mSelectedView.add(i);
                setChildChecked(i, tagView);
            }

            final int position = i;
            tagView.setClickable(true);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(v, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void doSelect(View child, int position) {
        if (!mSelectedView.contains(position)) {
            if (mSelectedView.size() >= SELECTED_MAX) {
                // single choice: the selection moves to the tapped tag
                Iterator<Integer> iterator = mSelectedView.iterator();
                while (iterator.hasNext()) {
                    int pre = iterator.next();
                    setChildUnChecked(pre, getChildAt(pre));
                    iterator.remove();
                }
            }
            setChildChecked(position, child);
            mSelectedView.add(position);
        } else {
            setChildUnChecked(position, child);
            mSelectedView.remove(position);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    private void setChildChecked(int position, View view) {
        setViewSelected(view, true);
        mTagAdapter.onSelected(position, view);
    }

    private void setChildUnChecked(int position, View view) {
        if (view == null) {
            return;
        }
        setViewSelected(view, false);
        mTagAdapter.unSelected(position, view);
    }

    private static void setViewSelected(View view, boolean selected) {
        view.setSelected(selected);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(selected);
        }
    }
}
