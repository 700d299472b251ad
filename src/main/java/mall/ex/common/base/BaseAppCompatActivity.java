/*
 * Supplies the base Android activity that the app's screens extend, building a shared page frame
 * and common helpers around three abstract hooks. In onCreate it registers the activity with
 * AppManager, applies any saved language, optionally inflates a standard toolbar into a vertical
 * LinearLayout, and then inflates the subclass layout beneath it before calling initData and
 * initView. Subclasses customize it by overriding no-op hooks such as back,
 * setMenuOnClickListener, refreshSelf, userSession and getWebInfoDataBean, which the toolbar,
 * network and EventBus callbacks invoke. The local session database and SharedPreferences are the
 * state shared across screens through the login, user-id and session helpers.
 */
package mall.ex.common.base;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Locale;

import mall.ex.AppManager;
import mall.ex.GdproApplication;
import mall.ex.R;
import mall.ex.common.bean.SessionBean;
import mall.ex.common.bean.WebInfoBean;
import mall.ex.common.bean.WebInfoDataBean;
import mall.ex.common.db.SessionDaoOpe;
import mall.ex.common.db.WebInfoDaoOpe;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.builder.GetBuilder;
import mall.ex.common.network.callback.CommonCallBack;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.login.bean.UserInfo;
import mall.ex.login.event.LoginSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Rx lifecycle base class, so network streams here can be cut off with bindUntilEvent(DESTROY) and
 * no callback runs after the activity is destroyed.
 */
public abstract class BaseAppCompatActivity extends RxAppCompatActivity {

    /*
     * * 设置头部
     */
    public Toolbar mToolbar;
    /**
     * Read only during onCreate, so changing it afterwards does not rebuild the layout;
     * setContentView also checks it to choose where to inflate.
     */
    protected boolean mShowToolBar = true;
    protected boolean mShowBack = true;
    protected Toast mToast;
    protected boolean mLanguage = true;

    /**
     * Filled only when the standard toolbar layout is inflated; otherwise it stays null.
     */
    protected ImageView mIvMenu;
    TextView mTvMenu;

    public TextView getmTvTitle() {
        return mTvTitle;
    }

    public void setmTvTitle(TextView mTvTitle) {
        this.mTvTitle = mTvTitle;
    }

    protected TextView mTvTitle;

    public TextView getmTvMenu() {
        return mTvMenu;
    }

    public LinearLayout parentLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy so AppManager tracks only live activities.
        AppManager.getInstance().addActivity(this);
        // An empty stored language skips the override and leaves the system locale in place.
        if (!SharedPreferencesUtils.getInstance().getString("language", "").equals("")){
            languageSetting(SharedPreferencesUtils.getInstance().getString("language", ""));
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制为竖屏
        ARouter.getInstance().inject(this);//ARouter
        isSetStatusBarColor();
        // The toolbar must exist before setContentView below, because the page body is inflated
        // into the same parentLinearLayout and must sit under it.
        if (isShowToolBar()) {
            // When a custom toolbar is chosen, initHeadView() must create parentLinearLayout
            // itself, since setContentView inflates into it whenever the toolbar is shown.
            if (isShowCusToolBar()) {
                initHeadView();
            } else {
                initHeadView(R.layout.public_toolbar);
                mTvTitle =  findViewById(R.id.tv_title);
                mToolbar =  findViewById(R.id.toolbar);
                mIvMenu =  findViewById(R.id.iv_menu);
                mTvMenu =  findViewById(R.id.tv_menu);
                MenuOnClickListener();

            }

        }
        //返回键
        if (!isShowCusToolBar() && isShowToolBar() && isShowBack()) {
            mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
            finishActivity();
        }
        // Calls this class's override, so the subclass layout is appended under the toolbar rather
        // than replacing it.
        setContentView(getLayoutId());
        // Binding happens after the full view tree exists, so views in both the toolbar and the
        // body can be bound.
        ButterKnife.bind(this);
        initData();
        initView();
    }



    /**
     * 沉浸式状态栏
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
    }

    /**
     * 是否可以设置状态栏颜色
     *
     * @return boolean
     */
    protected boolean isSetStatusBarColor() {
        return true;
    }

    /**
     * @param enable true=夜间模式，false=日间模式
     */

    public void setDefaultTheme(boolean enable) {
        // Changes the process-wide default, affecting every activity that is recreated afterwards,
        // whereas setEnableNightMode changes only this activity's delegate.
        if (enable) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * 为当前界面单独设置夜间模式
     *
     * @param enable true=夜间模式，false=日间模式
     */
    public void setEnableNightMode(boolean enable) {
        if (enable) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * Replaces whatever is in the window's content view with a fresh vertical LinearLayout and
     * inflates the given header into it as the first child.
     */
    public void initHeadView(@LayoutRes int layoutResID) {
        ViewGroup content =  findViewById(android.R.id.content);
        if (content != null) {
            content.removeAllViews();
        }
        parentLinearLayout = new LinearLayout(this);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        content.addView(parentLinearLayout);

        LayoutInflater.from(this).inflate(layoutResID, parentLinearLayout, true);
    }

    public void initHeadView() {

    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (isShowToolBar()) {
            LayoutInflater.from(this).inflate(layoutResID, parentLinearLayout, true);
        } else {
            super.setContentView(layoutResID);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        //隐藏输入法软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            View locView = getCurrentFocus();
            // Needs a focused view with a window token; without one there is no window to hide the
            // keyboard from, so nothing happens.
            if (locView != null && locView.getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(locView.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 弹出键盘
     */
    public void showSoftKeyboard() {
        //弹出输入法
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            View locView = getCurrentFocus();
            if (locView != null && locView.getWindowToken() != null) {
                // Only shows the keyboard when a focused view has a window token.
                inputMethodManager.showSoftInput(locView, 0);
            }
        }
    }

    /**
     * @return 是否显示头部
     */
    public boolean isShowToolBar() {
        return mShowToolBar;
    }

    /**
     * @return 是否显示后退按钮
     */

    public boolean isShowBack() {
        return mShowBack;
    }

    /**
     * @return 是否显示自定义头部
     */

    public boolean isShowCusToolBar() {
        return false;
    }

    abstract protected int getLayoutId();

    abstract protected void initData();

    abstract protected void initView();

    /**
     * 菜单事件
     */
    public void MenuOnClickListener() {
        // The icon and the text menu both route to the same setMenuOnClickListener hook, so a
        // subclass handles either form in one place.
        if (mIvMenu != null) {
            mIvMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setMenuOnClickListener();
                }
            });
        }
        if (mTvMenu != null) {
            mTvMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setMenuOnClickListener();
                }
            });
        }

    }

    public void setMenuOnClickListener() {

    }

    public void finishActivity() {
        //点击左上方返回键事件
        if (mToolbar != null) {
            // Runs the subclass back() hook before finish(), so back() can still act while the
            // activity is alive.
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back();
                    finish();
                }
            });
        }
    }

    public void back() {
    }

    /**
     * 设置右上方菜单
     */
    public void setMenu(CharSequence title) {
        // These setMenu overloads assume the standard toolbar was inflated; mIvMenu and mTvMenu
        // are otherwise null. Showing one form hides the other.
        mIvMenu.setVisibility(View.GONE);
        mTvMenu.setVisibility(View.VISIBLE);
        mTvMenu.setText(title);
    }

    public void setMenu(Drawable drawable) {
        mIvMenu.setVisibility(View.VISIBLE);
        mTvMenu.setVisibility(View.GONE);
        mIvMenu.setImageDrawable(drawable);
    }

    public void setMenu(@DrawableRes int rid) {
        mIvMenu.setVisibility(View.VISIBLE);
        mTvMenu.setVisibility(View.GONE);
        mIvMenu.setImageResource(rid);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides the framework title and writes only to the toolbar TextView; it is silently
        // ignored when that view does not exist.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    /*
     * *
     * 显示消息
     */
    public void showToast(String msg) {
        Toasty.normal(this, msg).show();
    }

    /*
     * *跳转
     */
    public void baseStartActivity(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public Postcard baseStartActivityWith(String path) {

        // Returns the unsent Postcard so the caller can add extras and then call navigation
        // itself.
        return ARouter.getInstance().build(path);
    }

    public void baseStartActivityForResult(String path, int requestCode) {
        // The result comes back to this activity's onActivityResult with the given requestCode.
        ARouter.getInstance().build(path).navigation(this, requestCode);
    }


    /**
     * //刷新
     */
    protected void refreshSelf() {
    }

    /**
     * //刷新数据
     */
    public void notifyDataFragment() {

    }

    /*
     * *
     * 语言
     */
    public void languageSetting(String language) {
        //App语言
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        Locale locale = Locale.CHINESE;
        // The locale comes from the stored "language" preference. "zh_rTW", "en" and "ko-rKR" map
        // to Taiwan, English and Korea, and any other value, for example "fr", falls back to
        // Chinese.
        String string = SharedPreferencesUtils.getInstance().getString("language", "");
        // API 24 and above set a LocaleList; older versions can only set the single config.locale
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList locales = new LocaleList(Locale.CHINESE);
            if (string.equals("zh_rTW")) {
                locales = new LocaleList(Locale.TAIWAN);
            } else if (string.equals("en")) {
                locales = new LocaleList(Locale.ENGLISH);
            } else if (string.equals("ko-rKR")) {
                locales = new LocaleList(Locale.KOREA);
            }
            LocaleList.setDefault(locales);
            config.setLocales(locales);
            createConfigurationContext(config);
            // The default JVM locale follows the chosen language on this path.
            Locale.setDefault(locales.get(0));
        } else {
            if (string.equals("zh_rTW")) {
                config.locale = Locale.TAIWAN;
            } else if (string.equals("en")) {
                config.locale = Locale.ENGLISH;
            } else if (string.equals("ko-rKR")) {
                config.locale = Locale.KOREA;
            } else {
                config.locale = locale;
            }
        }
        // Applied to this activity's Resources, so strings loaded after this call, including those
        // in the layout inflated later in onCreate, use the chosen language.
        resources.updateConfiguration(config, dm);
    }

    public void getWebInfo() {
        GetBuilder getBuilder = RequestUtils.get().url("/api/index/webInfo1");
        // The subscription ends at DESTROY, so neither callback fires for a screen that has
        // already gone away.
        getBuilder.build().compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new StringCallBack<WebInfoBean>() {
                    @Override
                    public void onCallBackNext(final WebInfoBean bean) {
                        // Deleting before inserting keeps the cache to the latest server response
                        // instead of accumulating rows.
                        WebInfoDaoOpe.deleteData(BaseAppCompatActivity.this);
                        WebInfoDaoOpe.insertData(BaseAppCompatActivity.this, bean.getData());
                        getWebInfoDataBean(bean.getData());
                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        //请求失败时使用本地缓存
                        List<WebInfoDataBean> dataBeans = WebInfoDaoOpe.queryAll(BaseAppCompatActivity.this);
                        // On failure the first cached row is used, or an empty WebInfoDataBean
                        // when the cache is empty, so the getWebInfoDataBean hook still receives a
                        // non-null bean.
                        if (dataBeans.size() > 0) {
                            getWebInfoDataBean(WebInfoDaoOpe.queryAll(BaseAppCompatActivity.this).get(0));
                        } else {
                            getWebInfoDataBean(new WebInfoDataBean());
                        }
                    }
                });
    }

    public void getWebInfoDataBean(WebInfoDataBean webInfoDataBean) {

    }

    protected boolean isLogin() {
        List<SessionBean> sessionBeans = SessionDaoOpe.queryAll(GdproApplication.mContext);
        // A null or empty session table counts as logged out, and one or more rows counts as
        // logged in.
        if (sessionBeans == null || (sessionBeans != null && sessionBeans.size() <= 0)) {
            return false;
        }
        return true;
    }

    protected int getUserIdMy() {
        List<SessionBean> sessionBeans = SessionDaoOpe.queryAll(GdproApplication.mContext);
        if (sessionBeans != null && sessionBeans.size() > 0) {
            return sessionBeans.get(0).getId();
        }
        // -1 signals that no session is stored.
        return -1;
    }

    /** Stores the logged-in user as the one local session that the older pages read. */
    protected void saveSession(UserInfo userInfo) {
        SessionBean sessionBean = new SessionBean();
        // parseInt throws NumberFormatException for a non-numeric id; because it runs before
        // deletData, a bad id leaves the old session row in place.
        sessionBean.setId(Integer.parseInt(userInfo.getId()));
        sessionBean.setLoginName(userInfo.getMobile());
        sessionBean.setNick(userInfo.getNickName());
        sessionBean.setSafeword(userInfo.isHasSafeWord());
        // Deleting first keeps a single row, which isLogin, getUserIdMy and obtainSessionBean read
        // through get(0).
        SessionDaoOpe.deletData(GdproApplication.mContext);
        SessionDaoOpe.insertData(GdproApplication.mContext, sessionBean);
    }

    protected SessionBean obtainSessionBean() {
        List<SessionBean> sessionBeans = SessionDaoOpe.queryAll(GdproApplication.mContext);
        if (sessionBeans != null && sessionBeans.size() > 0) {
            return sessionBeans.get(0);
        }
        // Callers must handle null when no one is logged in.
        return null;
    }

    protected void copeClipSuccess(TextView textView) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData clipData = ClipData.newPlainText("copy data", textView.getText());
        // Puts a plain-text clip labelled "copy data" on the clipboard, replacing the current one,
        // then confirms with a toast.
        cm.setPrimaryClip(clipData);
        showToast(getString(R.string.mine_copy_success));
    }

    protected void copeClipSuccess(String string) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData clipData = ClipData.newPlainText("copy data", string);
        cm.setPrimaryClip(clipData);
        showToast(getString(R.string.mine_copy_success));
    }

    protected void pasteClipSuccess(TextView textView) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of a plain-text clip is read. A non-text clip does nothing without
        // any message, and a text clip with null text shows the no-data toast.
        if (cm.hasPrimaryClip()) {
            if (cm.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData clipData = cm.getPrimaryClip();
                ClipData.Item item = clipData.getItemAt(0);
                CharSequence textcontentcontent = item.getText();
                if (textcontentcontent == null) {
                    showToast(getString(R.string.no_paste_data));
                } else {
                    textView.setText(textcontentcontent);
                }
            }
        }
    }

    protected boolean isExistOnClip() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm.hasPrimaryClip()) {
            if (cm.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData clipData = cm.getPrimaryClip();
                ClipData.Item item = clipData.getItemAt(0);
                CharSequence textcontentcontent = item.getText();
                if (textcontentcontent == null) {
                    return false;
                } else {
                    // Returns true only when the first plain-text clip item contains the substring
                    // "770". Empty, non-text or null-text clips all give false.
                    if (textcontentcontent.toString().contains("770")) {
                        return true;
                    } else {
                        return false;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 添加黑色半透明背景
     */

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the whole window's opacity, where 1.0f is opaque and, for example, 0.5f shows it at
        // half opacity.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    protected void share(String msg) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "分享");//主题
        // The shared text is the given message prefixed with a fixed recommendation phrase, and
        // the user picks the target app from the system chooser.
        intent.putExtra(android.content.Intent.EXTRA_TEXT, "推荐您使用一款软件:" + msg);//内容
        startActivity(Intent.createChooser(intent, "分享"));
    }

    public void userSession(UserInfo userInfo) {
    }

    public void getSession() {
        GetBuilder getBuilder = RequestUtils.get().url("/api/user/session");
        getBuilder.build().compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBack() {
                    @Override
                    protected void onError(final String msg) {
                        showToast(msg);
                    }

                    @Override
                    protected void onSuccess(final String jsonObjectData) {
                        // The raw JSON and several fields are stored in SharedPreferences before
                        // userSession runs, so the hook and later screens read the same stored
                        // values.
                        UserInfo userInfo = RequestUtils.getGson().fromJson(jsonObjectData, UserInfo.class);
                        SharedPreferencesUtils.getInstance().saveData("USERINFO_JSON", jsonObjectData);
                        SharedPreferencesUtils.getInstance().saveData("mobile", userInfo.getMobile());
                        SharedPreferencesUtils.getInstance().saveData("isHasSafeWord", userInfo.isHasSafeWord());
                        SharedPreferencesUtils.getInstance().saveData("isLogin", userInfo.isLogin());
                        SharedPreferencesUtils.getInstance().saveData("KYC_STATUS", userInfo.getKycStatus());
                        userSession(userInfo);
                    }

                    @Override
                    protected void onCallBackError(final Throwable throwable) {
                        showMsg(throwable);
                    }
                });
    }

    public void showMsg(Throwable throwable) {
        DialogUtils.dismissDialogLoading();
        // Only the cause's message is shown. A cause without a message shows the generic network
        // error, and a throwable with no cause dismisses the loading dialog without any toast.
        Throwable cause = throwable.getCause();
        if (cause != null) {
            if (!TextUtils.isEmpty(cause.getMessage())) {
                showToast(cause.getMessage());
            } else {
                showToast(getString(R.string.net_error));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // 注册EventBus
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration stays in place across onStop and is released only here, so stopped
        // activities in the back stack still receive events.
        EventBus.getDefault().unregister(this);
        AppManager.getInstance().removeActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        // Each registered activity refreshes through its refreshSelf hook.
        refreshSelf();
        // Removing the sticky copy means activities that register later do not receive this same
        // login event when they register.
        EventBus.getDefault().removeStickyEvent(loginSuccessEvent);
    }

    @Override
    protected void onResume() {
        //友盟
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }
}
