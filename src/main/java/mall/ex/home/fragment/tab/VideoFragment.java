/*
 * Plays a product video inside the product detail screen using the Aliyun VOD player view.
 * initView reads the videoId argument, loads saved player settings, configures the player and
 * registers its listeners, then asks the server for playback credentials. When the response
 * arrives it is parsed into videoParamBean, and fillData shows the cover image, ties cover taps
 * and play/pause events to the cover overlay, and hands the vid and play auth to the player
 * without autoplay. Player callbacks reach the fragment through listener objects that drop events
 * once the fragment is gone. The settings, danmaku and screen-cast dialogs close when the player
 * returns to small mode, and lifecycle methods forward resume, pause, stop and destroy to the
 * player.
 */
package mall.ex.home.fragment.tab;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.constants.PlayParameter;
import com.aliyun.player.alivcplayerexpand.listener.OnScreenCostingSingleTagListener;
import com.aliyun.player.alivcplayerexpand.util.AliyunScreenMode;
import com.aliyun.player.alivcplayerexpand.util.NetWatchdog;
import com.aliyun.player.alivcplayerexpand.util.ScreenUtils;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.alivcplayerexpand.view.choice.AlivcShowMoreDialog;
import com.aliyun.player.alivcplayerexpand.view.control.ControlView;
import com.aliyun.player.alivcplayerexpand.view.dlna.callback.OnDeviceItemClickListener;
import com.aliyun.player.alivcplayerexpand.view.dot.AlivcDotMsgDialogFragment;
import com.aliyun.player.alivcplayerexpand.view.dot.DotView;
import com.aliyun.player.alivcplayerexpand.view.gesturedialog.BrightnessDialog;
import com.aliyun.player.alivcplayerexpand.view.more.AliyunShowMoreValue;
import com.aliyun.player.alivcplayerexpand.view.more.DanmakuSettingView;
import com.aliyun.player.alivcplayerexpand.view.more.ScreenCostView;
import com.aliyun.player.alivcplayerexpand.view.more.ShowMoreView;
import com.aliyun.player.alivcplayerexpand.view.more.SpeedValue;
import com.aliyun.player.alivcplayerexpand.view.quality.QualityItem;
import com.aliyun.player.alivcplayerexpand.view.softinput.SoftInputDialogFragment;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidAuth;
import com.aliyun.solution.longvideo.adapter.AlivcPlayerSimilarQuickAdapter;
import com.aliyun.solution.longvideo.bean.PlayerSimilarSectionBean;
import com.aliyun.solution.longvideo.utils.SettingSpUtils;
import com.aliyun.svideo.common.base.AlivcListSelectorDialogFragment;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.utils.VcPlayerLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.StatusBarUtil;
import mall.ex.home.activity.ProductDetailActivity;
import mall.ex.home.bean.VideoParamBean;
import mall.ex.tools.Geter;

public class VideoFragment extends BaseFragment {
    /**
     * Assigned by VideoFragment$$ViewBinder and cleared on unbind; onDestroy also sets it to null,
     * which is why the callbacks below check it before use.
     */
    @BindView(R.id.video_view)
    AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.rl_cover)
    RelativeLayout rl_cover;
    /**
     * Taken from the "videoId" argument in initView and sent as the only request parameter in
     * getPlayAuth; it stays null when no arguments were set.
     */
    String videoId;
    /**
     * Time in milliseconds of the last show-more tap that was accepted; starting at 0 means the
     * first tap always passes the one-second check.
     */
    private long oldTime;
    /**
     * When true, screen casting is refused, switching back to small mode finishes the activity,
     * and judgeVideoPlayerType clears the video, trailer and picture flags.
     */
    private boolean mIsLocal;
    private String mVideoTitle;

    private String mVid;
    private String mCoverUrl;
    /**
     * These five fields are cached copies of the persisted settings, refreshed by initSetting in
     * initView and again on every onResume.
     */
    private boolean mSettingSpUtilsVip;
    private boolean mSettingSpUtilsHardDecoding;
    private String mSettingSpUtilsVideoQuantity;
    private boolean mSettingSpUtilsOperatorPlay;
    private boolean mSettingSpUtilsOperatorDownload;
    private PlayerSimilarSectionBean mCurrentLongVideoBean;

    private ScreenCostView mScreenCostView;

    private AlivcShowMoreDialog screenShowMoreDialog;
    private AlivcShowMoreDialog danmakuShowMoreDialog;
    private AlivcShowMoreDialog showMoreDialog;

    private SoftInputDialogFragment mSoftInputDialogFragment;

    private SettingSpUtils mSettingSpUtils;

    private AlivcDotMsgDialogFragment mAlivcDotMsgDialogFragment;

    /**
     * Danmaku slider positions kept between openings of the danmaku dialog so it reopens at the
     * last values; speed starts at 30, alpha and region at 0.
     */
    private int mAlphProgress = 0;
    private int mRegionProgress = 0;
    private int mSpeedProgress = 30;
    private ArrayList<String> mCurrentVideoVodDefinition = new ArrayList<>();

    private String mTvCoverUrl;
    private String mTvId;

    private int page = 1;
    private int pageSize = 6;
    protected boolean isRefresh = false;
    /**
     * 页数总数据量
     */
    private int totalCount;
    /**
     * 总页数
     */
    private int totalPageSize;
    private static final int PAGE_SIZE = 6;
    private VideoParamBean videoParamBean;
    /**
     * onActivityResult reacts only to this request code.
     */
    public static final int ALL_SERIES_REQUEST_CODE = 1;

    private AlivcPlayerSimilarQuickAdapter mAlivcPlayerSimilarQuickAdapter;

    /**
     * The "videoId" key stored here must match the key initView reads back.
     */
    public static VideoFragment newInstance(String videoId) {
        final Bundle args = new Bundle();
        final VideoFragment fragment = new VideoFragment();
        args.putString("videoId", videoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // With no arguments, videoId stays null and is sent that way in getPlayAuth.
        Bundle arguments = getArguments();
        if (arguments != null) {
            videoId = arguments.getString("videoId");
        }
        StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.colorBlack), 0);

        // The settings helper must exist before initSetting, which reads every cached setting from
        // it.
        mSettingSpUtils = new SettingSpUtils.Builder(mContext).create();


        initSetting();

        //增加修改播放器是否开始硬解。根据上一次的选择来设置。
        mAliyunVodPlayerView.setKeepScreenOn(true);
        // Uses the saved hardware-decoding choice; fillData later sets hardware decoding to true
        // regardless of this value.
        mAliyunVodPlayerView.setEnableHardwareDecoder(mSettingSpUtilsHardDecoding);


        // Hides the back button in the player's title bar, and below it the screen-mode button, so
        // the control bar shows neither.
        mAliyunVodPlayerView.mControlView.mTitlebarBackBtn.setVisibility(View.GONE);


        mAliyunVodPlayerView.mControlView.mScreenModeBtn.setVisibility(View.GONE);


        // The screen-cast dialog and the soft-input dialog are created before the listeners that
        // show them are registered, because those listeners use the fields directly.
        initScreenView();

        initSoftDialogFragment();


        initListener();
        // Runs last, so the player and all listeners are configured before fillData can run from
        // the response.
        getPlayAuth();
    }

    /**
     * The anonymous subclass supplies the videoId parameter and the endpoint path; its success
     * hook parses the response into videoParamBean and then calls fillData, which depends on that
     * bean.
     */
    private void getPlayAuth() {
        new Geter((BaseAppCompatActivity) getActivity(), false,false) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                params.put("videoId", videoId);
                return params;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);

                // fillData reads getVideoMeta() and getPlayAuth() from this bean, so the response
                // must contain both.
                videoParamBean = GsonUtil.GsonToBean(result, VideoParamBean.class);
                fillData();
            }

            @Override
            protected String fillUrl() {
                return "/api/product-video/getPlayAuth";
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings may have changed while the fragment was away, so they are reread before the
        // operator-play flag is applied to the player.
        initSetting();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onResume();
            mAliyunVodPlayerView.setOperatorPlay(mSettingSpUtilsOperatorPlay);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAliyunVodPlayerView != null) {
            // Pausing here keeps playback from continuing while the fragment is not in the
            // foreground.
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
    public void onDestroy() {
        // The player is destroyed and the field set to null before super.onDestroy, so later
        // callbacks that check mAliyunVodPlayerView skip the player.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }

        if (mScreenCostView != null) {
            // The screen-cast view created in initScreenView is released here as well.
            mScreenCostView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);

        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setMultiWindow(isInMultiWindowMode);
        }
    }

    private void fillData() {
        // Requires the host to be a ProductDetailActivity whose detailBean is already loaded,
        // since mContext is cast to it; the cover URL must also be non-null for startsWith.
        mCoverUrl = ((ProductDetailActivity) mContext).detailBean.getProduct().getVideoCoverUrl();

        // Absolute URLs are used as they are; any other value is treated as a path and prefixed
        // with a fixed host, so "/img/a.jpg" becomes host plus "/img/a.jpg".
        if (mCoverUrl.startsWith("http")) {
            GlideUtils.getInstance().displayImageEqualWidth(mContext, mCoverUrl, iv_cover);
        } else {
            GlideUtils.getInstance().displayImageEqualWidth(mContext, "https://cdn.shop.example" + mCoverUrl, iv_cover);
        }

        // With autoplay off, this tap is what starts playback: it reveals the player, hides the
        // overlay and toggles the player state.
        rl_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                rl_cover.setVisibility(View.GONE);
                mAliyunVodPlayerView.switchPlayerState();
            }
        });

        // onPause only brings back rl_cover; iv_cover, hidden by onPlay, stays hidden after the
        // first play.
        mAliyunVodPlayerView.mControlView.setPlayStatusListener(new ControlView.PlayStatusListener() {
            @Override
            public void onPause() {
                rl_cover.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlay() {
                mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                rl_cover.setVisibility(View.GONE);
                iv_cover.setVisibility(View.GONE);

            }
        });

        mAliyunVodPlayerView.setKeepScreenOn(true);
        // Overrides the saved hardware-decoding choice applied in initView.
        mAliyunVodPlayerView.setEnableHardwareDecoder(true);

        // The player is authorised with the video id and play auth from the server response, not
        // with the videoId argument.
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(videoParamBean.getVideoMeta().getVideoId());
        vidAuth.setPlayAuth(videoParamBean.getPlayAuth());

        // Autoplay is off, so nothing plays until the cover tap calls switchPlayerState.
        mAliyunVodPlayerView.setAutoPlay(false);
       mAliyunVodPlayerView.setAuthInfo(vidAuth);
        mAliyunVodPlayerView.setCoverUri(mCoverUrl);
        mAliyunVodPlayerView.clearFrameWhenStop(true);
    }

    /**
     * Every call overwrites all five cached settings from mSettingSpUtils, which must already be
     * built.
     */
    private void initSetting() {
        mSettingSpUtilsVip = mSettingSpUtils.getVip();
        mSettingSpUtilsHardDecoding = mSettingSpUtils.getHardDecoding();
        mSettingSpUtilsVideoQuantity = mSettingSpUtils.getVideoQuantity();
        mSettingSpUtilsOperatorPlay = mSettingSpUtils.getOperatorPlay();
        mSettingSpUtilsOperatorDownload = mSettingSpUtils.getOperatorDownload();
    }

    private void initSoftDialogFragment() {
        mSoftInputDialogFragment = SoftInputDialogFragment.newInstance();
        // Sent text is pushed to the player as a danmaku and the dialog closes; if the player is
        // already gone, the text is dropped and the dialog stays open.
        mSoftInputDialogFragment.setOnBarrageSendClickListener(new SoftInputDialogFragment.OnBarrageSendClickListener() {
            @Override
            public void onBarrageSendClick(String barrageMsg) {
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setmDanmaku(barrageMsg);
                    mSoftInputDialogFragment.dismiss();
                }
            }
        });
    }

    /**
     * The cast view and its dialog are built once here and reused by showScreenCastView; a click
     * on any device item starts casting, whatever its position, and closes the dialog.
     */
    private void initScreenView() {
        mScreenCostView = new ScreenCostView(mContext);
        screenShowMoreDialog = new AlivcShowMoreDialog(mContext);
        screenShowMoreDialog.setContentView(mScreenCostView);
        mScreenCostView.setOnDeviceItemClickListener(new OnDeviceItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.screenCostPlay();
                }
                if (screenShowMoreDialog != null) {
                    screenShowMoreDialog.dismiss();
                }
            }
        });
    }

    private void initListener() {
        //防止内存泄露
        mAliyunVodPlayerView.setOnPreparedListener(new PlayerPreparedListener(this));

        mAliyunVodPlayerView.setOnCompletionListener(new PlayerCompletionListener(this));
        mAliyunVodPlayerView.setOnInfoListener(new PlayerInfoListener(this));
        mAliyunVodPlayerView.setOnDotViewClickListener(new PlayerDotViewClickListener(this));
        mAliyunVodPlayerView.setOnControlViewHideListener(new PlayerControlViewHideListener(this));
        mAliyunVodPlayerView.setOrientationChangeListener(new PlayerOrientationChangeListner(this));
        mAliyunVodPlayerView.setOnScreenBrightness(new PlayerControlViewScreenBrightnessListener(this));
        mAliyunVodPlayerView.setOnShowMoreClickListener(new PlayerControlViewShowMoreClickListener(this));
        mAliyunVodPlayerView.setOnScreenCostingSingleTagListener(new MyOnScreenCostingSingleTagListener(this));

        mAliyunVodPlayerView.setOnFinishListener(new PlayerControlViewFinishListener(this));

        mAliyunVodPlayerView.setSoftKeyHideListener(new MynewOnSoftKeyHideListener(this));

        mAliyunVodPlayerView.setOnScreenCostingVideoCompletionListener(new OnScreenCostingVideoCompletionListener(this));

        // Seeds the player with the activity's current window brightness, so its brightness
        // control starts from what is on screen.
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(getActivity()));

        //横竖屏Listener

        mAliyunVodPlayerView.setOnClickFullOrSmallButton(new AliyunVodPlayerView.OnClickFullOrSmallButton() {
            @Override
            public void onClickFullOrButton(boolean full) {
            }
        });
    }


    /**
     * Writes static PlayParameter flags that every user of the player module shares. For non-local
     * videos only the marquee and watermark flags are set; for local videos three other flags are
     * cleared and those two are left unchanged.
     */
    private void judgeVideoPlayerType() {
        if (!mIsLocal) {
            PlayParameter.IS_MARQUEE = isTitleContainMarquee();
            PlayParameter.IS_WATERMARK = isTitleContainWaterMark();
        } else {
            //如果播放器类型是本地视频，则视频，锦囊，海报这3个字段都是false;
            PlayParameter.IS_VIDEO = false;
            PlayParameter.IS_TRAILER = false;
            PlayParameter.IS_PICTRUE = false;
        }
    }


    /**
     * 判断是否是跑马灯
     * <p>
     * 判断是否是跑马灯，是在视频标题增加测试字段，如： 阿里云演示-测试跑马灯
     *
     * @return true为跑马灯，false开关
     */
    private boolean isTitleContainMarquee() {
        //TODO 判断标题是否包含第三方客户设置的指定字段，这样就开启跑马灯，demo提供的实现办法是根据标题是否满足跑马灯测试关键字描述
        if (TextUtils.isEmpty(mVideoTitle)) {
            return false;
        }
        // Both fixed substrings must occur somewhere in the title, in any order; one alone returns
        // false.
        int alivcYunIndex = mVideoTitle.indexOf("阿里云演示");
        int testIndex = mVideoTitle.indexOf("跑马灯");
        return alivcYunIndex != -1 && testIndex != -1;
    }

    /**
     * 判断是否是水印
     * <p>
     * 判断是否是水印，是在视频标题增加测试字段，如： 阿里云演示-测试水印
     *
     * @return true为水印，false关闭
     */
    private boolean isTitleContainWaterMark() {
        //TODO 判断标题是否包含第三方客户设置的指定字段，这样就开启水印，demo提供的实现办法是根据标题是否满足水印测试关键字描述
        if (TextUtils.isEmpty(mVideoTitle)) {
            return false;
        }
        // Same rule as the marquee check, with a different second substring.
        int alivcYunIndex = mVideoTitle.indexOf("阿里云演示");
        int testIndex = mVideoTitle.indexOf("水印");
        return alivcYunIndex != -1 && testIndex != -1;
    }


    /**
     * Reruns fillData with the videoParamBean already held; no new credential request is made.
     */
    private void refreshActivity() {
        fillData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED, including custom result codes, triggers the
        // refresh.
        if (requestCode == ALL_SERIES_REQUEST_CODE && resultCode != Activity.RESULT_CANCELED) {
            refreshActivity();
        }
    }

    /**
     * 有些横屏手机会把NavigationBar显示出来，所以要特殊处理一下
     *
     * @return true :是特殊手机，false：正常手机
     */
    protected boolean isStrangePhone() {
        // Case-insensitive match on Build.DEVICE against a fixed list; because && binds tighter
        // than ||, the manufacturer check applies only to the last two device names.
        boolean strangePhone = "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || "V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER)//美图v4
                || "m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER);//魅族六
        // Logs the device name and the result on every call.
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + strangePhone);
        return strangePhone;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The dot popup is placed at x/y coordinates from the old layout, so it is dismissed on
        // any configuration change.
        if (mAlivcDotMsgDialogFragment != null) {
            mAlivcDotMsgDialogFragment.dismiss();
        }

        if (mAliyunVodPlayerView != null) {
            // The orientation is read from the current resources rather than from newConfig.
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.VISIBLE);
                //设置播放器高度
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                // Gives a 16:9 player: a screen 1080 pixels wide yields 1080 * 9 / 16 = 607.5,
                // truncated to 607.
                layoutParams.height = (int) ((ScreenUtils.getWidth(mContext) * 9.0f) / 16);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                // The listed devices keep their system bars; the player is still resized to fill
                // the screen below.
                if (!isStrangePhone()) {
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            }
        }
    }

    /**
     * 手动设置亮度
     *
     * @param brightness 亮度值，（0-255），0：最暗，255：最亮
     */
    private void setWindowBrightness(int brightness) {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps 0–255 onto the window's 0.0–1.0 scale, so 128 becomes about 0.502 and 255 becomes
        // 1.0; getActivity() must be non-null.
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    private void showVodDefinitionDialog(final List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfoList) {
        // On mobile data a warning toast is shown before the list opens.
        if (NetWatchdog.is4GConnected(mContext)) {
            ToastUtils.show(mContext, getString(R.string.alivc_longvideo_doawload_operator));
        }
        ArrayList<String> itemData = new ArrayList<>();
        for (AliyunDownloadMediaInfo aliyunDownloadMediaInfo : aliyunDownloadMediaInfoList) {
            // One label per media info, in list order, using the quality's display name.
            itemData.add(QualityItem.getItem(mContext, aliyunDownloadMediaInfo.getQuality(), false).getName());
        }
        new AlivcListSelectorDialogFragment.Builder(getChildFragmentManager())
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setItemColor(ContextCompat.getColor(mContext, R.color.alivc_common_font_red_wine))
                .setUnItemColor(ContextCompat.getColor(mContext, R.color.alivc_common_font_black))
                .setNewData(itemData)
                .setDialogAnimationRes(R.style.Dialog_Animation)
                .setOnListItemSelectedListener(new AlivcListSelectorDialogFragment.OnListItemSelectedListener() {
                    @Override
                    public void onClick(String item) {

                        // On mobile data with operator downloads disabled, the selection is
                        // refused with a toast.
                        if (NetWatchdog.is4GConnected(mContext) && !mSettingSpUtilsOperatorDownload) {
                            ToastUtils.show(mContext, getString(R.string.alivc_longvideo_cache_toast_4g));
                            return;
                        }
                        for (AliyunDownloadMediaInfo aliyunDownloadMediaInfo : aliyunDownloadMediaInfoList) {
                            if (QualityItem.getItem(mContext, aliyunDownloadMediaInfo.getQuality(), false).getName().equals(item)) {

                                break;
                            }
                        }
                    }
                }).create().show().setPosition(QualityItem.getItem(mContext, mSettingSpUtilsVideoQuantity, false).getName());
    }

    /**
     * 视频播放准备
     */
    private void onPlayerPrepared() {

        // Prepared events can arrive after onDestroy has cleared the player, hence the early
        // return.
        if (mAliyunVodPlayerView == null) {
            return;
        }
        mAliyunVodPlayerView.getMediaInfo().getDuration();

        // While casting, the cast is stopped and started again, so the cast device plays the newly
        // prepared source.
        if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.getIsCreenCosting()) {
            mAliyunVodPlayerView.screenCostStop();
            mAliyunVodPlayerView.screenCostPlay();
        }

    }

    /**
     * 视频播放进度
     */
    private void onPlayerCurrentPositionChanged(long position) {
        //时间
        String duration = "" + videoParamBean.getVideoMeta().getDuration();
        // The position comes from the InfoCode.CurrentPosition extra value; Double.valueOf throws
        // if the duration string is not numeric.
        if (!TextUtils.isEmpty(duration) && !(position >= Double.valueOf(duration))) {
            Double intDuration = Double.valueOf(duration);
        }
    }

    /**
     * 视频播放完成
     */
    private void onPlayerCompletion() {
    }

    private void showDotViewMsgDialogFragment(int x, int y, DotView dotView) {
        // Each call creates a new popup and replaces the field, so the hide and configuration
        // handlers dismiss only the latest one.
        mAlivcDotMsgDialogFragment = new AlivcDotMsgDialogFragment();

        mAlivcDotMsgDialogFragment.setX(x);
        mAlivcDotMsgDialogFragment.setY(y);
        mAlivcDotMsgDialogFragment.setDotView(dotView);
        mAlivcDotMsgDialogFragment.setOnDotViewMsgClickListener(new AlivcDotMsgDialogFragment.OnDotViewMsgClickListener() {
            @Override
            public void onDotViewMsgClick() {
                if (mAlivcDotMsgDialogFragment != null) {
                    mAlivcDotMsgDialogFragment.dismiss();

                    DotView dotView = mAlivcDotMsgDialogFragment.getDotView();
                    if (dotView != null && !TextUtils.isEmpty(dotView.getDotTime())) {
                        // The dot time must be a whole number of seconds and is converted to
                        // milliseconds, so "12" seeks to 12000.
                        mAliyunVodPlayerView.seekTo(Integer.valueOf(dotView.getDotTime()) * 1000);
                    }
                }
            }
        });
        mAlivcDotMsgDialogFragment.show(getChildFragmentManager(), "AlivcDotMsgDialogFragment");
    }

    public static class PlayerDotViewClickListener implements ControlView.OnDotViewClickListener {

        /**
         * Holding the fragment weakly lets the player view outlive it; once the fragment is
         * collected, clicks are ignored.
         */
        private WeakReference<VideoFragment> weakReference;

        public PlayerDotViewClickListener(VideoFragment videoFragment) {
            weakReference = new WeakReference<>(videoFragment);
        }

        @Override
        public void onDotViewClick(int x, int y, DotView dotView) {
            VideoFragment video = weakReference.get();
            if (video != null) {
                video.showDotViewMsgDialogFragment(x, y, dotView);
            }
        }
    }

    /**
     * 播放器准备回调
     */
    public static class PlayerPreparedListener implements IPlayer.OnPreparedListener {

        /**
         * Same weak-reference pattern as the dot listener; prepared events after collection are
         * dropped.
         */
        private WeakReference<VideoFragment> mWeakReference;

        public PlayerPreparedListener(VideoFragment fragment) {
            mWeakReference = new WeakReference<VideoFragment>(fragment);
        }

        @Override
        public void onPrepared() {
            VideoFragment video = mWeakReference.get();
            if (video != null) {
                video.onPlayerPrepared();
            }
        }
    }

    /**
     * 播放完成
     */
    public static class PlayerCompletionListener implements IPlayer.OnCompletionListener {

        /**
         * Completion events are dropped once the fragment is collected.
         */
        private WeakReference<VideoFragment> mWeakReference;

        public PlayerCompletionListener(VideoFragment fragment) {
            mWeakReference = new WeakReference<VideoFragment>(fragment);
        }

        @Override
        public void onCompletion() {
            VideoFragment video = mWeakReference.get();
            if (video != null) {
                video.onPlayerCompletion();
            }
        }
    }

    /**
     * 播放进度回调接口
     */
    public static class PlayerInfoListener implements IPlayer.OnInfoListener {
        private WeakReference<VideoFragment> mWeakReference;

        public PlayerInfoListener(VideoFragment fragment) {
            mWeakReference = new WeakReference<VideoFragment>(fragment);
        }


        @Override
        public void onInfo(InfoBean infoBean) {
            VideoFragment video = mWeakReference.get();
            if (video != null) {
                // Only current-position events are forwarded; every other info code is ignored.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    video.onPlayerCurrentPositionChanged(infoBean.getExtraValue());
                }
            }
        }
    }

    /**
     * Dismisses the dot popup whenever the player hides its controls, so the popup does not remain
     * after the controls are gone.
     */
    public static class PlayerControlViewHideListener implements ControlView.OnControlViewHideListener {
        private WeakReference<VideoFragment> weakReference;

        public PlayerControlViewHideListener(VideoFragment videoFragment) {
            weakReference = new WeakReference<>(videoFragment);
        }

        @Override
        public void onControlViewHide() {
            VideoFragment videoFragment = weakReference.get();
            if (videoFragment != null && videoFragment.mAlivcDotMsgDialogFragment != null) {
                videoFragment.mAlivcDotMsgDialogFragment.dismiss();
            }
        }

    }


    /**
     * 监听控制栏中的按钮--横竖屏切换
     */
    public class PlayerOrientationChangeListner implements AliyunVodPlayerView.OnOrientationChangeListener {
        /**
         * Unlike most listeners here, this is a non-static inner class, but it still reaches the
         * fragment through the weak reference.
         */
        private WeakReference<VideoFragment> weakReference;

        public PlayerOrientationChangeListner(VideoFragment videoFragment) {
            weakReference = new WeakReference<>(videoFragment);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            VideoFragment videoFragment = weakReference.get();
            if (videoFragment != null) {
                // A local video returning to small mode closes the whole activity instead of
                // dismissing dialogs.
                if (videoFragment.mIsLocal && currentMode == AliyunScreenMode.Small) {
                    videoFragment.getActivity().finish();
                } else {
                    //横竖屏切换的时候，需要把显示更多 dialog 关掉。
                    videoFragment.hideShowMoreDialog(from, currentMode);
                    videoFragment.hideDanmakuSettingDialog(from, currentMode);
                    videoFragment.hideScreenSostDialog(from, currentMode);
                }
            }
        }
    }

    /**
     * This and the two methods below dismiss their dialog only when the new mode is Small; the
     * from flag is not consulted.
     */
    private void hideDanmakuSettingDialog(boolean from, AliyunScreenMode currentMode) {
        if (danmakuShowMoreDialog != null && currentMode == AliyunScreenMode.Small) {
            danmakuShowMoreDialog.dismiss();
        }
    }

    private void hideShowMoreDialog(boolean from, AliyunScreenMode currentMode) {
        if (showMoreDialog != null && currentMode == AliyunScreenMode.Small) {
            showMoreDialog.dismiss();
        }
    }

    private void hideScreenSostDialog(boolean from, AliyunScreenMode currentMode) {
        if (screenShowMoreDialog != null && currentMode == AliyunScreenMode.Small) {
            screenShowMoreDialog.dismiss();
        }
    }

    private void showMore(VideoFragment videoFragment) {
        // Every call builds a new dialog and replaces showMoreDialog, so the orientation handler
        // dismisses only the latest one.
        showMoreDialog = new AlivcShowMoreDialog(videoFragment.getContext());
        AliyunShowMoreValue values = new AliyunShowMoreValue();
        // Seeds the menu with the player's current speed and volume so the controls open at those
        // values.
        values.setSpeed(mAliyunVodPlayerView.getCurrentSpeed());
        values.setVolume((int) mAliyunVodPlayerView.getCurrentVolume());
        ShowMoreView showMoreView = new ShowMoreView(videoFragment.getContext(), values);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        showMoreView.setOnDownloadButtonClickListener(new ShowMoreView.OnDownloadButtonClickListener() {
            @Override
            public void onDownloadClick() {

            }
        });

        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Each radio id maps to one SpeedValue; any other id leaves the speed unchanged.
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

        //切换亮度
        if (mAliyunVodPlayerView != null) {
            showMoreView.setBrightness(mAliyunVodPlayerView.getScreenBrightness());
        }
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {
            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Brightness is applied to both the activity window and the player so that the two
                // stay in step.
                setWindowBrightness(progress);
                //播放器设置的实现方式
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });
        // 切换声音
        if (mAliyunVodPlayerView != null) {
            showMoreView.setVoiceVolume(mAliyunVodPlayerView.getCurrentVolume());
        }
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {

                // The progress is divided by 100, so 75 becomes a volume of 0.75.
                mAliyunVodPlayerView.setCurrentVolume(progress / 100f);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });

        showMoreView.setOnBarrageButtonClickListener(new ShowMoreView.OnBarrageButtonClickListener() {
            @Override
            public void onBarrageClick() {

                // The menu is closed before the danmaku dialog opens, so only one of the two is
                // shown.
                if (showMoreDialog != null && showMoreDialog.isShowing()) {
                    showMoreDialog.dismiss();
                }

                showDanmakuSettingView();
            }
        });


        showMoreView.setOnScreenCastButtonClickListener(new ShowMoreView.OnScreenCastButtonClickListener() {
            @Override
            public void onScreenCastClick() {

                // Local videos cannot be cast, so a toast is shown and the cast dialog is not
                // opened.
                if (mIsLocal) {
                    ToastUtils.show(mContext, getString(R.string.alivc_player_local_not_support_screencost));
                    return;
                } else {
                    if (showMoreDialog != null && showMoreDialog.isShowing()) {
                        showMoreDialog.dismiss();
                    }
                }
                showScreenCastView();
            }
        });
    }

    private void showScreenCastView() {
        // Shows the dialog built once in initScreenView; calling this before initView would hit a
        // null field.
        screenShowMoreDialog.show();
    }

    private void showDanmakuSettingView() {
        // A new dialog is built on every call and seeded from the remembered slider fields.
        danmakuShowMoreDialog = new AlivcShowMoreDialog(mContext);
        DanmakuSettingView danmakuSettingView = new DanmakuSettingView(mContext);
        danmakuSettingView.setAlphaProgress(mAlphProgress);
        danmakuSettingView.setSpeedProgress(mSpeedProgress);
        danmakuSettingView.setRegionProgress(mRegionProgress);
        danmakuShowMoreDialog.setContentView(danmakuSettingView);
        danmakuShowMoreDialog.show();

        // Each slider stores its progress in its field before applying it, so the next opening of
        // this dialog restores the last value.
        danmakuSettingView.setOnAlphaSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //弹幕的透明度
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
                //弹幕播放的区域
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
                //弹幕的速度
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
                //设置弹幕默认显示
                if (mAliyunVodPlayerView != null) {
                    // Resets the player's danmaku display; the stored slider fields are not
                    // changed here.
                    mAliyunVodPlayerView.setDanmakuDefault();
                }
            }
        });
    }

    public static class PlayerControlViewShowMoreClickListener implements ControlView.OnShowMoreClickListener {
        private WeakReference<VideoFragment> weakReference;

        public PlayerControlViewShowMoreClickListener(VideoFragment videoFragment) {
            weakReference = new WeakReference<>(videoFragment);
        }

        @Override
        public void showMore() {
            VideoFragment videoFragment = weakReference.get();
            if (videoFragment != null) {
                long nowTime = System.currentTimeMillis();
                // Throttles taps to one per second: a tap at 5000 ms is accepted, one at 5600 ms
                // is ignored (600 ms gap), one at 6100 ms is accepted (1100 ms gap); ignored taps
                // do not update oldTime.
                if ((nowTime - videoFragment.oldTime) > 1000) {
                    videoFragment.oldTime = nowTime;
                } else {
                    return;
                }
                videoFragment.showMore(videoFragment);
            }
        }
    }

    /**
     * When the player reports a single-tag cast event, the device-selection dialog is closed if it
     * is showing.
     */
    private static class MyOnScreenCostingSingleTagListener implements OnScreenCostingSingleTagListener {
        private WeakReference<VideoFragment> weakReference;

        private MyOnScreenCostingSingleTagListener(VideoFragment videoFragment) {
            this.weakReference = new WeakReference<>(videoFragment);
        }

        @Override
        public void onScreenCostingSingleTag() {
            VideoFragment videoFragment = weakReference.get();
            if (videoFragment != null) {
                videoFragment.screenCostingSingleTag();
            }
        }
    }

    /**
     * Completion of a cast video goes to the same handler as local playback completion.
     */
    private static class OnScreenCostingVideoCompletionListener implements AliyunVodPlayerView.OnScreenCostingVideoCompletionListener {
        private WeakReference<VideoFragment> weakReference;

        public OnScreenCostingVideoCompletionListener(VideoFragment videoFragment) {
            this.weakReference = new WeakReference<>(videoFragment);
        }

        @Override
        public void onScreenCostingVideoCompletion() {
            VideoFragment videoFragment = weakReference.get();
            if (videoFragment != null) {
                videoFragment.screenCostingVideoCompletion();
            }
        }
    }


    private void screenCostingSingleTag() {
        if (screenShowMoreDialog != null && screenShowMoreDialog.isShowing()) {
            screenShowMoreDialog.dismiss();
        }
    }

    private void screenCostingVideoCompletion() {
        onPlayerCompletion();
    }

    /**
     * Non-static inner class: onClickPaint uses the enclosing fragment's getChildFragmentManager;
     * softKeyHide takes no action.
     */
    private class MynewOnSoftKeyHideListener implements AliyunVodPlayerView.OnSoftKeyHideListener {

        private WeakReference<VideoFragment> weakReference;

        private MynewOnSoftKeyHideListener(VideoFragment videoFragment) {
            this.weakReference = new WeakReference<>(videoFragment);
        }

        @Override
        public void softKeyHide() {

        }

        @Override
        public void onClickPaint() {
            VideoFragment videoFragment = weakReference.get();
            if (videoFragment != null) {
                // Relies on initSoftDialogFragment having created the dialog during initView.
                videoFragment.mSoftInputDialogFragment.show(getChildFragmentManager(), "SoftInputDialogFragment");
            }
        }
    }

    public static class PlayerControlViewFinishListener implements AliyunVodPlayerView.OnFinishListener {
        private WeakReference<VideoFragment> weakReference;

        public PlayerControlViewFinishListener(VideoFragment videoFragment) {
            weakReference = new WeakReference<>(videoFragment);
        }

        @Override
        public void onFinishClick() {
            // The fragment is looked up, but the finish click takes no further action.
            VideoFragment videoFragment = weakReference.get();
        }
    }


    /**
     * Forwards brightness changes reported by the player view to the fragment while it is still
     * reachable.
     */
    public static class PlayerControlViewScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {
        private WeakReference<VideoFragment> weakReference;

        public PlayerControlViewScreenBrightnessListener(VideoFragment videoFragment) {
            weakReference = new WeakReference<>(videoFragment);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            VideoFragment videoFragment = weakReference.get();
            if (videoFragment != null) {
                videoFragment.onScreenBrightness(brightness);
            }
        }
    }


    /**
     * Applies the value only while the player exists, to both the player and the window via
     * setWindowBrightness, where 0–255 is scaled to 0.0–1.0.
     */
    private void onScreenBrightness(int brightness) {
        // 此处设置的是当前播放页面的亮度，不是设置系统亮度,不需要调用系统亮度方法
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setScreenBrightness(brightness);
            setWindowBrightness(brightness);
        }
    }


}
