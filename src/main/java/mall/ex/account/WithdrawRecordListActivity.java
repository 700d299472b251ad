/*
 * Shows the withdraw record list inside a generic container layout and lets the user cancel a
 * record. initView builds a WithdrawRecordList, places its root view in ll_main and listens for
 * item child clicks on its adapter. A click asks for confirmation and then posts the record id to
 * the cancel endpoint. On success the list refreshes and a WithdrawEvent is posted, which
 * RemainingActivity handles by reloading the balance.
 */
package mall.ex.account;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.account.bean.WithdrawRecordBean;
import mall.ex.account.list.WithdrawRecordList;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.order.bean.WithdrawEvent;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mall/WithdrawRecordListActivity")
public class WithdrawRecordListActivity extends BaseAppCompatActivity {

    WithdrawRecordList financialIncomeList;
    @BindView(R.id_2.ll_main)
    LinearLayout ll_main;

    BaseQuickAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView() {
        setTitle("提现记录");
        financialIncomeList = new WithdrawRecordList(this);
        ll_main.addView(financialIncomeList.getRootView());
        adapter = financialIncomeList.getAdapter();
        // Every child click on a row leads to the cancel flow; which child view was clicked is not
        // checked.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter's data holding WithdrawRecordBean.RecordsBean
                // items at the clicked position.
                WithdrawRecordBean.RecordsBean recordsBean = (WithdrawRecordBean.RecordsBean) adapter.getData().get(position);
                cancel(recordsBean,position);
            }
        });
    }

    private void cancel(WithdrawRecordBean.RecordsBean item, int position) {
        // Nothing is sent unless the dialog's positive action is chosen.
        AlertUtils.dialog(this, "提示", "确定取消吗？", new AlertUtils.OnPositiveClick() {
            @Override
            public void onClick() {
                    new Poster(WithdrawRecordListActivity.this) {
                        @Override
                        protected Map<String, String> fillParams() {
                            HashMap map = new HashMap<>();
                            map.put("id", item.getId());
                            return map;
                        }

                        @Override
                        protected void disposeSuccess(String data) {
                            super.disposeSuccess(data);
                            // The list refreshes only after a successful cancel, with the same
                            // refresh(true) call that refreshSelf uses.
                            financialIncomeList.refresh(true);
                            EventBus.getDefault().post(new WithdrawEvent(1));
                        }

                        @Override
                        protected String fillUrl() {
                            return "/api/withdraw-log/cancel";
                        }
                    };
            }
        });
    }

    @Override
    protected void refreshSelf() {
        financialIncomeList.refresh(true);
    }

    @Override
    protected void initData() {
    }
}
