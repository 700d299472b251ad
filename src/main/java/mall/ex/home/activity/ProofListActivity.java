/*
 * Lists proofs inside the shared common layout and lets each row open its detail page or be
 * cancelled in place. initView mounts a ProofList, loads it at once and sets two adapter
 * callbacks. A cancel from a row and event 800 from the detail page both end in
 * proofList.refresh(true), so the whole list is reloaded rather than edited row by row.
 */
package mall.ex.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.home.bean.ProofBean;
import mall.ex.home.list.ProofList;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mall/ProofListActivity")
public class ProofListActivity extends BaseAppCompatActivity {
    @BindView(R.id.ll_main)
    LinearLayout ll_main;


    ProofList proofList;


    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
        setTitle("我的凭证");
        proofList = new ProofList(this);
        ll_main.addView(proofList.getRootView());
        proofList.refresh(true);
        proofList.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole record goes to the detail page as a Parcelable under "proof", the key
                // that ProofDetailActivity's injector reads back.
                ProofBean.RecordsBean bean = (ProofBean.RecordsBean) adapter.getData().get(position);
                baseStartActivityWith("/mall/ProofDetailActivity")
                        .withParcelable("proof", bean)
                        .navigation();
            }
        });
        // Any child-view click that the adapter reports is treated as a request to cancel that
        // row's proof, using the row's id.
        proofList.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProofBean.RecordsBean bean = (ProofBean.RecordsBean) adapter.getData().get(position);
                cancel(bean.getId(), position);
            }
        });
    }

    /**
     * Sends the same request as the detail page's cancel. On success refresh(true) reloads the
     * whole list rather than removing the row at position.
     */
    private void cancel(String id, int position) {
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
                proofList.refresh(true);
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartClickEvent(CommonSuccessEvent event) {
        // 800 is posted after a proof was cancelled on the detail page
        if (event.getType() == 800) {
            proofList.refresh(true);
        }
        // The event is removed as sticky whatever its type, so a sticky event 800 is not delivered
        // again to a later subscriber.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }
}
