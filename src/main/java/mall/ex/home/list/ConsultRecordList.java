/*
 * Loads consultation records page by page, ten at a time, and shows them as a vertical list of
 * cards. The base class sends the request built from fillUrl and fillParams. It then passes the
 * response to parseListDataAndFillTotal, which keeps the reported total in totalCount and returns
 * the records that convertItem binds one by one.
 */
package mall.ex.home.list;

import android.widget.ImageView;
import android.widget.TextView;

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
import mall.ex.home.bean.ConsultRecordBean;

public class ConsultRecordList extends AbsPullToRefreshRecycleView<ConsultRecordBean.RecordsBean> {


    public ConsultRecordList(BaseAppCompatActivity activity) {
        super(activity, true, false);
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_consult_record;
    }

    @Override
    public int fillPageSize() {
        // Fixed at 10 items per request, whatever the constructor arguments are.
        return 10;
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public List<ConsultRecordBean.RecordsBean> parseListDataAndFillTotal(String data) {
        ConsultRecordBean mData = RequestUtils.getGson().fromJson(data, ConsultRecordBean.class);
        // The total is stored in the inherited totalCount field before the records are returned.
        this.totalCount = mData.getTotal();
        return mData.getRecords();
    }

    @Override
    public void refresh(boolean isForce) {
        super.refresh(isForce);
    }

    @Override
    public String fillUrl() {
        return "/api/consult/list";
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ConsultRecordBean.RecordsBean item) {
        // Appending an empty string turns a null value into the text null instead of failing.
        helper.setText(R.id.tv_seller_name, item.getSellerName() + "");
        helper.setText(R.id.tv_p_name, item.getProductName() + "");
        helper.setText(R.id.tv_name, "咨询人姓名：" + item.getName() + "");
        helper.setText(R.id.tv_phone, "手机号：" + item.getPhone() + "");
        helper.setText(R.id.tv_remark, "备注：" + item.getNote() + "");
        TextView tv_status = helper.getView(R.id.tv_status);
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        //订单状态( 0待处理 1已完成)
        switch (item.getStatus()) {
            case "0":
                tv_status.setText("待处理");
                tv_status.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                break;
            case "1":
                tv_status.setText("已完成");
                tv_status.setTextColor(activity.getResources().getColor(R.color.green));
                break;
        }
        try {
            // A null image URL is caught and printed, and iv_pic is cleared.
            if (item.getProductImg().startsWith("http")) {
                GlideUtils.getInstance().displayImageWidth(activity, item.getProductImg(), iv_pic);
            } else {
                // Paths that do not start with http are joined to the fixed image host prefix.
                GlideUtils.getInstance().displayImageWidth(activity, "https://cdn.shop.example" + item.getProductImg(), iv_pic);
            }
        } catch (Exception e) {
            e.printStackTrace();
            iv_pic.setImageDrawable(null);
        }

    }


    //使用LinearLayoutManager
    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        // A single vertical column with 10 dp spacing. The decoration is added on each call.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(activity, 10), 6280));
        return manager;
    }

    @Override
    public Map<String, String> fillParams() {
        HashMap<String, String> map = new HashMap<>();
        // Only paging is sent: the base class's page and pageSize, both as strings.
        map.put("currentPage", page + "");
        map.put("pageSize", pageSize + "");
        return map;
    }


}
