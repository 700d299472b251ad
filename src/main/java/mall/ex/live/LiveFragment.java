/*
 * Shows a live web page inside a fragment, with a progress bar that stands in for the page until
 * it has finished loading. initData configures the WebView, installs a client that sends alipay
 * links to the system, and installs a chrome client that switches between the progress bar and the
 * page. It then loads a fixed page address. onResume takes key focus on the fragment's root view,
 * so the back key steps back through the web history before the host handles it.
 */
package mall.ex.live;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import mall.ex.R;
import mall.ex.common.base.BaseFragment;

public class LiveFragment extends BaseFragment {

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.wv_details)
    WebView wvDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webh5_loading;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        // The page starts hidden and is revealed only by onProgressChanged once progress reaches
        // 100.
        wvDetails.setVisibility(View.GONE);
        wvDetails.getSettings().setLoadWithOverviewMode(true);
        wvDetails.getSettings().setJavaScriptEnabled(true);  //设置支持javascript脚本
        wvDetails.getSettings().setBlockNetworkImage(false);
        wvDetails.getSettings().setBuiltInZoomControls(true); //设置具有缩放功能
        wvDetails.getSettings().setLoadsImagesAutomatically(true);  //支持自动加载图片
        wvDetails.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); //设置渲染优先级
        wvDetails.getSettings().setUseWideViewPort(true); //设置此属性，可任意比例缩放
        // With LOAD_NO_CACHE every load goes to the network rather than using cached responses.
        wvDetails.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //设置加载模式
        wvDetails.getSettings().setDomStorageEnabled(true); //启用或禁用DOM缓存。
        wvDetails.requestFocus();
        wvDetails.getSettings().setSupportZoom(true);

        wvDetails.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") && url.startsWith("https:")) {
                    wvDetails.loadUrl(url);
                    return true;
                }
                //处理支付宝支付
                if (url.startsWith("alipay")) {
                    // alipay URLs are passed to the system as an ACTION_VIEW intent, and returning
                    // true keeps the WebView from loading them. If no installed app handles the
                    // scheme, startActivity throws ActivityNotFoundException, which is logged.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }else{
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });

        wvDetails.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Any progress below 100 hides the page again and shows the bar, so later
                // navigations also show the bar until they finish.
                if (newProgress == 100) {
                    //结束
                    pbLoading.setProgress(newProgress);
                    pbLoading.setVisibility(View.GONE);
                    wvDetails.setVisibility(View.VISIBLE);
                } else {
                    //开始
                    pbLoading.setProgress(newProgress);
                    pbLoading.setVisibility(View.VISIBLE);
                    wvDetails.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

        });
        wvDetails.loadUrl("https://vzan.com/live/livedetail-301802216");

    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus, or its key listener
        // receives no back key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so the down and up events of a single press move back
                // only one page.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {//表示按返回键 时的操作
                    if (wvDetails.canGoBack()) {
                        wvDetails.goBack();// 后退
                        return true;
                    } else {
                        // Returning false when there is no web history leaves the back press to
                        // the host activity.
                        return false;
                    }
                }
                return false;
            }
        });
    }
}
