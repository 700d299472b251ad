/*
 * Base fragment that lets the user take a photo or pick one from the gallery, compresses it and
 * uploads it, then hands the resulting URL to a subclass. initData builds a popup whose buttons
 * record the chosen source in selecttype and request storage and camera permissions; once they are
 * granted, the camera or picker is launched with its own request code. onActivityResult turns the
 * result into a file path, Compressor shrinks the file on an IO thread and returns to the main
 * thread, and goFile posts it to fillUrl and reports the URL, or an empty string on failure,
 * through childDoWork. Subclasses override fillUrl and childDoWork.
 */
package mall.ex.common.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.CustomPopupWindow;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.FilePathUtils;
import mall.ex.common.utils.MPermissionUtils;
import mall.ex.my.bean.UploadBean;

/**
 * 上传图片模板
 **/
public abstract class UploadImgFragment extends BaseFragment {
    /**
     * Request codes routed through onActivityResult; they must differ from each other and from any
     * other request codes the fragment uses.
     */
    public static final int RESULT_CODE_POPTH = 5205; //相册
    private static final int CAMERA_PHOTO = 6417;  //相机返回
    private static final int REQUEST_CROP_PHOTO = 6432;  //裁剪请求
    public static final int RESULT_CROP_PHOTO = 6433; //裁剪返回
    /**
     * Absolute path of the file the camera writes to, set in showCamera and read back after
     * capture, because the camera result carries no image data.
     */
    private String strImgPath;

    protected CustomPopupWindow popupWindow;
    /**
     * 0 means camera and 1 means album; it must be set before CheckPermissions because the grant
     * callback reads it to choose which activity to start.
     */
    private int selecttype;
    protected String backImgUrl;

    @Override
    protected void initData() {
        initPop();
    }


    private void initPop() {
        popupWindow = new CustomPopupWindow.Builder()
                .setContext(mContext)
                .setContentView(R.layout.pw_photo_select)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.PopupWindowAnim)
                .builder();

        // The views are looked up in the popup's inflated layout, so these ids must exist in that
        // layout or the casts fail.
        TextView tv_Photograph = (TextView) popupWindow.getItemView(R.id_2.tv_Photograph);
        TextView tv_Album = (TextView) popupWindow.getItemView(R.id_2.tv_Album);
        TextView tv_cancel = (TextView) popupWindow.getItemView(R.id_2.tv_cancel);
        //点击相册
        tv_Album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selecttype = 1;
                CheckPermissions();
                popupWindow.dismiss();

            }
        });
        //点击拍照
        tv_Photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selecttype = 0;
                CheckPermissions();
                popupWindow.dismiss();

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Cancel restores the window to fully opaque; the album and camera buttons only
                // dismiss the popup.
                backgroundAlpha(1f);

            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Assumes mContext is a BaseAppCompatActivity; any other context makes this cast throw
        // ClassCastException.
        WindowManager.LayoutParams lp = ((BaseAppCompatActivity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((BaseAppCompatActivity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * 检查相关权限
     */
    private void CheckPermissions() {
        String[] cameraPermissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // The activity is started only from the grant callback, so nothing is launched until all
        // three permissions are held; a denial shows a tips dialog and does nothing else.
        MPermissionUtils.requestPermissionsResult((BaseAppCompatActivity) mContext, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (selecttype == 0) {
                    showCamera();
                } else if (selecttype == 1) {
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(intent, RESULT_CODE_POPTH);
                }
            }

            @Override
            public void onPermissionDenied() {
                MPermissionUtils.showTipsDialog(mContext);
            }
        }, cameraPermissions);

    }

    /**
     * 拍照
     */
    public void showCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File path = FilePathUtils.accessPath((BaseAppCompatActivity) mContext, "picture");
        // The name embeds the current time in milliseconds, giving each shot a distinct file such
        // as IMG_<millis>.jpg in the picture directory.
        strImgPath = FilePathUtils.getFileName(path, "IMG_" + System.currentTimeMillis() + ".jpg");
        File out = new File(strImgPath);
        //兼容7.0
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 a file URI handed to another app throws, so a MediaStore row whose DATA
            // column points at the target path is inserted and its content URI passed to the
            // camera instead.
            ContentValues contentValues = new ContentValues(1);
            Uri imageUri;
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            contentValues.put(MediaStore.Images.Media.DATA, out.getAbsolutePath());
            imageUri = ((BaseAppCompatActivity) mContext).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            // Older versions accept a plain file URI as the output target.
            Uri uriForFile = Uri.fromFile(out);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        }
        try {
            // Devices with no camera app throw ActivityNotFoundException, which is turned into a
            // toast here.
            startActivityForResult(intent, CAMERA_PHOTO);
        } catch (ActivityNotFoundException a) {
            showToast("The camera is not ready");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri;
        String realFilePath;
        switch (requestCode) {
            case RESULT_CODE_POPTH://相册返回的数据
                // -1 is Activity.RESULT_OK; a cancelled pick or capture is ignored.
                if (resultCode == -1) {
                    uri = data.getData();
                    if (uri != null) {
                        // A null or empty path, for example from a scheme other than file or
                        // content, skips compression and upload.
                        realFilePath = getRealFilePath(mContext, uri);
                        if (!TextUtils.isEmpty(realFilePath)) {
                            Compressor(realFilePath);
                        }

                    }
                }
                break;

            case CAMERA_PHOTO: //照相返回的数据（data为空，使用拍照保存的路径）
                if (resultCode == -1) {
                    if (!TextUtils.isEmpty(strImgPath)) {
                        // Relies on strImgPath still holding the path set in showCamera when the
                        // camera returns.
                        Compressor(strImgPath);
                    }
                }
                break;

        }
    }

    //压缩图片后上传
    private void Compressor(String realFilePath) {
        new Compressor(mContext)
                .compressToFileAsFlowable(new File(realFilePath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        if (file != null) {
                            // This loading dialog is dismissed in goFile's success and error callbacks.
                            DialogUtils.showDialogLoading(mContext);
                            goFile(file);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        // A compression error shows its message and never reaches goFile, so
                        // childDoWork is not called in that case.
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * 上传文件  设置  url  即可
     */

    private void goFile(File file) {
        RequestUtils.getUpDateFile()
                .url(fillUrl())
                .addFileParams(file)
                .build()
                .subscribe(new StringCallBack<UploadBean>() {
                    @Override
                    public void onCallBackNext(UploadBean uploadBean) {
                        DialogUtils.dismissDialogLoading();
                        // Success passes the URL from the response body to the subclass.
                        childDoWork(uploadBean.getData().getUrl());
                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        DialogUtils.dismissDialogLoading();
                        // On failure the subclass receives an empty string, so it can tell a
                        // failed upload from a successful one.
                        childDoWork("");
                        showMsg(e);
                    }
                });
    }

    /**
     * 填充上传Url 选填
     */

    protected String fillUrl() {
        // Default endpoint path; subclasses override it to upload somewhere else.
        return "/api/payment/uploadImage";
    }

    /**
     * 返回值处理区
     */
    protected void childDoWork(String backImgUrl) {

    }

    //解析文件路径
    public static String getRealFilePath(final Context context, final Uri uri) {
        // Returns null for a null URI, for schemes other than file and content, and for content
        // URIs whose query gives no row or no DATA column.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // A content URI is resolved by reading the DATA column of the first row that the
            // content provider returns.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }


}
