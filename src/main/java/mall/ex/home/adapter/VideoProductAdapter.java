/*
 * Fills one product row per item: the badge, name, price, sales and contribution text first, then
 * the cover image. Price and sales values are concatenated as they come. The contribution String
 * is parsed into a BigDecimal and formatted by MoneyUtils. Image loading sits in its own try
 * block, so a bad cover still leaves the row's text bound.
 */
package mall.ex.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

import mall.ex.R;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.home.bean.ProductHomeBean;

/**
 * 视频里的商品（播放页下方列表），一行一个商品，与搜索结果行相同。
 */
public class VideoProductAdapter extends BaseQuickAdapter<ProductHomeBean.RecordsBean, BaseViewHolder> {

    public VideoProductAdapter(int layoutResId, List<ProductHomeBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductHomeBean.RecordsBean item) {
        helper.getView(R.id.iv_global).setVisibility(item.isPointsCollectArea() ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_content, item.getName());
        helper.setText(R.id.tv_money, "¥" + item.getPrice());
        helper.setText(R.id.tv_sale_volume, "销量：" + item.getSalesVolume());
        helper.setText(R.id.tv_contribution, "贡献值：" + MoneyUtils.format(new BigDecimal(item.getContribution())));
        try {
            // Relative cover paths get the image host prefixed. A null cover makes startsWith
            // throw, and the catch below handles it.
            String url = item.getCoverUrl().startsWith("http") ? item.getCoverUrl() : "https://cdn.mall.example" + item.getCoverUrl();
            GlideUtils.getInstance().displayCurrencyImage(mContext, url, (ImageView) helper.getView(R.id.iv_img));
        } catch (Exception e) {
            // Clearing the image keeps a recycled row from still showing the previous product's
            // cover.
            e.printStackTrace();
            ((ImageView) helper.getView(R.id.iv_img)).setImageDrawable(null);
        }
    }
}
