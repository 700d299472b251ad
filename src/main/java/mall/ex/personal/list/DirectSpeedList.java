/*
 * Shows a paged, pull-to-refresh list of speed-award records. Each row gives the user's nickname,
 * ID, order number, award, time and a round avatar. The base list gets the URL, query params,
 * layout and page size from this class. It hands each response body to parseListDataAndFillTotal,
 * which sets totalCount and returns the page's rows for convertItem to bind. The type field picks
 * one of two endpoints and is set only at construction.
 */
package mall.ex.personal.list;

import android.text.TextUtils;
import android.widget.ImageView;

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
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.personal.bean.WaitSpeedBean;

public class DirectSpeedList extends AbsPullToRefreshRecycleView<WaitSpeedBean.RecordsBean> {

    /**
     * Read only by fillUrl: 0 selects getWaitSpeedOrder and any other value selects
     * getWaitSpeedOrderSec. The one-argument constructor leaves it at 0.
     */
    private int type;

    public DirectSpeedList(BaseAppCompatActivity activity) {
        super(activity, false, false);
    }


    public DirectSpeedList(BaseAppCompatActivity activity, int type) {
        super(activity, false, false);
        this.type = type;
    }

    @Override
    public List<WaitSpeedBean.RecordsBean> parseListDataAndFillTotal(String s) {
        WaitSpeedBean waste = RequestUtils.getGson().fromJson(s, WaitSpeedBean.class);
        // totalCount comes from the response's total field, not from the number of records in this
        // page.
        totalCount = waste.getTotal();
        return waste.getRecords();
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Adds spacing between rows; the 10 dp value is converted to pixels for the current screen
        // density before it is passed.
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(activity, 10), 0x1889));

        return linearLayoutManager;
    }

    @Override
    public Map<String, String> fillParams() {
        HashMap<String, String> params = new HashMap<>();
        // Both values are sent as decimal strings built from the base class's page and pageSize
        // fields.
        params.put("currentPage", page + "");
        params.put("pageSize", pageSize + "");
        return params;
    }

    @Override
    public String fillUrl() {
        return type == 0 ? "/api/wallet/getWaitSpeedOrder" : "/api/wallet/getWaitSpeedOrderSec";
    }

    @Override
    protected void convertItem(BaseViewHolder helper, WaitSpeedBean.RecordsBean item) {
        helper.setText(R.id.tv_user_name, item.getNickName());
        helper.setText(R.id.tv_user_id, "ID：" + item.getUserId());
        helper.setText(R.id.tv_sn, "消费了一笔订单【" + item.getOrderNum() + "】");
        helper.setText(R.id.tv_amount, "+" + item.getSpeedAward());
        helper.setText(R.id.tv_time, "时间：" + item.getTime());

        ImageView mImage = helper.getView(R.id.iv_avatar);
        // The texts above are already set, so an exception while loading the avatar is only
        // printed and does not stop them from showing.
        try {
            String headImg = item.getHeadImg();
            if (!TextUtils.isEmpty(headImg)) {
                // Matches both "http" and "https" URLs, which are loaded as they are. Any other
                // non-empty value is treated as a path and prefixed.
                if (headImg.startsWith("http")) {
                    GlideUtils.getInstance().displayCircleImage(activity, headImg, mImage);
                } else {
                    // relative paths are served from the image CDN
                    GlideUtils.getInstance().displayCircleImage(activity, "https://cdn.shop.example" + headImg, mImage);
                }
            } else {
                // Covers null and empty values, and also replaces any avatar left over from a
                // recycled row.
                mImage.setImageResource(R.mipmap.avatar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_wait_speed_point;
    }

    @Override
    public int fillPageSize() {
        return 10;
    }

    @Override
    public boolean isPost() {
        return false;
    }
}
