/*
 * Lets a merchant supply nine contract images, uploading each one as soon as it is picked, and
 * finally submits their server paths as one comma-separated string. fillData picks a fresh mode,
 * where slot 1 sits in a one-cell grid, or an update mode, where an existing nine-part agreement
 * is shown and any slot can be replaced. Every tap stores its slot in the shared type field before
 * opening the picker, so onActivityResult and uploadFiles know which list and image view to fill.
 * next() checks the collected paths, builds the string, posts it, and on success broadcasts
 * MerchantEnterApplySuccessEvent and closes.
 */
package mall.ex.personal.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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

/**
 * 商家入驻 --上传协议
 */
@Route(path = "/main/MerchantApplyContractUploadActivity")
public class MerchantApplyContractUploadActivity extends BaseAppCompatActivity {
    /**
     * Prepended only when displaying server-relative paths (fresh uploads and stored agreement
     * parts); the submitted string keeps the paths exactly as the server returned them.
     */
    private static final String IMAGE_HOST = "https://cdn.mall.example";

    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.iv8)
    ImageView iv8;
    @BindView(R.id.iv9)
    ImageView iv9;
    /**
     * Latest picker result for slot 1 in fresh mode; the grid adapter shows it, and the grid's
     * item-click preview indexes into it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Colours applied to the picker's title bar and status bar, and reused by the slot-1 image
     * preview.
     */
    private int titleBarBackgroundColor = R.color.bar_grey;
    private int statusBarColorPrimaryDark = R.color.bar_grey;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.recycler2)
    RecyclerView recyclerView2;
    /**
     * adapter exists only in fresh mode and adapter2 only in update mode; onActivityResult chooses
     * between them by isUpdate, which keeps the absent one from being touched.
     */
    private GridImageAdapter adapter;
    private GridImageAdapterMy adapter2;
    private int upResId = R.drawable.arrow_up;
    private int downResId = R.drawable.arrow_down;
    /**
     * The gallery therefore lists every media type, not only images; the grid click handlers
     * branch on video and audio for that reason.
     */
    private int chooseMode = PictureMimeType.ofAll();
    /**
     * Stays 0 until initPictureSelector or initPictureSelector2 sets the default style; fillData
     * always calls one of them, so pickPicture never runs with the unset value.
     */
    private int themeId;
    /**
     * Caps each grid at one entry, matching the picker's single selection.
     */
    private final int maxSelectCount = 1;
    private boolean isChangeStatusBarFontColor;
    private boolean isOpenStyleCheckNumMode;
    /**
     * Server paths for contract slots 1–9, filled by uploadFiles from the upload response; each
     * stays null until its slot uploads, and only element 0 is ever used.
     */
    List<String> backImgUrl1, backImgUrl2, backImgUrl3, backImgUrl4,
            backImgUrl5, backImgUrl6, backImgUrl7, backImgUrl8, backImgUrl9;
    /**
     * Holds the one existing slot-1 image for the update-mode grid.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    /**
     * Replacement slot-1 pick in update mode; once filled, the update grid shows it instead of
     * selectList2.
     */
    private List<LocalMedia> selectList3 = new ArrayList<>();

    /**
     * Set through ARouter injection from the intent; null when the screen is opened without an
     * existing application.
     */
    @Autowired
    EnterMerchantBean enterMerchantBean;
/**
 * True only when fillData found a stored agreement with exactly nine parts; next() then merges new
 * uploads into the old parts instead of requiring all nine.
 */
private boolean isUpdate;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_apply_contract_upload;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // fillData relies on enterMerchantBean being injected before this runs, because it picks
        // the mode from that field.
        setTitle("上传合同");
        fillData();

    }

    /**
     * Chooses the mode: a null bean, an empty agreement string or a part count other than nine all
     * fall back to fresh mode with the slot-1 grid. Only a clean nine-part string enables update
     * mode.
     */
    private void fillData() {
        if (enterMerchantBean == null) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.GONE);
            isUpdate=false;
            initPictureSelector();
        } else {
            if (!TextUtils.isEmpty(enterMerchantBean.getAgreementImg())) {
                isUpdate=true;
                recyclerView.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.VISIBLE);
                // the existing agreement is stored as nine comma-separated image paths
                String agreementImg = enterMerchantBean.getAgreementImg();
                String[] split = agreementImg.split(",");
                // Example: "a,b,c,d,e,f,g,h,i" gives nine parts, so "a" seeds the update grid and
                // "b"–"i" load into iv2–iv9 with IMAGE_HOST in front.
                if (split.length == 9) {
                    initPictureSelector2(split[0]);
                    showFrontOrBackPic(iv2, IMAGE_HOST + split[1]);
                    showFrontOrBackPic(iv3, IMAGE_HOST + split[2]);
                    showFrontOrBackPic(iv4, IMAGE_HOST + split[3]);
                    showFrontOrBackPic(iv5, IMAGE_HOST + split[4]);
                    showFrontOrBackPic(iv6, IMAGE_HOST + split[5]);
                    showFrontOrBackPic(iv7, IMAGE_HOST + split[6]);
                    showFrontOrBackPic(iv8, IMAGE_HOST + split[7]);
                    showFrontOrBackPic(iv9, IMAGE_HOST + split[8]);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.GONE);
                    isUpdate=false;
                    initPictureSelector();
                }

            } else {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
                isUpdate=false;
                initPictureSelector();
            }
        }

    }

    /**
     * Hands a fixed PDF URL to whatever app on the device handles ACTION_VIEW for it.
     */
    private void download() {
        Uri uri = Uri.parse("https://cdn.mall.example/seller/agreement.pdf");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Image slots set type to their number before picking, because the picker result reaches
     * onActivityResult asynchronously and that method reads only the field.
     */
    @OnClick({R.id.iv2, R.id.bt_confirm, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7, R.id.iv8, R.id.iv9, R.id.ll_download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv2:
                type = 2;
                pickPicture();
                break;
            case R.id.iv3:
                type = 3;
                pickPicture();
                break;
            case R.id.iv4:
                type = 4;
                pickPicture();
                break;
            case R.id.iv5:
                type = 5;
                pickPicture();
                break;
            case R.id.iv6:
                type = 6;
                pickPicture();
                break;
            case R.id.iv7:
                type = 7;
                pickPicture();
                break;
            case R.id.iv8:
                type = 8;
                pickPicture();
                break;
            case R.id.iv9:
                type = 9;
                pickPicture();
                break;
            case R.id.bt_confirm:
                next();
                break;
            case R.id.ll_download:
                download();
                break;
        }
    }

    /**
     * Builds the nine-part agreement string from the current mode and submits it.
     */
    private void next() {
        // agreementImg is dereferenced only in the update branch, and isUpdate is true only when
        // fillData saw a non-empty nine-part string, so the null case never reaches split.
        String agreementImg = enterMerchantBean == null ? null : enterMerchantBean.getAgreementImg();
        StringBuilder sb = new StringBuilder();

        // Fresh mode requires every slot in order; the first missing one triggers a toast naming
        // it and stops. For example, slots 1–4 uploaded and 5 missing reports slot 5 and sends
        // nothing.
        if (!isUpdate) {
            isUpdate=false;
            if (backImgUrl1 != null && backImgUrl1.size() > 0) {
            } else {
                showToast("请上传合同1");
                return;
            }
            if (backImgUrl2 != null && backImgUrl2.size() > 0) {
            } else {
                showToast("请上传合同2");
                return;
            }
            if (backImgUrl3 != null && backImgUrl3.size() > 0) {
            } else {
                showToast("请上传合同3");
                return;
            }
            if (backImgUrl4 != null && backImgUrl4.size() > 0) {
            } else {
                showToast("请上传合同4");
                return;
            }
            if (backImgUrl5 != null && backImgUrl5.size() > 0) {
            } else {
                showToast("请上传合同5");
                return;
            }
            if (backImgUrl6 != null && backImgUrl6.size() > 0) {
            } else {
                showToast("请上传合同6");
                return;
            }
            if (backImgUrl7 != null && backImgUrl7.size() > 0) {
            } else {
                showToast("请上传合同7");
                return;
            }
            if (backImgUrl8 != null && backImgUrl8.size() > 0) {
            } else {
                showToast("请上传合同8");
                return;
            }
            if (backImgUrl9 != null && backImgUrl9.size() > 0) {
            } else {
                showToast("请上传合同9");
                return;
            }
            // Joins the first path of each slot, giving "p1,p2,...,p9" with no trailing separator.
            sb.append(backImgUrl1.get(0));
            sb.append(",");
            sb.append(backImgUrl2.get(0));
            sb.append(",");
            sb.append(backImgUrl3.get(0));
            sb.append(",");
            sb.append(backImgUrl4.get(0));
            sb.append(",");
            sb.append(backImgUrl5.get(0));
            sb.append(",");
            sb.append(backImgUrl6.get(0));
            sb.append(",");
            sb.append(backImgUrl7.get(0));
            sb.append(",");
            sb.append(backImgUrl8.get(0));
            sb.append(",");
            sb.append(backImgUrl9.get(0));
        } else {
            isUpdate=true;
            // Checks the stored string again here, in addition to the exact-nine check in
            // fillData.
            String[] split = agreementImg.split(",");
            if (split.length >= 9) {

            } else {
                showToast("原来的合同参数有误");
                return;
            }
            // Each slot takes its new upload if one exists, otherwise the old part at the same
            // index. Example: only slot 3 replaced by "x" gives "a,b,x,d,e,f,g,h,i,", and every
            // part, the last included, is followed by a comma.
            appendParam(sb, split, backImgUrl1, 0);
            appendParam(sb, split, backImgUrl2, 1);
            appendParam(sb, split, backImgUrl3, 2);
            appendParam(sb, split, backImgUrl4, 3);
            appendParam(sb, split, backImgUrl5, 4);
            appendParam(sb, split, backImgUrl6, 5);
            appendParam(sb, split, backImgUrl7, 6);
            appendParam(sb, split, backImgUrl8, 7);
            appendParam(sb, split, backImgUrl9, 8);
        }
        // The overrides supply the single "agreements" parameter, the endpoint path and the
        // success handling; the builder is captured by fillParams, so it must be complete before
        // this point.
        new Poster(this, true, false) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                map.put("agreements", sb.toString());
                return map;
            }

            @Override
            protected void disposeSuccess(String s) {
                super.disposeSuccess(s);
                showToast("合同提交成功，请等待审核");
                // Listeners on the default EventBus learn that the application was submitted; the
                // event goes out before finish closes this screen.
                EventBus.getDefault().post(new MerchantEnterApplySuccessEvent());

                finish();
            }

            @Override
            protected String fillUrl() {
                return "/api/seller/addAgreement";
            }
        };

    }

    /**
     * Appends one slot: the freshly uploaded path when the list is non-empty, else
     * split[arrayIndex]. A comma is added in both cases.
     */
    private void appendParam(StringBuilder sb, String[] split, List<String> backImgUrl1, int arrayIndex) {
        if (backImgUrl1 != null && backImgUrl1.size() > 0) {
            sb.append(backImgUrl1.get(0));
            sb.append(",");
        } else {
            sb.append(split[arrayIndex]);
            sb.append(",");
        }
    }

    /**
     * Opens a single-selection gallery with a camera option and no cropping. Picks are compressed
     * at quality 80, so media carry a compress path that the result handlers upload. The result
     * comes back to onActivityResult under CHOOSE_REQUEST.
     */
    private void pickPicture() {
        PictureSelector.create(this)
                .openGallery(chooseMode)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(themeId)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .cameraFileName("")
                .selectionMode(PictureConfig.SINGLE)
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
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Slot of the pending pick: 1 is the grid image, 2–9 map to iv2–iv9. Each click handler sets
     * it, and it is read later when the picker result and upload response arrive.
     */
    int type = 1;

    /**
     * The type parameter shadows the field, so the response is filed under the slot active when
     * the upload started, even if the user taps another slot meanwhile.
     */
    private void uploadFiles(List<File> files, int type) {
        DialogUtils.showDialogLoading(this);
        // Sends the compressed files as a multipart upload; a loading dialog stays up until either
        // callback dismisses it.
        RequestUtils.getUpDateFile().url("/api/seller/uploadSellerImg")
                .fileParams(files)
                .build()
                .subscribe(new StringCallBack<String>() {
                    @Override
                    public void onCallBackNext(String s) {
                        DialogUtils.dismissDialogLoading();
                        try {
                            UploadBean uploadBean = GsonUtil.GsonToBean(s, UploadBean.class);
                            // The response's data list replaces the slot's list wholesale, so a
                            // later upload for the same slot overwrites the earlier path.
                            switch (type) {
                                case 1:
                                    // Slot 1 gets no reload here, because its grid already shows
                                    // the local pick.
                                    backImgUrl1 = uploadBean.getData();

                                    break;
                                case 2:
                                    backImgUrl2 = uploadBean.getData();
                                    // For slots 2–9, a null or empty data list fails at get(0).
                                    // The catch below turns that into the failure toast, while the
                                    // slot may be left holding an empty list, which next() still
                                    // treats as missing.
                                    showFrontOrBackPic(iv2, IMAGE_HOST + backImgUrl2.get(0));

                                    break;
                                case 3:
                                    backImgUrl3 = uploadBean.getData();
                                    showFrontOrBackPic(iv3, IMAGE_HOST + backImgUrl3.get(0));

                                    break;
                                case 4:
                                    backImgUrl4 = uploadBean.getData();
                                    showFrontOrBackPic(iv4, IMAGE_HOST + backImgUrl4.get(0));

                                    break;
                                case 5:
                                    backImgUrl5 = uploadBean.getData();
                                    showFrontOrBackPic(iv5, IMAGE_HOST + backImgUrl5.get(0));

                                    break;
                                case 6:
                                    backImgUrl6 = uploadBean.getData();
                                    showFrontOrBackPic(iv6, IMAGE_HOST + backImgUrl6.get(0));

                                    break;
                                case 7:
                                    backImgUrl7 = uploadBean.getData();
                                    showFrontOrBackPic(iv7, IMAGE_HOST + backImgUrl7.get(0));

                                    break;
                                case 8:
                                    backImgUrl8 = uploadBean.getData();
                                    showFrontOrBackPic(iv8, IMAGE_HOST + backImgUrl8.get(0));

                                    break;
                                case 9:
                                    backImgUrl9 = uploadBean.getData();
                                    showFrontOrBackPic(iv9, IMAGE_HOST + backImgUrl9.get(0));

                                    break;
                            }
                            LogUtlis.e(s + "============================");
                            // This check matters mainly for slot 1, where nothing above indexes
                            // into the list.
                            if (uploadBean.getData() == null || uploadBean.getData().isEmpty()) {
                                showToast("上传图片失败");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("上传图片失败");
                            return;
                        }

                        showToast("上传图片成功");
                        DialogUtils.dismissDialogLoading();

                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        // Network or parse errors only close the dialog and report; the slot's
                        // list keeps its previous value.
                        DialogUtils.dismissDialogLoading();
                        showMsg(e);
                    }
                });
    }

    /**
     * Only a successful CHOOSE_REQUEST is handled; type decides whether the pick feeds the grid
     * (1) or one of iv2–iv9 (2–9).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker changes nothing; type keeps its value until the next tap sets it
        // again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    switch (type) {
                        case 1:
                            // The mode decides which list and adapter take the slot-1 pick, since
                            // only the adapter for the current mode was created.
                            if (!isUpdate) {
                                selectList = PictureSelector.obtainMultipleResult(data);
                                List<File> list = new ArrayList<>();

                                for (LocalMedia media : selectList) {
                                    Log.i("EditActivity.class", "压缩---->" + media.getCompressPath());
                                    Log.i("EditActivity.class", "原图---->" + media.getPath());
                                    Log.i("EditActivity.class", "裁剪---->" + media.getCutPath());
                                    Log.i("EditActivity.class", "Android Q 特有Path---->" + media.getAndroidQToPath());
                                    // Empty compress paths are skipped, as in the update branch
                                    // below.
                                    String compressPath = media.getCompressPath();
                                    if (!TextUtils.isEmpty(compressPath)) {
                                        list.add(new File(compressPath));
                                    }
                                }


                                // The grid shows the local pick at once; the uploaded server path
                                // only fills backImgUrl1 when the response arrives.
                                adapter.setList(selectList);
                                adapter.notifyDataSetChanged();
                                uploadFiles(list, type);
                            } else {
                                // Replaces the existing agreement image in the update grid; the
                                // server path from the upload is what next() merges in at index 0.
                                selectList3 = PictureSelector.obtainMultipleResult(data);
                                List<File> list = new ArrayList<>();

                                for (LocalMedia media : selectList3) {
                                    String compressPath = media.getCompressPath();
                                    if(!TextUtils.isEmpty(compressPath)){
                                        list.add(new File(compressPath));
                                    }
                                }


                                // Pointing adapter2 at selectList3 drops the old net image from
                                // the grid.
                                adapter2.setList(selectList3);
                                adapter2.notifyDataSetChanged();
                                uploadFiles(list, type);
                            }

                            break;
                        case 2:
                            showBackPic(data, iv2);

                            break;
                        case 3:
                            showBackPic(data, iv3);

                            break;
                        case 4:
                            showBackPic(data, iv4);

                            break;
                        case 5:
                            showBackPic(data, iv5);

                            break;
                        case 6:
                            showBackPic(data, iv6);

                            break;
                        case 7:
                            showBackPic(data, iv7);

                            break;
                        case 8:
                            showBackPic(data, iv8);

                            break;
                        case 9:
                            showBackPic(data, iv9);

                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Shows the original local file right away, then uploads the compressed copy; a successful
     * upload reloads the view with the server image.
     */
    private void showBackPic(Intent data, ImageView iv2) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        List<File> list = new ArrayList<>();

        for (LocalMedia media : selectList) {
            String compressPath = media.getCompressPath();
            if (!TextUtils.isEmpty(compressPath)) {
                list.add(new File(compressPath));
            }
        }
        // Uses the first selected item's original path, not the compressed one, for the immediate
        // preview.
        showFrontOrBackPic(iv2, selectList.get(0).getPath());
        uploadFiles(list, type);
    }

    /**
     * path may be a local file path or a full URL. The same drawable serves as placeholder and
     * error image, so a failed load looks like an empty slot.
     */
    private void showFrontOrBackPic(ImageView iv1, String path) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .placeholder(R.mipmap.merchant_upload_pic)
                .error(R.mipmap.merchant_upload_pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .load(path)
                .apply(requestOptions)
                .into(iv1);
    }

    /**
     * Sets up fresh mode: a one-column grid bound to selectList with a one-item cap, whose add
     * tile starts a slot-1 pick.
     */
    private void initPictureSelector() {
        themeId = R.style.picture_default_style;

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener, false);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectCount);
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping a filled item previews it by MIME type: video and audio open external
                // players, and anything else opens the image preview at that position.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    int mimeType = PictureMimeType.getMimeType(pictureType);
                    switch (mimeType) {
                        case PictureConfig.TYPE_VIDEO:
                            PictureSelector.create(MerchantApplyContractUploadActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            PictureSelector.create(MerchantApplyContractUploadActivity.this).externalPictureAudio(media.getPath());
                            break;
                        default:
                            PictureSelector.create(MerchantApplyContractUploadActivity.this)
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
            }
        });

        // With storage permission granted, the picker's cached images are deleted; otherwise
        // permission is requested, and nothing is deleted on this pass.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        } else {
            PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE);
        }
    }

    /**
     * Both add-tile listeners reset type to 1, so a pick started from a grid always lands in slot
     * 1.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            type = 1;
            pickPicture();

        }
    };

    private GridImageAdapterMy.onAddPicClickListener onAddPicClickListener2 = new GridImageAdapterMy.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            type = 1;
            pickPicture();

        }
    };

    /**
     * Sets up update mode. The grid is seeded with the stored slot-1 part, set as both net URL and
     * path exactly as stored, without IMAGE_HOST.
     */
    private void initPictureSelector2(String url) {
        LocalMediaMy localMediaMy = new LocalMediaMy();
        localMediaMy.setNetUrl(url);
        localMediaMy.setPath(url);
        selectList2.add(localMediaMy);

        themeId = R.style.picture_default_style;

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView2.setLayoutManager(manager);
        adapter2 = new GridImageAdapterMy(this, onAddPicClickListener2, false);
        adapter2.setList(selectList2);
        adapter2.setSelectMax(maxSelectCount);
        recyclerView2.setAdapter(adapter2);


        adapter2.setOnItemClickListener(new GridImageAdapterMy.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Unlike the fresh-mode grid, tapping an image here starts a replacement pick for
                // slot 1 instead of a preview; video or audio items open only when they have a
                // path.
                if (selectList2.size() > 0) {
                    LocalMedia media = selectList2.get(position);

                    String pictureType = media.getMimeType();
                    int mimeType = PictureMimeType.getMimeType(pictureType);
                    String path = media.getPath();
                    switch (mimeType) {
                        case PictureConfig.TYPE_VIDEO:
                            if (TextUtils.isEmpty(path)) {
                                return;
                            }
                            PictureSelector.create(MerchantApplyContractUploadActivity.this).externalPictureVideo(path);
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            if (TextUtils.isEmpty(path)) {
                                return;
                            }
                            PictureSelector.create(MerchantApplyContractUploadActivity.this).externalPictureAudio(path);
                            break;
                        default:
                            type = 1;
                            pickPicture();
                            break;
                    }
                }
            }
        });

        // Same cache cleanup or permission request as in initPictureSelector.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        } else {
            PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE);
        }
    }

}
