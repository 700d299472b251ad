/*
 * Shows a ProxyPubList in ll_main of R.layout.proxy_pub_fragment. A tap on bt_confirm goes through
 * onClick to jumpFeedback, which passes a fixed url and an empty title to jumpProtocol.
 * jumpProtocol then opens the "/common/WebPageLoading" route with both values as extras.
 */
package mall.ex.personal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import mall.ex.R;
import mall.ex.common.adapter.CommonAdapter;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.personal.list.ProxyPubList;

public class ProxyPublicityFragment extends BaseFragment {
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    ProxyPubList proxyPubList;
    private  CommonAdapter adapter;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // The cast requires the host to be a BaseAppCompatActivity; any other host throws
        // ClassCastException.
        proxyPubList=new ProxyPubList((BaseAppCompatActivity) mContext);
        ll_main.addView(proxyPubList.getRootView());
        // refresh runs only after the list's root view is in ll_main.
        proxyPubList.refresh(true);
        adapter=proxyPubList.getAdapter();

    }

    @OnClick({R.id.bt_confirm})
    public void onClick(View view) {
        // The id check matters only if more ids are added to @OnClick; bt_confirm is the only one
        // listed now.
        if (view.getId() == R.id.bt_confirm) {
            jumpFeedback();
        }
    }

    private void jumpFeedback() {
        String url = "https://cass.qiyukf.com/client?k=YOUR_QIYU_APP_KEY&wp=1&gid=YOUR_QIYU_GROUP_ID&robotShuntSwitch=0";
        // The title is an empty string rather than null, so the web page screen receives "" under
        // "title".
        String title = "";
        jumpProtocol(url, title);
    }

    /**
     * Both values go out as string extras under "url" and "title", and navigation() starts the
     * route.
     */
    private void jumpProtocol(String url, String title) {
        baseStartActivityWith("/common/WebPageLoading")
                .withString("url", url)
                .withString("title", title)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.proxy_pub_fragment;

    }
}
