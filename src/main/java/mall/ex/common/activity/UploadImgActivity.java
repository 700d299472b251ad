/*
 * Base screen that lets the user pick an image from the gallery or take a photo, then compresses
 * and uploads it and passes the returned URL to childDoWork. initData builds a popup with camera,
 * album and cancel choices; a choice records selecttype and asks for storage and camera
 * permissions, and on grant opens the camera or the gallery picker. onActivityResult turns the
 * picked URI or the saved camera path into a file path, Compressor shrinks that file off the main
 * thread, and goFile posts it to the subclass's fillUrl. childDoWork receives the response's
 * "data" string on success and an empty string on a parse or network failure.
 */
package mall.ex.common.activity;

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
import android.view.WindowManager;
import android.widget.TextView;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.CustomPopupWindow;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.FilePathUtils;
import mall.ex.common.utils.MPermissionUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UploadImgActivity extends BaseAppCompatActivity {
    public static final int RESULT_CROP_PHOTO = 6433; /*裁剪完成*/
    /**
     * Request code for the camera capture, matched in onActivityResult.
     */
    private static final int CAMERA_PHOTO = 6417;
    private static final int REQUEST_CROP_PHOTO = 6432; /*开始裁剪*/
    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    public static final int RESULT_CODE_POPTH = 5205;
    protected CustomPopupWindow popupWindow;
    /**
     * Set just before the camera starts and read back when its result arrives, because the capture
     * is written to this path rather than returned in the result intent.
     */
    private String strImgPath;
    /**
     * 0 means camera and 1 means album. It is set by the popup click before the permission check,
     * so the grant callback knows which one to open.
     */
    private int selecttype;
    /**
     * Holds the "data" value from the last successful upload response.
     */
    protected String backImgUrl;

    @Override
    protected void initData() {
        initPop();
    }

    /**
     * 初始化popwindows
     **/
    private void initPop() {
        popupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.pw_photo_select)
                .setwidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setheight(WindowManager.LayoutParams.MATCH_PARENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.PopupWindowAnim)
                .builder();
        // The three choices are looked up from the popup's content layout.
        TextView tv_Photograph = (TextView) popupWindow.getItemView(R.id.tv_Photograph);
        TextView tv_album = (TextView) popupWindow.getItemView(R.id.tv_Album);
        TextView tv_cancel = (TextView) popupWindow.getItemView(R.id.tv_cancel);
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selecttype = 1;
                CheckPermissions();
                popupWindow.dismiss();
            }
        });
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
                // Only the cancel choice restores full window opacity here.
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * PopupWindow调用根据选择变换界面背景透明度
     **/
    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /*检查动态权限*/
    private void CheckPermissions() {
        // All three permissions are requested together for both choices, including the album.
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        MPermissionUtils.requestPermissionsResult(UploadImgActivity.this, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Any other selecttype value opens nothing.
                if (selecttype == 0) {
                    showCamera();
                } else if (selecttype == 1) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, RESULT_CODE_POPTH);
                }
            }

            @Override
            public void onPermissionDenied() {
                MPermissionUtils.showTipsDialog(UploadImgActivity.this);
            }
        }, permissions);
    }

    /**
     * 打开相机拍照
     **/
    public void showCamera() {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name includes the current time in milliseconds, so each capture gets a new file
        // whose path is kept for onActivityResult.
        strImgPath = FilePathUtils.getFileName(FilePathUtils.accessPath(this, "picture"), "IMG_" + System.currentTimeMillis() + ".jpg");
        File file = new File(strImgPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(file));
        }
        // Catches the case where no app on the device handles the capture intent.
        try {
            startActivityForResult(intent, CAMERA_PHOTO);
        } catch (ActivityNotFoundException e) {
            showToast("The camera is not ready");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A gallery pick returns a URI in data. It is resolved to a file path first, and an
            // empty or unresolved path is skipped.
            case RESULT_CODE_POPTH:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String strPath = getRealFilePath(this, uri);
                        if (!TextUtils.isEmpty(strPath)) {
                            Compressor(strPath);
                        }
                    }
                }
                break;

            case CAMERA_PHOTO:
                // A camera result carries no path, so the path saved in showCamera is used.
                if (resultCode == RESULT_OK && !TextUtils.isEmpty(strImgPath)) {
                    Compressor(strImgPath);
                }
                break;
        }
    }

    private void Compressor(String path) {
        // Compression runs on the io scheduler and the result is delivered on the main thread. The
        // loading dialog is shown only after compression succeeds, just before the upload.
        new Compressor(UploadImgActivity.this).compressToFileAsFlowable(new File(path)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        if (file != null) {
                            DialogUtils.showDialogLoading(UploadImgActivity.this);
                            goFile(file);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        showToast(throwable.getMessage());
                    }
                });
    }

    private void goFile(File file) {
        // Posts the compressed file to the subclass's URL. The response is expected to be JSON
        // with a string field named "data".
        RequestUtils.getUpDateFile2().url(fillUrl()).addFileParams(file).build().subscribe(new StringCallBack<String>() {
            @Override
            public void onCallBackNext(String response) {
                DialogUtils.dismissDialogLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException if "data" is absent, which is handled below
                    // by passing an empty string to childDoWork.
                    backImgUrl = jsonObject.getString("data");
                    childDoWork(backImgUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                    childDoWork("");
                }
            }

            @Override
            public void onCallBackError(Throwable e) {
                // On a failed request the subclass also receives an empty string, and then the
                // error is shown.
                childDoWork("");
                showMsg(e);
            }
        });
    }

    /**
     * 获取绝对路径
     */
    public static String getRealFilePath(final Context context, final Uri contentUrl) {
        // Returns null for a null URI and for any scheme other than none, file or content.
        if (null == contentUrl) {
            return null;
        }
        String pathUrl = null;
        String scheme = contentUrl.getScheme();
        // A URI with no scheme is treated as a plain path, the same as a file URI.
        if (scheme == null)
            pathUrl = contentUrl.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            pathUrl = contentUrl.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(contentUrl,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // A missing DATA column gives index -1, which leaves the result null.
                    if (index > -1) {
                        pathUrl = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return pathUrl;
    }

    /**
     * Hook for subclasses that does nothing by default; it receives the uploaded image URL or an
     * empty string on failure.
     */
    protected void childDoWork(String url) {
    }

    /**
     * Upload endpoint used by goFile.
     */
    protected abstract String fillUrl();
}
