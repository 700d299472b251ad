/*
 * Screen that shows the paged records of a WithdrawWlRecordList inside a common container layout
 * and lets the user cancel one that is still pending. initView builds the list and hooks its
 * adapter's child-click callback. A click opens a confirmation dialog, and when the user confirms,
 * a Poster sends the record id to the cancel endpoint. On success the list is reloaded and a
 * CommonSuccessEvent is posted so other subscribers can react.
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
import mall.ex.account.bean.WithdrawWlRecordBean;
import mall.ex.account.list.WithdrawWlRecordList;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this route so that ARouter can open the screen by path.
 */
@Route(path = "/mall/WithdrawWlRecordListActivity")
public class WithdrawWlRecordListActivity extends BaseAppCompatActivity {

    BaseQuickAdapter adapter;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    WithdrawWlRecordList financialIncomeList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("提文联通记录");
        financialIncomeList = new WithdrawWlRecordList(this);
        // The list builds its own view hierarchy, which becomes visible only once its root is
        // attached to the ll_main container.
        ll_main.addView(financialIncomeList.getRootView());
        adapter = financialIncomeList.getAdapter();
        // The list registers tv_cancel as a clickable child only on status 0 rows, so this
        // callback fires only for those records. The item is read back from the adapter data by
        // its position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WithdrawWlRecordBean.RecordsBean item = (WithdrawWlRecordBean.RecordsBean) adapter.getData().get(position);
                cancel(item, position);
            }
        });
    }

    private void cancel(final WithdrawWlRecordBean.RecordsBean item, final int position) {
        AlertUtils.dialog(this, "提示", "确定取消吗？", new AlertUtils.OnPositiveClick() {
            @Override
            public void onClick() {
                new Poster(WithdrawWlRecordListActivity.this) {
                    @Override
                    protected String fillUrl() {
                        return "/api/coin-handle-log/cancel";
                    }

                    @Override
                    protected Map<String, String> fillParams() {
                        Map<String, String> map = new HashMap();
                        map.put("id", item.getId());
                        return map;
                    }

                    @Override
                    protected void disposeSuccess(String msg) {
                        // Calling super first keeps the base Poster handling of the message.
                        // refresh(true) then reloads the list so the cancelled row shows its new
                        // status.
                        super.disposeSuccess(msg);
                        financialIncomeList.refresh(true);
                        EventBus.getDefault().post(new CommonSuccessEvent(1000));

                    }
                };
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshSelf() {
        financialIncomeList.refresh(true);
    }


}
