/*
 * Screen for sending proof for a routed product. The user picks up to 15 media items, which are
 * uploaded as soon as picking ends, and the server's reply is kept in uploadBean. Confirm checks
 * name and phone, then joins the returned image URLs with commas. It posts them with name, phone,
 * target user id and the product id, and on success opens the proof list and closes. Removing a
 * grid item removes the URL at the same index from uploadBean.
 */
package mall.ex.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.personal.adapter.FullyGridLayoutManager;
import mall.ex.personal.adapter.GridImageAdapter;
import mall.ex.personal.bean.UploadBean;
import mall.ex.tools.Poster;

/**
 * 大宗凭证上传
 */
@Route(path = "/mall/UploadProofActivity")
public class UploadProofActivity extends BaseAppCompatActivity {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.et_user_id)
    EditText et_user_id;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_name)
    EditText et_name;
    /**
     * Set in initPictureSelector and read by both the picker and the image preview.
     */
    private int themeId;
    /**
     * ofAll lets the picker offer images, video and audio, which is why the grid click handler
     * previews by MIME type.
     */
    private int chooseMode = PictureMimeType.ofAll();
    /**
     * Shared with the grid adapter and handed to the picker as the current selection;
     * onActivityResult replaces the reference, so the adapter must be given the new list there.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int titleBarBackgroundColor = R.color.bar_grey;
    private int statusBarColorPrimaryDark = R.color.bar_grey;
    private int upResId = R.drawable.arrow_up;
    private int downResId = R.drawable.arrow_down;
    private boolean isOpenStyleCheckNumMode;
    private boolean isChangeStatusBarFontColor;
    private GridImageAdapter adapter;
    /**
     * Reply of the latest upload; it is null before any upload finishes or after a reply fails to
     * parse, and auth then sends an empty imgUrl.
     */
    private UploadBean uploadBean;
    @Autowired
    ProductHomeBean.RecordsBean product;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_proof;
    }

    @Override
    protected void initView() {
        setTitle("上传大宗凭证");
        setMenu("我的凭证");
        initPictureSelector();
    }

    @Override
    protected void initData() {

    }

    /**
     * The menu set in initView opens the proof list; super runs first so the base class's handling
     * is kept.
     */
    @Override
    public void setMenuOnClickListener() {
        super.setMenuOnClickListener();
        baseStartActivity("/mall/ProofListActivity");
    }

    @OnClick({R.id.bt_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                auth();
                break;
        }
    }

    /**
     * Name and phone must be non-empty; the target user id is sent as typed, even when empty.
     */
    private void auth() {
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String id = et_user_id.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("电话不能为空");
            return;
        }
        String finalImgUrl;
        if (uploadBean != null) {
            String imgUrl = "";
            // Joins the uploaded URLs: ["u1", "u2"] builds "u1,u2," and the last character is cut
            // to give "u1,u2"; an empty list stays "".
            for (String image : uploadBean.getData()) {
                imgUrl += image + ",";
            }
            finalImgUrl = !TextUtils.isEmpty(imgUrl) ? imgUrl.substring(0, imgUrl.length() - 1) : imgUrl;
        } else {
            finalImgUrl = "";
        }

        // Only the Poster is constructed here, and its overrides supply the path, the form fields
        // and the success step.
        new Poster(this, true, true, true) {
            @Override
            protected String fillUrl() {
                return "/api/proof/upload";
            }

            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                map.put("name", name);
                map.put("phone", phone);
                map.put("productId", product.getId());
                map.put("targetUserId", id);
                map.put("imgUrl", finalImgUrl);
                return map;
            }

            @Override
            protected void disposeSuccess(String jsonStr) {
                super.disposeSuccess(jsonStr);
                baseStartActivity("/mall/ProofListActivity");
                finish();
            }
        };
    }

    /**
     * 初始化图片选择器
     */
    private void initPictureSelector() {
        themeId = R.style.picture_default_style;
        // Three columns, matching the picker's imageSpanCount(3).
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener, 1);
        adapter.setList(selectList);
        // Same limit of 15 as maxSelectNum in the picker.
        adapter.setSelectMax(15);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            // The guard skips previews while nothing is picked; position indexes selectList, which
            // the adapter shares.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        //预览视频
                        PictureSelector.create(this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        //预览音频
                        PictureSelector.create(this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        //预览图片
                        PictureSelector.create(this)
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
        // Keeps uploadBean's URL list in step with the grid by removing the same index. A failed
        // removal, such as an index past the end, is caught and only logged.
        adapter.setmOnRemovePosition(new GridImageAdapter.OnRemovePosition() {
            @Override
            public void onRemovePosition(int index) {
                try {
                    if (uploadBean != null) {
                        uploadBean.getData().remove(index);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // With storage permission, the picker's image cache directory is cleared. Otherwise
        // permission is requested with code 1, and onRequestPermissionsResult clears the cache
        // once it is granted.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        } else {
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * 选择图片点击
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Passing selectList through selectionMedia pre-checks the current picks, so the result
        // returned to onActivityResult is the whole new selection.
        @Override
        public void onAddPicClick() {
            //参数很多，根据需要添加
            PictureSelector.create(UploadProofActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(themeId)
                    .maxSelectNum(15)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .cameraFileName("")
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isSingleDirectReturn(false)// 单选模式下是否直接返回、PictureConfig.SINGLE模式下有效
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .setTitleBarBackgroundColor(titleBarBackgroundColor)
                    .isChangeStatusBarFontColor(isChangeStatusBarFontColor)
                    .setStatusBarColorPrimaryDark(statusBarColorPrimaryDark)
                    .setUpArrowDrawable(upResId)// 设置标题栏右侧箭头图标
                    .setDownArrowDrawable(downResId)// 设置标题栏右侧箭头图标
                    .isOpenStyleCheckNumMode(isOpenStyleCheckNumMode)// 是否开启数字选择模式 类似QQ相册让选择数字
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .compressQuality(80)// 图片压缩后输出质量 0~ 100
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(true)// 是否隐藏uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(true)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    /**
     * Only a successful CHOOSE_REQUEST is handled; a cancelled pick leaves selectList and
     * uploadBean unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                List<File> files = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    Log.i("EditActivity.class", "压缩---->" + media.getCompressPath());
                    Log.i("EditActivity.class", "原图---->" + media.getPath());
                    Log.i("EditActivity.class", "裁剪---->" + media.getCutPath());
                    Log.i("EditActivity.class", "Android Q 特有Path---->" + media.getAndroidQToPath());
                    // Items the picker did not compress (video, audio, small images) use their own path.
                    String filePath = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath()
                            : !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath() : media.getPath();
                    files.add(new File(filePath));
                }
                // The adapter still points at the old list, so it needs the new reference before
                // redrawing.
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
                // Every file of the current selection goes up in one request, and its reply
                // replaces uploadBean.
                uploadFiles(files);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Code 1 matches the request in initPictureSelector; each granted entry clears the
                // cache and each denied one shows the storage-permission toast.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
                    } else {
                        Toast.makeText(this,
                                getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片
     */
    private void uploadFiles(List<File> files) {
        // The loading dialog is dismissed in both the success and the error callback.
        DialogUtils.showDialogLoading(this);
        RequestUtils.getUpDateFile()
                .url("/api/seller/uploadSellerImg")
                .fileParams(files)
                .build()
                .subscribe(new StringCallBack<String>() {
                    @Override
                    public void onCallBackNext(String jsonStr) {
                        DialogUtils.dismissDialogLoading();
                        try {
                            // If parsing fails, uploadBean is cleared and a failure toast shows.
                            uploadBean = GsonUtil.GsonToBean(jsonStr, UploadBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            uploadBean = null;
                        }
                        // A null or unparsable reply leaves no URLs, so the user is told the
                        // upload failed and auth would send an empty imgUrl.
                        if (uploadBean == null) {
                            showToast("上传图片失败");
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
}
