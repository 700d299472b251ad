/*
 * Lets a user submit a return shipment for the return order whose id comes from the launch intent.
 * initView issues two requests. One loads the refund details and switches the screen between a
 * reason display and a logistics form. The other loads the courier companies into a list and a
 * parallel caption array. Picking a company in the dialog stores the matching bean, and the
 * confirm button posts the order id, the chosen company and the trimmed tracking number, then
 * broadcasts a success event and closes. Confirming is blocked until a company is picked, and
 * picking needs the company list to have loaded with entries.
 */
package mall.ex.order;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.widget.RemoveLastLineItemDecoration;
import mall.ex.order.adapter.SelectRedAdapter;
import mall.ex.order.bean.LogisticCompanyBean;
import mall.ex.order.bean.ReturnGoodsBean;
import mall.ex.order.bean.ReturnGoodsSuccessEvent;
import mall.ex.order.bean.SelectRedBean;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mall/ReturnGoodsActivity")
public class ReturnGoodsActivity extends BaseAppCompatActivity {

    @BindView(R.id.et_logistic) TextView et_logistic;
    @BindView(R.id.et_logistic_num) EditText et_logistic_num;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_phone) TextView tv_phone;
    @BindView(R.id.tv_address) TextView tv_address;
    @BindView(R.id.rl_logistics) RelativeLayout rl_logistics;
    @BindView(R.id.ll_reason) LinearLayout ll_reason;
    @BindView(R.id.tv_reason) TextView tv_reason;
    /**
     * Defaults to 0 when the intent has no "id" extra; both posts send it as the "id" parameter.
     */
    @Autowired int id;// 退单编号
    private ReturnGoodsBean returnGoodsBean;
    /**
     * Same order as logisticCompanyBeansArr, so a dialog index selects the matching bean.
     */
    private List<LogisticCompanyBean> logisticCompanyBeans;// 物流公司集合
    /**
     * Stays null until the company list loads with at least one entry; showSelectCompany treats
     * null as not ready.
     */
    private String[] logisticCompanyBeansArr;// 物流公司数组
    /**
     * Null until the user picks a company; returnGoods refuses to submit while it is null.
     */
    LogisticCompanyBean selectLogCom;// 选择的物流公司

    private List<SelectRedBean> dataList = new ArrayList<>();
    private RecyclerView recycler;
    private SelectRedAdapter recordAdapter;
    private PopupWindow popupWindow;
    private View popView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_goods;
    }

    @Override
    protected void initView() {
        setTitle("申请退货");
        // The two requests are independent: the company list may arrive before or after the refund
        // details, and each callback writes only its own fields and views.
        getData();
        getLogisticCompany();
    }

    // 物流公司
    private void getLogisticCompany() {
        // No query parameters are sent; the response is parsed as a JSON list of companies.
        new Geter(this, false, false) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                logisticCompanyBeans = GsonUtil.jsonToList(result, LogisticCompanyBean.class);
                int size = logisticCompanyBeans.size();
                // An empty list leaves the caption array null, so the selector keeps reporting
                // that data is not ready; for example, three companies give a three-slot array of
                // their captions in list order.
                if (size > 0) {
                    logisticCompanyBeansArr = new String[size];
                    for (int i = 0; i < size; i++) {
                        logisticCompanyBeansArr[i] = logisticCompanyBeans.get(i).getCaption();
                    }
                }
            }
            @Override
            protected String fillUrl() {
                return "/api/order/getLogisticsCompanyList";
            }
        };
    }

    private void getData() {
        new Poster(this, true, false) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                params.put("id", "" + id);
                return params;
            }
            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // fillData runs only after this parse, so returnGoodsBean is set whenever fillData
                // reads it.
                returnGoodsBean = RequestUtils.getGson().fromJson(result, ReturnGoodsBean.class);
                fillData();
            }
            @Override
            protected String fillUrl() {
                return "/api/order/getSellerRefundMsg";
            }
        };
    }

    /**
     * Picks the layout by whether a return contact exists. With no refund name, the logistics form
     * is hidden and the status name is shown as the reason. Otherwise the return address, contact
     * name and phone are filled in and the form is shown.
     */
    private void fillData() {
        if (TextUtils.isEmpty(returnGoodsBean.getRefundName())) {
            ll_reason.setVisibility(View.VISIBLE);
            rl_logistics.setVisibility(View.GONE);
            tv_reason.setText(returnGoodsBean.getStatusName());
        } else {
            ll_reason.setVisibility(View.GONE);
            rl_logistics.setVisibility(View.VISIBLE);
            tv_address.setText(returnGoodsBean.getRefundAddress());// 退货地址
            tv_name.setText(returnGoodsBean.getRefundName());// 退货联系人
            tv_phone.setText(returnGoodsBean.getRefundPhone());// 退货联系人电话
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves both bound views; any other id is ignored.
     */
    @OnClick({R.id.ll_select_company, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_company:// 选择物流公司
                showSelectCompany();
                break;
            case R.id.bt_confirm:// 确认申请退货
                returnGoods();
                break;
            default:
                break;
        }
    }

    // 显示物流公司选择框
    private void showSelectCompany() {
        // Stops the dialog from opening before the company list has loaded, or when it loaded
        // empty.
        if (null == logisticCompanyBeansArr) {
            showToast("数据尚未初始化");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = View.inflate(this, R.layout.alert_cus_title, null);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        tvTitle.setText("请选择物流公司");
        builder.setCustomTitle(inflate);
        // -1 preselects nothing. Each tap updates the text field and selectLogCom at once, so the
        // choice holds however the dialog is then closed.
        builder.setSingleChoiceItems(logisticCompanyBeansArr, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String item = logisticCompanyBeansArr[which];
                et_logistic.setText(item);
                // which is valid for both the array and the list because the array was filled from
                // the list in order; for example, which = 1 gives the second caption and the
                // second bean.
                selectLogCom = logisticCompanyBeans.get(which);
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void initSelectRedPop() {
        popupWindow = new PopupWindow(this);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popView = View.inflate(this, R.layout.select_alert_view, null);
        recycler = popView.findViewById(R.id.recycler);
        initAdapter(recycler);
        popupWindow.setContentView(popView);
    }

    private void initAdapter(RecyclerView recycler) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recordAdapter = new SelectRedAdapter(R.layout.item_bu_ai_select_red, dataList);
        recycler.setLayoutManager(linearLayoutManager);
        //设置分隔线
        RemoveLastLineItemDecoration divider = new RemoveLastLineItemDecoration(this, LinearLayoutManager.VERTICAL);
        Drawable dividerDrawable = getResources().getDrawable(R.drawable.custom_divider);
        divider.setDrawable(dividerDrawable);
        recycler.addItemDecoration(divider);
        recycler.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectRedBean item = (SelectRedBean) adapter.getItem(position);
                popupWindow.dismiss();
            }
        });
    }

    private void initListDate() {
        dataList = new ArrayList<>();
        dataList.add(new SelectRedBean(1, "圆通快递", ""));
        dataList.add(new SelectRedBean(1, "圆通快递", ""));
        dataList.add(new SelectRedBean(1, "圆通快递", ""));
    }

    // 申请退货
    private void returnGoods() {
        // A chosen company is required because its caption and id become the company and companyNo
        // parameters.
        if (null == selectLogCom) {
            showToast("您还未选择物流公司");
            return;
        }
        new Poster(this) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                params.put("id", "" + id);
                params.put("company", selectLogCom.getCaption());// 物流公司名
                params.put("companyNo", selectLogCom.getId());// 物流公司编号
                params.put("orderNum", et_logistic_num.getText().toString().trim());// 物流单号
                return params;
            }
            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // Subscribers to ReturnGoodsSuccessEvent on the default EventBus are notified
                // before this activity finishes.
                EventBus.getDefault().post(new ReturnGoodsSuccessEvent());// 通知退货成功
                finish();
            }
            @Override
            protected String fillUrl() {
                return "/api/order/refundGoods";
            }
        };
    }

}
