/*
 * Screen that shows the app's version name and app name, and opens the user-agreement page when
 * tv_protocol is tapped. The base class supplies the layout through getLayoutId and the initView
 * and initData hooks. initView fills the text views, using packageName to read this app's own
 * PackageInfo. onClick checks the view id and calls jumpProtocol, which navigates by route path to
 * the shared web page screen with url and title extras.
 */
package mall.ex.personal.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import mall.ex.R;
import mall.ex.R2;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RetrofitConfig;

/**
 * Registers the screen under this path so other code can open it through ARouter instead of by
 * class name.
 */
@Route(path = "/mall/AboutActivity")
public class AboutActivity extends BaseAppCompatActivity {
    @BindView(R2.id.tv_version)
    TextView tv_version;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        setTitle("关于我们");
        // If the version name is empty or null, the fixed text with v1.0.1 is shown; otherwise "v"
        // is put before the real version name, for example 2.3.0 gives "版本号：v2.3.0".
        tv_version.setText(TextUtils.isEmpty(packageName(this,0))?"版本号：v1.0.1":"版本号：v"+packageName(this,0));
        tv_name.setText(getResources().getString(R.string.app_name));
    }
    /**
     * Returns this app's versionName when type is 0 and its package name for any other type. It
     * returns null when the package lookup fails.
     */
    public String packageName(Context context, int type){
        //获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();        //getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        String version = null;
        try {
            // Flags of 0 request no extra sections, only the basic fields such as versionName and
            // packageName.
            packInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);
            if (type==0) {
                version = packInfo.versionName;
            }else {
                version = packInfo.packageName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On failure version stays null, and the caller above treats that as empty.
            e.printStackTrace();
        }
        return version;
    }

    @Override
    protected void initData() {

    }
    @OnClick({R2.id.tv_protocol})
    public void onClick(View view) {
        // Only tv_protocol is bound to this method, but the id check keeps other views from
        // opening the page if more are added later.
        if (view.getId()==R.id.tv_protocol){
            jumpProtocol();
        }
    }
    private void jumpProtocol(){
        // The url extra is built from RetrofitConfig.newsUrl and 1, and the title extra is the
        // page heading shown by the web screen.
        baseStartActivityWith("/common/WebPageLoading")
                .withString("url", RetrofitConfig.newsUrl+1)
                .withString("title","用户协议")
                .navigation();
    }
}
