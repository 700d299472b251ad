/*
 * Shows one seller's video at the top of a paged product list: the header hosts the Aliyun VOD
 * player, and the rows below are product cards fetched page by page with GET from the product list
 * endpoint. ARouter injects sellerId and a JSON videoParam, and initView parses videoParam before
 * the base class does its own setup. The player reports events to small listener classes that hold
 * the activity through a WeakReference and forward to private handlers. Those handlers manage the
 * more, danmaku, dot and screen-cast dialogs, along with brightness, speed and volume. Lifecycle
 * callbacks are passed on to the player until onDestroy releases it.
 */
package mall.ex.home.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.listener.OnScreenCostingSingleTagListener;
import com.aliyun.player.alivcplayerexpand.util.AliyunScreenMode;
import com.aliyun.player.alivcplayerexpand.util.ScreenUtils;
import com.aliyun.player.alivcplayerexpand.view.choice.AlivcShowMoreDialog;
import com.aliyun.player.alivcplayerexpand.view.control.ControlView;
import com.aliyun.player.alivcplayerexpand.view.dot.AlivcDotMsgDialogFragment;
import com.aliyun.player.alivcplayerexpand.view.dot.DotView;
import com.aliyun.player.alivcplayerexpand.view.gesturedialog.BrightnessDialog;
import com.aliyun.player.alivcplayerexpand.view.more.AliyunShowMoreValue;
import com.aliyun.player.alivcplayerexpand.view.more.DanmakuSettingView;
import com.aliyun.player.alivcplayerexpand.view.more.ScreenCostView;
import com.aliyun.player.alivcplayerexpand.view.more.ShowMoreView;
import com.aliyun.player.alivcplayerexpand.view.more.SpeedValue;
import com.aliyun.player.alivcplayerexpand.view.softinput.SoftInputDialogFragment;
import com.aliyun.player.alivcplayerexpand.view.tipsview.TrailersView;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidAuth;
import com.aliyun.solution.longvideo.activity.AlivcSettingActivity;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.utils.VcPlayerLog;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.bean.VideoParamBean;
import mall.ex.tools.AbsHeadRecycleViewActivity;

/**
 * Registered with ARouter under this path. The generic argument makes each list row a
 * ProductHomeBean.RecordsBean, which convertItem binds to item_search_product.
 */
@Route(path = "/mall/VideoDetailActivity")
public class VideoDetailActivity extends AbsHeadRecycleViewActivity<ProductHomeBean.RecordsBean> {

    /**
     * Injected by ARouter and sent as the sellerId query parameter in fillParams. As an int field
     * it starts at 0 before injection.
     */
    @Autowired
    int sellerId;
    /**
     * JSON text of a VideoParamBean, parsed once in initView into videoParamBean. That bean
     * supplies the video id, the play auth and the cover URL for the player.
     */
    @Autowired
    String videoParam;
    /**
     * Player inside the header view. It is assigned in fillHeadView and set to null in onDestroy,
     * so callbacks that can arrive late check it for null first.
     */
    private AliyunVodPlayerView mAliyunVodPlayerView;
    /**
     * Read by the screen-cast button handler and the orientation listener to choose the
     * local-video path.
     */
    private boolean mIsLocal;
    /**
     * Rebuilt on every showMore call. hideShowMoreDialog dismisses the latest instance when the
     * player returns to small screen mode.
     */
    private AlivcShowMoreDialog showMoreDialog;
    /**
     * Rebuilt on every showDanmakuSettingView call. The field always points at the newest dialog,
     * which is the one hideDanmakuSettingDialog closes.
     */
    private AlivcShowMoreDialog danmakuShowMoreDialog;
    /**
     * Built once in initScreenView with mScreenCostView as its content, then reused by
     * showScreenCastView. It is dismissed after a device is picked, on a cast single tap and on
     * return to small mode.
     */
    private AlivcShowMoreDialog screenShowMoreDialog;
    /**
     * Created in initSoftDialogFragment and shown by MynewOnSoftKeyHideListener.onClickPaint. Its
     * send callback passes the typed danmaku text to the player.
     */
    private SoftInputDialogFragment mSoftInputDialogFragment;
    /**
     * Last danmaku alpha value. Each new DanmakuSettingView is seeded from these three progress
     * fields, so slider positions carry over when the dialog is reopened.
     */
    private int mAlphProgress = 0;
    private int mRegionProgress = 0;
    /**
     * Danmaku speed starts at 30, while alpha and region start at 0.
     */
    private int mSpeedProgress = 30;
    /**
     * Latest dot message popup. It is dismissed on configuration change and when the control bar
     * hides.
     */
    private AlivcDotMsgDialogFragment mAlivcDotMsgDialogFragment;
    /**
     * Wall-clock time in ms of the last accepted more-button click. Its initial 0 lets the first
     * click through.
     */
    private long oldTime;
    /**
     * Cast device picker owned by this activity. Its destroy is called in onDestroy.
     */
    private ScreenCostView mScreenCostView;
    private VideoParamBean videoParamBean;

    @Override
    protected void initView() {
        // Parsed before super.initView, so the bean exists before any base-class setup that builds
        // the header. initVideoView dereferences it through getVideoMeta and getPlayAuth.
        videoParamBean = RequestUtils.getGson().fromJson(videoParam, VideoParamBean.class);
        super.initView();
        setTitle("详情");
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_search_product;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, ProductHomeBean.RecordsBean item) {
        ImageView iv_image = holder.getView(R.id.iv_img);
        ImageView imageView = holder.getView(R.id.iv_global);
        // GONE rather than INVISIBLE, so rows without the badge do not reserve space for it.
        imageView.setVisibility(item.isPointsCollectArea() ? View.VISIBLE : View.GONE);
        TextView textView = holder.getView(R.id.tv_content);
        textView.setText(item.getName());
        holder.setText(R.id.tv_money, "¥" + MoneyUtils.format(new BigDecimal(item.getPrice())));
        try {
            // The "http" prefix also matches https URLs, which go straight to Glide at 800 by 800.
            // Any other value is treated as a path and appended to the CDN host, e.g. "/img/a.png"
            // becomes the host followed by "/img/a.png".
            if (item.getCoverUrl().startsWith("http"))
                GlideUtils.getInstance().displayCurrencyImage(this, item.getCoverUrl(), iv_image, 800, 800);
            else
                GlideUtils.getInstance().displayCurrencyImage(this, "https://cdn.mall.example" + item.getCoverUrl(), iv_image, 800, 800);
        } catch (Exception e) {
            // Any image failure, such as a null cover URL making startsWith throw, is logged and
            // the image is cleared, so binding continues with the text fields.
            e.printStackTrace();
            iv_image.setImageDrawable(null);
        }
        holder.setText(R.id.tv_sale_volume, "销量：" + item.getSalesVolume());
        holder.setText(R.id.tv_contribution, "贡献值：" + MoneyUtils.format(new BigDecimal(item.getContribution())));
    }

    @Override
    protected void refreshFragmentOrHead() {

    }

    @Override
    protected View fillHeadView() {
        View head_view = View.inflate(this, R.layout.head_video_detail, null);
        mAliyunVodPlayerView = head_view.findViewById(R.id.video_view);
        initVideoView();
        initSoftDialogFragment();
        initScreenView();
        initListener();
        return head_view;
    }

    /**
     * Builds the danmaku input once. The send callback hands the text to the player and closes the
     * input, but only while the player still exists; after onDestroy it does nothing.
     */
    private void initSoftDialogFragment() {
        mSoftInputDialogFragment = SoftInputDialogFragment.newInstance();
        mSoftInputDialogFragment.setOnBarrageSendClickListener(danmaku -> {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.setmDanmaku(danmaku);
                mSoftInputDialogFragment.dismiss();
            }
        });
    }

    /**
     * Creates the cast device picker and its dialog once. Picking any device starts casting
     * through screenCostPlay without using the clicked position, then closes the dialog.
     */
    private void initScreenView() {
        mScreenCostView = new ScreenCostView(this);
        screenShowMoreDialog = new AlivcShowMoreDialog(this);
        screenShowMoreDialog.setContentView(mScreenCostView);
        mScreenCostView.setOnDeviceItemClickListener(position -> {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.screenCostPlay();
            }
            if (screenShowMoreDialog != null) {
                screenShowMoreDialog.dismiss();
            }
        });
    }

    /**
     * Registers the player callbacks as listener objects that keep the activity only through a
     * WeakReference. This lets the activity be collected even while the player still holds them.
     * Finally it copies the activity's current brightness into the player, so the player's
     * brightness control starts from the real value.
     */
    private void initListener() {
        mAliyunVodPlayerView.setOnPreparedListener(new PlayerPreparedListener(this));
        // 监听视频播放是否完成。
        mAliyunVodPlayerView
                .setOnCompletionListener(new PlayerCompletionListener(this));
        // 视频信息监听。周期监听视频的缓冲位置和播放位置。
        mAliyunVodPlayerView.setOnInfoListener(new PlayerInfoListener(this));
        // 控制条隐藏的监听
        mAliyunVodPlayerView
                .setOnControlViewHideListener(new PlayerControlViewHideListener(this));
        mAliyunVodPlayerView.setOrientationChangeListener(new PlayerOrientationChangeListner(this));
        mAliyunVodPlayerView.setOnTrailerViewClickListener(new PlayerTrailerViewClickListener(this));
        mAliyunVodPlayerView.setOnScreenBrightness(new PlayerControlViewScreenBrightnessListener(this));
        // 显示更多对话框
        mAliyunVodPlayerView.setOnShowMoreClickListener(new PlayerControlViewShowMoreClickListener(this));
        // 投屏单击
        mAliyunVodPlayerView.setOnScreenCostingSingleTagListener(new MyOnScreenCostingSingleTagListener(this));
        // 设置退出按钮的监听
        mAliyunVodPlayerView.setOnFinishListener(new PlayerControlViewFinishListener(this));
        // 弹幕输入的监听
        mAliyunVodPlayerView.setSoftKeyHideListener(new MynewOnSoftKeyHideListener(this));
        // 视频投屏结束

        mAliyunVodPlayerView.setOnScreenCostingVideoCompletionListener(new OnScreenCostingVideoCompletionListener(this));

        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));

    }

    /**
     * Configures playback from videoParamBean. VidAuth pairs the video id with its play auth
     * string, and auto-play is enabled before the source is set. The cover URL is passed to the
     * player as well.
     */
    private void initVideoView() {
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setEnableHardwareDecoder(true);
        VidAuth vidSts = new VidAuth();
        vidSts.setVid(videoParamBean.getVideoMeta().getVideoId());
        vidSts.setPlayAuth(videoParamBean.getPlayAuth());
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setAuthInfo(vidSts);
        mAliyunVodPlayerView.setCoverUri(videoParamBean.getVideoMeta().getCoverURL());
        mAliyunVodPlayerView.clearFrameWhenStop(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mAlivcDotMsgDialogFragment != null) {
            //如果是横竖屏切换关闭弹框
            mAlivcDotMsgDialogFragment.dismiss();
        }
        if (mAliyunVodPlayerView != null) {
            // Orientation is read from the current resources. Only portrait and landscape are
            // handled; any other value leaves the layout as it is.
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.VISIBLE);
                //竖屏
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                // Height is width times 9/16, truncated to an int. For example, a 1080 px wide
                // screen gives 607.5, stored as 607.
                layoutParams.height = (int) (ScreenUtils.getWidth(VideoDetailActivity.this) * 9.0f / 16);
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();

                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * Returns true for a fixed set of Build.DEVICE values compared ignoring case, two of which
     * also require a matching Build.MANUFACTURER. The result is logged through VcPlayerLog on
     * every call.
     */
    protected boolean isStrangePhone() {
        boolean strangePhone = "mx5".equalsIgnoreCase(Build.DEVICE)
                ||
                "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                ||
                "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                ||
                "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                ||
                "hermes".equalsIgnoreCase(Build.DEVICE)
                ||
                ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                ||
                ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + strangePhone);
        return strangePhone;
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "" + page);
        params.put("pageSize", "" + pageSize);
        params.put("sellerId", "" + sellerId);
        return params;
    }

    @Override
    public String fillUrl() {
        return "/api/product/list";
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public int fillPageSize() {
        return 10;
    }

    @Override
    public List<ProductHomeBean.RecordsBean> parseListDataAndFillTotal(String s) {
        ProductHomeBean bean = RequestUtils.getGson().fromJson(s, ProductHomeBean.class);
        totalCount = bean.getTotal();
        return bean.getRecords();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onResume();
            // 操作是否播放
            mAliyunVodPlayerView.setOperatorPlay(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        if (mScreenCostView != null) {
            mScreenCostView.destroy();
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setMultiWindow(isInMultiWindowMode);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.getIsCreenCosting()) {
                    int creenCostingVolume = mAliyunVodPlayerView.getScreenCostingVolume();
                    creenCostingVolume += 5;
                    mAliyunVodPlayerView.setScreenCostingVolume(creenCostingVolume);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.getIsCreenCosting()) {
                    int volume = mAliyunVodPlayerView.getScreenCostingVolume();
                    volume -= 5;
                    mAliyunVodPlayerView.setScreenCostingVolume(volume);
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 播放器准备完成的监听。
     */
    public static class PlayerPreparedListener implements IPlayer.OnPreparedListener {
        /**
         * Each listener class below reads this WeakReference on every callback and forwards to the
         * activity only if it has not been collected.
         */
        private WeakReference<VideoDetailActivity> mWeakReference;

        public PlayerPreparedListener(VideoDetailActivity activity) {
            mWeakReference = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void onPrepared() {
            VideoDetailActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.onPlayerPrepared();
            }

        }
    }

    /**
     * If casting is active when the source becomes prepared, casting is stopped and then started
     * again for the prepared media. getMediaInfo is called before the casting check.
     */
    private void onPlayerPrepared() {
        if (mAliyunVodPlayerView != null) {
            long duration = mAliyunVodPlayerView.getMediaInfo().getDuration();
            if (mAliyunVodPlayerView.getIsCreenCosting()) {
                mAliyunVodPlayerView.screenCostStop();
                mAliyunVodPlayerView.screenCostPlay();
            }
        }
    }

    /**
     * 监听播放完成的回调。
     */
    public static class PlayerCompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<VideoDetailActivity> mWeakReference;

        public PlayerCompletionListener(VideoDetailActivity activity) {
            mWeakReference = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void onCompletion() {
            VideoDetailActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.onPlayerCompletion();
            }
        }
    }

    /**
     * 投屏视频播放完成的监听
     */
    private static class OnScreenCostingVideoCompletionListener implements AliyunVodPlayerView.OnScreenCostingVideoCompletionListener {
        /**
         * Routes the end of cast playback to onPlayerCompletion, the same handler used for local
         * completion.
         */
        private WeakReference<VideoDetailActivity> weakReference;

        public OnScreenCostingVideoCompletionListener(VideoDetailActivity activity) {
            weakReference = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void onScreenCostingVideoCompletion() {
            VideoDetailActivity videoPlayActivity = weakReference.get();
            if (videoPlayActivity != null) {
                videoPlayActivity.screenCostingVideoCompletion();
            }
        }
    }


    private void screenCostingVideoCompletion() {
        onPlayerCompletion();
    }

    /**
     * 监听播放完成的回调。
     */
    private void onPlayerCompletion() {
    }

    /**
     * 监听播放进度变化的回调。
     */
    private void onPlayerCurrentPositionChanged(long position) {
    }

    /**
     * 切换到小屏的时候关闭
     */
    private void hideShowMoreDialog(boolean isFullScreen, AliyunScreenMode mode) {
        // The dialog closes only in AliyunScreenMode.Small; isFullScreen is not consulted.
        if (showMoreDialog != null && mode == AliyunScreenMode.Small) {
            showMoreDialog.dismiss();
        }
    }

    /**
     * 切换到小屏的时候关闭
     */
    private void hideDanmakuSettingDialog(boolean isFullScreen, AliyunScreenMode mode) {
        if (danmakuShowMoreDialog != null && mode == AliyunScreenMode.Small) {
            danmakuShowMoreDialog.dismiss();
        }
    }


    /**
     * Same rule for the cast device dialog: it closes only when the player returns to small mode.
     */
    private void hideScreenSostDialog(boolean isFullScreen, AliyunScreenMode mode) {
        if (screenShowMoreDialog != null && mode == AliyunScreenMode.Small) {
            screenShowMoreDialog.dismiss();
        }
    }

    /**
     * 屏幕亮度改变
     */
    private void onScreenBrightness(int brightness) {
        //改变app亮度
        {
            // Skipped entirely once the player is destroyed, so the window brightness is not
            // changed either.
            if (mAliyunVodPlayerView != null) {
                //activity亮度
                mAliyunVodPlayerView.setScreenBrightness(brightness);
                //窗口亮度
                setWindowBrightness(brightness);
            }
        }
    }

    /**
     * Maps the player's 0–255 brightness scale onto the window's 0.0–1.0 screenBrightness, e.g.
     * 128 gives about 0.502. Only this window's attributes change.
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 0到1,调整亮度暗到全亮
        float f = brightness / 255.0f;
        lp.screenBrightness = f;
        window.setAttributes(lp);
    }

    /**
     * Creates a new popup at the tapped dot's coordinates on every call and stores it in the
     * field, so later dismiss calls reach the newest popup.
     */
    private void showDotViewMsgDialogFragment(int x, int y, final DotView dot) {
        mAlivcDotMsgDialogFragment = new AlivcDotMsgDialogFragment();
        mAlivcDotMsgDialogFragment.setX(x);
        mAlivcDotMsgDialogFragment.setY(y);
        mAlivcDotMsgDialogFragment.setDotView(dot);
        mAlivcDotMsgDialogFragment.setOnDotViewMsgClickListener(new AlivcDotMsgDialogFragment.OnDotViewMsgClickListener() {
            @Override
            public void onDotViewMsgClick() {
                if (mAlivcDotMsgDialogFragment != null) {
                    mAlivcDotMsgDialogFragment.dismiss();
                    DotView dotView = mAlivcDotMsgDialogFragment.getDotView();
                    if (dotView != null) {
                        if (!TextUtils.isEmpty(dotView.getDotTime())) {
                            // Dot time is text in seconds and is multiplied by 1000 for
                            // milliseconds, e.g. "75" seeks to 75000. Empty text is filtered out
                            // above, but non-numeric text makes Integer.valueOf throw
                            // NumberFormatException.
                            Integer dotTime = Integer.valueOf(dotView.getDotTime());
                            mAliyunVodPlayerView.seekTo(dotTime * 1000);
                        }
                    }
                }

            }
        });
        mAlivcDotMsgDialogFragment.show(getSupportFragmentManager(), "AlivcDotMsgDialogFragment");
    }

    /**
     * 设置显示更多的对话框。
     */
    private void showMore(VideoDetailActivity activity) {
        // Builds a fresh dialog and view on every call, seeded with the player's current speed and
        // volume. It then wires the speed buttons, the brightness and volume sliders, and the
        // danmaku and cast buttons. Unlike the other handlers, this method does not null-check the
        // player before reading speed and volume.
        showMoreDialog = new AlivcShowMoreDialog(activity);
        AliyunShowMoreValue mShowMoreValue = new AliyunShowMoreValue();
        mShowMoreValue.setSpeed(mAliyunVodPlayerView.getCurrentSpeed());
        mShowMoreValue.setVolume((int) mAliyunVodPlayerView.getCurrentVolume());

        ShowMoreView showMoreView = new ShowMoreView(activity, mShowMoreValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        showMoreView.setOnDownloadButtonClickListener(new ShowMoreView.OnDownloadButtonClickListener() {

            @Override
            public void onDownloadClick() {

            }
        });

        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {

            // Any checked id other than the four listed below leaves the speed unchanged.
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {

            /*
                checkedId
                    normal: R.id.rb_speed_normal
                    onequartern: R.id.rb_speed_onequartern
                    onehalf: R.id.rb_speed_onehalf
                    twice: R.id.rb_speed_twice
            */

                if (checkedId == R.id.rb_speed_normal) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.Twice);
                }
            }
        });

        if (mAliyunVodPlayerView != null) {
            int screenBrightness = mAliyunVodPlayerView.getScreenBrightness();
            showMoreView.setBrightness(screenBrightness);
        }
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            // Slider progress is used directly on the 0–255 brightness scale. It updates both the
            // window and the player, the same way onScreenBrightness does.
            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                //改变窗口亮度
                setWindowBrightness(progress);
                //改变app亮度
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });

        if (mAliyunVodPlayerView != null) {
            float currentVolume = mAliyunVodPlayerView.getCurrentVolume();
            showMoreView.setVoiceVolume(currentVolume);
        }
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // The 0–100 slider maps to the player's 0.0–1.0 volume, e.g. 35 sets 0.35. The
                // float cast makes this a floating-point division rather than integer division.
                mAliyunVodPlayerView.setCurrentVolume((float) progress / 100);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });

        //弹幕
        showMoreView.setOnBarrageButtonClickListener(new ShowMoreView.OnBarrageButtonClickListener() {
            @Override
            public void onBarrageClick() {
                // The more dialog is closed first, so only the danmaku settings dialog remains on
                // screen.
                if (showMoreDialog != null && showMoreDialog.isShowing()) {
                    showMoreDialog.dismiss();
                }
                showDanmakuSettingView();
            }
        });

        showMoreView.setOnScreenCastButtonClickListener(new ShowMoreView.OnScreenCastButtonClickListener() {
            @Override
            public void onScreenCastClick() {
                // When mIsLocal is set, a toast from the string resource is shown. Otherwise the
                // more dialog is replaced by the cast device dialog.
                if (mIsLocal) {
                    ToastUtils.show(VideoDetailActivity.this, getString(R.string.alivc_player_local_not_support_screencost));
                } else {
                    if (showMoreDialog != null && showMoreDialog.isShowing()) {
                        showMoreDialog.dismiss();
                    }
                    showScreenCastView();
                }
            }
        });
    }

    /**
     * 显示投屏View
     */
    private void showScreenCastView() {
        // Reuses the single dialog built in initScreenView instead of creating a new one.
        screenShowMoreDialog.show();
    }


    /**
     * 显示弹幕设置View
     */
    private void showDanmakuSettingView() {
        // Unlike the cast dialog, a new danmaku dialog and view are built on every call. The three
        // saved progress fields carry the slider values over.
        danmakuShowMoreDialog = new AlivcShowMoreDialog(this);
        DanmakuSettingView danmakuSettingView = new DanmakuSettingView(this);
        danmakuSettingView.setAlphaProgress(mAlphProgress);
        danmakuSettingView.setSpeedProgress(mSpeedProgress);
        danmakuSettingView.setRegionProgress(mRegionProgress);
        danmakuShowMoreDialog.setContentView(danmakuSettingView);
        danmakuShowMoreDialog.show();
        danmakuSettingView.setOnAlphaSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saved before applying, so the next DanmakuSettingView starts at this alpha.
                mAlphProgress = progress;
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setDanmakuAlpha(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        danmakuSettingView.setOnRegionSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saved so a reopened dialog shows this region value.
                mRegionProgress = progress;
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setDanmakuRegion(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        danmakuSettingView.setOnSpeedSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saved so a reopened dialog shows this speed instead of the initial 30.
                mSpeedProgress = progress;
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setDanmakuSpeed(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        danmakuSettingView.setOnDefaultListener(new DanmakuSettingView.OnDefaultClickListener() {
            @Override
            public void onDefaultClick() {
                if (mAliyunVodPlayerView != null) {
                    // Resets the danmaku settings in the player only. The three saved progress
                    // fields keep their values, so a reopened dialog seeds its sliders from them.
                    mAliyunVodPlayerView.setDanmakuDefault();
                }
            }
        });
    }

    /**
     * 投屏单击的监听
     */
    private static class MyOnScreenCostingSingleTagListener implements OnScreenCostingSingleTagListener {
        /**
         * Closes the cast dialog when the player reports a single tap during casting.
         */
        private WeakReference<VideoDetailActivity> weakReference;

        private MyOnScreenCostingSingleTagListener(VideoDetailActivity aliyunPlayerSkinActivity) {
            weakReference = new WeakReference<VideoDetailActivity>(aliyunPlayerSkinActivity);
        }

        @Override
        public void onScreenCostingSingleTag() {
            VideoDetailActivity videoPlayActivity = weakReference.get();
            if (videoPlayActivity != null) {
                videoPlayActivity.screenCostingSingleTag();
            }
        }
    }

    /**
     * 关闭投屏对话框
     */
    private void screenCostingSingleTag() {
        if (screenShowMoreDialog != null && screenShowMoreDialog.isShowing()) {
            screenShowMoreDialog.dismiss();
        }

    }


    /**
     * 开通VIP点击，跳转到设置页
     */
    private void onOpenVipClick() {
        // Launches AlivcSettingActivity as a new activity; this one stays on the back stack.
        Intent intent = new Intent(this, AlivcSettingActivity.class);
        startActivity(intent);
    }


    /**
     * 视频试看提示View 开通VIP 重播点击
     */
    public static class PlayerTrailerViewClickListener implements TrailersView.OnTrailerViewClickListener {
        private WeakReference<VideoDetailActivity> weakReference;

        public PlayerTrailerViewClickListener(VideoDetailActivity activity) {
            weakReference = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void onTrailerPlayAgainClick() {
            // A replay click only reads the reference; nothing further happens here.
            VideoDetailActivity activity = weakReference.get();
            //点击重播按钮的点击事件
        }

        @Override
        public void onOpenVipClick() {
            VideoDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onOpenVipClick();
            }
        }
    }

    /**
     * 屏幕切换 横竖屏监听
     */
    public class PlayerOrientationChangeListner implements AliyunVodPlayerView.OnOrientationChangeListener {

        /**
         * Non-static, so finish() below resolves to the enclosing activity.
         */
        private WeakReference<VideoDetailActivity> weakReference;

        public PlayerOrientationChangeListner(VideoDetailActivity activity) {
            weakReference = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            VideoDetailActivity activity = weakReference.get();
            if (activity != null) {
                // When mIsLocal is set, returning to small mode ends the activity. Otherwise the
                // three option dialogs are each closed only in small mode.
                if (activity.mIsLocal && currentMode == AliyunScreenMode.Small) {
                    finish();
                } else {
                    activity.hideShowMoreDialog(from, currentMode);
                    activity.hideDanmakuSettingDialog(from, currentMode);
                    activity.hideScreenSostDialog(from, currentMode);
                }
            }
        }
    }

    /**
     * 返回图标点击事件
     */
    public static class PlayerControlViewFinishListener implements AliyunVodPlayerView.OnFinishListener {
        /**
         * The back icon in the player controls finishes the activity.
         */
        private WeakReference<VideoDetailActivity> weakReference;

        public PlayerControlViewFinishListener(VideoDetailActivity activity) {
            weakReference = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void onFinishClick() {
            VideoDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * 点击点播打点标记布局
     */
    public static class PlayerDotViewClickListener implements ControlView.OnDotViewClickListener {
        /**
         * Forwards a tapped dot's screen position and data to showDotViewMsgDialogFragment.
         */
        private WeakReference<VideoDetailActivity> weakReference;


        public PlayerDotViewClickListener(VideoDetailActivity activity) {
            weakReference = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void onDotViewClick(int x, int y, final DotView dot) {
            VideoDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.showDotViewMsgDialogFragment(x, y, dot);
            }
        }
    }

    /**
     * 控制条隐藏时关闭打点信息弹框
     */
    public static class PlayerControlViewHideListener implements ControlView.OnControlViewHideListener {
        private WeakReference<VideoDetailActivity> weakReference;

        public PlayerControlViewHideListener(VideoDetailActivity activity) {
            weakReference = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void onControlViewHide() {
            VideoDetailActivity activity = weakReference.get();
            if (activity != null) {
                // Closes the latest dot popup whenever the control bar hides, if one was ever
                // created.
                if (activity.mAlivcDotMsgDialogFragment != null) {
                    activity.mAlivcDotMsgDialogFragment.dismiss();
                }
            }
        }
    }

    /**
     * 点击更多时显示更多对话框，1秒内的重复点击忽略
     */
    public static class PlayerControlViewShowMoreClickListener implements ControlView.OnShowMoreClickListener {
        private WeakReference<VideoDetailActivity> weakReference;

        public PlayerControlViewShowMoreClickListener(VideoDetailActivity activity) {
            weakReference = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void showMore() {
            VideoDetailActivity activity = weakReference.get();
            if (activity != null) {
                long currentTime = System.currentTimeMillis();
                // The window is measured against oldTime stored on the activity. For example, with
                // clicks at 5000 and 5800 ms the second is dropped and oldTime stays 5000, so a
                // click at 6001 is accepted.
                if ((currentTime - activity.oldTime) <= 1000) {
                    return;
                }
                activity.oldTime = currentTime;
                activity.showMore(activity);
            }

        }
    }

    /**
     * 亮度改变。需要同时设置窗口亮度。
     */
    public static class PlayerControlViewScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {

        private WeakReference<VideoDetailActivity> weakReference;

        public PlayerControlViewScreenBrightnessListener(VideoDetailActivity activity) {
            weakReference = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            VideoDetailActivity activity = weakReference.get();
            if (activity != null) {
                // Delegates to onScreenBrightness, which sets both the player and the window
                // brightness.
                activity.onScreenBrightness(brightness);
            }
        }
    }

    /**
     * 监听视频的缓存位置，播放位置的回调。
     */
    public static class PlayerInfoListener implements IPlayer.OnInfoListener {
        private WeakReference<VideoDetailActivity> mWeakReference;

        public PlayerInfoListener(VideoDetailActivity activity) {
            mWeakReference = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            VideoDetailActivity activity = mWeakReference.get();
            if (activity != null) {
                // Only CurrentPosition events are forwarded, with the extra value as the position.
                // Other info codes are ignored.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    activity.onPlayerCurrentPositionChanged(infoBean.getExtraValue());
                }
            }
        }
    }

    /**
     * 点击弹幕输入时显示输入框。
     */
    private class MynewOnSoftKeyHideListener implements AliyunVodPlayerView.OnSoftKeyHideListener {

        private WeakReference<VideoDetailActivity> weakReference;

        private MynewOnSoftKeyHideListener(VideoDetailActivity activity) {
            weakReference = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void softKeyHide() {

        }

        @Override
        public void onClickPaint() {
            // Shows the danmaku input created in initSoftDialogFragment. getSupportFragmentManager
            // resolves to the enclosing activity because this class is non-static.
            VideoDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.mSoftInputDialogFragment.show(getSupportFragmentManager(), "SoftInputDialogFragment");
            }
        }
    }

}
