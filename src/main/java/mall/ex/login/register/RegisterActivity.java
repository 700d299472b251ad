/*
 * Registration screen. On start it requests a registration SMS token and builds a
 * province/city/area hierarchy from a bundled asset, then reacts to clicks routed through
 * onViewClicked. The send button posts the phone number for an SMS code and starts a countdown on
 * the button. The confirm button needs the agreement checkbox, the token and filled fields; it
 * posts the form, stores the returned user data in preferences and the session, posts login events
 * and closes the screen. The address row opens a three-level picker over lists built by
 * initJsonData, and the chosen text is sent as the area parameter. Every network call is bound to
 * the activity lifecycle and ends at DESTROY.
 */
package mall.ex.login.register;

import android.content.res.AssetManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.RetrofitConfig;
import mall.ex.common.network.callback.CommonCallBack;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.common.utils.TimerUtils;
import mall.ex.login.bean.LoginBean;
import mall.ex.login.bean.RegisterTokenBean;
import mall.ex.login.event.LoginSuccessEvent;
import mall.ex.login.event.RedSuccessEvent;
import mall.ex.personal.bean.JsonBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

@Route(path = "/confirm/register/RegisterActivity")
public class RegisterActivity extends BaseAppCompatActivity {
    @BindView(R.id.et_phone) EditText et_phone;
    @BindView(R.id.et_pass) EditText et_pass;
    @BindView(R.id.et_pass_again) EditText et_pass_again;
    @BindView(R.id.et_code) EditText et_code;
    @BindView(R.id.et_invite_code) EditText et_invite_code;
    @BindView(R.id.bt_send) Button bt_send;
    @BindView(R.id.cb_select) CheckBox cb_select;
    @BindView(R.id.tv_address) TextView tv_address;
    @BindView(R.id.v_line) View v_line;

    /**
     * Empty until getRegisterToken succeeds; register refuses to run while it is still empty.
     */
    String registerToken = "";
    /**
     * Space-joined picker selection shown in tv_address; it stays empty if the user never picks,
     * and it is sent as "area".
     */
    String address = "";

    /**
     * Parallel lists: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(j) holds the areas of city j in province i, so the indices must
     * line up for the picker and its listener.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private String opt1tx;
    private String opt2tx;
    private String opt3tx;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // Hides the divider view on this screen.
        v_line.setVisibility(View.GONE);
        setTitle(getResources().getString(R.string.register));
        // The token request is asynchronous, but initJsonData runs synchronously, so the picker
        // data is already filled when initView returns.
        getRegisterToken();
        initJsonData();
    }

    @Override
    protected void initData() {

    }

    private void getRegisterToken() {
        // Each of the three callbacks below dismisses this dialog, so it closes whether the call
        // succeeds or fails.
        DialogUtils.showDialogLoading(this);

        RequestUtils.get().url("/api/user/getRegSmsToken")
                .build().compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBack() {
                    @Override
                    protected void onError(String response) {
                        showToast(response);
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onSuccess(String response) {
                        RegisterTokenBean registerTokenBean = RequestUtils.getGson().fromJson(response, RegisterTokenBean.class);
                        // The token is kept both in this field, for register's check, and in
                        // preferences under "a_token".
                        registerToken = registerTokenBean.getToken();
                        SharedPreferencesUtils.getInstance().saveData("a_token", registerToken);
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    @OnClick({R.id.bt_confirm, R.id.bt_send, R.id.ll_select_address,R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // The agreement checkbox is checked before anything else, so no request is sent
                // until it is ticked.
                if (!cb_select.isChecked()){
                    showToast("请勾选协议");
                    return;
                }
                register();
                break;
            case R.id.bt_send:
                sendRegCode();
                break;
            case R.id.ll_select_address:
                // Because initJsonData has already run, an empty list here means the asset
                // produced no provinces.
                if (options1Items.size() <= 0) {
                    showToast(getResources().getString(R.string.initing));
                    return;
                }

                // Hides the keyboard so it does not cover the picker.
                hideSoftKeyboard();
                showPickerView();
                break;
            case R.id.tv_protocol:
                jumpProtocol();
                break;
        }
    }

    /**
     * 注册协议
     */
    private void jumpProtocol() {
        // newsUrl and 1 are joined as text, not added as numbers.
        baseStartActivityWith("/common/WebPageLoading")
                .withString("url", RetrofitConfig.newsUrl+1)
                .withString("title", "用户协议")
                .navigation();
    }

    private void register() {
        // The token check comes first, so a failed token request blocks registration even when
        // every field is filled.
        if (TextUtils.isEmpty(registerToken)) {
            showToast(getResources().getString(R.string.reg_token_empty));
            return;
        }

        // Values are trimmed, so whitespace-only input counts as empty and "abc " matches "abc" in
        // the password comparison.
        String pass = et_pass.getText().toString().trim();
        String passAgain = et_pass_again.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String inviteCode = et_invite_code.getText().toString().trim();

        // Checks run in order: phone, password, SMS code, then password match. The first failure
        // shows its toast and stops; the invite code and address may be empty.
        if (TextUtils.isEmpty(phone)) {
            showToast(getResources().getString(R.string.phone_empty));
            return;
        }

        if (TextUtils.isEmpty(pass)) {
            showToast(getResources().getString(R.string.pass_empty));
            return;
        }

        if (TextUtils.isEmpty(code)) {
            showToast(getResources().getString(R.string.sms_code_empty));
            return;
        }

        if (!pass.equals(passAgain)) {
            showToast(getResources().getString(R.string.login_two_pwd_no));
            return;
        }

        DialogUtils.showDialogLoading(this);

        RequestUtils.post().url("/api/user/reg")
                .addParams("code", code)
                .addParams("mobile", phone)
                .addParams("pwd", pass)
                .addParams("area", address)
                .addParams("inviteCode", inviteCode)
                .build().compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBack() {
                    @Override
                    protected void onError(String response) {
                        showToast(response);
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            LoginBean loginBean = RequestUtils.getGson().fromJson(response, LoginBean.class);
                            // The mobile number saved and broadcast comes from the server
                            // response, not from et_phone.
                            String mobile = loginBean.getUserInfo().getMobile();
                            // Stores the user data before posting events, so subscribers that read
                            // preferences already see the new login.
                            saveUserInfo(loginBean, mobile);

                            EventBus.getDefault().post(new LoginSuccessEvent(mobile));
                            // RedSuccessEvent is posted only when getRed is positive; a value of
                            // zero sends just the login event.
                            if (loginBean.getRed() > 0) {
                                EventBus.getDefault().post(new RedSuccessEvent(loginBean.getRed()));
                            }

                            DialogUtils.dismissDialogLoading();
                            showToast(getResources().getString(R.string.login_register_success));
                            // The screen closes only after the dialog is dismissed and the events
                            // are posted.
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onCallBackError(Throwable e) {
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    /**
     * 登陆成功，将数据保存到本地
     */
    private void saveUserInfo(LoginBean bean, String phone) {
        // Stores the tokens, flags, user id and the whole user info as JSON in preferences, then
        // hands the user info to saveSession.
        SharedPreferencesUtils.getInstance().saveData("mobile", phone);
        SharedPreferencesUtils.getInstance().saveData("a_csrfToken", bean.getCsrfToken());
        SharedPreferencesUtils.getInstance().saveData("a_login_sms_token", bean.getLoginSmsToken());
        SharedPreferencesUtils.getInstance().saveData("isHasSafeWord", bean.getUserInfo().isHasSafeWord());
        SharedPreferencesUtils.getInstance().saveData("isLogin", bean.getUserInfo().isLogin());
        SharedPreferencesUtils.getInstance().saveData("USER_ID", bean.getUserInfo().getId());
        SharedPreferencesUtils.getInstance().saveData("USERINFO_JSON", GsonUtil.GsonString(bean.getUserInfo()));
        saveSession(bean.getUserInfo());
    }


    /**
     * 发送注册短信
     */
    private void sendRegCode() {
        // Only the phone number is required to request a code.
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getResources().getString(R.string.phone_empty));
            return;
        }

        DialogUtils.showDialogLoading(this);

        RequestUtils.post().url("/api/user/sendRegCode")
                .addParams("mobile", phone)
                .build().compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonCallBack() {
                    @Override
                    protected void onError(String response) {
                        showToast(response);
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // The countdown on bt_send starts only after the server accepts the
                        // request; the error paths leave the button as it is.
                        TimerUtils.getInitialise().startTimer(bt_send, 60,
                                getString(R.string.login_resend_code));
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        DialogUtils.dismissDialogLoading();
                        showMsg(e);
                    }
                });
    }

    /**
     * 选择地址
     */
    private void showPickerView() {// 弹出选择器

        // The listener receives one index per level, and the indices refer to the three parallel
        // lists.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";

                // The same joined string becomes both the displayed text and the area value sent
                // by register.
                String tx = opt1tx + " " + opt2tx + " " + opt3tx;
                tv_address.setText(tx);
                address = tx;
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(getResources().getColor(R.color.divider))
                .setTextColorCenter(getResources().getColor(R.color.black333))
                .setContentTextSize(20)
                .build();
        // Passing all three lists lets the picker link the levels by index, showing the cities of
        // the selected province and the areas of the selected city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Each array element is turned back into a string and decoded by Gson. On any exception the
     * entries decoded so far are returned, so bad input gives a partial or empty list, never null.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // If an element is not an object, optJSONObject returns null, and the resulting
                // exception ends the loop with the entries already added.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void initJsonData() {//解析数据

        ArrayList<JsonBean> jsonBean = parseData(obtainJson());//用Gson 转成实体

        // options1Items is replaced, while options2Items and options3Items are appended to; they
        // start empty and this runs once from initView, so index i refers to the same province in
        // all three.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Each city adds its name to CityList and its area list to Province_AreaList at the
            // same index j, which keeps the second and third levels aligned.
            for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(j).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // The areas are copied into a new list, so the picker data does not share the
                // bean's list.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(j).getArea());

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Reads the asset line by line and joins the lines without separators, since readLine strips
     * line endings. If an IOException occurs, whatever was read so far is returned, possibly an
     * empty string, and parseData then yields an empty list.
     */
    private String obtainJson() {
        StringBuilder json = new StringBuilder();
        AssetManager asset_manager = getAssets();
        // try-with-resources closes the reader and the asset stream even when reading fails.
        try (BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(asset_manager.open("android_province.json")))) {
            String str;
            while ((str = bufferedReader.readLine()) != null) {
                json.append(str);
            }
        } catch (IOException e) {// 捕获异常
            e.printStackTrace();
        }
        return json.toString();
    }
}
