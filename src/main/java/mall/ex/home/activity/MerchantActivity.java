/*
 * Shows the merchant list in the activity_common layout and opens a merchant's detail page on tap.
 * The tap passes both the merchant's numeric id and the whole RecordsBean. initView does not call
 * refresh on the list.
 */
package mall.ex.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.event.CartClickedEvent;
import mall.ex.home.bean.MerchantBean;
import mall.ex.home.list.MerchantList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mall/MerchantActivity")
public class MerchantActivity extends BaseAppCompatActivity {
    @BindView(R.id_2.ll_main)
    LinearLayout ll_main;

    BaseQuickAdapter adapter;
    MerchantList merchantList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        setTitle("热门商家");
        merchantList=new MerchantList(this);
        adapter = merchantList.getAdapter();
        // -1 is LayoutParams.MATCH_PARENT, so the list fills ll_main in both directions.
        ll_main.addView(merchantList.getRootView(), new LinearLayout.LayoutParams(-1, -1));


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MerchantBean.RecordsBean item = (MerchantBean.RecordsBean) adapter.getData().get(position);
                // Passing the bean lets the detail page fill its header without a request, while
                // sellerId drives its product tabs.
                baseStartActivityWith("/mall/MerchantDetailActivity")
                        .withInt("sellerId",item.getId()).withParcelable("merchant",item).navigation();

            }
        });
    }

    /**
     * Any cart-click event finishes this page and then clears the sticky event so it is not
     * delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartClickEvent(CartClickedEvent event) {
        finish();
        EventBus.getDefault().removeStickyEvent(event);
    }
}
