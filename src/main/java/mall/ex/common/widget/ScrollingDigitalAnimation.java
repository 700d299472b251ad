/*
 * Counts a text view up from zero to a decimal number over a set duration. setNumberString parses
 * the text as a BigDecimal and shows it unchanged if it is not a number. Otherwise it runs a
 * 0-to-1 animator whose updates show the target times the current fraction.
 */
package mall.ex.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字滚动显示：设置新的数字后，从 0 滚到它（小数位数与它相同），最后显示的正是设置的文字。
 */
public class ScrollingDigitalAnimation extends AppCompatTextView {
    private long duration = 1000;
    private ValueAnimator animator;

    public ScrollingDigitalAnimation(Context context) {
        super(context);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNumberString(final String number) {
        if (animator != null) {
            animator.cancel();
        }
        final BigDecimal target;
        try {
            target = new BigDecimal(number);
        } catch (NumberFormatException e) {
            setText(number);
            return;
        }
        // Frames are cut to the target's own decimal places: 12.50 at fraction 0.37 shows 4.62,
        // from 4.625. A negative scale, as in 1E+3, is raised to 0.
        final int scale = Math.max(0, target.scale());
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                if (fraction >= 1f) {
                    // The last frame shows the original string, so a leading + or trailing zeros
                    // appear exactly as they were given.
                    setText(number);
                } else {
                    setText(target.multiply(new BigDecimal(fraction)).setScale(scale, RoundingMode.DOWN).toPlainString());
                }
            }
        });
        // 先设数字再设时长也生效：动画在下一帧才开始。
        post(new Runnable() {
            @Override
            public void run() {
                animator.setDuration(duration);
                animator.start();
            }
        });
    }
}
