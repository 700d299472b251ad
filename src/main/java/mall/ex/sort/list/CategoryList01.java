/*
 * Loads the top-level category list with a GET request that has no parameters, shows each entry as
 * a checkbox row and preselects the first one. parseListDataAndFillTotal parses the response as a
 * JSON array, marks item 0 as checked and passes the list to an optional load-finish listener, so
 * a caller can react to the initial selection. Selection is stored on the beans. convertItem only
 * reflects it, giving the checked row the primary text color and every other row a dark gray.
 */
package mall.ex.sort.list;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.widget.AbsNetRecycleView;
import mall.ex.sort.bean.CategoryBean01;

public class CategoryList01 extends AbsNetRecycleView<CategoryBean01> {

    public CategoryList01(BaseAppCompatActivity activity) {
        super(activity);
    }

    /**
     * Exposes the inherited adapter so callers can change item check flags and refresh the rows.
     */
    public BaseQuickAdapter obtainAdapter() {
        return adapter;
    }

    @Override
    public List parseListDataAndFillTotal(String json) {
        List<CategoryBean01> records = RequestUtils.getGson().fromJson(json, new TypeToken<List<CategoryBean01>>() {
        }.getType());
        // A null or empty result skips the preselection. For a non-empty list, only index 0 is
        // checked here.
        if (records != null && records.size() > 0) {
            records.get(0).setCheck(true);
        }
        // The listener gets the same list instance that is returned, already carrying the first
        // item's check flag. It gets null when the JSON parses to null.
        if (onLoadFinishListenner != null) {
            onLoadFinishListenner.onLoadFinish(records);
        }
        return records;
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> map = new HashMap<>();

        return map;
    }

    @Override
    public String fillUrl() {
        return "/api/product-category/getLevel";
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, CategoryBean01 item) {
        CheckBox cbCategory = helper.getView(R.id.cb_category);

        cbCategory.setText(item.getName());

        cbCategory.setChecked(item.isCheck());
        cbCategory.setTextColor(item.isCheck() ? activity.getResources().getColor(R.color.colorPrimary) : activity.getResources().getColor(R.color.black333));
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_category01;
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    /**
     * Only one listener is kept, so a later setter call replaces the earlier one.
     */
    private OnLoadFinishListener onLoadFinishListenner;
    public void setOnLoadFinishListenner(OnLoadFinishListener onLoadFinishListenner) {
        this.onLoadFinishListenner = onLoadFinishListenner;
    }

    public interface OnLoadFinishListener{
        void onLoadFinish(List<CategoryBean01> data);
    }
}
