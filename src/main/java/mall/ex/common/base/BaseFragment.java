/*
 * Base fragment built on the RxLifecycle support fragment. It builds a page from the subclass
 * layout, optionally under a shared toolbar header, after applying the language saved in
 * SharedPreferences. onAttach stores the host, onCreateView applies the locale, builds the view,
 * binds ButterKnife and calls initView, and onActivityCreated then calls initData, so views exist
 * before data loading starts. The toolbar fields are filled only on the toolbar path, and every
 * title and menu setter checks them for null first. Other helpers cover the keyboard, toasts,
 * ARouter navigation, the stored session row, and a session request whose result goes to the
 * userInfoSession hook.
 */
package mall.ex.common.base;

import android.app.Activity;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Locale;

import mall.ex.GdproApplication;
import mall.ex.R;
import mall.ex.common.bean.SessionBean;
import mall.ex.common.db.SessionDaoOpe;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.builder.GetBuilder;
import mall.ex.common.network.callback.CommonCallBack;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.login.bean.UserInfo;

/**
 * Subclasses must supply getLayoutId, initView and initData; isShowToolBar, setMenuOnClickListener
 * and userInfoSession are optional override points.
 */
public abstract class BaseFragment extends RxFragment {
    //Context
    public Context mContext;
    //Activity
    private Activity mActivity;
    //title
    public TextView mTvTitle;
    //Toolbar
    Toolbar mToolbar;
    //header include
    private LinearLayout parentLinearLayout;
    //Menu
    ImageView mIvMenu;
    //Menu
    TextView mTvMenu;
    //Toast
    private Toast mToast;
    //获取布局文件
    protected abstract int getLayoutId();

    //初始化 view
    protected abstract void initView(View view, Bundle savedInstanceState);
    //设置 data
    protected abstract void initData();
    //设置StatusBar颜色
    private int mStatusBarColor = R.color.mainColorBg;
    //设置StatusBar透明度
    private int mStatusBarAlpha = 0;
    //是否显示ToolBar
    private boolean mShowToolBar = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast assumes the host context is an Activity; initHeadView and
        // baseStartActivityForResult rely on these fields.
        mActivity = (Activity) context;
    }

    /**
     * Builds a Locale straight from the argument and writes it into the resources configuration,
     * e.g. "en" gives new Locale("en"). From Android N it also becomes the default LocaleList and
     * JVM default. The final updateConfiguration makes later lookups through these Resources use
     * it.
     */
    public void languageSeting2(String language){
        Resources resources = getResources();//获取res资源
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();//获取屏幕配置相关信息
        Configuration configuration = resources.getConfiguration();//获取配置相关信息
        Locale _language = new Locale(language);
        configuration.locale = _language;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(_language);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            mContext.createConfigurationContext(configuration);
            Locale.setDefault(_language);
        }



        resources.updateConfiguration(configuration, displayMetrics);//生效

    }

    /**
     * The locale is decided by the stored "language" value read here. "zh_rTW" gives
     * Locale.TAIWAN, "en" gives English and "ko-rKR" gives Locale.KOREA. Any other value,
     * including empty, gives Chinese.
     */
    public void languageSetting(String language){
        Resources resources = getResources();//获取res资源
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();//获取屏幕配置相关信息
        Configuration configuration = resources.getConfiguration();//获取配置相关信息
        Locale _language = Locale.CHINESE;


        String languageLocale = SharedPreferencesUtils.getInstance().getString("language","");
        // From N the choice goes in as a one-entry LocaleList that is also made the process
        // default, and Locale.setDefault takes its first entry, e.g. English for "en".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(Locale.CHINESE);

            if(languageLocale.equals("zh_rTW")){
                localeList = new LocaleList(Locale.TAIWAN);
            }else if(languageLocale.equals("en")){
                localeList = new LocaleList(Locale.ENGLISH);
            }else if(languageLocale.equals("ko-rKR")){
                localeList = new LocaleList(Locale.KOREA);
            }

            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            mContext.createConfigurationContext(configuration);
            Locale.setDefault(localeList.get(0));
        }else {
            if(languageLocale.equals("zh_rTW")){
                configuration.locale = Locale.TAIWAN;
            }else if(languageLocale.equals("en")){
                configuration.locale = Locale.ENGLISH;
            }else if(languageLocale.equals("ko-rKR")){
                configuration.locale = Locale.KOREA;
            }else {
                configuration.locale = _language;
            }
        }
        // Applies the edited configuration to these Resources, so layouts inflated afterwards in
        // onCreateView use the chosen language.
        resources.updateConfiguration(configuration, displayMetrics);//生效
    }

    //初始化头部布局
    public void initHeadView(@LayoutRes int layoutResID, ViewGroup container, LayoutInflater inflater) {
        // Header and page share one vertical LinearLayout that fills its parent. It is added to
        // container here, and onCreateView detaches it again before returning it.
        parentLinearLayout = new LinearLayout(mActivity);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        parentLinearLayout.setLayoutParams(layoutParams);
        container.addView(parentLinearLayout);

        // With attachToRoot true, the header goes into parentLinearLayout and the root is
        // returned, so the lookups below search the whole header. Missing ids leave the fields
        // null.
        View headerView = inflater.inflate(layoutResID, parentLinearLayout, true);
        mTvTitle = (TextView) headerView.findViewById(R.id.tv_title);
        mToolbar = (Toolbar) headerView.findViewById(R.id.toolbar);
        mIvMenu = (ImageView) headerView.findViewById(R.id.iv_menu);
        mTvMenu = (TextView) headerView.findViewById(R.id.tv_menu);
        // Listeners are wired only after the lookups above, because before them the menu fields
        // are null and nothing would be set.
        MenuOnClickListener();
    }

    /**
     * ==============================================================会用到的公共方法=============================================================================================================================
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //先从SharedPreferences语言文件中读取语言设置
        String languegSF = SharedPreferencesUtils.getInstance().getString("language","");
        // Only a non-empty stored value triggers languageSetting, so without a saved choice the
        // current locale stays.
        if(!languegSF.equals("")){
            languageSetting(SharedPreferencesUtils.getInstance().getString("language",""));
        }

        View view;
        //判断是否显示ToolBar
        if (isShowToolBar()) {
            //初始化ToolBar
            initHeadView(R.layout.public_toolbar, container, inflater);
            //处理复用问题
            if (parentLinearLayout != null) {
                // The fragment manager adds the returned view to container itself, so it must have
                // no parent. initHeadView attached it, hence the removal.
                ViewGroup parent2 = (ViewGroup) parentLinearLayout.getParent();
                if (parent2 != null) {
                    parent2.removeView(parentLinearLayout);
                }
            }
            // With attachToRoot true, inflate returns parentLinearLayout, so view is the wrapper
            // holding toolbar then page. That wrapper is what ButterKnife binds and the fragment
            // returns.
            view = inflater.inflate(getLayoutId(), parentLinearLayout, true);
        } else {
            // Without the toolbar, the page takes container's layout params but is left unattached
            // for the fragment manager.
            view = inflater.inflate(getLayoutId(), container, false);
        }
        // Binding comes before initView so the bound fields are set when the subclass uses them.
        ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        return view;
    }

    /**
     * 是否显示ToolBar
     */
    public boolean isShowToolBar() {
        // Defaults to false, so the toolbar path runs only in subclasses that override this.
        return mShowToolBar;
    }

    /**
     * The icon and the text menu both forward to setMenuOnClickListener, so one override handles
     * either.
     */
    public void MenuOnClickListener () {
        //设置图片点击监听
        if (mIvMenu != null) {
            mIvMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setMenuOnClickListener();
                }
            });
        }
        //设置文字点击监听
        if (mTvMenu != null) {
            mTvMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setMenuOnClickListener();
                }
            });
        }
    }

    // 子类重载此方法来实现菜单图标的点击事件
    public void setMenuOnClickListener() { }

    /**
     * 设置右上文字
     */
    public void setMenu(CharSequence title) {
        //设置文字
        if (mIvMenu != null && mTvMenu != null) {
            // Text and icon share the menu slot, and showing one hides the other. Nothing happens
            // unless both views were found in the toolbar layout.
            mIvMenu.setVisibility(View.GONE);
            mTvMenu.setVisibility(View.VISIBLE);
            mTvMenu.setText(title);
        }
    }


    /**
     * 设置右上图标
     */
    public void setMenu(Drawable icon) {
        if (mIvMenu != null && mTvMenu != null) {
            //设置图片
            mIvMenu.setVisibility(View.VISIBLE);
            mTvMenu.setVisibility(View.GONE);
            mIvMenu.setImageDrawable(icon);
        }
    }

    /**
     * 设置右上图标
     */
    public void setMenu(int resId) {
        if (mIvMenu != null && mTvMenu != null) {
            //设置图片
            mIvMenu.setVisibility(View.VISIBLE);
            mTvMenu.setVisibility(View.GONE);
            mIvMenu.setImageResource(resId);
        }
    }

    /**
     * 设置TilteText
     */
    public void setTitle(CharSequence title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so initData can fill views that initView already set up.
        initData();
    }

     /**
     * ==============================================================会用到的公共方法=============================================================================================================================
     */

    public void hideSoftKeyboard() {
        // getActivity() must be non-null, so this works only while the fragment is attached. With
        // no focused view or no window token, nothing happens.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                imm.showSoftInput(view, 0);
            }
        }
    }

    public int getStatusBarColor() {
        // Color resource and alpha are only stored and returned here; the defaults are mainColorBg
        // and 0.
        return mStatusBarColor;
    }

    public void setStatusBarColor(int mStatusBarColor) {
        this.mStatusBarColor = mStatusBarColor;
    }

    public int getStatusBarAlpha() {
        return mStatusBarAlpha;
    }

    public void setStatusBarAlpha(int mStatusBarAlpha) {
        this.mStatusBarAlpha = mStatusBarAlpha;
    }

    /**
     * 页面路由
     */
    public void baseStartActivity(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * 页面路由(传递参数时使用)
     *
     * @param path (传递参数)
     */
    public Postcard baseStartActivityWith(String path) {
        // Returns the Postcard without navigating, so the caller can add extras and then call
        // navigation().
        return ARouter.getInstance().build(path);
    }

    /**
     * 页面路由(带请求码，等待返回结果)
     */
    public void baseStartActivityForResult(String path, int requestCode) {
        // The cast needs the context from onAttach. The route is started from that Activity with
        // requestCode, so the result is delivered there.
        ARouter.getInstance().build(path).navigation((Activity) mContext, requestCode);
    }

    /**
     * Toast
     */
    public void showToast(String msg) {
        // The Toasty config is shared and reapplied on every call, with text size 14 and queueing
        // turned off.
        Toasty.Config.getInstance().setTextSize(14) //设置字大小
                .allowQueue(false).apply(); // 是否可重复显示

        // Concatenating with "" turns a null msg into the text "null" instead of failing.
        Toasty.normal(mContext, ""+msg).show();
    }


    protected void showMsg(Throwable e) {
        // The loading dialog closes on every failure, even when no toast follows.
        DialogUtils.dismissDialogLoading();

        // Only the cause is checked. A Throwable without a cause shows nothing, and a cause
        // without message text shows the net_error string.
        Throwable type = e.getCause();
        if (type!=null){
            if (!TextUtils.isEmpty(type.getMessage())) {
                showToast(type.getMessage());
            }else {
                showToast(getString(R.string.net_error));
            }
        }
    }


    /**============================================================================获取Session===============================================================================**/
    protected SessionBean obtainSessionBean(){
        // Returns the first stored session row, or null when the query returns null or an empty
        // list.
        List<SessionBean> sessList = SessionDaoOpe.queryAll(GdproApplication.mContext);
        if(sessList != null && sessList.size() > 0){
            return sessList.get(0);
        }else{
            return null;
        }
    }

    /**
     * Hook that receives the parsed user from getSession, or null on either failure path.
     */
    public void userInfoSession(UserInfo userInfo){

    }

        //userInfo
    public void getSession() {
        GetBuilder getBuilder = RequestUtils.get().url("/api/user/session");
        //触发请求
        getBuilder.build().compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new CommonCallBack() {

            @Override
            protected void onError(String errorCode) {
                // The error string is shown as given, and the hook receives null.
                showToast(errorCode);
                userInfoSession(null);
            }
            @Override
            protected void onSuccess(String data) {
                UserInfo userInfo = RequestUtils.getGson().fromJson(data, UserInfo.class);
                // The raw JSON and the chosen fields are saved before the hook runs, so the hook
                // sees preferences that are already updated.
                SharedPreferencesUtils.getInstance().saveData("USERINFO_JSON", data);
                SharedPreferencesUtils.getInstance().saveData("mobile",userInfo.getMobile());
                SharedPreferencesUtils.getInstance().saveData("isHasSafeWord",userInfo.isHasSafeWord());
                SharedPreferencesUtils.getInstance().saveData("KYC_STATUS",userInfo.getKycStatus());
                SharedPreferencesUtils.getInstance().saveData("isLogin",userInfo.isLogin());
                userInfoSession(userInfo);
            }

            @Override
            protected void onCallBackError(Throwable throwable) {
                // Transport failures go through showMsg, which also closes the loading dialog, and
                // then the hook receives null.
                showMsg(throwable);
                userInfoSession(null);
            }
        });
    }


    //sessionBean
    public void userSession(SessionBean sessionBean){

    }

}
