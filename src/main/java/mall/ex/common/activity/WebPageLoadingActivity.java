/*
 * Generic in-app web page. It reads url, title and type from the launching intent and loads the
 * page with JavaScript and DOM storage on. Links stay inside the same WebView, a progress bar
 * follows loading, and the back key walks the page history before leaving.
 */
package mall.ex.common.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;

/**
 * 网页：url 是地址，title 是标题；type 为 1 时标题取网页自己的标题。
 */
@Route(path = "/common/WebPageLoading")
public class WebPageLoadingActivity extends BaseAppCompatActivity {
    private WebView wvDetails;
    private ProgressBar pbLoading;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webh5_loading;
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is absent, which keeps the passed title.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {
        // Initial title from the intent; with type 1 it is replaced once the page reports its own
        // title.
        setTitle(getIntent().getStringExtra("title"));
        wvDetails = findViewById(R.id.wv_details);
        pbLoading = findViewById(R.id.pb_loading);
        // Pages that rely on scripts or local storage need both settings on.
        wvDetails.getSettings().setJavaScriptEnabled(true);
        wvDetails.getSettings().setDomStorageEnabled(true);
        // Together these lay the page out at its own width and scale it to fit the screen.
        wvDetails.getSettings().setUseWideViewPort(true);
        wvDetails.getSettings().setLoadWithOverviewMode(true);
        wvDetails.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same WebView keeps it in the page history, which
                // onKeyDown relies on to go back.
                view.loadUrl(url);
                return true;
            }
        });
        wvDetails.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pbLoading.setProgress(newProgress);
                // Hidden at 100 and shown again when a later load reports less.
                pbLoading.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                super.onReceivedTitle(view, webTitle);
                // Only type 1 takes the page's title; any other type keeps the intent's title.
                if (type == 1) {
                    setTitle(webTitle);
                }
            }
        });
        wvDetails.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while there is one; only then does the default back
        // handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvDetails.canGoBack()) {
            wvDetails.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
