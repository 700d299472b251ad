/*
 * Binds each wallet coin to a row. The row shows the coin's icon, its name, its usable and frozen
 * amounts combined as one figure, and its value in yuan. Fixed "0.00" texts appear when those
 * values can't be read.
 */
package mall.ex.my.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

import mall.ex.R;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.my.bean.WalletBean;

public class WalletAdapter extends BaseQuickAdapter<WalletBean.DataBean,BaseViewHolder> {


    public WalletAdapter(int layoutResId, @Nullable List<WalletBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean.DataBean item) {

        ImageView iv_coin=helper.getView(R.id.iv_coin);
        GlideUtils.getInstance().displayCurrencyImage(mContext, item.getUrl(), iv_coin);
        helper.setText(R.id.tv_coin_name, item.getName());
        String nums="";
        try {
            // Usable and frozen are converted to Double and combined by MoneyUtils.add. The result
            // is passed through decimal8ByUp and printed by toPlainString, so large or tiny totals
            // don't appear in exponent form.
            BigDecimal bigDecimal = new BigDecimal(MoneyUtils.add(new Double(item.getUsable()), new Double(item.getFrozen())));
            nums=MoneyUtils.decimal8ByUp(bigDecimal).toPlainString();
            helper.setText(R.id.tv_coin_num, nums + item.getName());
        }catch (Exception e){
            helper.setText(R.id.tv_coin_num, "0.00"+item.getName());
        }

        // A null rmb value shows "0.00" with the yuan suffix. Otherwise the value is printed in
        // plain notation before the suffix.
        helper.setText(R.id.tv_yuan, item.getRmb()==null?"0.00"+mContext.getString(R.string.yuan):item.getRmb().toPlainString()+mContext.getString(R.string.yuan));

    }
}
