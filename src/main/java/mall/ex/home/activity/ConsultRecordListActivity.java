/*
 * Shows a refreshable list of consult records inside the common layout and lets the user open or
 * cancel an entry. initView builds a ConsultRecordList, attaches its root view to ll_main and
 * calls refresh(true). Tapping a row opens the proof detail route with that row's RecordsBean.
 * Tapping a child view of a row posts a cancel request for that record and reloads the list when
 * the request succeeds. A success-event handler reloads the list in the same way.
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
import mall.ex.home.list.ConsultRecordList;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mall/ConsultRecordListActivity")
public class ConsultRecordListActivity extends BaseAppCompatActivity {
    @BindView(R.id_2.ll_main)
    LinearLayout ll_main;
    ConsultRecordList proofList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitle("咨询记录");
        proofList=new ConsultRecordList(this);
        ll_main.addView(proofList.getRootView());
        proofList.refresh(true);
        proofList.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the cast assumes every item is a
                // ProofBean.RecordsBean.
                ProofBean.RecordsBean  item = (ProofBean.RecordsBean) adapter.getData().get(position);
                baseStartActivityWith("/mall/ProofDetailActivity")
                        .withParcelable("proof",item).navigation();
            }
        });
        proofList.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProofBean.RecordsBean  item = (ProofBean.RecordsBean) adapter.getData().get(position);
                // Every child-view click in a row is handled as a cancel request for that row's
                // record.
                cancel(item.getId(),position);


            }
        });

    }
    /**
     * Sends only the record id to the cancel endpoint, and nothing else is called on the Poster
     * after it is built. On success the whole list is reloaded with refresh(true) rather than
     * removing the single row.
     */
    private void cancel(final String id, final int position){

        new Poster(this,true,true){
            @Override
            protected String fillUrl() {
                return   "/api/proof/cancel";
            }

            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("id",id);
                return map;
            }

            @Override
            protected void disposeSuccess(String date) {
                super.disposeSuccess(date);
                proofList.refresh(true);

            }
        };



    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartClickEvent(CommonSuccessEvent event) {

        // Only events of type 800 reload the list. The sticky event is removed whatever its type,
        // so EventBus does not deliver it again to subscribers that register later.
        if (event.getType()==800){
            proofList.refresh(true);

        }
        EventBus.getDefault().removeStickyEvent(event);
    }



}
