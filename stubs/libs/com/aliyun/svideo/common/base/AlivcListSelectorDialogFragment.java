/*
 * Stand-in for the Aliyun short-video demo's common module (never published): a bottom list to pick one
 * text from; the chosen row is drawn in the item colour, the others in the other colour, and a
 * tap reports the text and closes the list.
 */

package com.aliyun.svideo.common.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class AlivcListSelectorDialogFragment extends DialogFragment {
    private FragmentManager manager;
    private ArrayList<String> items = new ArrayList<>();
    private int itemColor;
    private int unItemColor;
    private String position;
    private OnListItemSelectedListener listener;
    private LinearLayout list;

    public interface OnListItemSelectedListener {
        void onClick(String item);
    }

    public static class Builder {
        private final AlivcListSelectorDialogFragment fragment = new AlivcListSelectorDialogFragment();

        public Builder(FragmentManager manager) {
            fragment.manager = manager;
        }

        public Builder setGravity(int gravity) {
            return this;
        }

        public Builder setCancelableOutside(boolean cancelable) {
            fragment.setCancelable(cancelable);
            return this;
        }

        public Builder setItemColor(int color) {
            fragment.itemColor = color;
            return this;
        }

        public Builder setUnItemColor(int color) {
            fragment.unItemColor = color;
            return this;
        }

        public Builder setNewData(ArrayList<String> items) {
            fragment.items = items;
            return this;
        }

        public Builder setDialogAnimationRes(int style) {
            return this;
        }

        public Builder setOnListItemSelectedListener(OnListItemSelectedListener listener) {
            fragment.listener = listener;
            return this;
        }

        public AlivcListSelectorDialogFragment create() {
            return fragment;
        }
    }

    public AlivcListSelectorDialogFragment show() {
        show(manager, "AlivcListSelectorDialogFragment");
        return this;
    }

    public void setPosition(String position) {
        this.position = position;
        paint();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (String item : items) {
            TextView row = new TextView(getContext());
            row.setText(item);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(v -> {
                setPosition(item);
                if (listener != null) {
                    listener.onClick(item);
                }
                dismiss();
            });
            list.addView(row);
        }
        paint();
        return list;
    }

    private void paint() {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            row.setTextColor(row.getText().toString().equals(position) ? itemColor : unItemColor);
        }
    }
}
