/*
 * Shows the announcement list from /api/announce/list, 15 per GET request, as vertical rows
 * holding a title and a creation time. fillParams sends only the paging values.
 * parseListDataAndFillTotal stores the total in the inherited totalCount and returns the records.
 * fillAnimationType asks the base list for animation type 1.
 */
package mall.ex.home.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.home.bean.NewsBean;

public class NewsList extends AbsPullToRefreshRecycleView<NewsBean.RecordsBean> {

    public NewsList(BaseAppCompatActivity activity) {
        super(activity,true,true,true);
    }
    @Override
    public List parseListDataAndFillTotal(String response) {
        NewsBean merchantBean = RequestUtils.getGson().fromJson(response, NewsBean.class);
        totalCount =  merchantBean.getTotal();
        return merchantBean.getRecords();
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", page+"");
        map.put("pageSize", pageSize+"");
        return map;
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds a 15dp spacing decoration each time this runs, besides returning the vertical
        // layout manager.
        recyclerView.addItemDecoration(new SpacesItemDecoration(LinearLayoutManager.VERTICAL, DensityUtils.dp2px(activity,15), 0x1999));
        return layoutManager;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, NewsBean.RecordsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The creation time is shown as the string the server sends, with no reformatting here.
        helper.setText(R.id.tv_time, item.getCreateTime());
    }

    @Override
    protected int fillAnimationType() {
        return 1;
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_news_record;
    }

    @Override
    public int fillPageSize() {
        return 15;
    }

    @Override
    public String fillUrl() {
        return "/api/announce/list";
    }

    @Override
    public boolean isPost() {
        return false;
    }
}
