/*
 * Shows a record list chosen by the routed int type: initView sets the title, builds an AssetList
 * for that type, loads it and adds its root view into ll_main. refreshSelf reloads the same list.
 */
package mall.ex.account;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import mall.ex.R;
import mall.ex.account.list.AssetList;
import mall.ex.common.base.BaseAppCompatActivity;

@Route(path = "/mall/AssetDetailActivity")
public class AssetDetailActivity extends BaseAppCompatActivity {
    /**
     * Taken from the route's "type" extra, as in AWLActivity's withInt("type",2); 6 and 7 get
     * their own titles, any other value the general one.
     */
    @Autowired
    int type;
    AssetList assetList;
    BaseQuickAdapter adapter;
    @BindView(R.id_2.ll_main)
    LinearLayout ll_main;

    @Override
    protected void initView() {
        if (type == 6) {
            setTitle("工分转移记录");
        }else if (type == 7){
            setTitle("惠心劵转移记录");
        }
       else {
            setTitle("资金明细");
        }
        assetList = new AssetList(this, type);
        assetList.refresh(true);
        ll_main.addView(assetList.getRootView());
        adapter = assetList.getAdapter();
    }

    @Override
    protected void refreshSelf() {
        assetList.refresh(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initData() {

    }
}
