/*
 * Fills each row with a SelectRedBean's title and amount; the adapter itself adds no click or
 * selection handling.
 */
package mall.ex.order.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mall.ex.R;
import mall.ex.order.bean.SelectRedBean;

public class SelectRedAdapter extends BaseQuickAdapter<SelectRedBean, BaseViewHolder> {
    public SelectRedAdapter(int layoutResId, @Nullable List<SelectRedBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SelectRedBean item) {
        viewHolder.setText(R.id.tv_red_type,item.getTitle());
        viewHolder.setText(R.id.tv_red_money,item.getAmount());

    }

}
