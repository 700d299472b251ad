/*
 * Binds each saved payment entry (GatheringBean.DataBean) to a list row. A checkbox mirrors
 * whether the entry is activated, and the user name and account are shown after localized
 * prefixes. The first character of the entry's id picks the bank, Alipay or WeChat label, icon and
 * account prefix, and clicks on the row root go to the adapter's child-click callback.
 */
package mall.ex.my.adapter;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mall.ex.R;
import mall.ex.my.bean.GatheringBean;

public class GatheringAdapter extends BaseQuickAdapter<GatheringBean.DataBean,BaseViewHolder> {

    public GatheringAdapter(int layoutResId, @Nullable List<GatheringBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GatheringBean.DataBean item) {
        helper.addOnClickListener(R.id.ll_root);

        CheckBox cb_select=helper.getView(R.id.cb_select);
        // Both branches set the checkbox so a recycled row never keeps the previous item's check.
        // Only isActivated == 1 checks it.
        if (item.getIsActivated()==1){
            cb_select.setChecked(true);
        }else {
            cb_select.setChecked(false);
        }

        TextView tv_type=helper.getView(R.id.tv_type);
        TextView textView=helper.getView(R.id.tv_user_account);

        helper.setText(R.id.tv_user_name,mContext.getResources().getString(R.string.user_name)+item.getUserName());

        String id=item.getId();

        String account=item.getAccount();
        // A null account becomes empty so the row shows just the prefix rather than the text
        // "null".
        if (account ==null){
            account="";
        }

        Drawable drawable;
        // The id's first character decides the type: "0" is bank and "1" is Alipay. Any other id,
        // including an empty one, falls through to WeChat.
        if (id.startsWith("0")){
            tv_type.setText(mContext.getResources().getText(R.string.bank));
            drawable = mContext.getResources().getDrawable(R.mipmap.bank_icon);
            textView.setText(mContext.getString(R.string.bank_account)+account);
        }else if (id.startsWith("1")){
            tv_type.setText(mContext.getResources().getText(R.string.alipay));
            drawable = mContext.getResources().getDrawable(R.mipmap.alipay);
            textView.setText(mContext.getString(R.string.ali_account_mh)+account);
        }else {
            tv_type.setText(mContext.getResources().getText(R.string.wechat));
            drawable = mContext.getResources().getDrawable(R.mipmap.wechat);
            textView.setText(mContext.getString(R.string.wechat_account_mh)+account);
        }

        // setCompoundDrawables draws only with bounds already set, so the bounds are set here to
        // the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_type.setCompoundDrawables(drawable, null, null, null);

    }
}
