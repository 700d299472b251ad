/*
 * Fills three generic text columns from share records. The type string given at construction picks
 * the layout: registration id, time and status, or child id, share time and share amount.
 */
package mall.ex.my.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mall.ex.R;
import mall.ex.common.utils.DateUtil;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.my.bean.ShareRecordBean;

public class ShareRecordAdapter extends BaseQuickAdapter<ShareRecordBean.DataBean,BaseViewHolder> {
    /**
     * Set only by the three-argument constructor. The two-argument constructor leaves it null.
     */
    String type;
    public ShareRecordAdapter(int layoutResId, @Nullable List<ShareRecordBean.DataBean> data) {
        super(layoutResId, data);
    }

    public ShareRecordAdapter(int layoutResId, @Nullable List<ShareRecordBean.DataBean> data, String type) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareRecordBean.DataBean item) {
        // "0".equals(type) is null-safe, so a null type from the two-argument constructor goes to
        // the share branch.
        if ("0".equals(type)){
            helper.setText(R.id.tv1,item.getId()+"");
            helper.setText(R.id.tv2,DateUtil.timerFormatNoYY(item.getRegisterTime()+""));
            helper.setText(R.id.tv3,item.getPrimaryStatus());
        }else {
            // Share rows show the child id, the share time without year, and the share count. The
            // count is passed through MoneyUtils.decimal8ByUp, printed in plain notation without
            // an exponent, and followed by the coin short name.
            helper.setText(R.id.tv1,item.getChildId()+"");
            helper.setText(R.id.tv2,DateUtil.timerFormatNoYY(item.getShareTime()+""));
            helper.setText(R.id.tv3,MoneyUtils.decimal8ByUp(item.getShareCount()).toPlainString()+item.getShortName());
        }
    }
}
