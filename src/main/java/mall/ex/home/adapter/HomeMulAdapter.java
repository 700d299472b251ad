package mall.ex.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

import mall.ex.R;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.home.bean.ProductHomeBean;

/**
 * Recommended products of the old home page (HomeFragment), one card per product in its
 * two-column grid. The card layout is given by the caller (R.layout.item_home_product) and is
 * filled like the other product lists: cover, name, price and the contribution line.
 */
public class HomeMulAdapter extends BaseQuickAdapter<ProductHomeBean.RecordsBean, BaseViewHolder> {

    public HomeMulAdapter(int layoutResId, @Nullable List<ProductHomeBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductHomeBean.RecordsBean item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        // 积分区商品显示角标
        ImageView iv_global = helper.getView(R.id.iv_global);
        iv_global.setVisibility(item.isPointsCollectArea() ? View.VISIBLE : View.GONE);
        String coverUrl = item.getCoverUrl();
        if (!TextUtils.isEmpty(coverUrl)) {
            // relative paths are served from the image CDN
            if (!coverUrl.startsWith("http")) {
                coverUrl = "https://cdn.shop.example" + coverUrl;
            }
            GlideUtils.getInstance().displayImageWidth(mContext, coverUrl, iv_pic);
        } else {
            iv_pic.setImageDrawable(null);
        }
        helper.setText(R.id.tv_content, item.getName() + "");
        helper.setText(R.id.tv_money, "¥" + MoneyUtils.format(new BigDecimal(item.getPrice())));
        // Same wording as ProductList: types 1 and 2 show work points (contribution x 7).
        String contribution;
        if (item.getProductType() == 2) {
            contribution = "预得应用工分：" + MoneyUtils.format(new BigDecimal(item.getContribution()).multiply(new BigDecimal("7")));
        } else if (item.getProductType() == 1) {
            contribution = "应用工分：" + MoneyUtils.format(new BigDecimal(item.getContribution()).multiply(new BigDecimal("7")));
        } else {
            contribution = "贡献值：" + MoneyUtils.format(new BigDecimal(item.getContribution()));
        }
        helper.setText(R.id.tv_contribution, contribution);
    }
}
