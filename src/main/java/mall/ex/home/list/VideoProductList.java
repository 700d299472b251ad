/*
 * Loads a paged list of product videos from the video list endpoint and binds each row with a
 * cover image, the seller logo and name, the video title and its duration. The base list drives
 * requests through fillUrl, isPost and fillParams, which sends only the page number and page size.
 * It parses each response in parseListDataAndFillTotal before calling convertItem per record. The
 * duration is not a plain field: it is read from a JSON string in playAuth that is parsed into
 * VideoParamBean.
 */
package mall.ex.home.list;

import android.widget.ImageView;

import com.aliyun.player.alivcplayerexpand.util.TimeFormater;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.home.bean.VideoParamBean;
import mall.ex.home.bean.VideoProductBean;

public class VideoProductList extends AbsPullToRefreshRecycleView<VideoProductBean.RecordsBean> {

    public VideoProductList(BaseAppCompatActivity baseAppCompatActivity) {
        super(baseAppCompatActivity, true, false);
    }

    @Override
    public List parseListDataAndFillTotal(String data) {
        VideoProductBean bean = RequestUtils.getGson().fromJson(data, VideoProductBean.class);
        // The server's total is kept in the inherited totalCount, and only this page's records are
        // returned.
        this.totalCount = bean.getTotal();
        List<VideoProductBean.RecordsBean> list = bean.getRecords();
        return list;
    }

    @Override
    public int fillPageSize() {
        return 10;
    }

    @Override
    public String fillUrl() {
        return "/api/product-video/list";
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", page + "");
        map.put("pageSize", pageSize + "");
        return map;
    }


    @Override
    protected void convertItem(BaseViewHolder holder, VideoProductBean.RecordsBean item) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        ImageView ivSellerLogo = holder.getView(R.id.iv_seller_logo);
        // playAuth holds JSON text, and its videoMeta duration is read further down to show the
        // play time.
        VideoParamBean bean = GsonUtil.GsonToBean(item.getPlayAuth(), VideoParamBean.class);
        // All binding runs in one try block, so the first exception skips every later field of
        // this row and leaves those views as they were.
        try {
            GlideUtils.getInstance().displayCurrencyImage(activity, supplementUrl(item.getVideoCoverUrl()), iv_img);
            GlideUtils.getInstance().displayCircleImage(activity, supplementUrl(item.getSellerLogo()), ivSellerLogo);

            holder.setText(R.id.tv_content, item.getVideoName() + "");
            holder.setText(R.id.tv_seller_name, item.getSellerName() + "");
            // The duration is taken as seconds and converted to milliseconds for formatMs, so
            // "12.5" becomes 12500 ms.
            holder.setText(R.id.tv_duration, TimeFormater.formatMs((long)(Double.valueOf(bean.getVideoMeta().getDuration())*1000)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String supplementUrl(String url) {
        // A path that does not start with "http" gets the image host prepended. For example,
        // "/v/a.jpg" becomes host + "/v/a.jpg", while a full URL is returned unchanged.
        if (!url.startsWith("http")) {
            return "https://cdn.mall.example" + url;
        } else {
            return url;
        }
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_video_product;
    }
}
