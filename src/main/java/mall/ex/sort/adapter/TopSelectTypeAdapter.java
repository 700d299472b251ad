/*
 * Binds each category to a single checkbox row that shows its name and its check flag, so the
 * selection state lives in the CategoryBean01 items rather than in the views.
 */
package mall.ex.sort.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mall.ex.R;
import mall.ex.sort.bean.CategoryBean01;

public class TopSelectTypeAdapter extends BaseQuickAdapter<CategoryBean01, BaseViewHolder> {
    public TopSelectTypeAdapter(int layoutResId, @Nullable List<CategoryBean01> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean01 item) {
        CheckBox cbCategory = helper.getView(R.id.cb_category);

        cbCategory.setText(item.getName());

        // The checked state is set on every bind because a recycled row would otherwise keep the
        // state of the item it showed before.
        cbCategory.setChecked(item.isCheck());
    }
}
