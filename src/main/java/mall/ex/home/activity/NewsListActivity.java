/*
 * Shows the announcements list inside the shared common layout and opens a tapped item in a web
 * page. initView wraps a NewsList, mounts its root view into ll_main, keeps its adapter and hooks
 * item clicks. refreshSelf reloads the list through the same NewsList instance, so it depends on
 * initView having run first.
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
import mall.ex.common.network.RetrofitConfig;
import mall.ex.home.bean.NewsBean;
import mall.ex.home.list.NewsList;

@Route(path = "/mall/NewsListActivity")
public class NewsListActivity extends BaseAppCompatActivity {
    @BindView(R.id.ll_main)
    LinearLayout ll_main;


    NewsList financialIncomeList;
    BaseQuickAdapter adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
        setTitle("公告");
        financialIncomeList = new NewsList(this);
        ll_main.addView(financialIncomeList.getRootView());
        adapter = financialIncomeList.getAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The cast assumes the adapter data holds NewsBean.RecordsBean items. The page URL
               // is newsUrl with the item id appended, so an id of 42 gives newsUrl + "42".
               NewsBean.RecordsBean bean = (NewsBean.RecordsBean) adapter.getData().get(position);
                baseStartActivityWith("/common/WebPageLoading")
                        .withString("url", RetrofitConfig.newsUrl+bean.getId())
                        .withString("title","文章详情")
                        .navigation();
            }
        });
    }

    @Override
    protected void refreshSelf() {
        financialIncomeList.refresh(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }
}
