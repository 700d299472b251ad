/*
 * Shows a "精选专栏" screen: a VideoProductList view is placed into ll_main and loaded when the screen
 * opens and again on refreshSelf. Tapping a row opens the player route for that video, and a
 * CartClickedEvent closes the screen.
 */
package mall.ex.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.event.CartClickedEvent;
import mall.ex.home.bean.VideoProductBean;
import mall.ex.home.list.VideoProductList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mall/VideoListActivity")
public class VideoListActivity extends BaseAppCompatActivity {

    @BindView(R.id_2.ll_main)
    LinearLayout ll_main;
    VideoProductList financialIncomeList;
    BaseQuickAdapter adapter;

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
        setTitle("精选专栏");

        financialIncomeList = new VideoProductList(this);
        // ll_main must already be bound by the time initView runs, because the list's root view is
        // added straight into it.
        ll_main.addView(financialIncomeList.getRootView());
        // The same refresh(true) call is reused by refreshSelf, so pull-to-refresh and the first
        // load behave alike.
        financialIncomeList.refresh(true);
        adapter = financialIncomeList.getAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is assumed to hold VideoProductBean.RecordsBean items. The
                // video id, the numeric id and the whole record (as a Parcelable) are all passed
                // to the player screen.
                VideoProductBean.RecordsBean item = (VideoProductBean.RecordsBean) adapter.getData().get(position);
                baseStartActivityWith("/mall/AlivcPlayerActivityMy").withString("videoId", item.getVideoId())
                        .withInt("id",item.getId())
                        .withParcelable("videoBean", item)
                        .navigation();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartClickEvent(CartClickedEvent event) {
        // The screen closes first, and then the event is removed in case it was posted sticky, so
        // subscribers created later do not receive it again.
        finish();
        EventBus.getDefault().removeStickyEvent(event);
    }
}
