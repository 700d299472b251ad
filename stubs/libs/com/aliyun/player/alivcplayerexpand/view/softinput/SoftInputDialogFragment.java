/*
 * Stand-in for the Aliyun player demo module alivcplayerexpand (never published): the barrage input: a text
 * field and a send button that reports the text.
 */

package com.aliyun.player.alivcplayerexpand.view.softinput;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

/**
 * A plain row: a text field taking the remaining width and a send button that reports the field's
 * text, even when empty, to any listener.
 */
public class SoftInputDialogFragment extends DialogFragment {
    private OnBarrageSendClickListener listener;

    public interface OnBarrageSendClickListener {
        void onBarrageSendClick(String message);
    }

    public static SoftInputDialogFragment newInstance() {
        return new SoftInputDialogFragment();
    }

    public void setOnBarrageSendClickListener(OnBarrageSendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        EditText input = new EditText(getContext());
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBarrageSendClick(input.getText().toString());
            }
        });
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(send);
        return root;
    }
}
