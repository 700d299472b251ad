/*
 * Base for a view that loads one list over the network and shows it in a RecyclerView. The
 * constructor inflates a shared layout and wires up a CommonAdapter. The subclass supplies the
 * item layout, the row binding and the layout manager. getDataList sends a GET or POST built from
 * fillUrl and fillParams, turns the response into items with parseListDataAndFillTotal and
 * replaces the adapter's data. The loading dialog shown at the start is dismissed in every
 * success, error and stop callback. The request is tied to the activity, so it ends when the
 * activity is destroyed.
 */
package mall.ex.common.widget;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.adapter.CommonAdapter;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.builder.GetBuilder;
import mall.ex.common.network.builder.PostBuilder;
import mall.ex.common.network.callback.CommonCallBack;
import mall.ex.common.utils.DialogUtils;

/**
 *RecyclerView封装 关联数据源父类
 */
public abstract class AbsNetRecycleView<T> {

    protected View rootView;
    protected RecyclerView recyclerView;
    protected CommonAdapter adapter;
    /**
     * Starting list handed to the adapter when it is created.
     */
    protected List<T> dataList = new ArrayList<>();
    protected BaseAppCompatActivity activity;

    /**
     * init runs inside this constructor and calls fillItemLayout and fillLayoutManger, so subclass
     * overrides run before the subclass's own fields are assigned and must not depend on them.
     */
    public AbsNetRecycleView(BaseAppCompatActivity activity) {
        this.activity = activity;
        init();
    }

    public View getRootView() {
        return rootView;
    }

    private void init() {
        rootView = View.inflate(activity, R.layout.public_recyclerview, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id_2.rv_public_recyclerview);
        initAdapter();
    }

    /*----------相关网络配置-------------------------------------------------------*/
    //拼接请求url
    public abstract String fillUrl();

    //请求类型 true:post false:get
    public abstract boolean isPost();

    //加载参数
    public abstract Map<String, String> fillParams();

    //list数据
    public abstract List<T> parseListDataAndFillTotal(String s);

    //请求加载
    protected boolean isShowLoading() {
        // Override to return false so the list loads without the dialog.
        return true;
    }

    /**
     * The constructor does not call this, so the owner calls it after construction. Each call
     * replaces the whole list rather than appending to it.
     */
    public void getDataList() {
        if (isShowLoading()) {
            DialogUtils.showDialogLoading(activity);
        }
        if (isPost()) {
            // The POST and GET branches carry the same callbacks, so changing how results are
            // handled means changing both.
            PostBuilder postBuilder = RequestUtils.post();
            postBuilder.url(fillUrl())
                    .params(fillParams())
                    .build()
                    .compose(activity.<String>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CommonCallBack() {
                        @Override
                        protected void onError(String s) {
                            error(s);
                        }

                        @Override
                        protected void onSuccess(String jsonData) {
                            // The parser must return a non-null list, because size() is called on
                            // it; an empty list puts a freshly inflated empty view in place.
                            List<T> data = parseListDataAndFillTotal(jsonData);
                            adapter.setNewData(data);
                            if (data.size() <= 0) {
                                adapter.setEmptyView(fillEmptyView());
                            }
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onCallBackError(Throwable e) {
                            // onError gets a message string and toasts it through error, while
                            // this callback gets a Throwable and passes it to activity.showMsg.
                            adapter.loadMoreFail();
                            activity.showMsg(e);
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onStopRefresh() {
                            DialogUtils.dismissDialogLoading();
                        }
                    });
        } else {
            GetBuilder getBuilder = RequestUtils.get();
            getBuilder.url(fillUrl())
                    .params(fillParams())
                    .build()
                    .compose(activity.<String>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CommonCallBack() {
                        @Override
                        protected void onError(String s) {
                            error(s);
                        }

                        @Override
                        protected void onSuccess(String jsonData) {
                            List<T> data = parseListDataAndFillTotal(jsonData);
                            adapter.setNewData(data);
                            if (data.size() <= 0) {
                                adapter.setEmptyView(fillEmptyView());
                            }
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onCallBackError(Throwable e) {
                            adapter.loadMoreFail();
                            activity.showMsg(e);
                            DialogUtils.dismissDialogLoading();
                        }

                        @Override
                        protected void onStopRefresh() {
                            DialogUtils.dismissDialogLoading();
                        }
                    });
        }
    }

    private void error(String s) {
        activity.showToast(s);
        DialogUtils.dismissDialogLoading();
    }

    /*-----------------相关自配置及ui------------------------------------------------------------------*/
    private void initAdapter() {
        // The adapter is built first because it needs fillItemLayout, and the layout manager is
        // set before the adapter is bound to the RecyclerView.
        adapter = createAdapter();
        adapter.openLoadAnimation(fillAnimationType());
        // The first two items are shown without the opening animation.
        adapter.setNotDoAnimationCount(2);
        recyclerView.setLayoutManager(fillLayoutManger());
        adapter.bindToRecyclerView(recyclerView);
        // Paging is off, so each load shows one full list.
        adapter.setEnableLoadMore(false);
        // The placeholder appears until the first request returns items.
        adapter.setEmptyView(fillEmptyView());
        recyclerView.setAdapter(adapter);
    }

    public CommonAdapter getAdapter() {
        return adapter;
    }

    //填充emptyView
    protected View fillEmptyView() {
        View emptyView = View.inflate(activity, R.layout.empty_view_no_data, null);
        return emptyView;
    }

    //动画类型，默认从下往上
    protected int fillAnimationType() {
        return 3;
    }

    //填充item布局
    protected abstract int fillItemLayout();

    //填充布局管理
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Overriding this method also drops the divider, because the decoration is added here as a
        // side effect of choosing the layout manager.
        DividerItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.custom_divider));
        recyclerView.addItemDecoration(decoration);
        return manager;
    }

    private CommonAdapter<T> createAdapter() {
        // Each row is bound through convertItem, so a subclass supplies only the item layout and
        // the binding.
        return new CommonAdapter<T>(fillItemLayout(), dataList) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                convertItem(helper, item);
            }
        };
    }

    //item
    protected abstract void convertItem(BaseViewHolder helper, T item);

}
