/*
 * Shows the in-progress groups for one product. ARouter fills productId and specs. initView builds
 * a PtIngList for productId, starts a refresh and adds the list's view to ll_main. A
 * CommonSuccessEvent of type 500 refreshes the list again, and a CartClickedEvent closes the
 * screen.
 */
package mall.ex.home.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.event.CartClickedEvent;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.home.list.PtIngList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mall/PtIngActivity")
public class PtIngActivity extends BaseAppCompatActivity {
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    PtIngList ptIngList;
    @Autowired
    String productId;
    @Autowired
    String specs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitle("正在接团");
        // productId must already be injected by the ARouter Autowired step here; a missing extra
        // leaves it null for PtIngList.
        ptIngList = new PtIngList(this, productId);
        ptIngList.refresh(true);
        ll_main.addView(ptIngList.getRootView());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void JtSuccess(CommonSuccessEvent event) {
        if (event.getType() == 500) {
            ptIngList.refresh(true);
        }
        // The event is removed as sticky for every type, not only 500.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartClickEvent(CartClickedEvent event) {
        finish();
        EventBus.getDefault().removeStickyEvent(event);
    }
}
