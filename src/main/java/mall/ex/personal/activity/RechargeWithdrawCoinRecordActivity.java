/*
 * Shows a list of coin records for the type passed in by the router, with the title and behaviour
 * chosen by that type. initView builds a RechargeWithdrawRecordList, puts its root view into
 * ll_main, refreshes it and takes its adapter to attach listeners. A child click on a row asks for
 * confirmation and then builds a cancel request for that row's id, and on success the row is
 * removed from the adapter. Only when type is 1 does a row click open a detail screen, which gets
 * the record as a parcelable.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.personal.bean.CoinRecordBean;
import mall.ex.personal.list.RechargeWithdrawRecordList;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Poster;

@Route(path = "/order/RechargeWithdrawCoinRecordActivity")
public class RechargeWithdrawCoinRecordActivity extends BaseAppCompatActivity {
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    @Autowired
    int type;    // 0 充币 1提币
    RechargeWithdrawRecordList recordList;
    private BaseQuickAdapter baseQuickAdapter;

    @Override
    protected void initView() {
        // Any value other than 0 gets the withdraw title, so for example 2 is titled like 1.
        if (type == 0) {
            setTitle(getString(R.string.recharge_coin_record));
        } else {
            setTitle(getString(R.string.withdraw_coin_record));
        }
        recordList = new RechargeWithdrawRecordList(this, type);
        ll_main.addView(recordList.getRootView());
        recordList.refresh(true);
        // The adapter is kept in a field because cancel's success callback needs it to remove the
        // row.
        baseQuickAdapter = recordList.obtainAdapter();
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's data at click time, and the same position is
                // later passed to cancel for removal.
                CoinRecordBean.RecordsBean item = (CoinRecordBean.RecordsBean) adapter.getData().get(position);
                AlertUtils.dialog(RechargeWithdrawCoinRecordActivity.this, "提示", "确定取消吗？", new AlertUtils.OnPositiveClick() {
                    @Override
                    public void onClick() {
                        cancel(item, position);
                    }
                });
            }
        });
        // For type 0 no row click listener is set, so only child views inside a row respond.
        if (type == 1) {
            baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CoinRecordBean.RecordsBean bean = (CoinRecordBean.RecordsBean) adapter.getData().get(position);
                    baseStartActivityWith("/order/WithdrawCoinDetailActivity")
                            .withParcelable("item", bean).navigation();
                }
            });
        }
    }

    /**
     * The Poster's overrides supply the id parameter, the cancel endpoint and what to do on
     * success.
     */
    private void cancel(CoinRecordBean.RecordsBean item, int position) {
        new Poster(this) {
            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> hashMap = new HashMap<String, String>();
                // Appending "" turns the id into the string value the parameter map needs.
                hashMap.put("id", item.getId() + "");
                return hashMap;
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                // Removes by the position captured at click time, so whatever row sits at that
                // index when the response arrives is removed.
                baseQuickAdapter.remove(position);
            }

            @Override
            protected String fillUrl() {
                return "/api/coin/cancelWithdraw";
            }
        };
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // Uses a shared layout whose ll_main container receives the list's root view.
        return R.layout.activity_common;
    }

}
