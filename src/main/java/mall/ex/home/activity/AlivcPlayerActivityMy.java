/*
 * Plays one on-demand video with the Aliyun player and lists the products tied to that video
 * beneath it, with seller details and a button to the seller page. Startup loads local settings,
 * finds views, wires the player listeners, then sends two requests: one returns a play credential
 * that fillData turns into a VidAuth for the player, the other returns a page of products for a
 * load-more adapter. Player events reach the activity through listener classes that hold it by
 * weak reference, and land on private handlers that open the more-settings, danmaku, casting and
 * dot dialogs. Lifecycle calls are forwarded to the player view, and rotation resizes it between a
 * 16:9 strip and full screen.
 */
package mall.ex.home.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.StatusBarUtil;
import mall.ex.event.CartClickedEvent;
import mall.ex.home.adapter.VideoProductAdapter;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.bean.VideoParamBean;
import mall.ex.home.bean.VideoProductBean;
import mall.ex.tools.Geter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mall/AlivcPlayerActivityMy")
public class AlivcPlayerActivityMy extends BaseAppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Time in milliseconds of the last accepted more-menu tap; it starts at 0, so the first tap
     * always passes the one-second check in PlayerControlViewShowMoreClickListener.
     */
    private long oldTime;
    /**
     * 全部系列代码
     */
    public static final int ALL_SERIES_REQUEST_CODE = 0x01;
    /**
     * 播放视图
     */
    private AliyunVodPlayerView mAliyunVodPlayerView;

    /**
     * Defaults to false. When true, casting is refused with a toast, a switch back to small screen
     * closes the activity, and judgeVideoPlayerType clears the global video flags instead of
     * checking the title.
     */
    private boolean mIsLocal;

    /**
     * 列表Adapter
     */
    private RecyclerView mPlayerSimilarRecyclerView;
    private AlivcPlayerSimilarQuickAdapter mAlivcPlayerSimilarQuickAdapter;

    /**
     * 本地设置项
     */
    private boolean mSettingSpUtilsVip, mSettingSpUtilsHardDecoding;
    private String mSettingSpUtilsVideoQuantity;
    private boolean mSettingSpUtilsOperatorPlay, mSettingSpUtilsOperatorDownload;

    /**
     * 当前大屏幕播放数据
     */
    private PlayerSimilarSectionBean mCurrentLongVideoBean;
    private String mTvCoverUrl;
    private String mTvId;
    private String mVid;
    private ArrayList<String> mCurrentVideoVodDefinition = new ArrayList<>();

    /**
     * Danmaku settings are kept on the activity so that each newly built DanmakuSettingView opens
     * with the last chosen values; alpha and region start at 0 and speed at 30.
     */
    private int mAlphProgress = 0, mRegionProgress = 0;
    private int mSpeedProgress = 30;
    /**
     * The most recent dot popup; it is replaced on each dot tap and dismissed when the control bar
     * hides or the configuration changes.
     */
    private AlivcDotMsgDialogFragment mAlivcDotMsgDialogFragment;
    private AlivcShowMoreDialog showMoreDialog;
    /**
     * Built once in initScreenView and reused for every cast request, unlike the more-settings and
     * danmaku dialogs, which are rebuilt each time they open.
     */
    private AlivcShowMoreDialog screenShowMoreDialog;
    private ScreenCostView mScreenCostView;
    private AlivcShowMoreDialog danmakuShowMoreDialog;
    private SoftInputDialogFragment mSoftInputDialogFragment;
    /**
     * initSetting reads every setting through this object, so it must be built before the first
     * initSetting call in initView.
     */
    private SettingSpUtils mSettingSpUtils;

    /**
     * Initial pageSize, so the first product request asks for 6 records; totalPageSize is computed
     * from whichever pageSize is current when a response arrives.
     */
    private final static int PAGE_SIZE = 6;


    /**
     * Filled from the "id" Intent extra by the ARouter injector and sent as the id parameter of
     * every product-list request; it stays 0 when the extra is absent.
     */
    @Autowired
    int id;

    VideoProductAdapter adapter;
    /**
     * Sent as videoId when the play credential is requested; null when the extra is absent.
     */
    @Autowired
    String videoId;
    /**
     * Seller record from the launch Intent. initView and the confirm button read its logo, name,
     * brief and seller id without a null check, so the extra is required.
     */
    @Autowired
    VideoProductBean.RecordsBean videoBean;
    ImageView iv_pic_merchant;
    TextView tv_name_merchant;
    TextView tv_name_merchant_detail;

    /**
     * Requests the play credential for videoId. The anonymous Geter supplies the parameter map and
     * the path through its overrides. On success the JSON body becomes videoParamBean and fillData
     * hands the credential to the player, so playback cannot be set up before this response
     * arrives.
     */
    private void getPlayAuth() {
        new Geter(this, false, false) {
            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("videoId", videoId);
                return map;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // Parsed before fillData runs, because fillData reads the video meta and the
                // credential from this object.
                videoParamBean = GsonUtil.GsonToBean(result, VideoParamBean.class);
                fillData();
            }

            @Override
            protected String fillUrl() {
                return "/api/product-video/getPlayAuth";
            }
        };
    }


    /**
     * Null until the play-credential response is parsed; fillData and
     * onPlayerCurrentPositionChanged dereference it, so both depend on that response.
     */
    private VideoParamBean videoParamBean;

    @Override
    protected int getLayoutId() {
        return R.layout.alivc_long_video_activity_player_my2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isSetStatusBarColor() {
        return false;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected void initView() {
        // Steps run in a fixed order: settings load before the hardware-decoder flag is applied,
        // views are found before the listeners and the adapter use them, and both requests go out
        // last so their callbacks find the adapter and the player ready.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorBlack), 0);
        mSettingSpUtils = new SettingSpUtils.Builder(this).create();
        initSetting();
        mAliyunVodPlayerView = findViewById(R.id.video_view);
        iv_pic_merchant=findViewById(R.id.iv_pic_merchant);
        // The logo path from videoBean is appended to a fixed host prefix and shown as a circular
        // image.
        GlideUtils.getInstance()
                .displayCircleImage(this,
                        "https://cdn.shop.example"+videoBean.getSellerLogo()
                        , iv_pic_merchant);
        tv_name_merchant=findViewById(R.id.tv_name_merchant);
        tv_name_merchant.setText(videoBean.getSellerName());
        tv_name_merchant_detail=findViewById(R.id.tv_name_merchant_detail);
        tv_name_merchant_detail.setText(videoBean.getSellerBrief());
        mPlayerSimilarRecyclerView = findViewById(R.id.recyclerview_player_similar);
        mAliyunVodPlayerView.setKeepScreenOn(true);

        //对播放凭证播放方式设置播放参数
        mAliyunVodPlayerView.setEnableHardwareDecoder(mSettingSpUtilsHardDecoding);
        //初始化投屏界面
        initScreenView();
        //初始化弹幕输入框
        initSoftDialogFragment();
        initListener();

        // The adapter must exist before getProductByVideoId, because that request's success and
        // error callbacks both call into it.
        initAdapter();
        getPlayAuth();
        getProductByVideoId();
    }

    /**
     * Binds dataList to a product adapter on the similar-items list. Tapping a row opens the
     * product detail route with that row's id and level 1. Scrolling to the end calls
     * onLoadMoreRequested, and the no-data view shows while the list is empty.
     */
    private void initAdapter() {

        //适配器
        adapter = new VideoProductAdapter(R.layout.item_search_product, dataList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductHomeBean.RecordsBean mData = (ProductHomeBean.RecordsBean) adapter.getData().get(position);
                baseStartActivityWith("/mall/ProductDetailActivity")
                        .withString("id", mData.getId())
                        .withInt("level", 1)
                        .navigation();
            }
        });
        adapter.openLoadAnimation(3); //单独设置进入动画
        // The first two items are exempt from the entry animation.
        adapter.setNotDoAnimationCount(2);
        mPlayerSimilarRecyclerView.setLayoutManager(fillLayoutManger());
        adapter.setOnLoadMoreListener(this, mPlayerSimilarRecyclerView);
        // Keeps load-more from firing while the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setEmptyView(View.inflate(this, R.layout.empty_view_no_data, null));
        mPlayerSimilarRecyclerView.setAdapter(adapter);

    }

    /**
     * page already names the next page to fetch, because fillProductData increments it after each
     * success. With totalPageSize 3, the third load leaves page at 4, so the next call ends
     * load-more with the end footer visible; otherwise another page is fetched in append mode.
     */
    @Override
    public void onLoadMoreRequested() {
        if (page > totalPageSize) {
            adapter.loadMoreEnd(false);
        } else {
            refresh(false);
        }
    }

    /**
     * A refresh resets page to 1 and pageSize to 10, then reloads. The request sends id with page
     * and pageSize, so each load fetches the next page.
     */
    public void refresh(boolean isRefresh) {
        // Recorded before the request, so that when the response comes back fillProductData knows
        // whether to replace the list or append to it.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;
            pageSize = 10;
        }
        getProductByVideoId();
    }

    /**
     * true makes the next response replace the adapter data, false appends to it; only refresh
     * sets this field.
     */
    protected boolean isRefresh = false;


    /**
     * Adds the custom divider to the list as a side effect. Each call adds another decoration, and
     * initAdapter calls this once.
     */
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        mPlayerSimilarRecyclerView.addItemDecoration(divider);
        return manager;
    }

    /**
     * Requests one page of products for the video id. page and pageSize are read when the
     * parameters are built, so refresh sets them before calling this. On success the body is
     * parsed with the shared Gson and passed to fillProductData.
     */
    private void getProductByVideoId() {
        new Geter(AlivcPlayerActivityMy.this, false, true) {
            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", id + "");
                // currentPage carries the page field, which names the next page to fetch.
                params.put("currentPage", page + "");
                params.put("pageSize", pageSize + "");
                return params;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);

                ProductHomeBean data =
                        RequestUtils.getGson().fromJson(result, ProductHomeBean.class);

                fillProductData(data);
            }

            @Override
            protected void disposeError(String message) {
                // page and the list are left as they were. The load-more footer is marked failed
                // so another page can be requested.
                super.disposeError(message);
                adapter.loadMoreFail();

            }

            @Override
            protected String fillUrl() {
                return "/api/product-video/get";
            }
        };
    }

    /**
     * 当前页码 每页显示个数
     */
    private int page = 1, pageSize = PAGE_SIZE;
    /**
     * The same list object that initAdapter hands to the adapter constructor.
     */
    protected List<ProductHomeBean.RecordsBean> dataList = new ArrayList<>();
    /**
     * Total record count and page count from the latest response; onLoadMoreRequested compares
     * page with totalPageSize.
     */
    private int totalCount;
    private int totalPageSize;

    /**
     * Rounds the page count up. A total of 13 with pageSize 6 gives 13 / 6 = 2 with remainder 1,
     * so totalPageSize becomes 3. A refresh resets page to 1 and replaces the adapter data; any
     * other load appends the records.
     */
    private void fillProductData(ProductHomeBean result) {
        totalCount = result.getTotal();
        totalPageSize = totalCount / pageSize;
        if (totalCount % pageSize > 0) {
            totalPageSize++;
        }
        List<ProductHomeBean.RecordsBean> newList = result.getRecords();
        if (isRefresh) {
            page = 1;
            adapter.setNewData(newList);
        } else {
            adapter.addData(newList);
        }
        // An empty page puts the no-data view in place, attached to the list's parent.
        if (newList.size() <= 0) {
            adapter.setEmptyView(R.layout.empty_view_no_data, (ViewGroup) mPlayerSimilarRecyclerView.getParent());
        }
        // With fewer than 4 records in total, load-more is switched off when the list does not
        // fill the screen; otherwise the footer goes back to idle so the next page can be
        // requested.
        if (totalCount < 4) {
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            adapter.loadMoreComplete();
        }

        // Advances only after a successful load, so after a refresh page goes from 1 to 2.
        page++;
        // Closes the shared loading dialog once the list has been updated.
        DialogUtils.dismissDialogLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取系统配置设置
        initSetting();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onResume();
            mAliyunVodPlayerView.setOperatorPlay(mSettingSpUtilsOperatorPlay);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAliyunVodPlayerView != null) {
            // Playback pauses whenever the activity leaves the foreground.
            mAliyunVodPlayerView.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            // Forwards the stop to the player view; the pause from onPause has already run by this
            // point.
            mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released and the field set to null before super.onDestroy, so callbacks
        // that null-check mAliyunVodPlayerView skip their work afterwards.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        if (mScreenCostView != null) {
            // The cast view created in initScreenView is torn down with the activity.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While casting, each volume-key press changes the cast device volume by 5 and returns
        // true, which consumes the key so the phone's own volume stays the same; from 40, one up
        // press sets 45. Without casting, the keys fall through to default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.getIsCreenCosting()) {
                    int currentVolume = mAliyunVodPlayerView.getScreenCostingVolume() + 5;
                    mAliyunVodPlayerView.setScreenCostingVolume(currentVolume);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.getIsCreenCosting()) {
                    int currentVolume = mAliyunVodPlayerView.getScreenCostingVolume() - 5;
                    mAliyunVodPlayerView.setScreenCostingVolume(currentVolume);
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private String mCoverUrl;

    /**
     * Builds a VidAuth from the video id and play credential in videoParamBean and gives it to the
     * player with auto-play on. The cover URL is shown first, and the frame is cleared on stop.
     * refreshActivity also calls this to reapply the same credential.
     */
    private void fillData() {
        mCoverUrl = videoParamBean.getVideoMeta().getCoverURL();
        mAliyunVodPlayerView.setKeepScreenOn(true);

        //对播放凭证播放方式设置播放参数
        mAliyunVodPlayerView.setEnableHardwareDecoder(true);
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(videoParamBean.getVideoMeta().getVideoId());
        vidAuth.setPlayAuth(videoParamBean.getPlayAuth());
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setAuthInfo(vidAuth);
        //显示封面
        mAliyunVodPlayerView.setCoverUri(mCoverUrl);
        mAliyunVodPlayerView.clearFrameWhenStop(true);
    }

    /**
     * Copies the stored settings into fields: vip, hard decoding, the preferred quality name, and
     * the operator play and operator download flags.
     */
    private void initSetting() {
        mSettingSpUtilsVip = mSettingSpUtils.getVip();
        mSettingSpUtilsHardDecoding = mSettingSpUtils.getHardDecoding();
        mSettingSpUtilsVideoQuantity = mSettingSpUtils.getVideoQuantity();
        mSettingSpUtilsOperatorPlay = mSettingSpUtils.getOperatorPlay();
        mSettingSpUtilsOperatorDownload = mSettingSpUtils.getOperatorDownload();
    }


    /**
     * Creates the danmaku input fragment once. Sending text passes it to the player as a danmaku
     * and closes the input, but only while the player view still exists.
     */
    private void initSoftDialogFragment() {
        mSoftInputDialogFragment = SoftInputDialogFragment.newInstance();
        mSoftInputDialogFragment.setOnBarrageSendClickListener(new SoftInputDialogFragment.OnBarrageSendClickListener() {
            @Override
            public void onBarrageSendClick(String message) {
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setmDanmaku(message);
                    mSoftInputDialogFragment.dismiss();
                }
            }
        });
    }

    /**
     * 投屏
     */
    private void initScreenView() {
        // The cast dialog and its device list are built once here and reused by
        // showScreenCastView. Picking a device starts casting the current video and closes the
        // dialog.
        mScreenCostView = new ScreenCostView(this);
        screenShowMoreDialog = new AlivcShowMoreDialog(AlivcPlayerActivityMy.this);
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
        // The confirm button opens the merchant detail page for the seller id in videoBean.
        findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseStartActivityWith("/mall/MerchantDetailActivity")
                        .withInt("sellerId",videoBean.getSellerId())
                        .navigation();
            }
        });
        //准备成功事件
        mAliyunVodPlayerView.setOnPreparedListener(new PlayerPreparedListener(this));

        //视频播放结束事件
        mAliyunVodPlayerView.setOnCompletionListener(new PlayerCompletionListener(this));

        //播放器提示信息事件
        mAliyunVodPlayerView.setOnInfoListener(new PlayerInfoListener(this));

        //控制栏上打点后的气泡点击事件
        mAliyunVodPlayerView.setOnDotViewClickListener(new PlayerDotViewClickListener(this));

        //控制栏隐藏事件
        mAliyunVodPlayerView.setOnControlViewHideListener(new PlayerControlViewHideListener(this));

        //全屏或者小屏切换事件监听
        mAliyunVodPlayerView.setOrientationChangeListener(new PlayerOrientationChangeListner(this));

        //屏幕亮度调节界面显示和隐藏事件
        mAliyunVodPlayerView.setOnScreenBrightness(new PlayerControlViewScreenBrightnessListener(this));

        //显示更多事件
        mAliyunVodPlayerView.setOnShowMoreClickListener(new PlayerControlViewShowMoreClickListener(this));

        //投屏资源点击事件
        mAliyunVodPlayerView.setOnScreenCostingSingleTagListener(new MyOnScreenCostingSingleTagListener(this));

        //定制返回图标的事件
        mAliyunVodPlayerView.setOnFinishListener(new PlayerControlViewFinishListener(this));

        //输入弹幕
        mAliyunVodPlayerView.setSoftKeyHideListener(new MynewOnSoftKeyHideListener(this));

        //投屏视频播放结束事件
        mAliyunVodPlayerView.setOnScreenCostingVideoCompletionListener(new OnScreenCostingVideoCompletionListener(this));

        //设置亮度
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));

    }

    private String mVideoTitle;


    /**
     * Writes the static PlayParameter flags, which are shared across the whole process rather than
     * held by this activity. For a streamed video the marquee and watermark flags come from the
     * title; for a local video the video, trailer and picture flags are cleared and marquee and
     * watermark are left unchanged.
     */
    private void judgeVideoPlayerType() {
        if (!mIsLocal) {
            //不是本地视频，判断标题是否包含跑马灯
            PlayParameter.IS_MARQUEE = isTitleContainMarquee();
            //不是本地视频，判断标题是否包含水印
            PlayParameter.IS_WATERMARK = isTitleContainWaterMark();
        } else {
            PlayParameter.IS_VIDEO = false;
            PlayParameter.IS_TRAILER = false;
            PlayParameter.IS_PICTRUE = false;
        }
    }


    /**
     * 判断视频名称是否包含跑马灯
     */
    private boolean isTitleContainMarquee() {
        // Both fixed substrings must appear somewhere in the title. A null or empty title, or a
        // missing substring, gives false.
        if (TextUtils.isEmpty(mVideoTitle)) {
            return false;
        }
        int aliyunShow = mVideoTitle.indexOf("阿里云演示");
        int paoma = mVideoTitle.indexOf("跑马灯");

        if (aliyunShow == -1 || paoma == -1) {
            return false;
        }

        return true;
    }

    /**
     * 判断视频名称是否包含水印
     */
    private boolean isTitleContainWaterMark() {
        // Uses the same rule as isTitleContainMarquee, with the watermark text as the second
        // substring.
        if (TextUtils.isEmpty(mVideoTitle)) {
            return false;
        }
        int aliyunShow = mVideoTitle.indexOf("阿里云演示");
        int paoma = mVideoTitle.indexOf("水印");

        if (aliyunShow == -1 || paoma == -1) {
            return false;
        }
        return true;
    }




    /**
     * 该类的目的是为了减少内存泄漏，匿名内部类、非静态内部类和异步线程会导致内存泄漏
     */
    public static class PlayerPreparedListener implements IPlayer.OnPreparedListener {
        private WeakReference<AlivcPlayerActivityMy> mWeakReference;

        public PlayerPreparedListener(AlivcPlayerActivityMy activity) {
            mWeakReference = new WeakReference<AlivcPlayerActivityMy>(activity);
        }

        @Override
        public void onPrepared() {
            // The weak reference returns null once the activity has been collected, and the
            // prepared event is then dropped.
            AlivcPlayerActivityMy activity = mWeakReference.get();
            if (activity != null) {
                activity.onPlayerPrepared();
            }
        }
    }

    /**
     * 播放器准备完成
     */
    private void onPlayerPrepared() {
        // If casting is active when the player becomes prepared, the cast is stopped and restarted
        // so the remote device plays the newly prepared source.
        if (mAliyunVodPlayerView == null) {
            return;
        }
        //主动调用获取一次播放数据信息
        mAliyunVodPlayerView.getMediaInfo().getDuration();

        //投屏播放功能
        if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.getIsCreenCosting()) {
            mAliyunVodPlayerView.screenCostStop();
            mAliyunVodPlayerView.screenCostPlay();
        }

    }

    /**
     * 刷新Activity
     */
    private void refreshActivity() {
        fillData();
    }

    /**
     * 返回事件刷新当前界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //设置界面和数据变化
        if (requestCode == ALL_SERIES_REQUEST_CODE && resultCode != RESULT_CANCELED) {
            refreshActivity();
        }
    }

    /**
     * 该类的目的是为了减少内存泄漏，匿名内部类、非静态内部类和异步线程会导致内存泄漏
     */
    public static class PlayerCompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<AlivcPlayerActivityMy> mWeakReference;

        public PlayerCompletionListener(AlivcPlayerActivityMy activity) {
            mWeakReference = new WeakReference<AlivcPlayerActivityMy>(activity);
        }

        @Override
        public void onCompletion() {
            AlivcPlayerActivityMy activity = mWeakReference.get();
            if (activity != null) {
                activity.onPlayerCompletion();
            }
        }

    }

    /**
     * 播放结束事件
     */
    private void onPlayerCompletion() {
    }

    /**
     * 播放器信息事件
     */
    public static class PlayerInfoListener implements IPlayer.OnInfoListener {
        private WeakReference<AlivcPlayerActivityMy> mWeakReference;

        public PlayerInfoListener(AlivcPlayerActivityMy activity) {
            mWeakReference = new WeakReference<AlivcPlayerActivityMy>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            AlivcPlayerActivityMy activity = mWeakReference.get();
            if (activity != null) {
                // Only position updates are forwarded; every other info code is ignored.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    activity.onPlayerCurrentPositionChanged(infoBean.getExtraValue());
                }
            }
        }
    }

    /**
     * 已经播放的时间
     *
     * @param position 当前播放位置
     */
    private void onPlayerCurrentPositionChanged(long position) {
        String duration = videoParamBean.getVideoMeta().getDuration() + "";
        if (!TextUtils.isEmpty(duration) && !(position >= Double.valueOf(duration))) {
            Double.valueOf(duration).doubleValue();
        }
    }

    /**
     * 播放控制面板亮度调节事件
     */
    public static class PlayerControlViewScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {
        private WeakReference<AlivcPlayerActivityMy> weakReference;

        public PlayerControlViewScreenBrightnessListener(AlivcPlayerActivityMy activity) {
            weakReference = new WeakReference<AlivcPlayerActivityMy>(activity);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            AlivcPlayerActivityMy alivcPlayerActivity = weakReference.get();
            if (alivcPlayerActivity != null) {
                alivcPlayerActivity.onScreenBrightness(brightness);
            }
        }
    }

    /**
     * 播放控制面板亮度调节事件
     *
     * @param brightness 亮度值
     */
    private void onScreenBrightness(int brightness) {
        // Applies the gesture brightness to both the player view and the window, so the two stay
        // in step.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setScreenBrightness(brightness);

            setWindowBrightness(brightness);
        }

    }

    /**
     * 设置亮度的时候给播放器设置一个值
     */
    private void setWindowBrightness(int brightness) {
        // Treats brightness as a value from 0 to 255 and maps it onto the window's 0 to 1
        // screenBrightness: 128 becomes 128 / 255, about 0.50. The value is converted to float
        // first, because integer division would give 0 for anything below 255.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        float fl = brightness;
        float tempBright = (fl / 255);
        layoutParams.screenBrightness = tempBright;
        window.setAttributes(layoutParams);
    }

    /**
     * 显示本地视频清晰度选择
     */
    private void showVodDefinitionDialog(final List<AliyunDownloadMediaInfo> mediaInfos) {
        // Shows a toast before listing the qualities when on 4G. qualityNames holds one display
        // name for each entry of mediaInfos, in the same order. A tap is refused with a toast when
        // on 4G and the operator-download setting is off.
        if (NetWatchdog.is4GConnected(getApplicationContext())) {
            ToastUtils.show(this, getString(R.string.alivc_longvideo_doawload_operator));
        }
        ArrayList<String> qualityNames = new ArrayList<>();
        for (AliyunDownloadMediaInfo mediaInfo : mediaInfos) {
            qualityNames.add(QualityItem.getItem(this, mediaInfo.getQuality(), false).getName());
        }
        // The initially marked row is the stored quality setting.
        new AlivcListSelectorDialogFragment.Builder(getSupportFragmentManager())
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setItemColor(ContextCompat.getColor(this, R.color.alivc_common_font_red_wine))
                .setUnItemColor(ContextCompat.getColor(this, R.color.alivc_common_font_black))
                .setNewData(qualityNames)
                .setDialogAnimationRes(R.style.Dialog_Animation)
                .setOnListItemSelectedListener(new AlivcListSelectorDialogFragment.OnListItemSelectedListener() {
                    @Override
                    public void onClick(String qualityName) {
                        if (NetWatchdog.is4GConnected(getApplicationContext()) && !mSettingSpUtilsOperatorDownload) {
                            ToastUtils.show(AlivcPlayerActivityMy.this, getString(R.string.alivc_longvideo_cache_toast_4g));
                            return;
                        }
                        for (AliyunDownloadMediaInfo mediaInfo : mediaInfos) {
                            if (QualityItem.getItem(AlivcPlayerActivityMy.this, mediaInfo.getQuality(), false).getName().equals(qualityName)) {
                                break;
                            }
                        }
                    }
                })
                .create()
                .show()
                .setPosition(QualityItem.getItem(this, mSettingSpUtilsVideoQuantity, false).getName());
    }

    /**
     * 控制栏隐藏监听
     */
    public static class PlayerControlViewHideListener implements ControlView.OnControlViewHideListener {
        private WeakReference<AlivcPlayerActivityMy> weakReference;

        public PlayerControlViewHideListener(AlivcPlayerActivityMy activity) {
            weakReference = new WeakReference<>(activity);

        }

        @Override
        public void onControlViewHide() {
            // Hiding the control bar also closes any open dot message popup.
            AlivcPlayerActivityMy alivcPlayerActivity = weakReference.get();
            if (alivcPlayerActivity != null) {
                if (alivcPlayerActivity.mAlivcDotMsgDialogFragment != null) {
                    alivcPlayerActivity.mAlivcDotMsgDialogFragment.dismiss();
                }
            }
        }
    }

    /**
     * 退出播放
     */
    public static class PlayerControlViewFinishListener implements AliyunVodPlayerView.OnFinishListener {
        private WeakReference<AlivcPlayerActivityMy> weakReference;

        public PlayerControlViewFinishListener(AlivcPlayerActivityMy activity) {
            weakReference = new WeakReference<>(activity);

        }

        @Override
        public void onFinishClick() {
            AlivcPlayerActivityMy alivcPlayerActivity = weakReference.get();
            if (alivcPlayerActivity != null) {
                // The back icon on the player closes the activity.
                alivcPlayerActivity.finish();
            }
        }
    }

    /**
     * Dismisses the more-settings dialog only on a switch to small screen; going full screen
     * leaves it open.
     */
    private void hideShowMoreDialog(boolean isFullScreen, AliyunScreenMode screenMode) {
        if (showMoreDialog != null) {
            if (screenMode == AliyunScreenMode.Small) {
                showMoreDialog.dismiss();
            }
        }
    }

    /**
     * 点击弹幕按钮
     */
    private void showDanmakuSettingView() {
        // Builds a new dialog and view on every call, seeded with the saved alpha, speed and
        // region progress. Each slider writes back to its field and to the player, so the next
        // dialog reopens at the same values. The reset button restores the player's defaults and
        // leaves the saved fields unchanged.
        danmakuShowMoreDialog = new AlivcShowMoreDialog(AlivcPlayerActivityMy.this);
        DanmakuSettingView mDanmakuSettingView = new DanmakuSettingView(AlivcPlayerActivityMy.this);
        mDanmakuSettingView.setAlphaProgress(mAlphProgress);
        mDanmakuSettingView.setSpeedProgress(mSpeedProgress);
        mDanmakuSettingView.setRegionProgress(mRegionProgress);
        danmakuShowMoreDialog.setContentView(mDanmakuSettingView);
        danmakuShowMoreDialog.show();

        mDanmakuSettingView.setOnAlphaSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
        mDanmakuSettingView.setOnRegionSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
        mDanmakuSettingView.setOnSpeedSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
        mDanmakuSettingView.setOnDefaultListener(new DanmakuSettingView.OnDefaultClickListener() {
            @Override
            public void onDefaultClick() {
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setDanmakuDefault();
                }
            }
        });
    }

    /**
     * 功能: 点击投屏按钮
     */
    private void showScreenCastView() {
        // Reuses the dialog built in initScreenView, so initScreenView must have run first.
        screenShowMoreDialog.show();
    }

    /**
     * The danmaku dialog follows the same rule: it closes only on a switch to small screen.
     */
    private void hideDanmakuSettingDialog(boolean isFullScreen, AliyunScreenMode screenMode) {
        if (danmakuShowMoreDialog != null) {
            if (screenMode == AliyunScreenMode.Small) {
                danmakuShowMoreDialog.dismiss();
            }
        }
    }

    /**
     * The cast device dialog follows the same rule: it closes only on a switch to small screen.
     */
    private void hideScreenSostDialog(boolean isFullScreen, AliyunScreenMode screenMode) {
        if (screenShowMoreDialog != null) {
            if (screenMode == AliyunScreenMode.Small) {
                screenShowMoreDialog.dismiss();
            }
        }
    }

    private static class OnScreenCostingVideoCompletionListener implements AliyunVodPlayerView.OnScreenCostingVideoCompletionListener {
        private WeakReference<AlivcPlayerActivityMy> weakReference;

        public OnScreenCostingVideoCompletionListener(AlivcPlayerActivityMy activity) {
            weakReference = new WeakReference<AlivcPlayerActivityMy>(activity);
        }

        @Override
        public void onScreenCostingVideoCompletion() {
            AlivcPlayerActivityMy alivcPlayerActivity = weakReference.get();
            if (alivcPlayerActivity != null) {
                alivcPlayerActivity.screenCostingVideoCompletion();
            }
        }
    }

    /**
     * 功能: 投屏视频播放结束事件
     */
    private void screenCostingVideoCompletion() {
        // A finished cast is handled the same way as finished local playback.
        onPlayerCompletion();
    }

    /**
     * 功能: 投屏资源点击事件
     */
    private static class MyOnScreenCostingSingleTagListener implements OnScreenCostingSingleTagListener {

        private WeakReference<AlivcPlayerActivityMy> weakReference;

        private MyOnScreenCostingSingleTagListener(AlivcPlayerActivityMy activity) {
            weakReference = new WeakReference<AlivcPlayerActivityMy>(activity);
        }

        @Override
        public void onScreenCostingSingleTag() {
            AlivcPlayerActivityMy alivcPlayerActivity = weakReference.get();
            if (alivcPlayerActivity != null) {
                alivcPlayerActivity.screenCostingSingleTag();
            }
        }
    }

    private void screenCostingSingleTag() {
        // Closes the cast dialog if it is still showing when a cast resource is tapped.
        if (screenShowMoreDialog != null && screenShowMoreDialog.isShowing()) {
            screenShowMoreDialog.dismiss();
        }
    }

    /**
     * 功能: 输入弹幕
     */
    private class MynewOnSoftKeyHideListener implements AliyunVodPlayerView.OnSoftKeyHideListener {

        private WeakReference<AlivcPlayerActivityMy> weakReference;

        private MynewOnSoftKeyHideListener(AlivcPlayerActivityMy activity) {
            weakReference = new WeakReference<AlivcPlayerActivityMy>(activity);
        }

        @Override
        public void softKeyHide() {
        }

        @Override
        public void onClickPaint() {
            AlivcPlayerActivityMy alivcPlayerActivity = weakReference.get();
            if (alivcPlayerActivity != null) {
                // Shows the input fragment built in initSoftDialogFragment under a fixed tag.
                alivcPlayerActivity.mSoftInputDialogFragment.show(getSupportFragmentManager(), "SoftInputDialogFragment");
            }
        }
    }

    public static class PlayerControlViewShowMoreClickListener implements ControlView.OnShowMoreClickListener {
        private WeakReference<AlivcPlayerActivityMy> weakReference;

        public PlayerControlViewShowMoreClickListener(AlivcPlayerActivityMy activity) {
            weakReference = new WeakReference<AlivcPlayerActivityMy>(activity);
        }

        @Override
        public void showMore() {
            AlivcPlayerActivityMy mAlivcPlayerActivity = weakReference.get();
            if (mAlivcPlayerActivity != null) {
                long newTime = System.currentTimeMillis();
                // Taps within 1000 ms of the last accepted tap are ignored. With oldTime at 5000,
                // a tap at 5800 is dropped, while a tap at 6200 opens the menu and becomes the new
                // oldTime.
                if ((newTime - mAlivcPlayerActivity.oldTime) <= 1000) {
                    //在指定的时间内只响应一次
                    return;
                }
                mAlivcPlayerActivity.oldTime = newTime;
                mAlivcPlayerActivity.showMore(mAlivcPlayerActivity);
            }
        }
    }

    /**
     * 功能: 横竖屏切换监听事件
     */
    public class PlayerOrientationChangeListner implements AliyunVodPlayerView.OnOrientationChangeListener {
        private WeakReference<AlivcPlayerActivityMy> weakReference;

        public PlayerOrientationChangeListner(AlivcPlayerActivityMy activity) {
            weakReference = new WeakReference<AlivcPlayerActivityMy>(activity);
        }

        @Override
        public void orientationChange(boolean isFullScreen, AliyunScreenMode screenMode) {
            AlivcPlayerActivityMy mAlivcPlayerActivity = weakReference.get();
            if (mAlivcPlayerActivity != null) {
                // A local video returning to small screen ends the activity; any other change
                // closes the dialogs that the new screen mode calls for.
                if (mAlivcPlayerActivity.mIsLocal && screenMode == AliyunScreenMode.Small) {
                    AlivcPlayerActivityMy.this.finish();
                } else {
                    mAlivcPlayerActivity.hideShowMoreDialog(isFullScreen, screenMode);
                    mAlivcPlayerActivity.hideDanmakuSettingDialog(isFullScreen, screenMode);
                    mAlivcPlayerActivity.hideScreenSostDialog(isFullScreen, screenMode);
                }
            }
        }
    }

    /**
     * 功能：点击 dot 信息弹出窗口
     */
    public static class PlayerDotViewClickListener implements ControlView.OnDotViewClickListener {
        private WeakReference<AlivcPlayerActivityMy> weakReference;

        public PlayerDotViewClickListener(AlivcPlayerActivityMy activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onDotViewClick(int left, int top, DotView dotView) {
            AlivcPlayerActivityMy activity = weakReference.get();
            if (activity != null) {
                activity.showDotViewMsgDialogFragment(left, top, dotView);
            }
        }

    }

    /**
     * 功能: 显示dot信息弹出框
     *
     * @param left    弹框横坐标
     * @param top     弹框纵坐标
     * @param dotView 点击的打点视图
     */
    private void showDotViewMsgDialogFragment(int left, int top, DotView dotView) {
        // Creates a fresh popup at the tapped coordinates and stores it so the control-bar hide
        // handler and the rotation handler can dismiss it.
        mAlivcDotMsgDialogFragment = new AlivcDotMsgDialogFragment();
        mAlivcDotMsgDialogFragment.setX(left);
        mAlivcDotMsgDialogFragment.setY(top);
        mAlivcDotMsgDialogFragment.setDotView(dotView);
        mAlivcDotMsgDialogFragment.setOnDotViewMsgClickListener(new AlivcDotMsgDialogFragment.OnDotViewMsgClickListener() {
            @Override
            public void onDotViewMsgClick() {
                if (mAlivcDotMsgDialogFragment != null) {
                    mAlivcDotMsgDialogFragment.dismiss();
                    DotView dotView1 = mAlivcDotMsgDialogFragment.getDotView();
                    if (dotView1 != null && !TextUtils.isEmpty(dotView1.getDotTime())) {
                        //定位到dot时间点
                        mAliyunVodPlayerView.seekTo(Integer.valueOf(dotView1.getDotTime()) * 1000);
                    }
                }
            }
        });
        mAlivcDotMsgDialogFragment.show(getSupportFragmentManager(), "AlivcDotMsgDialogFragment");
    }

    /**
     * 功能: 显示更多设置页面
     */
    private void showMore(final AlivcPlayerActivityMy mAlivcPlayerActivity) {
        // Builds a new more-settings dialog on each call, seeded with the player's current speed
        // and volume. The activity passed in is the instance the listener resolved from its weak
        // reference.
        showMoreDialog = new AlivcShowMoreDialog(mAlivcPlayerActivity);
        AliyunShowMoreValue mAliyunShowMoreValue = new AliyunShowMoreValue();
        mAliyunShowMoreValue.setSpeed(mAliyunVodPlayerView.getCurrentSpeed());
        mAliyunShowMoreValue.setVolume((int) mAliyunVodPlayerView.getCurrentVolume());
        final ShowMoreView showMoreView = new ShowMoreView(mAlivcPlayerActivity, mAliyunShowMoreValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();

        /**
         * 功能:下载点击事件监听
         */
        showMoreView.setOnDownloadButtonClickListener(new ShowMoreView.OnDownloadButtonClickListener() {
            @Override
            public void onDownloadClick() {
            }
        });

        /**
         * 功能: 播放速度监听
         */
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // A radio id that matches none of the four choices leaves the speed unchanged.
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

        /**
         * 功能: 设置亮度
         */
        if (mAliyunVodPlayerView != null) {
            showMoreView.setBrightness(mAliyunVodPlayerView.getScreenBrightness());
        }
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Slider brightness goes to the window first and then to the player, keeping the
                // two in step.
                setWindowBrightness(progress);
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });

        /**
         * 功能： 设置音量
         */
        if (mAliyunVodPlayerView != null) {
            showMoreView.setVoiceVolume(mAliyunVodPlayerView.getCurrentVolume());
        }
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {
            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Slider progress is read as a percentage, so 50 sets a volume of 0.5.
                mAliyunVodPlayerView.setCurrentVolume(progress / 100.0f);
            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });

        /**
         * 功能：设置弹幕
         */
        showMoreView.setOnBarrageButtonClickListener(new ShowMoreView.OnBarrageButtonClickListener() {
            @Override
            public void onBarrageClick() {
                // The more-settings dialog is closed before the danmaku dialog opens, so the two
                // are not shown together.
                if (showMoreDialog != null && showMoreDialog.isShowing()) {
                    showMoreDialog.dismiss();
                }
                showDanmakuSettingView();
            }
        });

        //设置投屏按钮回调
        showMoreView.setOnScreenCastButtonClickListener(new ShowMoreView.OnScreenCastButtonClickListener() {
            @Override
            public void onScreenCastClick() {
                // A local video cannot be cast. For a streamed video, the more-settings dialog
                // closes and the device picker opens.
                if (mIsLocal) {
                    ToastUtils.show(AlivcPlayerActivityMy.this, getString(R.string.alivc_player_local_not_support_screencost));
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
     * 功能：判断是否为不设置横屏全屏的特殊机型
     */
    protected boolean isStrangePhone() {
        // Matches the listed device codes, two of which count only with a matching manufacturer.
        // In landscape these devices keep their window flags and only get the full-size layout.
        boolean strangePhone = "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
        // Logs the device code and the result on every call, which means on each landscape change.
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + strangePhone);
        return strangePhone;
    }

    /**
     * 功能：屏幕旋转
     *
     * @param newConfig 新的配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //dot 弹框隐藏
        if (mAlivcDotMsgDialogFragment != null) {
            mAlivcDotMsgDialogFragment.dismiss();
        }
        if (mAliyunVodPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            // Portrait leaves full screen and sizes the player to a 16:9 strip across the width; a
            // screen 1080 px wide gives (int)(1080 * 9 / 16) = 607 px of height.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏
                    //去掉屏幕全屏
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    // This cast requires the player's parent to be a LinearLayout.
                    LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                    videoParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                    videoParams.width = LinearLayout.LayoutParams.MATCH_PARENT;

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
                if (!isStrangePhone()) {
                    //设置横屏全屏
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                            | View.SYSTEM_UI_FLAG_FULLSCREEN //全屏
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); //防止状态栏显示
                }
                // Landscape fills the screen in both dimensions on every device, including the
                // listed ones.
                LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                videoParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                videoParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * 定义响应EventBus消息的方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartClickEvent(CartClickedEvent event) {
        // Delivered on the main thread, a cart click closes this screen. Removing the sticky event
        // keeps it from being delivered again to later subscribers.
        finish();
        EventBus.getDefault().removeStickyEvent(event);
    }

}
