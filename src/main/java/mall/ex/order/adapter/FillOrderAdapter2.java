/*
 * Binds one seller group of the cart per CartVosBean: seller name, number of product entries,
 * freight and a paid total. It then inflates one child view per product into ll_children, showing
 * image, name, specification, price, quantity and a contribution or points line. Holders are
 * marked non-recyclable, and each bind appends children to the container without clearing it.
 */
package mall.ex.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aliyun.player.alivcplayerexpand.util.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

import mall.ex.R;
import mall.ex.cart.bean.CarBean2;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;

/**
 * 填写订单的适配器
 */
public class FillOrderAdapter2 extends BaseQuickAdapter<CarBean2.CartVosBean, BaseViewHolder> {

    public FillOrderAdapter2(int layoutResId, @Nullable List<CarBean2.CartVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarBean2.CartVosBean fillOrderBean) {

        holder.setIsRecyclable(false);
        TextView tv_shop = holder.getView(R.id.tv_shop);
        // This counts product entries, not units: two products with quantities 3 and 1 show "共2件".
        holder.setText(R.id.tv_num_product, "共" + fillOrderBean.getCartProductVos().size() + "件");
        //运费
        holder.setText(R.id.tv_ship_money, "¥ " + fillOrderBean.getShopMoney());
        //实付
        calcTotal(holder.getView(R.id.tv_money), fillOrderBean);

        tv_shop.setText(fillOrderBean.getSellerName());
        LinearLayout linearLayout = holder.getView(R.id.ll_children);
        for (int i = 0; i < fillOrderBean.getCartProductVos().size(); i++) {
            CarBean2.CartVosBean.CartProductVosBean vosBean = fillOrderBean.getCartProductVos().get(i);
            LinearLayout child = (LinearLayout) View.inflate(mContext, R.layout.item_fill_order_child, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 140dp fixed height replaces the WRAP_CONTENT given above, and each child gets a
            // 5dp top margin.
            layoutParams.topMargin = DensityUtil.dip2px(mContext, 5);
            layoutParams.height = DensityUtil.dip2px(mContext, 140);
            ImageView iv_pic = child.findViewById(R.id.iv_pic);
            TextView tv_content = child.findViewById(R.id.tv_content);
            TextView tv_specification = child.findViewById(R.id.tv_specification);
            TextView tv_contribute = child.findViewById(R.id.tv_contribute);
            TextView tv_price = child.findViewById(R.id.tv_price);
            TextView tv_num = child.findViewById(R.id.tv_num);
            // Product type 0 shows the contribution value. Other types show it multiplied by 7, so
            // "2" gives 14 formatted by MoneyUtils.format. A non-numeric value makes new
            // BigDecimal throw.
            if (vosBean.getProduct().getProductType() == 0) {
                tv_contribute.setText("贡献值：" + vosBean.getProduct().getTotalContribute());
            } else {
                tv_contribute.setText("应用工分：" + MoneyUtils.format(new BigDecimal(vosBean.getProduct().getTotalContribute()).multiply(new BigDecimal("7"))));

            }
            // The line is visible only for mode 0, whichever text was chosen above.
            if (vosBean.getProduct().getMode() == 0) {
                tv_contribute.setVisibility(View.VISIBLE);
            } else {
                tv_contribute.setVisibility(View.GONE);
            }

            try {
                // Same rule as the single-product adapter: only the first comma-separated URL is
                // used, and a relative path gets the CDN host prefixed. On failure the image view
                // is left as it was.
                String s = vosBean.getProduct().getMasterPicUrl().split(",")[0];
                if (s.startsWith("http")) {
                    GlideUtils.getInstance().displayCurrencyImage(mContext, s, iv_pic);
                } else {
                    GlideUtils.getInstance().displayCurrencyImage(mContext, "https://cdn.shop.example" + s, iv_pic);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_content.setText(vosBean.getProduct().getName());
            tv_num.setText("X " + vosBean.getNum());
            // Underscores in the spec string become semicolons, so "Red_XL" shows as "Red;XL".
            tv_specification.setText(vosBean.getSpecs().replaceAll("_", ";"));
            tv_price.setText("¥" + MoneyUtils.format(new BigDecimal(vosBean.getProduct().getPrice())));
            linearLayout.addView(child, layoutParams);
        }
    }

    /**
     * The paid total is the sum of price × quantity over the group's products plus the group's
     * freight. For example, 10.0×2 + 5.5×1 + freight "6" gives 31.5.
     */
    private void calcTotal(TextView textView, CarBean2.CartVosBean fillOrderBean) {
        double totalMoney = 0;
        double shipMoney = 0;
        for (CarBean2.CartVosBean.CartProductVosBean bean : fillOrderBean.getCartProductVos()) {

                totalMoney += bean.getProduct().getPrice() * bean.getNum();

            try {
                int contribute = Double.parseDouble(bean.getProduct().getTotalContribute())<0 ? -1
                        : Double.parseDouble(bean.getProduct().getTotalContribute())==0 ? 0 : 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Empty or unparsable freight counts as 0 instead of failing the bind.
            shipMoney = TextUtils.isEmpty(fillOrderBean.getShopMoney()) ? 0 : Double.parseDouble(fillOrderBean.getShopMoney());
        } catch (Exception e) {
            e.printStackTrace();
        }

        textView.setText("¥ " + MoneyUtils.format(new BigDecimal(totalMoney).add(new BigDecimal(shipMoney))));
    }

}
