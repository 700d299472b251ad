/*
 * Collects a merchant's brands: each brand is a row with a name field, a registration image, an
 * authorization image and a grid of quality-report images. addItemMy gives each row an integer tag
 * that indexes the parallel lists addBrandParams, selectListList with adapters (first grid) and
 * selectListList2 with adapters2 (second grid). A tap stores the row in currentClickItemView and
 * the slot in type, then opens the picker; onActivityResult uploads the picks through uploadFiles,
 * whose reply writes the returned URLs into that row's AddBrandParam. Confirm runs next, which
 * merges rows with the server brands when editing, posts them as JSON and opens the contract
 * upload page.
 */
package mall.ex.personal.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import mall.ex.common.network.builder.UpDateFileBuilder;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.GlideEngine;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.LogUtlis;
import mall.ex.personal.adapter.FullyGridLayoutManager;
import mall.ex.personal.adapter.GridImageAdapter;
import mall.ex.personal.adapter.GridImageAdapterMy;
import mall.ex.personal.bean.AddBrandParam;
import mall.ex.personal.bean.AddBrandParamReal;
import mall.ex.personal.bean.BrandBean;
import mall.ex.personal.bean.EnterMerchantBean;
import mall.ex.personal.bean.LocalMediaMy;
import mall.ex.personal.bean.UploadBean;
import mall.ex.personal.event.MerchantEnterApplySuccessEvent;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 维护品牌
 */

@Route(path = "/main/MerchantApplyBrandInfoActivity")
public class MerchantApplyBrandInfoActivity extends BaseAppCompatActivity {

    /**
     * Selection lists for the grids built by initPictureSelector, indexed by row tag. Each row
     * appends one entry, null when the row uses the second grid.
     */
    List<List<LocalMedia>> selectListList = new ArrayList<>();
    /**
     * Adapters for first-grid rows, parallel to selectListList; a slot is null when that row uses
     * the second grid, and onActivityResult and the upload error path use that null to tell the
     * grids apart.
     */
    List<GridImageAdapter> adapters = new ArrayList<>();
    /**
     * URLs from the latest registration image upload reply; only the first is stored on the row.
     */
    List<String> backImgUrlReg;
    /**
     * URLs from the latest authorization image upload reply; only the first is stored on the row.
     */
    List<String> backImgUrlAuth;
    /**
     * URLs from the latest quality-report upload reply; they are joined into the row's comma list.
     */
    List<String> backImgUrlQuality;
    /**
     * True only when the incoming bean already holds brands. It switches submission to the
     * second grid's lists.
     */
    private boolean isUpdate;
    /**
     * Picker theme; 0 until a grid is built, then set to the default picture style by both grid
     * builders, so every pick after fillData uses that style.
     */
    private int themeId;
    /**
     * These colors and arrow drawables are passed to the picker in pickPicture and, for the
     * colors, to the first grid's image preview.
     */
    private int titleBarBackgroundColor = R.color.bar_grey;
    private int statusBarColorPrimaryDark = R.color.bar_grey;
    private int upResId = R.drawable.arrow_up;
    private int downResId = R.drawable.arrow_down;

    private boolean isChangeStatusBarFontColor;
    private boolean isOpenStyleCheckNumMode;

    @Autowired
    EnterMerchantBean enterMerchantBean;

    /**
     * Slot the next picker result fills: 0 registration image, 1 authorization image, 2
     * quality-report grid. Tap handlers set it just before pickPicture, and onActivityResult and
     * the upload callbacks read it again later, so a newer tap changes how a pending result or
     * reply is applied.
     */
    int type;
    @BindView(R.id.ll_brand_root)
    LinearLayout ll_brand_root;
    /**
     * Lets the gallery offer images, video and audio; the grid item taps preview video and audio
     * by mime type.
     */
    private int chooseMode = PictureMimeType.ofAll();
    /**
     * Cap for quality-report picks and for each grid's size; registration and authorization picks
     * are capped at 1.
     */
    private final int maxSelectCount = 9;
    /**
     * Second-grid selections per row tag, null for first-grid rows; entries can hold LocalMediaMy
     * items for images already on the server, whose URLs next keeps when editing.
     */
    List<List<LocalMedia>> selectListList2 = new ArrayList<>();
    List<List<LocalMedia>> selectListList3 = new ArrayList<>();

    /**
     * Second-grid adapters per row tag, null for first-grid rows.
     */
    List<GridImageAdapterMy> adapters2 = new ArrayList<>();
    /**
     * Tag of the most recently built row; starting at -1 gives the first row 0, and each later row
     * the next index, equal to the size of the parallel lists before it registers.
     */
    int itemViewCount = -1;
    /**
     * Row tag of the last tapped control; the picker result and the upload reply both find their
     * row through it rather than carrying the row along.
     */
    int currentClickItemView = -1;

    /**
     * One AddBrandParam per row, holding the row's views and the URLs its uploads returned; next
     * reads them in row order.
     */
    List<AddBrandParam> addBrandParams = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_apply_brand_info;
    }

    @Override
    protected void initView() {
        // Sets the title and a menu entry, then builds the rows from the injected bean.
        setTitle("商家品牌");
        setMenu("新增品牌");
        fillData();
    }

    @Override
    public void setMenuOnClickListener() {
        super.setMenuOnClickListener();
        // Each tap appends an empty row on the second grid with no server brand behind it; when
        // editing, next sends rows past the server list as new brands without an id.
        addItemMy(null, true);
        showToast("添加品牌条目成功，您可以编辑新的了");
    }

    /**
     * With no server brands the screen starts with one blank row on the first grid; otherwise each
     * server brand gets a prefilled row on the second grid in the bean's order, so row i lines up
     * with getSellerBrands().get(i), and isUpdate switches next to merge mode.
     */
    private void fillData() {
        List<BrandBean> sellerBrands = enterMerchantBean.getSellerBrands();
        // 新增
        if (sellerBrands == null || sellerBrands.size() <= 0) {
            addItemMy(null, false);
        } else {
            isUpdate = true;
            for (BrandBean sellerBrand : sellerBrands) {
                addItemMy(sellerBrand, false);
            }
        }
    }

    /**
     * Inflates one brand row, tags both its grids, wires the two image icons, fills the row from
     * brandBean when given, shows exactly one of the two grids and registers the row's
     * AddBrandParam at its tag. Only brandBean null with isAddNew false uses the first grid; every
     * other call uses the second.
     */
    private void addItemMy(BrandBean brandBean, boolean isAddNew) {
        LinearLayout brandItemView = (LinearLayout) View.inflate(this, R.layout.item_add_brand, null);
        RecyclerView recyclerView = brandItemView.findViewById(R.id.recycler);
        RecyclerView recyclerView2 = brandItemView.findViewById(R.id.recycler2);

        itemViewCount++;
        // Both grids share the tag, so icon taps, which read recyclerView's tag, and grid taps
        // name the same row.
        recyclerView.setTag(itemViewCount);
        recyclerView2.setTag(itemViewCount);

        ImageView iv_brand_license = brandItemView.findViewById(R.id.iv_brand_license);//品牌图片
        ImageView iv_brand_auth = brandItemView.findViewById(R.id.iv_brand_auth);//品牌授权书
        EditText et_brand_name = brandItemView.findViewById(R.id.et_brand_name);

        // The param keeps references to this row's views; next reads the name from the EditText at
        // submit time, so later edits are picked up.
        AddBrandParam addBrandParam = new AddBrandParam();
        addBrandParam.setBrandNameMy(et_brand_name);
        addBrandParam.setAuthImgMy(iv_brand_auth);
        addBrandParam.setBrandRegImgMy(iv_brand_license);

        iv_brand_license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, giving this row's index however many rows exist by then.
                Integer tag = (Integer) recyclerView.getTag();
                currentClickItemView = tag;
                // Slot 0 routes the pick to the registration image in onActivityResult and in the
                // upload reply.
                type = 0;
                pickPicture();
            }
        });

        iv_brand_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer tag = (Integer) recyclerView.getTag();
                currentClickItemView = tag;
                type = 1;
                pickPicture();
            }
        });

        if (brandBean == null) {
            if (isAddNew) {

                GlideUtils.getInstance().displayRectangleImagePlus(this, "", iv_brand_license);
                GlideUtils.getInstance().displayRectangleImagePlus(this, "", iv_brand_auth);
                et_brand_name.setText("");
                // Menu rows start empty but take the second grid, the same path as rows loaded
                // from the server.
                recyclerView.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.VISIBLE);

                initPictureSelector2("", recyclerView2);
            } else {
                // The first grid serves only the initial blank row when no brands exist.
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
                initPictureSelector(recyclerView);
            }

        } else {
            // Server image fields are paths appended to the CDN host prefix to form the URL that
            // is loaded.
            String BrandRegImgUrl = "https://cdn.mall.example" + brandBean.getBrandRegImg();
            String authImg = "https://cdn.mall.example" + brandBean.getAuthImg();

            GlideUtils.getInstance().displayRectangleImagePlus(this, BrandRegImgUrl, iv_brand_license);
            GlideUtils.getInstance().displayRectangleImagePlus(this, authImg, iv_brand_auth);
            et_brand_name.setText(brandBean.getBrandName());

            recyclerView.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.VISIBLE);
            // Existing quality-report URLs arrive as a comma list and become the grid's starting
            // items.
            initPictureSelector2(brandBean.getQualityReportImg(), recyclerView2);
        }

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the row's content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        ll_brand_root.addView(brandItemView, params);

        // itemViewCount equals the list size here, since each call adds exactly one param, so this
        // appends and keeps the index equal to the tag.
        addBrandParams.add(itemViewCount, addBrandParam);
    }

    @OnClick(R.id.bt_confirm)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_confirm) {
            next();
        }
    }

    /**
     * Builds one AddBrandParamReal per row in row order and posts them. In create mode each row is
     * sent as entered. In edit mode a row matched to a server brand keeps the server's name or
     * image for any field left empty, carries the server id, and sends the server URLs still in
     * its grid followed by new uploads; rows added from the menu are sent as entered, without an
     * id.
     */
    private void next() {

        if (addBrandParams.size() <= 0) {
            showToast("您为添加任何品牌");
            return;
        }
        List<AddBrandParamReal> addBrandParamReals = new ArrayList<>();
        for (int i = 0; i < addBrandParams.size(); i++) {
            AddBrandParam addBrandParam = addBrandParams.get(i);
            AddBrandParamReal addBrandParamReal = new AddBrandParamReal();
            // Trimmed, so a name of only spaces counts as empty for the fallback below.
            String brandName = addBrandParam.getBrandNameMy().getText().toString().trim();

            // Holds only URLs uploaded on this screen, joined by commas.
            String qualityReportImg = addBrandParam.getQualityReportImg();

            String brandRegImg = null;
            String authImg = null;

            brandRegImg = addBrandParam.getBrandRegImg();
            authImg = addBrandParam.getAuthImg();

            if (!isUpdate) {
                addBrandParamReal.setBrandName(brandName);
                addBrandParamReal.setAuthImg(authImg);
                addBrandParamReal.setBrandRegImg(brandRegImg);
                addBrandParamReal.setQualityReportImg(qualityReportImg);
            } else {
                // Rows before this index came from the server list in fillData, so row i maps to
                // server brand i.
                if (i < enterMerchantBean.getSellerBrands().size()) {
                    if (TextUtils.isEmpty(brandName)) {
                        brandName = enterMerchantBean.getSellerBrands().get(i).getBrandName();
                    }
                    addBrandParamReal.setBrandName(brandName);
                    if (TextUtils.isEmpty(authImg)) {
                        authImg = enterMerchantBean.getSellerBrands().get(i).getAuthImg();
                    }
                    addBrandParamReal.setAuthImg(authImg);

                    if (TextUtils.isEmpty(brandRegImg)) {
                        brandRegImg = enterMerchantBean.getSellerBrands().get(i).getBrandRegImg();
                    }
                    addBrandParamReal.setBrandRegImg(brandRegImg);
                    // Net URLs of the server images still in this row's grid, for example "a,b";
                    // with a new upload "c" the value sent is "a,b,c", and with no upload it is
                    // just "a,b".
                    String s = arrToString(selectListList2.get(i));
                    if (!TextUtils.isEmpty(qualityReportImg)) {
                        qualityReportImg = TextUtils.isEmpty(s) ? qualityReportImg : s + "," + qualityReportImg;
                        addBrandParamReal.setQualityReportImg(qualityReportImg);
                    } else {
                        addBrandParamReal.setQualityReportImg(s);
                    }
                    // Carries the server brand's id; rows past the server list are sent without
                    // one.
                    addBrandParamReal.setId(enterMerchantBean.getSellerBrands().get(i).getId());
                } else {
                    addBrandParamReal.setBrandName(brandName);
                    addBrandParamReal.setAuthImg(authImg);
                    addBrandParamReal.setBrandRegImg(brandRegImg);
                    addBrandParamReal.setQualityReportImg(qualityReportImg);
                }
            }

            addBrandParamReals.add(addBrandParamReal);
        }

        // Poster's overrides supply the endpoint, the form parameters and the success step.
        new Poster(this, true, false) {

            @Override
            protected String fillUrl() {
                return "/api/seller/addBrand";
            }

            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> params = new HashMap<>();
                // All rows go in one form field as a JSON array of AddBrandParamReal.
                params.put("brands", RequestUtils.getGson().toJson(addBrandParamReals));
                return params;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // Passes the same bean on to the contract upload page.
                baseStartActivityWith("/main/MerchantApplyContractUploadActivity")
                        .withParcelable("enterMerchantBean", enterMerchantBean).navigation();
            }
        };

    }


    /**
     * Joins the net URLs of LocalMediaMy items with commas, skipping locally picked LocalMedia and
     * empty URLs; items with URLs a and b give "a,b", and an empty list gives "".
     */
    private String arrToString(List<LocalMedia> list) {
        String s = "";
        for (LocalMedia media : list) {
            if (media instanceof LocalMediaMy) {
                LocalMediaMy localMediaMy = (LocalMediaMy) media;
                String netUrl = localMediaMy.getNetUrl();
                if (!TextUtils.isEmpty(netUrl)) {
                    s = s + netUrl + ",";
                }
            }
        }
        // Drops the trailing comma left after the last URL.
        if (s.length() > 0) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Opens the gallery with settings shared by every slot; callers set type and
     * currentClickItemView first, and the result returns to onActivityResult under CHOOSE_REQUEST.
     * Cropping and compression are both on, which provide the cut paths uploaded for icons and the
     * first grid and the compress paths uploaded for the second grid.
     */
    private void pickPicture() {
        // 打开相册选图，质检报告（type 为 2）可多选，其余单选
        PictureSelector.create(this)
                .openGallery(chooseMode)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(themeId)
                .maxSelectNum(type == 2 ? maxSelectCount : 1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .cameraFileName("")
                .selectionMode(PictureConfig.MULTIPLE)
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
                .enableCrop(true)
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
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    ///////////////////////////////////////////////////////////////////
    private void uploadFiles(List<File> list, int type, List<LocalMedia> selectList) {
        // type comes from the caller, but the target row is read from currentClickItemView when
        // the reply arrives. selectList is used only on error in the second grid, and is null for
        // types 0 and 1.
        DialogUtils.showDialogLoading(this);
        // Uploads all files in one request; the reply is parsed as an UploadBean whose data holds
        // the stored URLs.
        UpDateFileBuilder upDateFileBuilder = RequestUtils.getUpDateFile()
                .url("/api/seller/uploadSellerImg");
        upDateFileBuilder.fileParams(list)
                .build()
                .subscribe(new StringCallBack<String>() {
                    @Override
                    public void onCallBackNext(String result) {
                        DialogUtils.dismissDialogLoading();
                        try {
                            UploadBean uploadBean = GsonUtil.GsonToBean(result, UploadBean.class);
                            // The row is looked up when the reply arrives, so it is whichever row
                            // was tapped last.
                            AddBrandParam addBrandParam = addBrandParams.get(currentClickItemView);
                            if (addBrandParam == null) {
                                showToast("品牌参数不匹配");
                                return;
                            }
                            switch (type) {
                                case 0:
                                    backImgUrlReg = uploadBean.getData();
                                    // Registration and authorization slots keep only the first
                                    // returned URL.
                                    addBrandParam.setBrandRegImg(backImgUrlReg.get(0));

                                    break;
                                case 1:
                                    backImgUrlAuth = uploadBean.getData();
                                    addBrandParam.setAuthImg(backImgUrlAuth.get(0));

                                    break;
                                case 2:

                                    backImgUrlQuality = uploadBean.getData();
                                    String qualityReportImg = addBrandParam.getQualityReportImg();
                                    String s = "";
                                    // Joins the returned URLs with commas and appends them after
                                    // earlier uploads for this row; stored "x" and reply [y, z]
                                    // give "x,y,z".
                                    for (String string : backImgUrlQuality) {
                                        s = s + string + ",";
                                    }
                                    s = s.substring(0, s.length() - 1);
                                    if (!TextUtils.isEmpty(qualityReportImg)) {
                                        s = qualityReportImg + "," + s;
                                    }
                                    addBrandParam.setQualityReportImg(s);


                                    break;
                            }
                            LogUtlis.e(result + "============================");
                        } catch (Exception ee) {
                            ee.printStackTrace();
                            // Parsing or lookup failures take the error path, so the row's preview
                            // is rolled back as for a failed request.
                            onCallBackError(ee);
                            return;
                        }
                        showToast("上传图片成功");
                        DialogUtils.dismissDialogLoading();
                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        DialogUtils.dismissDialogLoading();
                        ImageView iconView;

                        switch (type) {
                            case 0:
                                AddBrandParam addBrandParam = addBrandParams.get(currentClickItemView);
                                iconView = addBrandParam.getBrandRegImgMy();
                                // Loading an empty path brings up the placeholder or error image
                                // set in showFrontOrBackPic, replacing the preview of the failed
                                // pick.
                                showFrontOrBackPic(iconView, "");
                                break;
                            case 1:
                                AddBrandParam addBrandParam2 = addBrandParams.get(currentClickItemView);
                                iconView = addBrandParam2.getAuthImgMy();
                                showFrontOrBackPic(iconView, "");
                                break;
                            case 2:
                                // In the first grid the whole grid is cleared. In the second grid,
                                // only the batch just picked is removed, so server images stay.
                                if (adapters.get(currentClickItemView) != null) {
                                    GridImageAdapter gridImageAdapter = adapters.get(currentClickItemView);
                                    List<LocalMedia> list1 = gridImageAdapter.getList();
                                    list1.clear();
                                    gridImageAdapter.notifyDataSetChanged();
                                } else {

                                    GridImageAdapterMy gridImageAdapter = adapters2.get(currentClickItemView);
                                    List<LocalMedia> list1 = gridImageAdapter.getList();
                                    list1.removeAll(selectList);
                                    gridImageAdapter.notifyDataSetChanged();
                                }
                                break;
                            default:
                                break;
                        }

                        showMsg(e);
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                switch (type) {
                    case 0:
                        try {
                            // Exceptions, such as from the row lookup, are printed and otherwise
                            // ignored, so the result is dropped.
                            showBackPic(data, addBrandParams.get(currentClickItemView).getBrandRegImgMy());
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                        break;
                    case 1:
                        try {
                            showBackPic(data, addBrandParams.get(currentClickItemView).getAuthImgMy());
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                        break;
                    case 2:
                        List<File> list2;

                        // For the first grid, cropped files are uploaded. For the second grid,
                        // compressed files are uploaded. Media lacking that path are still shown in
                        // the grid but not uploaded.
                        if (adapters.get(currentClickItemView) != null) {
                            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                            list2 = new ArrayList<>();
                            for (LocalMedia media : list) {
                                Log.i("EditActivity.class", "压缩---->" + media.getCompressPath());
                                Log.i("EditActivity.class", "原图---->" + media.getPath());
                                Log.i("EditActivity.class", "裁剪---->" + media.getCutPath());
                                Log.i("EditActivity.class", "Android Q 特有Path---->" + media.getAndroidQToPath());
                                // 需要开启裁剪功能才有裁剪路径
                                String cutPath = media.getCutPath();
                                if (!TextUtils.isEmpty(cutPath)) {
                                    list2.add(new File(cutPath));
                                }
                            }

                            try {
                                GridImageAdapter gridImageAdapter = adapters.get(currentClickItemView);
                                List<LocalMedia> list1 = gridImageAdapter.getList();
                                // The picks are shown before the upload; if it fails, the error
                                // path clears this grid.
                                list1.addAll(list);
                                gridImageAdapter.notifyDataSetChanged();


                                uploadFiles(list2, this.type, list);
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }


                        } else {
                            // The row's selection list registered under its tag; the new picks are
                            // appended to it and the grid is refreshed below.
                            List<LocalMedia> list = selectListList2.get(currentClickItemView);
                            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                            list.addAll(medias);
                            list2 = new ArrayList<>();
                            for (LocalMedia media : medias) {
                                String compressPath = media.getCompressPath();
                                if (!TextUtils.isEmpty(compressPath)) {
                                    list2.add(new File(compressPath));
                                }

                            }
                            GridImageAdapterMy gridImageAdapter2 = adapters2.get(currentClickItemView);
                            gridImageAdapter2.notifyDataSetChanged();
                            // The fresh picks go along so a failed upload removes just these items
                            // from the grid.
                            uploadFiles(list2, this.type, medias);

                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Previews the first pick's original path on the icon and uploads the cropped files; these
     * slots allow a single pick, so the lists hold at most one item.
     */
    private void showBackPic(Intent data, ImageView iconView) {
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        List<File> list2 = new ArrayList<>();
        for (LocalMedia media : list) {
            // 需要开启裁剪功能才有裁剪路径
            String cutPath = media.getCutPath();
            if (!TextUtils.isEmpty(cutPath)) {
                list2.add(new File(cutPath));
            }
        }
        showFrontOrBackPic(iconView, list.get(0).getPath());
        uploadFiles(list2, this.type, null);
    }

    private void showFrontOrBackPic(ImageView iconView, String absolutePath) {
        // The upload placeholder shows both while loading and on error.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .placeholder(R.mipmap.merchant_upload_pic)
                .error(R.mipmap.merchant_upload_pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(absolutePath).apply(options).into(iconView);
    }

    ///////////////////////////////////////////////////////////////////////
    private void initPictureSelector(RecyclerView recyclerView) {
        themeId = R.style.picture_default_style;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                1, FullyGridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        List<LocalMedia> selectList = new ArrayList<>();
        GridImageAdapter adapter = new GridImageAdapter(this, false);
        adapter.setmOnAddPicClickListener(new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                Integer tagPor = (Integer) recyclerView.getTag();
                currentClickItemView = tagPor;
                // Registers this grid's list and adapter again at the row's tag before picking;
                // onActivityResult finds the grid through adapters.
                selectListList.set(tagPor, selectList);
                adapters.set(tagPor, adapter);

                // Slot 2 makes pickPicture allow up to maxSelectCount items.
                type = 2;
                pickPicture();
            }
        });
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectCount);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against taps before anything is selected.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(MerchantApplyBrandInfoActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(MerchantApplyBrandInfoActivity.this).externalPictureAudio(media.getPath());
                            break;
                        default:
                            // 预览图片
                            PictureSelector.create(MerchantApplyBrandInfoActivity.this)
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

                selectListList.set((Integer) recyclerView.getTag(), selectList);
            }
        });

        // Registers this row's list and adapter, with empty slots in the second grid's lists so
        // both stay indexed by row tag.
        selectListList.add(selectList);
        adapters.add(adapter);
        selectListList2.add(null);
        adapters2.add(null);
        // With storage write permission already granted, the picker's image cache directory is
        // cleared; otherwise the permission is requested with code 1. This runs for every row
        // built.
        if (PermissionChecker
                .checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        } else {
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Builds a second-grid row. A comma list of existing quality-report URLs becomes LocalMediaMy
     * items with both net URL and path set, so "a,b" gives two items that arrToString later
     * returns as "a,b"; a null or empty string gives an empty grid. Registration mirrors the first
     * grid with the two sets of lists swapped.
     */
    private void initPictureSelector2(String qualityReportImg, RecyclerView recyclerView2) {

        List<LocalMedia> selectList2 = new ArrayList<>();
        if (!TextUtils.isEmpty(qualityReportImg)) {
            String[] split = qualityReportImg.split(",");
            for (int i = 0; i < split.length; i++) {
                LocalMediaMy localMediaMy = new LocalMediaMy();
                localMediaMy.setNetUrl(split[i]);
                localMediaMy.setPath(split[i]);
                selectList2.add(localMediaMy);
            }
        }
        themeId = R.style.picture_default_style;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1,
                FullyGridLayoutManager.VERTICAL, false);
        recyclerView2.setLayoutManager(manager);
        GridImageAdapterMy adapter2 = new GridImageAdapterMy(this, false);
        // Picks for this grid go through the second-grid branch of onActivityResult.
        adapter2.setmOnAddPicClickListener(new GridImageAdapterMy.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                Integer tagPor = (Integer) recyclerView2.getTag();
                currentClickItemView = tagPor;

                // Registers this grid's list and adapter again at the row's tag before picking.
                selectListList2.set(tagPor, selectList2);
                adapters2.set(tagPor, adapter2);
                type = 2;
                pickPicture();
            }
        });

        adapter2.setList(selectList2);
        adapter2.setSelectMax(maxSelectCount);
        recyclerView2.setAdapter(adapter2);

        adapter2.setOnItemClickListener(new GridImageAdapterMy.OnItemClickListener() {
            @Override
            public void onItemClick(int positionMy, View v) {
                Integer tagPor = (Integer) recyclerView2.getTag();
                currentClickItemView = tagPor;

                // Only video and audio with a path are previewed here; image taps just record the
                // row.
                if (selectList2.size() > 0) {
                    LocalMedia media = selectList2.get(positionMy);
                    String pictureType = media.getMimeType();
                    int mimeType = PictureMimeType.getMimeType(pictureType);
                    String path = media.getPath();
                    switch (mimeType) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            if (TextUtils.isEmpty(path)) return;
                            PictureSelector.create(MerchantApplyBrandInfoActivity.this).externalPictureVideo(path);
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            if (TextUtils.isEmpty(path)) return;
                            PictureSelector.create(MerchantApplyBrandInfoActivity.this).externalPictureAudio(path);
                            break;
                        default:
                            break;
                    }
                }

                selectListList2.set(tagPor, selectList2);
            }
        });

        // The null slots added to selectListList and adapters send this row's picks and upload
        // errors down the second-grid branch.
        selectListList2.add(selectList2);
        adapters2.add(adapter2);
        selectListList.add(null);
        adapters.add(null);
        if (PermissionChecker
                .checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        } else {
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enterApplySuccessEvent(MerchantEnterApplySuccessEvent event) {
        finish();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void initData() {

    }
}
