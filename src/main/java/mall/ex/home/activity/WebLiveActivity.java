/*
 * Shows a web page in a WebView with a progress bar; type 1 (product detail) also changes styling
 * and titles. initView sets the toolbar title and, for type 1, a white toolbar. initData
 * configures the WebView, keeps it hidden until loading reaches 100, adds the "client" JS bridge
 * for type 1 and loads url. The back key walks the web history before leaving the screen. onPause
 * and onResume forward to the WebView through reflection, and pausing one specific live page also
 * posts a SwitchTabEvent.
 */
package mall.ex.home.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.lang.reflect.InvocationTargetException;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.utils.StatusBarUtil;
import mall.ex.event.CartClickedEvent;
import mall.ex.home.bean.SwitchTabEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mall/WebLiveActivity")
public class WebLiveActivity extends BaseAppCompatActivity {


    @BindView(R.id_2.wv_details)
    WebView wvDetails;
    @Autowired
    String title;
    @Autowired
    String url;
    @Autowired
    int type; //0普通的网址，1商品详情
    @BindView(R.id_2.pb_loading)
    ProgressBar pbLoading;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_webh5_loading;
    }


    @Override
    protected void initView() {
        // Shows the title from the intent; for type 1 the page's own title may later replace it in
        // onReceivedTitle.
        setTitle(title);
        // Type 1 uses a white toolbar with a light-mode status bar, a dark back icon and a dark
        // title.
        if (type == 1) {
            StatusBarUtil.setStatusBarMode(this, true, R.color.colorWhiteMain);
            mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_black2_24dp);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorWhiteMain));
            mTvTitle.setTextColor(getResources().getColor(R.color.black333));
        }
    }


    @Override
    protected void initData() {
        // Hidden until onProgressChanged reports 100, so the user sees the progress bar instead of
        // a half-drawn page.
        wvDetails.setVisibility(View.GONE);
        wvDetails.getSettings().setLoadWithOverviewMode(true);
        wvDetails.getSettings().setJavaScriptEnabled(true);
        wvDetails.getSettings().setBlockNetworkImage(false);
        wvDetails.getSettings().setLoadsImagesAutomatically(true);
        wvDetails.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wvDetails.getSettings().setUseWideViewPort(true);
        // Every load goes to the network instead of the cache.
        wvDetails.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvDetails.getSettings().setDomStorageEnabled(true);
        wvDetails.requestFocus();
        wvDetails.getSettings().setSupportZoom(true);
        wvDetails.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Lets page media start playing without a user tap.
        wvDetails.getSettings().setMediaPlaybackRequiresUserGesture(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            wvDetails.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets HTTPS pages load some HTTP subresources.
            wvDetails.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }
        // Local file access stays on, while pages loaded from file URLs may not read other files
        // or other origins.
        wvDetails.getSettings().setAllowFileAccess(true);
        wvDetails.getSettings().setAllowFileAccessFromFileURLs(false);
        wvDetails.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wvDetails.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links stay inside this WebView. Alipay links go to the system as
                // an ACTION_VIEW intent, and if no app handles them, the error is only printed.
                // Both cases return true so the WebView does not also load the link; any other
                // scheme returns false and is left to the WebView.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    wvDetails.loadUrl(url);
                    return true;
                } else if (url.startsWith("alipay")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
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
                // At 100 the page is shown and the bar hidden. Any later value below 100 hides the
                // page again, so every new navigation starts with the bar visible.
                if (newProgress == 100) {
                    pbLoading.setProgress(newProgress);
                    pbLoading.setVisibility(View.GONE);//隐藏进度条
                    wvDetails.setVisibility(View.VISIBLE);
                } else {
                    pbLoading.setProgress(newProgress);
                    pbLoading.setVisibility(View.VISIBLE);
                    wvDetails.setVisibility(View.GONE);
                }
            }

            //获取title
            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                super.onReceivedTitle(view, webTitle);
                if (type == 1) {
                    // Titles longer than 12 characters are cut to their first 10 characters plus
                    // "...". A 13-character title becomes 10 + 3 = 13 characters, while a
                    // 12-character title is shown whole. Only type 1 follows the page title.
                    if (webTitle.length() > 12) {
                        WebLiveActivity.this.setTitle(webTitle.substring(0, 10) + "...");
                    } else {
                        WebLiveActivity.this.setTitle(webTitle);
                    }
                }
            }
        });
        // Registered before loadUrl so that the page being loaded can reach the bridge as
        // "client"; type 0 pages get no bridge.
        if (type == 1)
            wvDetails.addJavascriptInterface(new JSInterface1(), "client");
        wvDetails.loadUrl(url);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history, and only closes the screen when there is
        // no page left to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvDetails.canGoBack()) {
            wvDetails.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartClickEvent(CartClickedEvent event) {
        finish();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Calls WebView.onPause reflectively; any lookup or call failure is caught so the
            // activity's own pause still completes.
            wvDetails.getClass().getMethod("onPause").invoke(wvDetails, (Object[]) null);
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Runs on every pause of this one live page, including when another screen covers it, and
        // each time asks for tab 0 to be shown.
        if("https://live.example/livedetail-100000".equals(url)){
            EventBus.getDefault().post(new SwitchTabEvent(0));

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Calls WebView.onResume reflectively, to match the pause above.
            wvDetails.getClass().getMethod("onResume").invoke(wvDetails, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * Exposed to type 1 pages as "client"; page script calls jump with a product id to open the
     * product detail screen at level 1.
     */
    class JSInterface1 {

        @JavascriptInterface
        public void jump(String productId) {
            baseStartActivityWith("/mall/ProductDetailActivity")
                    .withString("id", productId)
                    .withInt("level",1)
                    .navigation();

        }
    }
}
