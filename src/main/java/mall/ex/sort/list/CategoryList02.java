/*
 * Loads the subcategories of one top-level category and shows them in a three-column grid of image
 * and name cells. A caller drives it through refreshSelf(String), which stores the parent id and
 * requests the list, with fillParams sending that id as levelOneId. refreshSelf(List) instead
 * replaces the adapter data directly, without any request. The response body is parsed as a plain
 * JSON array of CategoryBean01.
 */
package mall.ex.sort.list;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.common.widget.AbsNetRecycleView;
import mall.ex.sort.bean.CategoryBean01;

public class CategoryList02 extends AbsNetRecycleView<CategoryBean01> {

    /**
     * Holds the parent category id sent as levelOneId. It stays null until refreshSelf(String)
     * sets it.
     */
    private String id;

    public CategoryList02(BaseAppCompatActivity activity) {
        super(activity);
    }

    @Override
    public List parseListDataAndFillTotal(String json) {

        List<CategoryBean01> list = RequestUtils.getGson().fromJson(json, new TypeToken<List<CategoryBean01>>() {
        }.getType());

        return list;
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> map = new HashMap<>();

        // String concatenation turns a null id into the text "null" instead of throwing.
        map.put("levelOneId", id + "");

        return map;
    }

    @Override
    public String fillUrl() {
        return "/api/product-category/getLevelTwo";
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, CategoryBean01 item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);

        // imgUrl is treated as a path and appended to a fixed image host prefix.
        GlideUtils.getInstance().displayImage(activity, "https://cdn.mall.example" + item.getImgUrl(), ivPic);

        helper.setText(R.id.tv_name, item.getName());
    }

    @Override
    protected int fillAnimationType() {
        return 1;
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_category02;
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        // The spacing between cells is 10dp, converted to pixels for the current screen density.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(3, DensityUtils.dp2px(activity, 10), 16 | 256 | 512));

        return gridLayoutManager;
    }

    /**
     * The id must be stored before getDataList so that fillParams picks it up for this request.
     */
    public void refreshSelf(String id) {
        this.id = id;

        getDataList();
    }

    /**
     * Replaces the shown items with the given list without a request, leaving the stored id
     * unchanged.
     */
    public void refreshSelf(List<CategoryBean01> list) {
        getAdapter().setNewData(list);
    }
}
