/*
 * Shows a paged list of wait-speed records under a header that shows the user's total wait-speed
 * points. The base list activity drives paging. It asks this class for the URL, the query params,
 * the page size and the GET/POST choice, passes each response to parseListDataAndFillTotal, and
 * draws each record into item_wait_speed_point through convertItem. The header total comes from
 * waitSpeedPoints, which ARouter injection fills from the launching intent.
 */
package mall.ex.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.personal.bean.WaitSpeedBean;
import mall.ex.tools.AbsHeadRecycleViewActivity;

/**
 * Opened through ARouter by this path, with the header total passed as the "waitSpeedPoints"
 * double extra.
 */
@Route(path = "/mall/WaitSpeedPointsActivity")
public class WaitSpeedPointsActivity extends AbsHeadRecycleViewActivity<WaitSpeedBean.RecordsBean> {



    @Autowired
    double waitSpeedPoints;

    @Override
    protected void initView() {
        // The title is set before the base class initialises its views.
        setTitle("我的待加速工分");
        super.initView();
    }

    @Override
    protected void convertItem(BaseViewHolder helper, WaitSpeedBean.RecordsBean item) {

        helper.setText(R.id.tv_user_name, item.getNickName());
        helper.setText(R.id.tv_user_id, "ID："+item.getUserId());
        helper.setText(R.id.tv_sn, "消费了一笔订单【"+item.getOrderNum()+"】");
        // The award is shown with a leading plus, so 2.5 becomes "+2.5".
        helper.setText(R.id.tv_amount, "+"+ item.getSpeedAward());
        helper.setText(R.id.tv_time, "时间："+item.getTime());

        ImageView child = helper.getView(R.id.iv_avatar);
        try {
            String headImg = item.getHeadImg();
            if (!TextUtils.isEmpty(headImg)) {

                // An absolute URL loads as it is, and a relative path gets a fixed CDN host
                // prepended.
                if (headImg.startsWith("http")) {
                    GlideUtils.getInstance().displayCircleImage(this, headImg, child);
                }else{
                    GlideUtils.getInstance().displayCircleImage(this, "https://cdn.shop.example"+headImg, child);
                }
            }else{
                // An empty or null avatar path falls back to the bundled default avatar.
                child.setImageResource(R.mipmap.avatar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected View fillHeadView() {
        View headView = View.inflate(this, R.layout.head_wait_speed, null);
        TextView tv_title = headView.findViewById(R.id.tv_title);
        TextView tv_amount = headView.findViewById(R.id.tv_amount);

        // String concatenation of the double, so 12.5 shows "12.5" and a missing extra shows
        // "0.0".
        tv_amount.setText(""+waitSpeedPoints);

        return headView;

    }

    @Override
    public Map<String, String> fillParams() {

        HashMap<String, String> paramsMap = new HashMap<>();
        // page and pageSize are base-class fields and are both sent as strings.
        paramsMap.put("currentPage", "" + page);
        paramsMap.put("pageSize", "" + pageSize);

        return paramsMap;
    }

    @Override
    public List<WaitSpeedBean.RecordsBean> parseListDataAndFillTotal(String data) {
        WaitSpeedBean waitSpeedBean = RequestUtils.getGson().fromJson(data, WaitSpeedBean.class);

        // The server's total is stored in the base-class totalCount before this page's records are
        // returned.
        totalCount = waitSpeedBean.getTotal();

        return waitSpeedBean.getRecords();
    }

    @Override
    protected void refreshFragmentOrHead() {

    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Adds a row spacing of 10 dp, converted to pixels for the screen density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(this, 10), 6281));
        return layoutManager;
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_wait_speed_point;
    }


    @Override
    public int fillPageSize() {
        // Each request asks for 15 records.
        return 15;
    }

    @Override
    public String fillUrl() {
        return "/api/wallet/getWaitSpeedOrder";
    }

    @Override
    public boolean isPost() {
        // false means the list request is not sent as POST.
        return false;
    }
}
