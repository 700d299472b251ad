/*
 * Shows a once-per-second timer in a TextView as mm:ss, or hh:mm:ss once an hour is reached,
 * either counting down to zero or counting up. A java.util.Timer runs on its own thread, changes
 * the shared mTotalTime and sends message 203 (show the current value) or 204 (finished) to a
 * Handler. The Handler formats the text on its own thread, and on 204 it also makes the view
 * clickable and cancels the Timer. getInitialise hands out one shared instance, so all callers
 * share the same Timer, view and count, and each startTimer takes over from the run before it.
 */
package mall.ex.common.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import mall.ex.common.base.BaseAppCompatActivity;

public class TimerMSUtils {
    private Timer mTimer;
    //0 倒计时，其他为正计时
    private int type;
    /**
     * Seconds left when counting down, or seconds counted so far when counting up; the Timer
     * thread changes it and the Handler reads it.
     */
    private long mTotalTime;
    private String info;
    /**
     * False while a timer runs; set back to true when a countdown reaches zero or on resetTimer.
     */
    private boolean isCanClick = true;
    /**
     * Created on the first getInitialise call, and the type given then is kept; the type argument
     * of later calls has no effect.
     */
    private static TimerMSUtils mTimerUtils;
    private TextView tvTimer;
    private BaseAppCompatActivity appCompatActivity;

    public long getmTotalTime() {
        return mTotalTime;
    }

    public void setmTotalTime(long mTotalTime) {
        this.mTotalTime = mTotalTime;
    }

    private TimerMSUtils() {
    }

    private TimerMSUtils(int type) {
        this.type = type;
    }

    /**
     * 初始化
     */
    public static TimerMSUtils getInitialise() {
        if (mTimerUtils == null) {
            mTimerUtils = new TimerMSUtils();
        }
        return mTimerUtils;
    }

    /**
     * 初始化
     *
     * @param type 0 倒计时，其他为正计时
     */
    public static TimerMSUtils getInitialise(int type) {
        if (mTimerUtils == null) {
            mTimerUtils = new TimerMSUtils(type);
        }
        return mTimerUtils;
    }


    /**
     * 设置是否可点击
     *
     * @param isCanClick
     */
    public void setCanOnClick(boolean isCanClick) {
        this.isCanClick = isCanClick;
    }

    public boolean getCanOnClick() {
        return isCanClick;
    }

    /**
     * Handler() with no arguments is tied to the Looper of the thread that builds this instance,
     * so the first getInitialise call should run on the main thread, where setText is allowed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 203) {
                long minute = 0;
                long second = 0;
                // Example: 3725 seconds gives hour 1 and hourS "01:", leaving 125 seconds, so
                // minute 2, second 5 and the text info + "01:02:05"; 65 seconds skips the hour and
                // gives info + "01:05".
                long hour = mTotalTime / 60 / 60;
                String hourS = "";
                if (hour > 0) {
                    hourS = hour < 10 ? "0" + hour + ":" : hour + ":";
                    long mTotalTimeSS = (mTotalTime - hour * 60 * 60);
                    minute = mTotalTimeSS / 60;//秒转分钟
                    second = mTotalTimeSS % 60;//秒
                } else {
                    minute = mTotalTime / 60;//秒转分钟
                    second = mTotalTime % 60;//秒
                }
                tvTimer.setText(info + hourS + "" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second));
            } else {
                // The only other message sent is 204, when a countdown reaches zero; it shows zero
                // and ends the Timer.
                tvTimer.setText(info + "00:00");
                tvTimer.setClickable(true);
                mTimer.cancel();
            }
        }

    };


    /**
     * 启动定时器，按 type 倒计时或正计时
     */
    public void startTimer(TextView tvTimer, long totalTime, String info) {
        this.tvTimer = tvTimer;
        this.info = info;
        // Cancels any Timer left from an earlier start. A cancelled Timer cannot be scheduled
        // again, which is why a new Timer is made below.
        resetTimer();
        //设置为不可点击
        tvTimer.setClickable(false);
        this.mTotalTime = totalTime;
        isCanClick = false;
        mTimer = new Timer();
        if (type == 0) {
            // Runs at once and then every second: with totalTime 3 the view shows 00:02, 00:01 and
            // 00:00, and on the fourth tick mTotalTime is 0, so 204 ends the run.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mTotalTime <= 0) {
                        isCanClick = true;
                        handler.sendEmptyMessage(204);
                    } else {
                        isCanClick = false;
                        mTotalTime--;
                        handler.sendEmptyMessage(203);
                    }
                }
            }, 0, 1000);
        } else {
            // Counting up has no end condition and keeps going until pauseTimer or resetTimer
            // cancels it.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isCanClick = false;
                    mTotalTime++;
                    handler.sendEmptyMessage(203);
                }
            }, 0, 1000L);
        }

    }

    /**
     * 启动倒计时定时器
     */
    public void startTimer(TextView tvTimer, long totalTime, String info, BaseAppCompatActivity appCompatActivity) {
        // Counts down whatever type was chosen in getInitialise.
        this.tvTimer = tvTimer;
        this.appCompatActivity = appCompatActivity;
        this.info = info;
        resetTimer();
        //设置为不可点击
        tvTimer.setClickable(false);
        this.mTotalTime = totalTime;
        isCanClick = false;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mTotalTime <= 0) {
                    isCanClick = true;
                    handler.sendEmptyMessage(204);
                } else {
                    isCanClick = false;
                    mTotalTime--;
                    handler.sendEmptyMessage(203);
                }
            }
        }, 0, 1000);
    }


    /**
     * 暂停 轮询
     */
    public void pauseTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * 停止轮询并恢复可点击
     */
    public void resetTimer() {
        pauseTimer();
        setCanOnClick(true);
    }

}
