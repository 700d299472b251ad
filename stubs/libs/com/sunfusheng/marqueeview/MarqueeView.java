/*
 * Stand-in for MarqueeView (not served): a ViewFlipper with one single-line TextView per message
 * given to startWithList, turning to the next message every 3 s with a slide-up animation (only
 * when there is more than one, and while the view is attached). A message is shown as itself when it is a CharSequence, otherwise
 * as String.valueOf(message) (the app's news records answer their title). getMessages() returns
 * the list given; a tap on the shown message calls OnItemClickListener with its index and view.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView<T> extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 800;

    private List<T> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    // 自己计时翻页（ViewFlipper 的自动翻页还要看窗口是否可见）
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable flipTask = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showNext();
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the messages from the first one; a later call replaces them.
     */
    public void startWithList(List<T> messages) {
        handler.removeCallbacks(flipTask);
        removeAllViews();
        clearAnimation();
        this.messages = messages == null ? new ArrayList<T>() : messages;
        for (int i = 0; i < this.messages.size(); i++) {
            addView(createTextView(this.messages.get(i), i));
        }
        if (this.messages.size() > 1) {
            setInAnimation(slide(1f, 0f));
            setOutAnimation(slide(0f, -1f));
            if (isAttachedToWindow()) {
                handler.postDelayed(flipTask, INTERVAL);
            }
        } else {
            setInAnimation(null);
            setOutAnimation(null);
        }
    }

    public List<T> getMessages() {
        return messages;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(flipTask);
        if (getChildCount() > 1) {
            handler.postDelayed(flipTask, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(flipTask);
        super.onDetachedFromWindow();
    }

    private TextView createTextView(T message, final int position) {
        final TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(message instanceof CharSequence ? (CharSequence) message : String.valueOf(message));
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            }
        });
        return textView;
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
