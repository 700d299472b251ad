/*
 * Shows a seller screen with a video player header above a paged product list. initView parses the
 * videoParam JSON into videoParamBean, which playVideo later reads for the video id and play auth.
 * fillHeadView inflates the header, creates the player, wires its listeners and then starts
 * playback, so any error during preparation already has a listener. The list half is described by
 * the fill and parse overrides: a GET to the product list endpoint, ten items per page, filtered
 * by sellerId. onDestroy stops and releases the player.
 */
package mall.ex.home.activity;

import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.chad.library.adapter.base.BaseViewHolder;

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

@Route(path = "/mall/VideoDetailActivity2")
public class VideoDetailActivity2 extends AbsHeadRecycleViewActivity<ProductHomeBean.RecordsBean> {

    /**
     * Filled from the "sellerId" extra and sent as a query parameter on each page request in
     * fillParams.
     */
    @Autowired
    int sellerId;
    /**
     * JSON text from the intent, parsed once in initView into videoParamBean.
     */
    @Autowired
    String videoParam;
    private VideoParamBean videoParamBean;
    SurfaceView surfaceView;
    AliPlayer aliyunVodPlayer;

    @Override
    protected void initView() {
        // Parsed before super.initView, so videoParamBean is already set when any base-class setup
        // leads to playVideo.
        videoParamBean = RequestUtils.getGson().fromJson(videoParam, VideoParamBean.class);
        super.initView();
        setTitle("详情");
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ProductHomeBean.RecordsBean item) {
        ImageView iv_img = helper.getView(R.id_2.iv_img);
        ImageView iv_global = helper.getView(R.id_2.iv_global);
        // The badge shows only for items in the points-collect area and is hidden otherwise, so a
        // recycled row never keeps a stale badge.
        iv_global.setVisibility(item.isPointsCollectArea()?View.VISIBLE:View.GONE);
        TextView tv_content = helper.getView(R.id_2.tv_content);
        tv_content.setText(item.getName());
        // The price string goes through BigDecimal before MoneyUtils formats it, so the decimal
        // value is not rounded through a double on the way.
        helper.setText(R.id_2.tv_money,"¥"+MoneyUtils.format(new BigDecimal(item.getPrice())));
        try{
            // The cover URL is a path appended to the CDN host. Any exception while loading the
            // image is printed, and the row's remaining text is still filled.
            GlideUtils.getInstance().displayCurrencyImage(this,"https://cdn.mall.example"+item.getCoverUrl(),iv_img);
        }catch (Exception e){
            e.printStackTrace();
        }
        helper.setText(R.id_2.tv_sale_volume,"销量："+ (item.getSalesVolume()));
        // Contribution is formatted the same way as price, but without the currency sign.
        helper.setText(R.id_2.tv_contribution,"贡献值："+ MoneyUtils.format(new BigDecimal(item.getContribution())));
    }

    @Override
    protected void refreshFragmentOrHead() {

    }


    @Override
    protected View fillHeadView() {
        // Inflated without a parent; the base class decides where the returned header goes.
        View view = View.inflate(this, R.layout.head_video_detail2, null);
        surfaceView =  view.findViewById(R.id_2.video_view);
        // Created with the application context, so the player does not hold this activity;
        // onDestroy still releases it.
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
        initVideoEvent();
        playVideo();
        return view;

    }

    /**
     * Builds a VidAuth source from the video id in videoMeta and from the play auth. Auto-play is
     * on, so playback begins as soon as prepare finishes, and the empty onPrepared callback has
     * nothing to do.
     */
    private void playVideo() {
        //设置播放源并开始准备
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(videoParamBean.getVideoMeta().getVideoId());
        vidAuth.setPlayAuth(videoParamBean.getPlayAuth());
        aliyunVodPlayer.setDataSource(vidAuth);
        aliyunVodPlayer.setAutoPlay(true);
        //准备视频（读取数据并解码...）
        aliyunVodPlayer.prepare();
    }


    /**
     * Registers the surface callbacks and player listeners. Only the surface callbacks and the
     * error listener do any work; the other listeners are empty.
     */
    private void initVideoEvent() {
        //Surface监听
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // The player can only draw once the surface exists, and prepare may already be
                // running by then.
                aliyunVodPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                // Re-renders the current frame to fit the new surface size.
                aliyunVodPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Detaches the display so the player stops drawing into a surface that is going
                // away.
                aliyunVodPlayer.setDisplay(null);
            }
        });
        //播放完成
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {

            }
        });
        //播放失败
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // The player's error message is shown to the user as a toast.
                showToast(errorInfo.getMsg());
            }
        });
        //设置准备成功监听
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {

            }
        });
        //视频大小变化监听
        aliyunVodPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {


            }
        });
        //设置渲染监听
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {

            }
        });
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {

            }
        });
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {

            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {

            }
        });
        //seek监听
        aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
            }
        });
        aliyunVodPlayer.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
            @Override
            public void onSubtitleHide(long l) {

            }

            @Override
            public void onSubtitleShow(long l, String s) {
            }
        });
        aliyunVodPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
            }
        });
        //状态改变监听
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {

            }
        });
        aliyunVodPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bm, int with, int height) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check and the reset to null keep a second pass from touching a released player.
        // stop is called before release.
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
            aliyunVodPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public Map<String, String> fillParams() {
        // page and pageSize come from the base class; each is sent as a decimal string, for
        // example currentPage "2", pageSize "10".
        Map<String, String> map = new HashMap<>();
        map.put("currentPage",page+"");
        map.put("pageSize",pageSize+"");
        map.put("sellerId",sellerId+"");
        return map;
    }

    @Override
    public List<ProductHomeBean.RecordsBean> parseListDataAndFillTotal(String json) {
        ProductHomeBean productHomeBean = RequestUtils.getGson().fromJson(json, ProductHomeBean.class);
        // The server's total is stored in the base class's totalCount; only the records are
        // returned as the page contents.
        totalCount = productHomeBean.getTotal();
        return productHomeBean.getRecords();
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_search_product;
    }

    @Override
    public int fillPageSize() {
        // Ten products per page.
        return 10;
    }

    @Override
    public String fillUrl() {
        return "/api/product/list";
    }

    @Override
    public boolean isPost() {
        // The list request is not sent as a POST.
        return false;
    }
}
