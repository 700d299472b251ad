/*
 * Base activity built on the RxLifecycle support fragment activity. onCreate applies the saved
 * language, locks portrait, colors the status bar, injects ARouter parameters and then builds the
 * screen. With the toolbar on, which is the default, initHeadView replaces the content frame with
 * a vertical LinearLayout holding the shared toolbar. The overridden setContentView then appends
 * the subclass layout beneath it. ButterKnife binds next, then initData and initView run in that
 * order.
 */
package mall.ex.common.base;

import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import java.util.Locale;

import mall.ex.R;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.common.utils.StatusBarUtil;

public abstract class BaseFragmentActivity extends RxFragmentActivity {
    /**  获取布局文件 **/
    protected abstract int getLayoutId();
    /**  初始化 view **/
    protected abstract void initView();
    /**  设置 data **/
    protected abstract void initData();

    /**  title **/
    private TextView mTvTitle;
    /**  right_title **/
    private ImageView mIvMenu;
    /**  Toolbar **/
    private Toolbar mToolbar;
    //header include
    private LinearLayout parentLinearLayout;

    /**  setContentView **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //先从SharedPreferences语言文件中读取语言设置
        String languegSF = SharedPreferencesUtils.getInstance().getString("language","");
        // Only a non-empty stored language is applied. It runs before setContentView, so the page
        // inflates with that locale's resources.
        if(!languegSF.equals("")){
            languageSeting(SharedPreferencesUtils.getInstance().getString("language",""));
        }



        //设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //设置statusBar颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimaryDark), 0);
        // 绑定路由
        ARouter.getInstance().inject(this);

        // The toolbar views are looked up as soon as the header exists, before setContentView adds
        // the page.
        if (isShowToolBar()) {
            //初始化ToolBar
            initHeadView(R.layout.public_toolbar);

            //获取title
            mTvTitle = (TextView) findViewById(R.id.tv_title);
            //获取toolBar
            mToolbar = findViewById(R.id.toolbar);
            //获取right_title
            mIvMenu = (ImageView) findViewById(R.id.iv_menu);

        }

        // Expects mToolbar from the branch above, so a subclass that turns the toolbar off also
        // needs isShowBack to return false. The back arrow then finishes the activity.
        if (isShowBack()) {
            mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
            finishActivity();
        }

        //获取布局文件
        setContentView(getLayoutId());

        // Binding waits until the page layout is in place, so ButterKnife can find its views.
        ButterKnife.bind(this);

        //返回数据
        initData();
        //返回View
        initView();
    }

    /**
     * The locale comes straight from the argument, e.g. "ko" builds new Locale("ko"), and is then
     * applied as in languageSeting.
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
            createConfigurationContext(configuration);
            Locale.setDefault(_language);
        }
        resources.updateConfiguration(configuration, displayMetrics);//生效

    }

    public void languageSeting(String language){
        Resources resources = getResources();//获取res资源
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();//获取屏幕配置相关信息
        Configuration configuration = resources.getConfiguration();//获取配置相关信息
        Locale _language = Locale.CHINESE;


        // The stored "language" value read here decides the locale. "zh_rTW" gives Taiwan, "en"
        // English and "ko-rKR" Korea; anything else gives Chinese.
        String languageLocale = SharedPreferencesUtils.getInstance().getString("language","");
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
            createConfigurationContext(configuration);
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
        // Applies the edited configuration to this activity's Resources.
        resources.updateConfiguration(configuration, displayMetrics);//生效
    }

    /**  初始化头部布局 **/
    public void initHeadView(@LayoutRes int layoutResID) {
        // Clears the window's content frame and inserts a vertical LinearLayout. The header is
        // inflated first, so page content added later sits below it.
        ViewGroup content = findViewById(android.R.id.content);
        content.removeAllViews();
        parentLinearLayout = new LinearLayout(this);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        content.addView(parentLinearLayout);

        LayoutInflater inflater = LayoutInflater.from(this);
        inflater.inflate(layoutResID, parentLinearLayout, true);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        // With the toolbar on, the page is inflated into parentLinearLayout under the header
        // instead of replacing the content frame, so initHeadView must have run first.
        if (isShowToolBar()) {
            LayoutInflater inflater = LayoutInflater.from(this);
            inflater.inflate(layoutResId, parentLinearLayout, true);
        }else {
            super.setContentView(layoutResId);
        }
    }

    /**
     * ==============================================================会用到的公共方法=============================================================================================================================
     */

    public void hideSoftKeyboard() {
        // Acts only on the focused view; with no focus or no window token, nothing happens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                imm.showSoftInput(view, 0);
            }
        }
    }

    /**
     * 是否显示ToolBar
     */

    public boolean isShowToolBar() {
        // Defaults to true, as does isShowBack, so subclasses override these to drop the toolbar
        // or the back arrow.
        return mShowToolBar;
    }

    /**  是否显示Back **/

    public boolean isShowBack() {
        return mShowBack;
    }

    /**  back **/

    public void finishActivity() {
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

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
    }

    // 子类重载次方法来实现菜单图标的点击事件
    public void setMenuOnClickListener() { }

    /**
     * 设置TilteText
     */
    @Override
    public void setTitle(CharSequence title) {
        // Overrides Activity.setTitle to write the toolbar title text; without the toolbar the
        // call does nothing.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    /**
     * 设置右上图标
     */
    public void setMenu(Drawable icon) {
        //设置图片
        mIvMenu.setImageDrawable(icon);
    }

    /**
     * 设置右上图标
     */
    public void setMenu(int resId) {
        //设置图片
        mIvMenu.setImageResource(resId);
    }

    /**
     * Toast
     */
    private Toast mToast;

    public void showToast(String msg) {
        // One Toast is created on first use and then reused, so repeated calls change its text
        // instead of stacking new toasts.
        if (mToast == null) {
            mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * ==============================================================会用到的公共方法=============================================================================================================================
     */

    private boolean mShowToolBar = true;

    private boolean mShowBack = true;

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
        return ARouter.getInstance().build(path);
    }

    /**
     * 页面路由(带请求码，等待返回结果)
     */
    public void baseStartActivityForResult(String path, int requestCode) {
        // The result returns to this activity under requestCode.
        ARouter.getInstance().build(path).navigation(this, requestCode);
    }

}
