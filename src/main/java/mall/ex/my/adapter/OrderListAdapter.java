/*
 * Binds each OrderListBean.DataBean to an order row. It hides the tv_destroy view, loads the coin
 * icon from a fixed host prefix plus the item's url, and maps the numeric status to a localized
 * label. It also shows a buy or sell line with count and coin short name, the order money, and the
 * formatted creation time.
 */
package mall.ex.my.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mall.ex.R;
import mall.ex.common.utils.DateUtil;
import mall.ex.common.utils.GlideUtils;
import mall.ex.my.bean.OrderListBean;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean,BaseViewHolder> {

    /**
     * 图标比例
     */
    private float scaleFloat=1.4f;
    private float oriFloat=1.0f;

    public OrderListAdapter(int layoutResId,  @Nullable List<OrderListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
        // tv_destroy is registered for child clicks, but every row then sets it GONE, so it takes
        // no taps unless something shows it again.
        helper.addOnClickListener(R.id.tv_destroy);
        TextView tv_destroy=helper.getView(R.id.tv_destroy);
        tv_destroy.setVisibility(View.GONE);

        ImageView iv_coin=helper.getView(R.id.iv_coin);
        // The item url is appended directly after the fixed host, so it has to be the path part of
        // the address.
        GlideUtils.getInstance().displayCurrencyImage(mContext, "https://cdn.shop.example"+ item.getUrl(), iv_coin);

        // Statuses 0 through 7 each map to one label. Any other value matches no case and leaves
        // tv_status holding whatever text the recycled view last had.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.o_wait_pay));
                break;
            case 1:
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.o_wait_release_coin));
                break;
            case 2:
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.o_wait_confirm));
                break;
            case 3:
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.o_appealing));
                break;
            case 4:
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.o_no_deal));
                break;
            case 5:
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.o_have_been_deal));
                break;
            case 6:
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.o_finished));
                break;
            case 7:
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.o_have_backout));
                break;
        }

        String amount = item.getMoney();
        // Type 0 is a sell order, and every other type value is shown as a buy. For example, count
        // 2 with short name BTC gives the sell label, a full-width colon, then "2BTC".
        if (item.getType()==0){//卖出
            helper.setText(R.id.tv_buy_coin_type, mContext.getResources().getString(R.string.sell)+"："+item.getCount() +""+item.getShortName());
            // An empty or null money string shows a fixed placeholder instead of an amount. The
            // same rule applies to buy rows.
            helper.setText(R.id.tv_buy_coin_amount, mContext.getResources().getString(R.string.sell_money)+(TextUtils.isEmpty(amount)?"暂无交易":amount)+"");
        }else {
            helper.setText(R.id.tv_buy_coin_type, mContext.getResources().getString(R.string.buy)+"："+item.getCount() +""+item.getShortName());
            helper.setText(R.id.tv_buy_coin_amount, mContext.getResources().getString(R.string.buy_money)+(TextUtils.isEmpty(amount)?"暂无交易":amount)+"");
        }

        // createTime is concatenated with an empty string so it reaches DateUtil.timerFormat as a
        // String.
        helper.setText(R.id.tv_buy_coin_time, DateUtil.timerFormat(item.getCreateTime()+""));
    }

}
