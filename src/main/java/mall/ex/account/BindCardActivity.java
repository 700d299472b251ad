/*
 * Collects bank card details and saves them to /api/user-bank/save. initView first loads the
 * province, city and area tree from the android_province.json asset into three parallel lists. It
 * then fetches bank names from /api/brief-list/list. Both sets of data feed pickers: the region
 * picker writes into opt1tx to opt3tx, and the bank picker writes into tv_bank_name. submit checks
 * the form in order and posts it; on success it broadcasts BindBankSuccessEvent and closes the
 * screen, and on certain errors it offers to open the identity or fund password screens.
 */
package mall.ex.account;

import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.account.bean.BankListData;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.event.BindBankSuccessEvent;
import mall.ex.personal.bean.JsonBean;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 绑定银行卡
 */
@Route(path = "/mall/BindCardActivity")
public class BindCardActivity extends BaseAppCompatActivity {
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_bank_name)
    EditText et_bank_name;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.et_bank_branch)
    EditText et_bank_branch;
    @BindView(R.id.et_bank_num)
    EditText et_bank_num;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.tv_area)
    TextView tv_area;

    /**
     * Province, city and area names from the region picker. They stay null until the user confirms
     * a choice, and a level with no entries is stored as "".
     */
    private String opt1tx;
    private String opt2tx;
    private String opt3tx;
    private BankListData bankListData;
    /**
     * Bank names for the selection dialog, filled by getBankData; this stays null until that
     * request succeeds.
     */
    private String[] bankNameArr;
    /**
     * The three lists are index-aligned: options2Items.get(i) lists the cities of province i, and
     * options3Items.get(i).get(c) lists the areas of city c in that province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_card;
    }

    @Override
    protected void initView() {
        setTitle("绑定银行卡");
        // Region data is read synchronously from assets before the bank list request is made.
        initJsonData();
        getBankData();
    }

    @Override
    protected void initData() {

    }

    private void submit() {
        // The bank is read from the tv_bank_name label that selectBank sets, not from
        // et_bank_name.
        final String bankName = tv_bank_name.getText().toString().trim();
        final String name = et_user_name.getText().toString().trim();
        final String bankBranch = et_bank_branch.getText().toString().trim();
        final String bankNo = et_bank_num.getText().toString().trim();
        final String pass = et_pass.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("开户名不能为空");
            return;
        }
        // "请选择" is the placeholder text, so a label that still shows it counts as no bank chosen.
        if (TextUtils.isEmpty(bankName) || "请选择".equals(bankName)){
            showToast("请选择银行卡");
            return;
        }
        if (TextUtils.isEmpty(bankBranch)) {
            showToast("开户支行名不能为空");
            return;
        }
        if (TextUtils.isEmpty(bankNo)) {
            showToast("卡号不能为空");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            showToast("资金密码不能为空");
            return;
        }
        // Only province and city are required. The area is sent as whatever the picker stored,
        // which may be "".
        if (TextUtils.isEmpty(opt1tx) || TextUtils.isEmpty(opt2tx)) {
            showToast("请选择地区");
            return;
        }
        // fillParams builds the form body from the checked final values and sends the trimmed fund
        // password under safeWord.
        new Poster(BindCardActivity.this) {

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                map.put("branch", bankBranch);
                map.put("name", bankName);
                map.put("safeWord", pass);
                map.put("number", bankNo);
                map.put("userName", name);
                map.put("province", opt1tx);
                map.put("city", opt2tx);
                map.put("area", opt3tx);
                return map;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // Posted before finish, so a subscriber such as BankManageActivity.bindBankSuccess
                // can refetch and show the new card.
                EventBus.getDefault().post(new BindBankSuccessEvent());
                finish();

            }

            @Override
            protected void disposeError(String result) {
                super.disposeError(result);
                if (!TextUtils.isEmpty(result)) {
                    // The suffix of the error body picks the follow-up. One marker offers identity
                    // verification through /safe/LowAuthActivity, and the other offers to set a
                    // fund password through /confirm/SetPayPwdActivity. Any other error gets no
                    // dialog here.
                    if (result.endsWith("frgrhfahf")) {
                        AlertUtils.dialog(BindCardActivity.this, "温馨提示", "您还未进行身份认证，是否现在去认证？", new AlertUtils.OnPositiveClick() {
                            @Override
                            public void onClick() {
                                baseStartActivity("/safe/LowAuthActivity");
                            }
                        });
                    } else if (result.endsWith("-2jfajf")) {
                        AlertUtils.dialog(BindCardActivity.this, "温馨提示", "您未设置资金安全密码，是否现在去设置？", new AlertUtils.OnPositiveClick() {
                            @Override
                            public void onClick() {
                                baseStartActivity("/confirm/SetPayPwdActivity");
                            }
                        });
                    }
                }
            }

            @Override
            protected String fillUrl() {
                return "/api/user-bank/save";
            }
        };
    }


    @OnClick({R.id.ll_select, R.id.btn_submit,R.id.ll_select_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select://选择地区
                // An empty province list means the asset produced no entries, for example after a
                // read or parse failure, so the picker is not opened.
                if (options1Items.size() <= 0) {
                    showToast(getResources().getString(R.string.initing));
                    return;
                }
                // The keyboard is hidden first so that it does not cover the picker.
                hideSoftKeyboard();
                showPickerView();
                break;
            case R.id.btn_submit://提交
                submit();
                break;
            case R.id.ll_select_bank://选择银行卡
                selectBank();
                break;
        }
    }

    private void selectBank() {
        // Guards against taps that come before getBankData has succeeded.
        if(bankNameArr == null){
            showToast("数据尚未初始化");
            return;
        }
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View inflate_title = View.inflate(this, R.layout.alert_cus_title, null);
        alertDialog.setCustomTitle(inflate_title);
        // Item 0 is shown as checked, but tv_bank_name changes only when the user taps an item.
        alertDialog.setSingleChoiceItems(bankNameArr, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String s = bankNameArr[which];
                tv_bank_name.setText(s);
                Handler handler = new Handler();
                // Dismissal is delayed by 500 ms, so the newly checked item stays visible briefly
                // before the dialog closes.
                handler.postDelayed(() -> dialog.dismiss(), 500);
            }
        });
        alertDialog.create().show();
    }


    void getBankData() {
        new Geter(BindCardActivity.this) {

            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                bankListData = RequestUtils.getGson().fromJson(result, BankListData.class);
                // An empty records list gives an empty array rather than null, so selectBank then
                // opens an empty list.
                int length = bankListData.getRecords().size();
                bankNameArr = new String[length];
                for (int i = 0; i < length; i++) {
                    bankNameArr[i] = bankListData.getRecords().get(i).getBankType();
                }
            }

            @Override
            protected String fillUrl() {
                return "/api/brief-list/list";
            }
        };
    }


    private void showPickerView() {// 弹出选择器
        // The picker returns one index per level, and each ternary yields "" when that level's
        // list is empty instead of indexing into it. For example, options1 2 with option2 1 picks
        // options2Items.get(2).get(1) as the city.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(BindCardActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "";

                opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3) : "";

                // The levels are joined with single spaces, as in "P C A"; an empty area leaves a
                // trailing space.
                String tx = opt1tx + " "
                        + opt2tx + " "
                        + opt3tx;
                tv_area.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setDividerColor(getResources().getColor(R.color.divider))
                .setTextColorCenter(getResources().getColor(R.color.black333))
                .setContentTextSize(20)
                .build();
        // The wheels only line up if these lists stay index-aligned the way initJsonData builds
        // them.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 解析数据
     */
    public ArrayList<JsonBean> parseData(String result) {
        //Gson 接收
        ArrayList<JsonBean> detail = new ArrayList<>();
        // Any parse failure is printed and the entries parsed so far are returned, so an empty or
        // invalid string gives an empty list.
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each array element is turned back into a string and mapped by Gson onto a
                // JsonBean, whose getPickerViewText supplies the first-level label.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void initJsonData() {//解析数据
        ArrayList<JsonBean> traderAddressBeanList = parseData(obtainJson());//用Gson 转成实体
        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = traderAddressBeanList;
        // options1Items is replaced, but options2Items and options3Items are appended to. Index
        // alignment therefore holds because those two lists start empty and this method runs once,
        // from initView.
        for (int i = 0; i < traderAddressBeanList.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> areaList = new ArrayList<>(); //该省的所有地区列表（第三级）

            for (int c = 0; c < traderAddressBeanList.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                cityList.add(traderAddressBeanList.get(i).getCityList().get(c).getName());//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                // The city's areas are copied into a new list rather than reusing the bean's
                // collection.
                city_AreaList.addAll(traderAddressBeanList.get(i).getCityList().get(c).getArea());
                areaList.add(city_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            /**
             * 添加地区数据
             */
            options3Items.add(areaList);
        }
    }

    /**
     * Reads the asset line by line and joins the lines without separators, since JSON needs no
     * line breaks. On IOException it returns whatever was read, possibly "", which parseData turns
     * into an empty list.
     */
    private String obtainJson() {//获取Json 字符串
        String jsonData = "";
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = getAssets();
            // try-with-resources closes the reader, and with it the asset stream, even when
            // reading fails.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("android_province.json")))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        jsonData = stringBuilder.toString();
        return jsonData;
    }
}
