/*
 * Shows one proof record passed in from the list page: its images in a three-column grid, its
 * fields as text, and a layout that depends on its status. initView runs fillGrid and then
 * fillData, and both read the injected proof, so proof must be set by then. The confirm button is
 * made visible only for pending records and sends a cancel request. On success the page posts
 * event 800 for the list and closes.
 */
package mall.ex.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.home.bean.ProofBean;
import mall.ex.personal.adapter.FullyGridLayoutManager;
import mall.ex.personal.adapter.GridImageAdapter2;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mall/ProofDetailActivity")
public class ProofDetailActivity extends BaseAppCompatActivity {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_sn)
    TextView tv_sn;
    @BindView(R.id.tv_p_name)
    TextView tv_p_name;
    @BindView(R.id.tv_d_name)
    TextView tv_d_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_time_audit)
    TextView tv_time_audit;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.bt_confirm)
    TextView bt_confirm;
    @BindView(R.id.rl_audit_time)
    RelativeLayout rl_audit_time;
    /**
     * Set from the "proof" intent extra; every method here reads it without a null check.
     */
    @Autowired
    ProofBean.RecordsBean proof;

    private List<String> dataList = new ArrayList<>();
    GridImageAdapter2 gridImageAdapter2;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitle("凭证详情");
        fillGrid();
        fillData();
    }

    private void fillData() {
        tv_sn.setText(proof.getId());
        tv_p_name.setText(proof.getProductName());
        tv_d_name.setText(proof.getName());
        tv_phone.setText(proof.getPhone());
        tv_user_id.setText(proof.getTargetUserId());
        tv_time.setText(proof.getCreateTime());
        tv_time_audit.setText(proof.getCheckTime());
        // The audit-time row starts hidden and is shown again only for "2" (approved) and "3"
        // (rejected), which are also the only states that reveal ll_info.
        rl_audit_time.setVisibility(View.GONE);
        // Status is a string code. A value outside "0" to "4" matches no case and leaves
        // tv_status, the button and the info block as the layout defines them. For example, "2"
        // colours the status and the note green and shows getSuccessNote().
        switch (proof.getStatus()) {
            case "0":
                tv_status.setText("待审核");
                tv_status.setTextColor(getResources().getColor(R.color.colorPrimary));
                // Only a pending record gets the confirm button, and onClick turns that button
                // into a cancel.
                bt_confirm.setVisibility(View.VISIBLE);
                break;
            case "1":
                tv_status.setText("正在处理");
                tv_status.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case "2":
                ll_info.setVisibility(View.VISIBLE);
                tv_status.setText("审核通过");
                tv_status.setTextColor(getResources().getColor(R.color.green));
                tv_info.setTextColor(getResources().getColor(R.color.green));
                tv_info.setText(proof.getSuccessNote());
                rl_audit_time.setVisibility(View.VISIBLE);
                break;
            case "3":
                ll_info.setVisibility(View.VISIBLE);
                tv_status.setText("审核失败");
                tv_status.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_info.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_info.setText(proof.getCancelNote());
                rl_audit_time.setVisibility(View.VISIBLE);

                break;
            case "4":
                tv_status.setText("已撤销");
                tv_status.setTextColor(getResources().getColor(R.color.black999));
                break;
        }

    }

    @OnClick({R.id.bt_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                cancel(proof.getId());
                break;
        }
    }

    /**
     * Sends the given id as parameter "id" to /api/proof/cancel through Poster. onClick always
     * passes proof.getId().
     */
    private void cancel(String id) {
        new Poster(this, true, true) {
            @Override
            protected String fillUrl() {
                return "/api/proof/cancel";
            }

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                params.put("id", id);
                return params;
            }

            @Override
            protected void disposeSuccess(String response) {
                super.disposeSuccess(response);
                // 800 tells the proof list to reload
                EventBus.getDefault().post(new CommonSuccessEvent(800));
                // Closing returns the user to the previous page, and the event posted just before
                // is the one ProofListActivity checks for to reload.
                ProofDetailActivity.this.finish();
            }
        };
    }


    private void fillGrid() {
        String url = proof.getImgUrl();
        // TextUtils.isEmpty covers both null and "", so a record without images gives an empty
        // grid. The value "a.jpg,b.jpg" gives two entries.
        if (!TextUtils.isEmpty(url)) {
            String[] images = url.split(",");
            for (String image : images) {
                dataList.add(image);
            }
        }
        // A span count of 3 places images three per row, so five images fill two rows.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        gridImageAdapter2 = new GridImageAdapter2(this, false);
        // The list is set before setAdapter so the grid has its data when it is attached.
        gridImageAdapter2.setList(dataList);
        recyclerView.setAdapter(gridImageAdapter2);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_proof_detail;
    }
}
