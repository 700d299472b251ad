package mall.ex.common.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Single-layout adapter shared by the list bases (AbsPullToRefreshRecycleView,
 * AbsNetRecycleView, AbsRecycleViewWrag, CommonPullToRefreshActivity, ...). Each base creates an
 * anonymous subclass whose convert hands the row on to its own convertItem.
 */
public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * The list is used as the adapter's data, not copied, so the caller's dataList and getData()
     * are the same list.
     */
    public CommonAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
