/*
 * Collects a merchant applicant's company name, the legal representative's name and four document
 * images, then submits them and moves to the brand-info step. If a prefilled EnterMerchantBean was
 * routed in, fillData shows its values and chooses one of two grid adapters for the business
 * licence. Tapping an image sets type and opens the picker. onActivityResult uploads the picked
 * file, and the upload callback stores the returned server paths by type. next resolves each image
 * from a fresh upload or from the bean and then posts the form.
 */
package mall.ex.personal.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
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
import mall.ex.personal.adapter.FullyGridLayoutManager;
import mall.ex.personal.adapter.GridImageAdapter;
import mall.ex.personal.adapter.GridImageAdapterMy;
import mall.ex.personal.bean.EnterMerchantBean;
import mall.ex.personal.bean.LocalMediaMy;
import mall.ex.personal.bean.UploadBean;
import mall.ex.personal.event.MerchantEnterApplySuccessEvent;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through ARouter at this path. next opens the brand-info step the same way.
 */
@Route(path = "/main/MerchantApplyCompanyInfoActivity")
public class MerchantApplyCompanyInfoActivity extends BaseAppCompatActivity {


    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;
    @BindView(R.id.iv_bank)
    ImageView iv_bank;
    @BindView(R.id.iv_front_id)
    ImageView iv_front_id;
    @BindView(R.id.iv_back_id)
    ImageView iv_back_id;
    @BindView(R.id.et_name)
    EditText et_name;


    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.recycler2)
    RecyclerView recyclerView2;


    /**
     * fillData reads enterMerchantBean, so the route argument must already be injected when
     * initView runs.
     */
    @Override
    protected void initView() {

        setTitle("公司信息");
        fillData();
    }

    /**
     * A business licence in the bean selects recyclerView2 and adapter2 with isUpdate true;
     * otherwise recyclerView and adapter are used. Only the chosen adapter is created, and the
     * other stays null.
     */
    private void fillData() {
        if (enterMerchantBean == null) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.GONE);
            isUpdate = false;
            initPictureSelector();
        } else {
            if (!TextUtils.isEmpty(enterMerchantBean.getBusLicense())) {
                isUpdate = true;
                recyclerView.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.VISIBLE);
                initPictureSelector2(enterMerchantBean.getBusLicense()); //营业执照
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
                isUpdate = false;
                initPictureSelector();
            }
            // The bank, ID front and ID back images come from server paths, shown with the fixed
            // CDN host in front. The business licence image is shown by adapter2 instead.
            if (!TextUtils.isEmpty(enterMerchantBean.getBankLicense()))
                GlideUtils.getInstance().displayRectangleImage(this, "https://cdn.mall.example" + enterMerchantBean.getBankLicense(), iv_bank);
            if (!TextUtils.isEmpty(enterMerchantBean.getLegalManFrontImg()))
                GlideUtils.getInstance().displayRectangleImage(this, "https://cdn.mall.example" + enterMerchantBean.getLegalManFrontImg(), iv_front_id);
            if (!TextUtils.isEmpty(enterMerchantBean.getLegalManBackendImg()))
                GlideUtils.getInstance().displayRectangleImage(this, "https://cdn.mall.example" + enterMerchantBean.getLegalManBackendImg(), iv_back_id);
            if (!TextUtils.isEmpty(enterMerchantBean.getCorporateName())) {
                et_company_name.setText(enterMerchantBean.getCorporateName());
            }
            if (!TextUtils.isEmpty(enterMerchantBean.getLegalMan())) {
                et_name.setText(enterMerchantBean.getLegalMan());
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_apply_company_info;
    }

    /**
     * Server paths returned by uploadFiles for each document type. Each list is null until that
     * type's upload response arrives, and next uses only element 0.
     */
    List<String> backImgUrlBack, backImgUrlBank, backImgUrlFront, backImgUrlLicense;


    @OnClick({R.id.iv_business_license, R.id.iv_bank, R.id.iv_front_id, R.id.iv_back_id, R.id.bt_confirm})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_business_license: //营业执照
                // type records which document the coming pick belongs to: 0 business licence, 1
                // bank permit, 2 ID front, 3 ID back.
                type = 0;
                pickPicture();
                break;
            case R.id.iv_bank:  //开户银行许可证
                type = 1;
                pickPicture();
                break;
            case R.id.iv_front_id: //法人身份证正面
                type = 2;
                pickPicture();
                break;
            case R.id.iv_back_id:  //法人身份证反面
                type = 3;
                pickPicture();
                break;
            case R.id.bt_confirm: {
                next();
            }
            break;
        }
    }


    /**
     * Filled from the intent extra of the same name. It stays null when the screen is opened with
     * no prior application data.
     */
    @Autowired
    EnterMerchantBean enterMerchantBean;
    /**
     * The final server paths for the four images. next writes them just before creating the
     * Poster, and fillParams reads them.
     */
    String legalManBackendImg = "", legalManFrontImg = "", busLicense = "", bankLicense = "";

    private void next() {
        // Each of the four blocks follows one rule. If the received bean has no value for this
        // image, a fresh upload is required, and an empty one shows a toast and returns. If the
        // bean has a value, a fresh upload still wins. Example: bean back ID "old.jpg" with
        // backImgUrlBack ["new.jpg"] gives "new.jpg", and with no upload it keeps "old.jpg". The
        // blocks check back ID, front ID, licence and bank in that order, and the first failure
        // returns before any request.
        if (enterMerchantBean == null || TextUtils.isEmpty(enterMerchantBean.getLegalManBackendImg())) {
            if (backImgUrlBack == null || backImgUrlBack.size() <= 0) {
                showToast("请上传法人身份证");
                return;
            } else {
                legalManBackendImg = backImgUrlBack.get(0);
            }
        } else {
            if (backImgUrlBack != null && backImgUrlBack.size() > 0) {
                legalManBackendImg = backImgUrlBack.get(0);
            } else {
                legalManBackendImg = enterMerchantBean.getLegalManBackendImg();
            }
        }
        if (enterMerchantBean == null || TextUtils.isEmpty(enterMerchantBean.getLegalManFrontImg())) {
            if (backImgUrlFront == null || backImgUrlFront.size() <= 0) {
                showToast("请上传法人身份证");
                return;
            } else {
                legalManFrontImg = backImgUrlFront.get(0);
            }
        } else {
            if (backImgUrlFront != null && backImgUrlFront.size() > 0) {
                legalManFrontImg = backImgUrlFront.get(0);
            } else {
                legalManFrontImg = enterMerchantBean.getLegalManFrontImg();
            }
        }
        if (enterMerchantBean == null || TextUtils.isEmpty(enterMerchantBean.getBusLicense())) {
            if (backImgUrlLicense == null || backImgUrlLicense.size() <= 0) {
                showToast("请上传营业执照");
                return;
            } else {
                busLicense = backImgUrlLicense.get(0);
            }
        } else {
            if (backImgUrlLicense != null && backImgUrlLicense.size() > 0) {
                busLicense = backImgUrlLicense.get(0);
            } else {
                busLicense = enterMerchantBean.getBusLicense();
            }
        }
        if (enterMerchantBean == null || TextUtils.isEmpty(enterMerchantBean.getBankLicense())) {
            if (backImgUrlBank == null || backImgUrlBank.size() <= 0) {
                showToast("请上传开户银行许可证");
                return;
            } else {
                bankLicense = backImgUrlBank.get(0);
            }
        } else {
            if (backImgUrlBank != null && backImgUrlBank.size() > 0) {
                bankLicense = backImgUrlBank.get(0);
            } else {
                bankLicense = enterMerchantBean.getBankLicense();
            }
        }

        // The Poster subclass supplies the parameter map and endpoint. On success it opens the
        // brand-info step and passes along the bean this screen received.
        new Poster(MerchantApplyCompanyInfoActivity.this, true, false) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> maps = new HashMap<>();
                // The server keys differ from the local names: the ID images go as backendImg and
                // frontImg, and the legal representative's name goes as illegalMan.
                maps.put("backendImg", legalManBackendImg);
                maps.put("bankLicense", bankLicense);
                maps.put("busLicense", busLicense);
                maps.put("corporateName", et_company_name.getText().toString().trim());
                maps.put("frontImg", legalManFrontImg);
                maps.put("illegalMan", et_name.getText().toString().trim());
                return maps;

            }

            @Override
            protected String fillUrl() {
                return "/api/seller/addMore";
            }


            @Override
            protected void disposeSuccess(String s) {
                // super handles the response first, and only then does navigation to the next step
                // happen.
                super.disposeSuccess(s);
                baseStartActivityWith("/main/MerchantApplyBrandInfoActivity").withParcelable("enterMerchantBean", enterMerchantBean).navigation();
            }
        };

    }

    /**
     * onActivityResult reads this field and hands it to uploadFiles. The upload callback then uses
     * that copied parameter, not the field.
     */
    int type;

    /**
     * Local picks shown in the first grid. Each business-licence pick replaces the whole list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private int themeId;
    private int chooseMode = PictureMimeType.ofAll();
    private boolean isChangeStatusBarFontColor;
    private int titleBarBackgroundColor = R.color.bar_grey;
    private int statusBarColorPrimaryDark = R.color.bar_grey;

    private boolean isOpenStyleCheckNumMode;
    private int upResId = R.drawable.arrow_up;
    private int downResId = R.drawable.arrow_down;
    private GridImageAdapter adapter;
    /**
     * Used as both the minimum and maximum selection and as the grids' limit, so each document
     * carries exactly one image.
     */
    private final int maxSelectCount = 1;

    /**
     * The result comes back to onActivityResult under request code 188. chooseMode admits all
     * media types, but only items with a non-empty compress path become upload files.
     */
    private void pickPicture() {
        PictureSelector.create(this)
                .openGallery(chooseMode)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(themeId)
                .maxSelectNum(maxSelectCount)
                .minSelectNum(maxSelectCount)
                .imageSpanCount(4)
                .cameraFileName("")
                .selectionMode(1) // 单选
                .isSingleDirectReturn(false)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .setTitleBarBackgroundColor(titleBarBackgroundColor)
                .isChangeStatusBarFontColor(isChangeStatusBarFontColor)
                .setStatusBarColorPrimaryDark(statusBarColorPrimaryDark)
                .setUpArrowDrawable(upResId)
                .setDownArrowDrawable(downResId)
                .isOpenStyleCheckNumMode(isOpenStyleCheckNumMode)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(188);
    }


    //上传图片，按类型保存返回的地址
    private void uploadFiles(List<File> files, final int type) {
        // The loading dialog stays up until the response or the error arrives.
        DialogUtils.showDialogLoading(this);
        RequestUtils.getUpDateFile()
                .url("/api/seller/uploadSellerImg")
                .fileParams(files)
                .build().subscribe(new StringCallBack<String>() {
            @Override
            public void onCallBackNext(String value) {
                DialogUtils.dismissDialogLoading();
                try {
                    UploadBean beans = GsonUtil.GsonToBean(value, UploadBean.class);
                    switch (type) {
                        case 0:
                            backImgUrlLicense = beans.getData();
                            break;
                        case 1:
                            backImgUrlBank = beans.getData();
                            // An empty data list makes get(0) throw, and the catch then shows the
                            // failure toast. The empty list is already stored, and next treats it
                            // as no upload.
                            showFrontOrBackPic(iv_bank, "https://cdn.mall.example" + backImgUrlBank.get(0));
                            break;
                        case 2:
                            backImgUrlFront = beans.getData();
                            showFrontOrBackPic(iv_front_id, "https://cdn.mall.example" + backImgUrlFront.get(0));
                            break;
                        case 3:
                            backImgUrlBack = beans.getData();
                            showFrontOrBackPic(iv_back_id, "https://cdn.mall.example" + backImgUrlBack.get(0));
                            break;
                    }
                    LogUtlis.e(value + "============================");
                    // A null or empty data list counts as a failed upload even when parsing
                    // succeeded.
                    if (beans.getData() == null || beans.getData().isEmpty()) {
                        showToast("上传图片失败");
                    } else {
                        showToast("上传图片成功");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("上传图片失败");
                }
                DialogUtils.dismissDialogLoading();
            }

            @Override
            public void onCallBackError(Throwable throwable) {
                DialogUtils.dismissDialogLoading();
                showMsg(throwable);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so type keeps its value until the
        // next tap sets it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188: {
                    switch (type) {
                        case 0:
                            // isUpdate must match fillData's choice, because only that branch's
                            // adapter exists. The picked item replaces the grid list before the
                            // upload starts.
                            if (!isUpdate) {
                                selectList = PictureSelector.obtainMultipleResult(data);
                                List<File> files = new ArrayList<>();
                                for (LocalMedia media : selectList) {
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
                            break;
                        case 1: //开户银行许可证
                            // The other documents are not shown locally; their image views update
                            // only when the upload response returns a path.
                            showBackPic(data, iv_bank);
                            break;
                        case 2: //法人身份证正面
                            showBackPic(data, iv_front_id);
                            break;
                        case 3: //法人身份证反面
                            showBackPic(data, iv_back_id);
                            break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Collects the non-empty compressed paths from the pick result and uploads them under the
     * current type. The image view is updated later by the upload callback.
     */
    private void showBackPic(Intent data, ImageView backImg) {
        List<LocalMedia> imgeList = PictureSelector.obtainMultipleResult(data);
        List<File> files = new ArrayList<>();
        for (LocalMedia media : imgeList) {
            String path = media.getCompressPath();
            if (!TextUtils.isEmpty(path)) {
                files.add(new File(path));
            }
        }
        uploadFiles(files, type);
    }

    /**
     * Center-crops the image into the view and keeps it in the disk cache, with a gray placeholder
     * shown while it loads.
     */
    private void showFrontOrBackPic(ImageView backImg, String path) {
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .placeholder(R.color.bg_main_gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this)
                .load(path)
                .apply(myOptions)
                .into(backImg);
    }


    /**
     * Sets up the one-column grid for a new business licence. Tapping an item previews it: video
     * and audio open in external players, and images open in the gallery preview.
     */
    private void initPictureSelector() {
        themeId = R.style.picture_default_style;

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener, false);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectCount);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                switch (PictureMimeType.getMimeType(pictureType)) {
                    case PictureConfig.TYPE_VIDEO:
                        PictureSelector.create(MerchantApplyCompanyInfoActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        PictureSelector.create(MerchantApplyCompanyInfoActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        PictureSelector.create(MerchantApplyCompanyInfoActivity.this).themeStyle(themeId).setTitleBarBackgroundColor(titleBarBackgroundColor).isChangeStatusBarFontColor(isChangeStatusBarFontColor).setStatusBarColorPrimaryDark(statusBarColorPrimaryDark).isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                        break;
                }
            }
        });
        // With storage write permission already granted, the picker's image cache directory is
        // cleared; otherwise the permission is requested with request code 1.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteCacheDirFile(MerchantApplyCompanyInfoActivity.this, PictureMimeType.ofImage());
        } else {
            PermissionChecker.requestPermissions(MerchantApplyCompanyInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }


    private GridImageAdapterMy adapter2;
    private List<LocalMedia> selectList2 = new ArrayList<>();
    private List<LocalMedia> selectList3 = new ArrayList<>();

    /**
     * Seeds the second grid with a LocalMediaMy that carries the existing licence's server path as
     * both its net URL and its path.
     */
    private void initPictureSelector2(String picPath) {
        LocalMediaMy localMedia = new LocalMediaMy();
        localMedia.setNetUrl(picPath);
        localMedia.setPath(picPath);
        selectList2.add(localMedia);

        themeId = R.style.picture_default_style;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                1, GridLayoutManager.VERTICAL, false);
        recyclerView2.setLayoutManager(manager);
        adapter2 = new GridImageAdapterMy(this, onAddPicClickListener2, false);
        adapter2.setList(selectList2);
        adapter2.setSelectMax(maxSelectCount);
        recyclerView2.setAdapter(adapter2);
        // Tapping an image item here reopens the picker for the business licence instead of
        // previewing it. Video and audio items with an empty path do nothing.
        adapter2.setOnItemClickListener((position, v) -> {
            if (selectList2.size() > 0) {
                LocalMedia media = selectList2.get(position);
                String pictureType = media.getMimeType();
                String path = media.getPath();
                switch (PictureMimeType.getMimeType(pictureType)) {
                    case PictureConfig.TYPE_VIDEO:
                        if (TextUtils.isEmpty(path)) return;
                        PictureSelector.create(MerchantApplyCompanyInfoActivity.this).externalPictureVideo(path);
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        if (TextUtils.isEmpty(path)) return;
                        PictureSelector.create(MerchantApplyCompanyInfoActivity.this).externalPictureAudio(path);
                        break;
                    default:
                        type = 0;
                        pickPicture();
                        break;
                }
            }
        });
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        } else {
            PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * The add tile in either grid starts a business-licence pick, the same as tapping
     * iv_business_license.
     */
    private GridImageAdapterMy.onAddPicClickListener onAddPicClickListener2 = new GridImageAdapterMy.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            type = 0;
            pickPicture();
        }
    };

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            type = 0;
            pickPicture();
        }
    };

    /**
     * True only when the received bean already has a business licence; it selects the adapter2
     * path in onActivityResult.
     */
    private boolean isUpdate;


    /**
     * Runs on the main thread and closes this step once the merchant application succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enterApplySuccessEvent(MerchantEnterApplySuccessEvent event) {
        finish();
        // Removing the sticky event keeps it from being delivered again to subscribers that
        // register later.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
