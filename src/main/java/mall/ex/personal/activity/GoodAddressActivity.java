/*
 * Shows the user's delivery addresses inside a shared container layout and, in pick mode, hands
 * the tapped address back to the caller. initView reads the launch extras, builds a
 * GoodAddressList for the chosen nation, adds its view to ll_main, hooks the row clicks and loads
 * the first page. The menu button opens the add-address screen with the same nation, and an
 * AddressOpSuccessEvent reloads the list.
 */
package mall.ex.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.personal.bean.AddressBean;
import mall.ex.personal.event.AddressOpSuccessEvent;
import mall.ex.personal.list.GoodAddressList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mall/GoodAddressActivity")
public class GoodAddressActivity extends BaseAppCompatActivity {
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    GoodAddressList goodAddressList;
    BaseQuickAdapter adapter;
    /**
     * Taken from the launch extra and 0 when absent. It is passed both to the list and to the add
     * screen.
     */
    int nation;
    /**
     * 1 puts the screen in pick mode; any other value, including the default 0, makes row taps do
     * nothing.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.goods_address));
        setMenu(getResources().getString(R.string.add_new));
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            nation = intent.getIntExtra("nation", 0);
        }
        goodAddressList = new GoodAddressList(this, nation);
        ll_main.addView(goodAddressList.getRootView());
        adapter = goodAddressList.getAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 1) {
                    Intent intent = new Intent();
                    // Assumes every adapter item is an AddressBean.RecordsBean; any other item
                    // would throw ClassCastException here.
                    intent.putExtra("address", (AddressBean.RecordsBean)adapter.getData().get(position));
                    // The caller gets result code 10 with the chosen address under the extra
                    // "address".
                    setResult(10, intent);
                    finish();
                }
            }
        });
        goodAddressList.refresh(true);
    }

    @Override
    public void setMenuOnClickListener() {
        jumpAdd();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    private void jumpAdd() {
        baseStartActivityWith("/mall/AddGoodsAddressActivity")
                .withInt("nation", nation)
                .navigation();
    }

    @Override
    protected void refreshSelf() {
        goodAddressList.refresh(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressSuccessEvent(AddressOpSuccessEvent event) {
        refreshSelf();
        EventBus.getDefault().removeStickyEvent(event);
    }
}
