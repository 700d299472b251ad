/*
 * Shows a web page for a version update in a WebView, with a progress bar. When the starting URL
 * or any URL navigated to contains ".apk", it posts a WebUpDateUrlBackMsgBean on EventBus carrying
 * that URL and whether mMianAndSet equals "mian", then finishes the activity. It is reached by
 * route path, and strUrl and mMianAndSet are injected from intent extras before initData reads
 * them.
 */
package mall.ex.common.activity;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.bean.WebUpDateUrlBackMsgBean;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/common/WebLoadingUpdateActivity")
public class WebLoadingUpdateActivity extends BaseAppCompatActivity {
    @Autowired
    String strUrl;
    @Autowired
    String mMianAndSet;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.wv_details)
    WebView wvDetails;

    @Override
    protected void initView() {
        setTitle(getString(R.string.version_update_title));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        // Overview mode together with the wide viewport fits the page to the screen width.
        // JavaScript is enabled and images load automatically.
        wvDetails.getSettings().setLoadWithOverviewMode(true);
        wvDetails.getSettings().setJavaScriptEnabled(true);
        wvDetails.getSettings().setBlockNetworkImage(false);
        wvDetails.getSettings().setLoadsImagesAutomatically(true);
        wvDetails.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wvDetails.getSettings().setUseWideViewPort(true);
        // indexOf returning anything but -1 means ".apk" appears anywhere in the URL.
        if (strUrl.indexOf(".apk") != -1) {
            // mMianAndSet must be non-null here, since calling equals on null throws. Only the
            // exact value "mian" sends true.
            if (mMianAndSet.equals("mian")) {
                EventBus.getDefault().post(new WebUpDateUrlBackMsgBean(strUrl, true));
            } else {
                EventBus.getDefault().post(new WebUpDateUrlBackMsgBean(strUrl, false));
            }
            finish();
        }
        wvDetails.loadUrl(strUrl);
        wvDetails.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlx) {
                if (urlx.indexOf(".apk") != -1) {
                    if (mMianAndSet.equals("mian")) {
                        EventBus.getDefault().post(new WebUpDateUrlBackMsgBean(urlx, true));
                    } else {
                        EventBus.getDefault().post(new WebUpDateUrlBackMsgBean(urlx, false));
                    }
                    finish();
                }
                wvDetails.loadUrl(urlx);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        wvDetails.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar stays visible while loading and is hidden once progress reaches 100.
                if (newProgress == 100) {
                    pbLoading.setProgress(newProgress);
                    pbLoading.setVisibility(View.GONE);
                } else {
                    pbLoading.setProgress(newProgress);
                    pbLoading.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history and falls back to the default handling
        // only when there is no page to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvDetails.canGoBack()) {
            wvDetails.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true also removes the WebView's cached files on disk.
        wvDetails.clearCache(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webh5_loading;
    }
}
