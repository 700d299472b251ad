/*
 * Turns each AreaCodeBean into a list row showing its number and name. It also registers the row's
 * container as a child-click target, so the hosting screen can react to a tapped entry through the
 * adapter's item-child click listener.
 */
package mall.ex.login.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mall.ex.R;
import mall.ex.login.bean.AreaCodeBean;

public class AreaCodeAdapter extends BaseQuickAdapter<AreaCodeBean, BaseViewHolder> {
    public AreaCodeAdapter(@LayoutRes int layoutResId, @Nullable List<AreaCodeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaCodeBean item) {
        helper.setText(R.id.tv_number,item.getNumber())
                .setText(R.id.tv_name,item.getName());
        // A tap on the row reaches onItemChildClick only because this view id is registered here.
        helper.addOnClickListener(R.id.rl_layout_area_code);
    }
}
