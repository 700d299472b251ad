/*
 * Form for adding or editing a shipping address and posting it to
 * "/api/ship-address/saveOrUpdate". A non-null injected addressBean means edit mode, and the form
 * is prefilled from it. When nation is 0, the province, city and district come from a three-level
 * picker. That picker is fed by index-aligned lists parsed from the asset android_province.json.
 * Closing it builds the "province city district" string tx, and getStreet sends tx to the town
 * endpoint. A non-empty reply shows the street row and rebuilds the one-level street picker. save
 * checks the inputs and posts them. On success it publishes AddressOpSuccessEvent and closes the
 * screen, unless type is 1.
 */
package mall.ex.personal.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.R2;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.utils.GsonUtil;
import mall.ex.personal.bean.AddressBean;
import mall.ex.personal.bean.JsonBean;
import mall.ex.personal.bean.StreetBean;
import mall.ex.personal.event.AddressOpSuccessEvent;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

@Route(path = "/mall/AddGoodsAddressActivity")
public class AddGoodsAddressActivity extends BaseAppCompatActivity {
    /**
     * Starts true and changes only through the switch listener set in initSwitchButton.
     */
    private boolean isDefault = true;
    @BindView(R2.id.switch_button)
    SwitchButton switchButton;
    @BindView(R2.id.tv_address)
    TextView tv_address;
    @BindView(R2.id.et_name)
    TextView et_name;
    @BindView(R2.id.et_phone)
    TextView et_phone;
    @BindView(R2.id.et_address_detail)
    TextView et_address_detail;
    @BindView(R2.id.tv_tv_street)
    TextView tv_tv_street;
    @BindView(R2.id.rl_select_street)
    RelativeLayout rl_select_street;
    private OptionsPickerView pvOptions;
    @BindView(R2.id.v_street)
    View v_street;
    private List<StreetBean> streetBeans;
    @Autowired
    AddressBean.RecordsBean addressBean;
    @Autowired
    int nation;
    @BindView(R2.id.rl_select_address)
    RelativeLayout rl_select_address;
    @BindView(R2.id.tv_hint_nation)
    TextView tv_hint_nation;
    /**
     * Read from the "type" extra with a default of 0. A value of 1 keeps the screen open after a
     * successful save.
     */
    int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent!=null)type=intent.getIntExtra("type",0);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_goods_address;
    }

    @Override
    protected void initView() {
        // No injected address means add mode, and the fields start empty.
        if (addressBean==null){
            setTitle(getString(R.string.add_goods_address));
        }else {
            setTitle(getString(R.string.edit_goods_address));
            et_name.setText(addressBean.getName());
            et_phone.setText(addressBean.getPhone());
            String detailAddress = addressBean.getDetailAddress();
            if (!TextUtils.isEmpty(detailAddress)){
                // The stored detail holds the street and the detail separated by one space. Only
                // an exact two-part split is read that way: "Elm 12" gives street "Elm" and detail
                // "12". Any other split fills the detail field with the whole value.
                String[] ss = detailAddress.split(" ");
                if (ss.length==2){
                    rl_select_street.setVisibility(View.VISIBLE);
                    v_street.setVisibility(View.VISIBLE);
                    // tx is rebuilt in the same space-separated format the region picker produces,
                    // so getStreet queries the saved area.
                    tx=addressBean.getProvince()+" "+addressBean.getCity()+" "+addressBean.getDistrict();
                    street=ss[0];
                    // Makes the first street reply keep the saved street ss[0] instead of
                    // replacing it with the first returned town.
                    this.isShowOriStreet=true;
                    getStreet();
                    et_address_detail.setText(ss[1]);
                }else {
                    et_address_detail.setText(detailAddress);
                }
            }

            // The address is shown joined without spaces, unlike tx, which keeps spaces for the
            // town query.
            tv_address.setText(addressBean.getProvince()+addressBean.getCity()+addressBean.getDistrict());
            switchButton.setChecked(addressBean.isIsDefault());
            // Seeding the selection from the saved address lets save pass its region check without
            // reopening the picker.
            opt1tx=addressBean.getProvince();
            opt2tx=addressBean.getCity();
            opt3tx=addressBean.getDistrict();
        }
        // nation 0 shows the region row and hides the nation hint; any other value hides the
        // region row, and the detail field alone carries the address.
        if (nation==0){
            rl_select_address.setVisibility(View.VISIBLE);
            tv_hint_nation.setVisibility(View.GONE);
            et_address_detail.setHint("请填写详细地址(街道、楼牌号等)");
        }else {
            rl_select_address.setVisibility(View.GONE);
            tv_hint_nation.setVisibility(View.VISIBLE);
            et_address_detail.setHint("请填写海外收货地址");
        }
        setMenu(getResources().getString(R.string.save));
        initSwitchButton();
        // Reads and parses the province asset on this thread each time the view is set up.
        initJsonData();
    }

    @Override
    protected void initData() {

    }
    private void initSwitchButton(){
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isDefault=isChecked;
            }
        });
    }
    @OnClick({R2.id.rl_select_street,R2.id.rl_select_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_address:
                // An empty province list means the asset produced no entries, so a toast is shown
                // instead of an empty picker.
                if (options1Items.size()>0) {
                    hideSoftKeyboard();
                    showPickerView();
                }else {
                    showToast(getResources().getString(R.string.initing));
                }
                break;
            case R.id.rl_select_street:
                hideSoftKeyboard();
                // pvOptions stays null until a town reply with at least one entry has built the
                // street picker.
                if (pvOptions!=null)pvOptions.show();
                break;
            default:
                break;
        }
    }
    @Override
    public void setMenuOnClickListener() {
        save();
    }
    /**
     * Checks run in a fixed order: name, phone, detail, then the region, which is checked only
     * when nation is 0. The first failure shows its toast and stops the save.
     */
    private void save(){
        String phone = et_phone.getText().toString().trim();

        String name = et_name.getText().toString().trim();
        String detail = et_address_detail.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            showToast(getResources().getString(R.string.name_empty));
            return;
        }
        if (TextUtils.isEmpty(phone)){
            showToast(getResources().getString(R.string.phone_empty));
            return;
        }
        if (TextUtils.isEmpty(detail)){
            showToast(getResources().getString(R.string.address_goods_detail_empty));
            return;
        }
        if (nation==0&&(TextUtils.isEmpty(opt1tx)||TextUtils.isEmpty(opt2tx)||TextUtils.isEmpty(opt3tx))){
            showToast(getResources().getString(R.string.p_select_goods_address));
            return;
        }
        new Poster(this) {
            @Override
            protected Map<String, String> fillParams() {
                // raw map: values are strings, booleans and numbers
                HashMap params = new HashMap();
                // Add mode sends no id. Edit mode sends addressBean's id, and where a field is
                // empty it falls back to the stored value.
                if (addressBean==null) {
                    params.put("isDefault", isDefault);
                    if (nation==0) {
                        params.put("province", opt1tx);
                        params.put("city", opt2tx);
                        params.put("district", opt3tx);
                    }
                    params.put("detailAddress", detail);
                    params.put("name", name);
                    params.put("phone", phone);
                    params.put("nation",nation);
                    params.put("town", street);
                }else {
                    params.put("id",addressBean.getId());
                    params.put("isDefault", isDefault);
                    params.put("detailAddress", TextUtils.isEmpty(detail)?addressBean.getDetailAddress():detail);
                    params.put("name", TextUtils.isEmpty(name)?addressBean.getName():name);
                    params.put("phone", TextUtils.isEmpty(phone)?addressBean.getPhone():phone);
                    if (nation==0) {
                        params.put("province", TextUtils.isEmpty(opt1tx)?addressBean.getProvince():opt1tx);
                        params.put("city", TextUtils.isEmpty(opt2tx)?addressBean.getCity():opt2tx);
                        params.put("district", TextUtils.isEmpty(opt3tx)?addressBean.getDistrict():opt3tx);
                    }
                    params.put("nation",nation);
                    // street is "" when no town list was returned, so the town parameter is then
                    // empty.
                    params.put("town", street);
                }
                return params;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // For type 1 the screen stays open and no event is posted, so listeners are not
                // told to refresh.
                if (type!=1){
                    EventBus.getDefault().post(new AddressOpSuccessEvent());
                    AddGoodsAddressActivity.this.finish();
                }
            }

            @Override
            protected String fillUrl() {
                return "/api/ship-address/saveOrUpdate";
            }
        };
    }
    private String opt1tx;
    private String opt2tx;
    private String opt3tx;
    private String tx;
    private void showPickerView() {// 弹出选择器

        // This local picker shadows the pvOptions field, so opening the region picker never
        // replaces the street picker kept in the field.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                opt1tx = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";

                // Falls back to "" when the chosen province has no cities. For example, a province
                // at index 2 with an empty city list gives opt2tx "".
                opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "";

                opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3) : "";
                // For example, choosing A, B and C gives tx "A B C" and the text view shows that
                // string.
                tx= opt1tx + " " + opt2tx + " " + opt3tx;
                tv_address.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(getResources().getColor(R.color.divider))
                .setTextColorCenter(getResources().getColor(R.color.black333)) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器

        pvOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Runs each time the region picker closes, so the town list follows the current
                // tx.
                getStreet();
            }
        });
        pvOptions.show();

    }
    private boolean isShowOriStreet;
    String street="";
    private void getStreet(){
        // No request is made until a region string exists, either from the picker or from the
        // saved address.
        if (TextUtils.isEmpty(tx))return;
        new Geter(this,false,true) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params = new HashMap<>();
                params.put("area",tx);
                return params;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // The reply is parsed as a list of StreetBean; each entry's area name fills the
                // street picker.
                streetBeans = GsonUtil.jsonToList(result, StreetBean.class);
                if (streetBeans.size()>0){
                    rl_select_street.setVisibility(View.VISIBLE);
                    v_street.setVisibility(View.VISIBLE);
                    // The saved street is kept only on the first reply in edit mode. After that,
                    // and always in add mode, the first town returned becomes the street. For
                    // example, editing "Elm 12" keeps "Elm" at first, but picking another district
                    // then selects that district's first town.
                    if (addressBean==null||TextUtils.isEmpty(street)||!isShowOriStreet) {
                        street = streetBeans.get(0).getAreaName();
                    }else {
                        isShowOriStreet=false;
                    }
                    tv_tv_street.setText(street);
                    initStreetOption();
                }else {
                    // With no towns the street is cleared and the row is hidden, so save sends an
                    // empty town.
                    street="";
                    rl_select_street.setVisibility(View.GONE);
                    v_street.setVisibility(View.GONE);
                }
            }

            @Override
            protected String fillUrl() {
                return "/api/ship-address/getTown";
            }
        };
    }
    /**
     * Rebuilds the one-level street picker from the latest streetBeans list; the selected index
     * options1 is an index into that list.
     */
    private void initStreetOption() {
        //条件选择器
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String areaName = streetBeans.get(options1).getAreaName();
            tv_tv_street.setText(areaName);
            street=areaName;
        })
                .setTitleText("街道选择")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                .build();

        pvOptions.setPicker(streetBeans);//一级选择器
    }
    /***********************************json回显*****************************************/
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Parses a JSON array into JsonBean entries. Any exception stops the loop and returns the
     * entries parsed so far, so an empty or broken string yields an empty or partial list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void initJsonData() {//解析数据

        String JsonData = obtainJson();//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // One city list and one district list per province are appended, which keeps the indexes
        // of the three lists in step.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);

        }

    }

    /**
     * Joins the asset's lines without line breaks, which JSON does not need. On an IOException
     * whatever was read so far is returned, possibly an empty string that parseData turns into an
     * empty list.
     */
    private String obtainJson() {//获取json
        //获取assets资源管理器
        AssetManager assetManager = this.getAssets();
        //通过管理器打开文件并读取
        StringBuilder builder = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("android_province.json")))) {
            String line;
            while ( (line=bf.readLine())!=null ){
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
