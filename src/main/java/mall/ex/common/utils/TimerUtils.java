/*
 * Runs a one-second countdown on a TextView on the main thread, with all state held in one shared
 * instance. startTimer posts its setup to the main looper, cancels any pending tick and runs tick
 * at once. tick shows the remaining seconds and reposts itself until the count reaches zero, then
 * shows the finish text and makes the view clickable again. The view is held weakly, so a
 * destroyed screen ends the chain.
 */
package mall.ex.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 发送验证码按钮的倒计时，全局一个实例。倒计时期间按钮不可点击并显示剩余秒数，结束后显示传入的文字并恢复可点击。
 */
public class TimerUtils {

    private static TimerUtils mTimerUtils;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<TextView> tvRef;
    private long remainSeconds;
    private String finishText;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            TextView tv = tvRef == null ? null : tvRef.get();
            if (tv == null) {
                return;
            }
            if (remainSeconds <= 0) {
                tv.setText(finishText);
                tv.setClickable(true);
                tvRef = null;
                return;
            }
            // For totalTime 3 the view shows 3s, 2s and 1s one second apart, then the finish text
            // one second after 1s.
            tv.setText(remainSeconds + "s");
            remainSeconds--;
            handler.postDelayed(this, 1000);
        }
    };

    private TimerUtils() {
    }

    public static TimerUtils getInitialise() {
        if (mTimerUtils == null) {
            mTimerUtils = new TimerUtils();
        }
        return mTimerUtils;
    }

    /**
     * 开始倒计时；已有倒计时先停止
     *
     * @param tvTimer    发送按钮
     * @param totalTime  秒数
     * @param finishText 结束后显示的文字，例如“重新发送”
     */
    public void startTimer(final TextView tvTimer, final long totalTime, final String finishText) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(tick);
                tvRef = new WeakReference<>(tvTimer);
                remainSeconds = totalTime;
                TimerUtils.this.finishText = finishText;
                tvTimer.setClickable(false);
                tick.run();
            }
        });
    }

    /**
     * 停止倒计时，按钮的文字和可点击状态由调用方自行恢复
     */
    public void resetTimer() {
        handler.removeCallbacksAndMessages(null);
        tvRef = null;
    }
}
