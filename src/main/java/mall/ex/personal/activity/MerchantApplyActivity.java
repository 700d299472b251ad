/*
 * Drives a merchant application screen: initView requests any existing application and, depending
 * on its audit status, shows the editable form, a prefilled form, or one of the approved, rejected
 * and under-review panels. The form collects shop details, two addresses picked from a three-level
 * province/city/area list read from an asset JSON file, a category from server data, and a logo
 * and main image that are picked, cropped, compressed and uploaded as soon as they are chosen.
 * next validates the form, posts it, and on success opens a company-info screen. The field type
 * records which image is being picked and is read again when the picker result arrives.
 */
package mall.ex.personal.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.GlideEngine;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.LogUtlis;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.common.widget.RoundBackgroundColorSpan;
import mall.ex.login.bean.UserInfo;
import mall.ex.personal.adapter.FullyGridLayoutManager;
import mall.ex.personal.adapter.GridImageAdapter;
import mall.ex.personal.adapter.GridImageAdapterMy;
import mall.ex.personal.bean.EnterMerchantBean;
import mall.ex.personal.bean.JsonBean;
import mall.ex.personal.bean.LocalMediaMy;
import mall.ex.personal.bean.UploadBean;
import mall.ex.personal.event.MerchantEnterApplySuccessEvent;
import mall.ex.sort.bean.CategoryBean01;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

@Route(path = "/main/MerchantApplyActivity")
public class MerchantApplyActivity extends BaseAppCompatActivity {
    /**
     * Parallel picker data built by initJsonData: options2Items.get(p) holds the city names of
     * province p, and options3Items.get(p).get(c) holds the area names of city c of that province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Text of the last picker selection at each level; empty string when that level had no data.
     */
    private String opt1tx;
    private String opt2tx;
    private String opt3tx;
    /**
     * Adapter for the main-image list used when no main image exists on the server; it shows
     * selectList.
     */
    private GridImageAdapter adapter;
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Assigned by both initPictureSelector variants and passed to the gallery and the preview
     * screens as their theme.
     */
    private int themeId;
    private int titleBarBackgroundColor = R.color.bar_grey;
    private int statusBarColorPrimaryDark = R.color.bar_grey;
    private int upResId = R.drawable.arrow_up;
    private int downResId = R.drawable.arrow_down;
    private boolean isOpenStyleCheckNumMode;
    private boolean isChangeStatusBarFontColor;

    /**
     * Lets the gallery offer every media kind, while cropping and compression settings in
     * pickPicture assume images.
     */
    private int chooseMode = PictureMimeType.ofAll();// 全部.jpg;png;gif;mp4;avi;mkv;3gp;mov;mpeg;mp3;wav;wma;amr;aac;flac;ogg;ape;

    @BindView(R.id_2.iv_logo_merchant)
    ImageView iv_logo_merchant;

    @BindView(R.id_2.et_shop_name)
    EditText et_shop_name;

    @BindView(R.id_2.iv_logo_banner)
    ImageView iv_logo_banner;

    @BindView(R.id_2.et_refund_contract)
    EditText et_refund_contract;

    @BindView(R.id_2.et_phone)
    EditText et_phone;

    @BindView(R.id_2.et_detail_address)
    EditText et_detail_address;

    @BindView(R.id_2.et_shop_contract)
    EditText et_shop_contract;

    @BindView(R.id_2.et_phone_shop)
    EditText et_phone_shop;

    @BindView(R.id_2.et_recommend_id)
    EditText et_recommend_id;

    @BindView(R.id_2.et_wl_account)
    EditText et_wl_account;

    @BindView(R.id_2.et_wl_name)
    EditText et_wl_name;

    @BindView(R.id_2.cb_select)
    CheckBox cb_select;

    @BindView(R.id_2.tv_select_address_merchant)
    TextView tv_select_address_merchant;

    @BindView(R.id_2.tv_select_address_return)
    TextView tv_select_address_return;

    @BindView(R.id_2.tv_select_type)
    TextView tv_select_type;

    @BindView(R.id_2.rg_type)
    RadioGroup rg_type;

    @BindView(R.id_2.tv_reason)
    TextView tv_reason;

    @BindView(R.id_2.recycler)
    RecyclerView recyclerView;
    @BindView(R.id_2.recycler2)
    RecyclerView recyclerView2;

    @BindView(R.id_2.ll_edit_view)
    LinearLayout ll_edit_view;

    @BindView(R.id_2.ll_show_status_view)
    LinearLayout ll_show_status_view;

    @BindView(R.id_2.ll_audit_ing)
    LinearLayout ll_audit_ing;

    @BindView(R.id_2.ll_audit_failure)
    LinearLayout ll_audit_failure;

    @BindView(R.id_2.ll_audit_success)
    LinearLayout ll_audit_success;

    @BindView(R.id_2.tv_link)
    TextView tv_link;

    @BindView(R.id_2.tv_shop_account)
    TextView tv_shop_account;

    @BindView(R.id_2.tv_shop_pass)
    TextView tv_shop_pass;

    @BindView(R.id_2.tv_shop_contract)
    TextView tv_shop_contract;

    @BindView(R.id_2.tv_shop_phone)
    TextView tv_shop_phone;

    /**
     * Adapter and list for an existing main image from the server; selectList3 replaces
     * selectList2's contents after a new pick.
     */
    private GridImageAdapterMy adapter2;
    private List<LocalMedia> selectList2 = new ArrayList<>();
    private List<LocalMedia> selectList3 = new ArrayList<>();
    /**
     * Used both as the gallery's maximum selection and as the adapters' maximum, so each list
     * holds one image.
     */
    private final int maxSelectCount = 1;//最多只能选择1张图片

    /**
     * 选择图片的类型，1:选取商家主图；0：选取商家logo图片
     */
    int type;
    /**
     * True when the main image shown is the server one in recyclerView2; onActivityResult uses it
     * to decide which list and adapter receive a new pick.
     */
    private boolean isUpdate;

    /**
     * Null means no application exists; otherwise its values prefill the form and decide which
     * panel fillData shows.
     */
    private EnterMerchantBean enterMerchantBean;
    /**
     * Sent as busType on submit: "0" for rb1, "1" for rb2, updated by the listener set in
     * initEvent.
     */
    private String busType = "0";
    /**
     * categoryBean01s is the full server list, while categoryNameArr skips its first entry, so
     * name index i corresponds to list index i + 1.
     */
    private List<CategoryBean01> categoryBean01s;
    private String[] categoryNameArr;
    /**
     * Category id of an existing application, found by showCategoryName; used on submit when no
     * new category was chosen.
     */
    String previousCategoryId;
    String categoryId = "";
    /**
     * Record the last picker result in its hyphen-joined "province-city-area" form.
     */
    String selectedMerchantAddress = "";
    String selectedReturnAddress = "";
    /**
     * Index into categoryNameArr of the last tapped dialog row; −1 until the user taps one, and
     * kept across dialog openings.
     */
    int choice = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_apply;
    }

    @Override
    protected void initView() {
        // initEvent runs before getDetail so the radio listener already exists when showOriData
        // checks a button, which keeps busType in step with the prefilled type.
        setTitle("商家入驻");
        initEvent();
        getDetail();

        // When the stored user has an inviter id, the recommend field is filled with it and made
        // non-focusable; showOriData may later overwrite the text with the application's inviter
        // id.
        String userInfoString = SharedPreferencesUtils.getInstance().getString("USERINFO_JSON", "");
        if (!TextUtils.isEmpty(userInfoString)) {
            UserInfo userInfo = GsonUtil.GsonToBean(userInfoString, UserInfo.class);
            String inviterId = userInfo.getInviterId();
            if (TextUtils.isEmpty(inviterId)) {
                et_recommend_id.setFocusable(true);
            } else {
                et_recommend_id.setFocusable(false);
                et_recommend_id.setText(inviterId);
            }
        }
    }

    /**
     * Sends a request with no parameters for the current seller's application; the category
     * request is started only after this one succeeds, so showCategoryName can match against the
     * parsed bean.
     */
    private void getDetail() {
        new Geter(this){
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params2 = new HashMap<>();
                return params2;
            }

            @Override
            protected String fillUrl() {
                return "/api/seller/getSellerMsg";
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                enterMerchantBean = GsonUtil.GsonToBean(result, EnterMerchantBean.class);
                fillData();
                getCategoryData();
            }
        };
    }

    private void fillSuccessData() {
        // The span starts at 35, the length of the link text, and covers four characters: the
        // space, the two-character copy label and the trailing space, up to the string's end at
        // 39.
        SpannableString mSpannableString = new SpannableString("https://merchant-console.example/p1 复制 ");

        //  可以作为背景颜色和字体颜色的参数
        int textBackgroundColor = Color.parseColor("#ffffff");
        int textColor = Color.parseColor("#0293EB");
        int space = 15;
        RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(textBackgroundColor, textColor, space);
        int start=35;
        mSpannableString.setSpan(span, start, start +4, Spannable.SPAN_COMPOSING);
        tv_link.setText(mSpannableString);
        tv_link.setMovementMethod(LinkMovementMethod.getInstance());

        // The account shown is the phone number; the password and contact name come directly from
        // the server bean.
        tv_shop_account.setText(enterMerchantBean.getPhone());
        tv_shop_pass.setText(enterMerchantBean.getPwd());
        tv_shop_contract.setText(enterMerchantBean.getContactMan());
        tv_shop_phone.setText(enterMerchantBean.getPhone());
    }

    private void fillData() {
        if (enterMerchantBean == null) {//未申请
            showEditView();
            return;
        }
        // Status 0 reopens the prefilled editable form, 1 shows the approved panel, 2 the
        // rejection panel with its reason, and any other value the under-review panel.
        int state = enterMerchantBean.getAuditStatus();
        if (state == 0) {
            showOriData();
        } else {
            ll_edit_view.setVisibility(View.GONE);
            ll_show_status_view.setVisibility(View.VISIBLE);
            if (state == 1) {//通过
                ll_audit_success.setVisibility(View.VISIBLE);
                fillSuccessData();
            } else if (state == 2) {//未通过
                ll_audit_failure.setVisibility(View.VISIBLE);
                //审核失败原因
                tv_reason.setText(enterMerchantBean.getAuditFailedReason());
            } else {//待审核
                ll_audit_ing.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A new application always starts with the empty main-image list in recyclerView and isUpdate
     * false.
     */
    private void showEditView() {
        //未申请
        ll_edit_view.setVisibility(View.VISIBLE);
        ll_show_status_view.setVisibility(View.GONE);
        //编辑页
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView2.setVisibility(View.GONE);
        isUpdate = false;
        initPictureSelector();
    }

    /**
     * Also reached from the continue button on the rejection panel. If there is no server main
     * image, the empty picker list is used; otherwise the server image is shown in recyclerView2
     * and isUpdate is set.
     */
    private void showOriData() {
        ll_edit_view.setVisibility(View.VISIBLE);
        ll_show_status_view.setVisibility(View.GONE);
        if (TextUtils.isEmpty(enterMerchantBean.getMasterImg())) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.GONE);
            isUpdate = false;
            initPictureSelector();
        } else {
            isUpdate = true;
            recyclerView.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.VISIBLE);
            initPictureSelector2(enterMerchantBean.getMasterImg());
        }
        // The agreement box starts checked only when a server main image exists, i.e. when
        // isUpdate is true.
        cb_select.setChecked(isUpdate);

        //基本信息
        GlideUtils.getInstance().loadCircleImage(MerchantApplyActivity.this, "https://cdn.mall.example" + enterMerchantBean.getHeadImg(), iv_logo_merchant);
        et_shop_name.setText(enterMerchantBean.getName());

        //商家类型
        rg_type.check("0".equals(enterMerchantBean.getBusType()) ? R.id_2.rb1 : R.id_2.rb2);
        // The merchant address is stored with spaces between parts and shown with hyphens; next
        // turns the hyphens back into spaces before posting.
        tv_select_address_merchant.setText(enterMerchantBean.getAddress().trim().replace(" ", "-"));
        //退货信息
        et_refund_contract.setText(enterMerchantBean.getRefundName());
        et_phone.setText(enterMerchantBean.getRefundPhone());
        // The refund address is stored as region and detail joined by a space, so it is split at
        // the last space. Example: "P C A Room5" has its last space at 5, giving region "P C A"
        // and detail " Room5"; next trims the detail and rejoins them.
        String refundAddress = enterMerchantBean.getRefundAddress().trim();
        int trimIndex = refundAddress.lastIndexOf(" ");
        tv_select_address_return.setText(refundAddress.substring(0, trimIndex));
        et_detail_address.setText(refundAddress.substring(trimIndex));

        //联系人信息
        et_shop_contract.setText(enterMerchantBean.getContactMan());
        et_phone_shop.setText(enterMerchantBean.getPhone());
        et_recommend_id.setText(enterMerchantBean.getInviterId());
        et_wl_account.setText(enterMerchantBean.getWltAccount());
        et_wl_name.setText(enterMerchantBean.getWltName());
    }

    private void initEvent() {
        // Maps the checked radio button to the busType code; a button id not listed here leaves
        // busType unchanged.
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id_2.rb1:
                        busType = "0";
                        break;
                    case R.id_2.rb2:
                        busType = "1";
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        initJsonData();
    }

    @OnClick({ R.id_2.bt_confirm, R.id_2.bt_continue, R.id_2.ll_select_address_merchant, R.id_2.ll_download,
            R.id_2.ll_select_address_return, R.id_2.iv_logo_merchant, R.id_2.tv_protocol, R.id_2.tv_select_type,
            R.id_2.tv_link, R.id_2.iv_logo_banner})
    public void onClick(View view) {
        // One handler serves every bound view; the ids in the annotation must match those given
        // listeners by the view binder, or a tap never reaches this switch.
        switch (view.getId()) {
            case R.id_2.bt_confirm:
                next();
                break;
            case R.id_2.tv_link:
                // Copies the console link shown on the approved panel.
                copeClipSuccess("https://merchant-console.example/p1");
                break;
            // Hides the rejection panel and reopens the form prefilled with the rejected
            // application's values.
            case R.id_2.bt_continue: {
                ll_audit_failure.setVisibility(View.GONE);
                showOriData();
            }
            break;

            case R.id_2.ll_download:
                download();
                break;

            case R.id_2.ll_select_address_merchant:
                showSelectAddressMerchant();
                break;

            case R.id_2.ll_select_address_return:
                showSelectAddressReturn();
                break;

            case R.id_2.iv_logo_banner:
                uploadLogoBanner();
                break;

            case R.id_2.iv_logo_merchant:
                // type 0 selects the logo path: a 150×150 circular crop in pickPicture and
                // showBackPic in onActivityResult.
                type = 0;
                pickPicture();
                break;

            case R.id_2.tv_protocol:
                jumpProtocol();
                break;
            case R.id_2.tv_select_type:
                showDialogSelectType();
                break;

            default:
        }
    }

    /**
     * Opens the file URL in whatever app handles ACTION_VIEW for it.
     */
    private void download() {
        Uri uri = Uri.parse("https://cdn.mall.example/seller/operation.pptx");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Opens the agreement page in the in-app web page route, passing the URL and a title.
     */
    private void jumpProtocol() {
        baseStartActivityWith("/common/WebPageLoading")
                .withString("url", "https://shop.mall.example/article.html?id=23")
                .withString("title", "详情")
                .navigation();
    }

    private void showSelectAddressReturn() {
        // Picker type 1 writes the result into the return-address view.
        showPickerView(1);
    }

    private void showSelectAddressMerchant() {
        // Picker type 0 writes the result into the merchant-address view.
        showPickerView(0);
    }


    private void showDialogSelectType() {
        selectCategoryType();
    }

    /**
     * Each check shows a toast and returns before any request is sent; nothing is posted until
     * every check passes.
     */
    private void next() {
        if (!cb_select.isChecked()) {
            showToast("请勾选协议");
            return;
        }

        // Picker text is hyphen-joined, so hyphens are turned back into the space-separated form
        // the server stores.
        String addressMerchant = tv_select_address_merchant.getText().toString().trim().replace("-", " ");

        String addressReturn = tv_select_address_return.getText().toString().trim();
        // Compared against the prompt the view shows before any pick, to detect that no return
        // region was chosen.
        if ("请选择省、市、区".equals(addressReturn)) {
            showToast("请选择退货省市区");
            return;
        }

        String name = et_shop_contract.getText().toString().trim();
        String phone = et_phone_shop.getText().toString().trim();
        String recommendId = et_recommend_id.getText().toString().trim();
        //基本信息
        String shopName = et_shop_name.getText().toString().trim();

        //退货信息
        String returnContract = et_refund_contract.getText().toString().trim();
        // Same view text as addressReturn, with hyphens turned into spaces for the server.
        String address = tv_select_address_return.getText().toString().trim().replace("-", " ");
        String detailAddress = et_detail_address.getText().toString().trim();
        String returnPhone = et_phone.getText().toString().trim();
        String wlName = et_wl_name.getText().toString().trim();
        String wlAccount = et_wl_account.getText().toString().trim();

        //商户信息
        if (TextUtils.isEmpty(addressMerchant)) {
            showToast("请选择商家所在区域");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            showToast("请选择退货地址");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            showToast("请输入具体地址");
            return;
        }

        String logo;
        String image;
        // A newly uploaded main image takes precedence over the existing server one; only the
        // first returned URL is used.
        if (backImgUrlMerchantBanner != null && backImgUrlMerchantBanner.size() > 0) {
            image = backImgUrlMerchantBanner.get(0);
        } else {
            if (enterMerchantBean!= null && !TextUtils.isEmpty(enterMerchantBean.getMasterImg())) {
                image = enterMerchantBean.getMasterImg();
            } else {
                showToast("请上传主图");
                return;
            }
        }

        // The logo follows the same rule: uploaded URL first, then the existing head image,
        // otherwise the submit stops.
        if (backImgUrlMerchantLogo != null && backImgUrlMerchantLogo.size() > 0) {
            logo = backImgUrlMerchantLogo.get(0);
        } else {
            if (enterMerchantBean!= null && !TextUtils.isEmpty(enterMerchantBean.getHeadImg())) {
                logo = enterMerchantBean.getHeadImg();
            } else {
                showToast("请上传店铺头像");
                return;
            }
        }

        // For a new application a category pick is mandatory; an existing one may keep its
        // previous category.
        if (enterMerchantBean == null) {
            if (choice < 0) {
                showToast("请选择类目");
                return;
            }
        }
        if (categoryBean01s == null) {
            showToast("类目数据未初始化");
            return;
        }
        // Guards the choice + 1 lookup below; choice comes from categoryNameArr, which is one
        // shorter than categoryBean01s.
        if (choice >= categoryBean01s.size()) {
            showToast("非法类目");
            return;
        }
        // 类目名称列表不含第一项，下标需加 1
        if (TextUtils.isEmpty(previousCategoryId)) {
            if (choice >= 0) {
                // Example: tapping the first dialog row gives choice 0, which selects
                // categoryBean01s.get(1).
                categoryId = categoryBean01s.get(choice+1).getId();
            } else {
                showToast("请选择类目");
                return;
            }

        } else {
            // A fresh pick overrides the previous category; without one, the category of the
            // existing application is resubmitted.
            if (choice >= 0) {
                categoryId = categoryBean01s.get(choice+1).getId();
            } else {
                categoryId = previousCategoryId;
            }
        }
        if (TextUtils.isEmpty(categoryId)) {
            showToast("类目ID为空");
            return;
        }

        // Form values are captured as final locals, while busType and categoryId are fields read
        // when fillParams runs.
        new Poster(this, true, false){
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params2 = new HashMap<>();
                params2.put("address", addressMerchant);
                params2.put("busType", busType);
                params2.put("categoryId", categoryId);
                params2.put("contactMan", name);
                params2.put("contactTel", phone);
                params2.put("inviterId", recommendId);
                params2.put("logo", logo);
                params2.put("masterImg", image);
                params2.put("name", shopName);
                params2.put("refundName", returnContract);
                params2.put("refundAddress", address + " " + detailAddress);
                params2.put("refundTel", returnPhone);
                params2.put("wltAccount", wlAccount);
                params2.put("wltName", wlName);
                return params2;
            }

            @Override
            protected String fillUrl() {
                return "/api/seller/addBase";
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // For a new application a bean is built from the submitted values, without the
                // contact phone, inviter or wlt fields. Otherwise the server bean is passed on as
                // loaded, without the edited form values.
                if (enterMerchantBean== null) {
                    EnterMerchantBean bean = new EnterMerchantBean();
                    bean.setHeadImg(logo);//logo
                    bean.setMasterImg(image);//图片
                    bean.setAddress(addressMerchant);//商户所在城市
                    bean.setBusType(busType);//商家类型
                    bean.setContactMan(name);//联系人
                    bean.setName(shopName);//商家名称
                    bean.setRefundName(returnContract);//退货联系人
                    bean.setRefundAddress(address + " " + detailAddress);//退货地址
                    bean.setRefundPhone(returnPhone);//退货电话

                    baseStartActivityWith("/main/MerchantApplyCompanyInfoActivity").withParcelable("enterMerchantBean", bean)
                            .navigation();
                } else {
                    baseStartActivityWith("/main/MerchantApplyCompanyInfoActivity").withParcelable("enterMerchantBean", enterMerchantBean)
                            .navigation();
                }

            }
        };
    }

    /**
     * Needs the names from getCategoryData; until they arrive, only a toast is shown.
     */
    private void selectCategoryType() {
        if (categoryNameArr == null) {
            showToast("数据尚未初始化");
            return;
        }
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        //商家类目选择
        View view  = View.inflate(this,R.layout.alert_cus_title,null);
        TextView tv_title = (TextView)view.findViewById(R.id_2.tv_title);
        tv_title.setText("请选择类目");
        builder.setCustomTitle(view);

        // Row 0 is shown as preselected, but choice changes only when a row is tapped, so it can
        // still be −1 or a value from an earlier opening.
        builder.setSingleChoiceItems(categoryNameArr, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                choice = which;
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                // With no tapped row, choice is −1 and the label stays unchanged.
                if (choice >= 0) {
                    String categoryName = categoryNameArr[choice];
                    tv_select_type.setText(categoryName);
                    di.dismiss();

                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Loads the top-level categories; the name array leaves out the first entry. Example: 5
     * categories give a 4-name array holding entries 1 to 4. An empty list makes the array size −1
     * and throws, which the catch swallows, leaving categoryNameArr null.
     */
    void getCategoryData(){
        new Geter(this){
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> params2 = new HashMap<>();
                return params2;
            }

            @Override
            protected String fillUrl() { return "/api/product-category/getLevelOne"; }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                try {

                    Type type=new TypeToken< List<CategoryBean01>>(){}.getType();
                    categoryBean01s = RequestUtils.getGson().fromJson(result,type);
                    int size = categoryBean01s.size();
                    categoryNameArr = new String[size - 1];
                    for (int i = 1; i < size; i++) {
                        categoryNameArr[i - 1] = categoryBean01s.get(i).getName();
                    }
                    showCategoryName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Searches the full list, including entry 0, for the application's top-level category id; on a
     * match it shows the name and keeps the id for resubmission.
     */
    private void showCategoryName() {
        if (enterMerchantBean == null) return;
        if (categoryBean01s == null) return;
        for (CategoryBean01 bean:categoryBean01s) {
            if (bean.getId().equals(enterMerchantBean.getOneCategory())) {
                tv_select_type.setText(bean.getName());
                previousCategoryId = bean.getId();
                break;
            }
        }
    }




    /**
     * 初始化主图选择列表
     */
    private void initPictureSelector() {
        // Sets up the one-column list for picking a new main image; its add button routes through
        // onAddPicClickListener with type 1.
        themeId = R.style.picture_default_style;

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1,
                1, false);
        recyclerView.setLayoutManager(manager);

        adapter = new GridImageAdapter(this, onAddPicClickListener, false);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectCount);
        recyclerView.setAdapter(adapter);
        // Tapping a picked item opens the video or audio player, or for images the external
        // preview at that position.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                switch (PictureMimeType.getMimeType(pictureType)) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(MerchantApplyActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(MerchantApplyActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        // 预览照片
                        PictureSelector.create(MerchantApplyActivity.this)
                                .themeStyle(themeId)
                                .setTitleBarBackgroundColor(titleBarBackgroundColor)
                                .isChangeStatusBarFontColor(isChangeStatusBarFontColor)
                                .setStatusBarColorPrimaryDark(statusBarColorPrimaryDark)
                                .isNotPreviewDownload(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });

        // 动态申请权限
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        } else {
            PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Turns the parsed province list into the three parallel picker lists. Example: a province
     * with 2 cities adds a 2-name list to options2Items and a list of 2 area lists to
     * options3Items.
     */
    private void initJsonData() {
        String JsonData = obtainJson();//获取assets目录文件

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /*
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            options2Items.add(CityList);

            options3Items.add(Province_AreaList);
        }
    }


    /**
     * Lines are joined without separators. On an IOException the text read so far is returned,
     * possibly empty, and parseData then yields fewer or no provinces.
     */
    private String obtainJson() {
        String json;

        StringBuilder sb = new StringBuilder();

        AssetManager am = getAssets();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open("android_province.json")))) {
            while ((json = br.readLine()) != null) {
                sb.append(json);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    /**
     * @param type : 0-----商户地址；1-----退货地址
     */
    private void showPickerView(int type) {// 弹出地址选择器
        // The parameter type is the address target, 0 merchant and 1 return; it hides the
        // image-type field of the same name inside this method.
        hideSoftKeyboard();
        OptionsPickerView  pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                opt1tx = options1Items.size() > 0
                        ? options1Items.get(options1).getPickerViewText() : "";

                // Each level falls back to "" when its list is empty, so the joined text may
                // contain empty parts such as "P--".
                opt2tx = options2Items.size() > 0 && options2Items.get(options1).size() > 0
                        ?  options2Items.get(options1).get(options2) :"";

                opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ?  options3Items.get(options1).get(options2).get(options3) : "";

                // Joined with hyphens for display; next and showOriData convert between this form
                // and the space-separated stored form.
                String tx = opt1tx + "-" + opt2tx + "-" + opt3tx;
                if (type == 0) {
                    tv_select_address_merchant.setText(tx);
                    selectedMerchantAddress = tx;
                } else {
                    tv_select_address_return.setText(tx);
                    selectedReturnAddress = tx;
                }
            }
        }).setTitleText("城市选择")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setDividerColor(getResources().getColor(R.color.divider))
                .setTextColorCenter(getResources().getColor(R.color.black333))
                .setContentTextSize(20)
                .build();

        // The three lists must stay index-aligned, as built in initJsonData, for the linked wheels
        // to show matching cities and areas.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Each array element is converted separately; if one fails, the exception ends the loop and
     * the entries parsed so far are returned.
     */
    public ArrayList<JsonBean> parseData(String result) {//Andriod自带的解析都可以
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

    /**
     * The add button of the main-image list always picks a main image, so it sets type 1 before
     * opening the gallery.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            type = 1;
            pickPicture();
        }
    };

    /**
     * Opens a single-choice gallery whose crop depends on type: 150×150 circular for the logo
     * (type 0), and a 1035:480 rectangle with frame and grid for the main image. Results arrive in
     * onActivityResult under CHOOSE_REQUEST.
     */
    private void pickPicture() {
        PictureSelector.create(this)
                .openGallery(chooseMode)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(themeId)
                .maxSelectNum(maxSelectCount)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .cameraFileName("") // 重命名拍照文件名、如果是相册拍照则内部会自动拼上当前时间戳防止重复，注意这个只在使用相机时可以使用，如果使用相机又开启了压缩或裁剪 需要配合压缩和裁剪属性 .compress(true) or .enableCrop(true)备注有坑
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .setTitleBarBackgroundColor(titleBarBackgroundColor)
                .isChangeStatusBarFontColor(isChangeStatusBarFontColor)
                .setStatusBarColorPrimaryDark(statusBarColorPrimaryDark)
                .setUpArrowDrawable(upResId)
                .setDownArrowDrawable(downResId)
                .isOpenStyleCheckNumMode(isOpenStyleCheckNumMode)//是否开启数字圆文选择模式
                .isZoomAnim(true)
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(type == 0 ? 150 : 1035, type == 0 ? 150 : 480)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(type == 0 ? 150 : 1035, type == 0 ? 150 : 480)//裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(type == 0)// 是否圆形裁剪
                .showCropFrame(type == 0 ? false: true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(type == 0 ? false: true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Wraps the server main-image URL in a LocalMediaMy, set as both net URL and path, so the
     * adapter can show it like a picked file.
     */
    private void initPictureSelector2(String masterImg) {
        LocalMediaMy localMedia = new LocalMediaMy();
        localMedia.setNetUrl(masterImg);
        localMedia.setPath(masterImg);
        selectList2.add(localMedia);

        themeId = R.style.picture_default_style;

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1,
                1, false);
        recyclerView2.setLayoutManager(manager);

        adapter2 = new GridImageAdapterMy(this, onAddPicClickListener2, false);
        adapter2.setList(selectList2);
        adapter2.setSelectMax(maxSelectCount);
        recyclerView2.setAdapter(adapter2);
        // Unlike the new-image list, tapping an image here starts a new main-image pick instead of
        // a preview.
        adapter2.setOnItemClickListener((position, v) -> {
            if (selectList2.size() > 0) {
                LocalMedia media = selectList2.get(position);
                String pictureType = media.getMimeType();
                String url = media.getPath();
                switch (PictureMimeType.getMimeType(pictureType)) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        if (TextUtils.isEmpty(url)) return;
                        PictureSelector.create(MerchantApplyActivity.this).externalPictureVideo(url);
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        if (TextUtils.isEmpty(url)) return;
                        PictureSelector.create(MerchantApplyActivity.this).externalPictureAudio(url);
                        break;
                    default:
                        // 重新选择主图
                        type = 1;
                        pickPicture();
                        break;
                }
            }
        });

        // 动态申请权限
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        } else {
            PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Add button of the server-image list; like the other one, it picks a main image with type 1.
     */
    private GridImageAdapterMy.onAddPicClickListener onAddPicClickListener2 =
            new GridImageAdapterMy.onAddPicClickListener() {
                @Override
                public void onAddPicClick() {
                    type = 1;
                    pickPicture();
                }
            };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery result is handled; a cancelled pick leaves lists and uploaded
        // URLs unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            if (type == 1) {
                // Without a server image, the pick replaces selectList in the first adapter;
                // otherwise selectList3 replaces the content of the second adapter. Either way the
                // compressed files are uploaded as the main image.
                if (!isUpdate) {
                    selectList = PictureSelector.obtainMultipleResult(data);
                    List<File> files = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        Log.i("EditActivity.class", "压缩---->" + media.getCompressPath());
                        Log.i("EditActivity.class", "原图---->" + media.getPath());
                        Log.i("EditActivity.class", "裁剪---->" + media.getCutPath());
                        Log.i("EditActivity.class", "Android Q 特有Path---->" + media.getAndroidQToPath());
                        // Only compressed paths are uploaded; media without one is skipped, and
                        // then no file from it is sent.
                        String path = media.getCompressPath();
                        if (!TextUtils.isEmpty(path)) {
                            files.add(new File(path));
                        }
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    uploadFiles(files, type);
                } else {
                    selectList3 = PictureSelector.obtainMultipleResult(data);
                    List<File> files = new ArrayList<>();
                    for (LocalMedia media : selectList3) {
                        String path = media.getCompressPath();
                        if (!TextUtils.isEmpty(path)) {
                            files.add(new File(path));
                        }
                    }
                    adapter2.setList(selectList3);
                    adapter2.notifyDataSetChanged();
                    uploadFiles(files, type);
                }

            } else {
                showBackPic(data, iv_logo_merchant);
            }
        }
    }

    /**
     * Shows the first picked image's compressed file in the given view and uploads the compressed
     * files under the current type.
     */
    private void showBackPic(Intent data, ImageView imageView) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        List<File> files = new ArrayList<>();
        for (LocalMedia media : selectList) {
            String path = media.getCompressPath();
            if (!TextUtils.isEmpty(path)) {
                files.add(new File(path));
            }
        }
        showFrontOrBackPic(imageView, selectList.get(0).getCompressPath());
        uploadFiles(files, type);
    }

    /**
     * glide展示选中的图片
     */
    private void showFrontOrBackPic(ImageView imageView, String path) {
        RequestOptions options;
        // Main images are center-cropped; for the logo, the options applied are those of the last
        // assignment, the circle-crop transform.
        if (type == 1) {
            options = new RequestOptions()
                    .centerCrop()
                    .priority(Priority.HIGH)
                    .placeholder(R.color.bg_main_gray)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        } else {
            options = new RequestOptions()
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .placeholder(R.color.bg_main_gray)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            options = RequestOptions.bitmapTransform(new CircleCrop());
        }
        Glide.with(this).load(path).apply(options).into(imageView);
    }

    private void uploadLogoBanner() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the storage request made in both initPictureSelector variants; each grant
        // clears the cache, and each denial shows a toast.
        switch (requestCode) {
            case 1:
                // 存储权限
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
                    } else {
                        Toast.makeText(this,
                                getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * URLs returned by the upload service: null until an upload succeeds, replaced by each later
     * upload of the same kind, and read at index 0 by next.
     */
    List<String> backImgUrlMerchantBanner;
    List<String> backImgUrlMerchantLogo;

    /**
     * 上传图片
     */
    private void uploadFiles(List<File> files, final int type) {
        DialogUtils.showDialogLoading(this);
        RequestUtils.getUpDateFile().url("/api/seller/uploadSellerImg").fileParams(files).build().
                subscribe(new StringCallBack<String>() {

                    @Override
                    public void onCallBackNext(String response) {
                        DialogUtils.dismissDialogLoading();
                        try {
                            // If parsing fails, the URL lists keep their earlier values and a
                            // failure toast is shown; the loading dialog is dismissed on every
                            // path.
                            UploadBean uploadBean = GsonUtil.GsonToBean(response, UploadBean.class);

                            if (type == 1) {
                                backImgUrlMerchantBanner = uploadBean.getData();//主图网络路径
                            } else {
                                backImgUrlMerchantLogo = uploadBean.getData();//logo网络路径
                            }
                            LogUtlis.e(response + "============================");
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("上传图片失败");
                            DialogUtils.dismissDialogLoading();
                            return;
                        }
                        showToast("上传图片成功");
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
     * Finishes this screen when the application completes elsewhere, then removes the sticky event
     * so it is not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enterApplySuccessEvent(MerchantEnterApplySuccessEvent event){
        finish();
        EventBus.getDefault().removeStickyEvent(event);
    }

}
