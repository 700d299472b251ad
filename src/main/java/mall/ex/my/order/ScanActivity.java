/*
 * Scans a QR code with the camera, or from an image picked in the gallery, and hands the decoded
 * text back as the "scanAddress" extra. The camera view gets this activity as its delegate in
 * onCreate, starts scanning in onStart and stops in onStop. A successful decode from either source
 * lands in onScanQRCodeSuccess, which sets the result and finishes. Gallery picks come back
 * through onActivityResult, which turns the returned URI into a file path for decoding.
 */
package mall.ex.my.order;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;

public class ScanActivity extends BaseAppCompatActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    private String scanAddress = "";
    /**
     * Request code for the gallery pick; onActivityResult decodes an image only when this code
     * comes back with RESULT_OK.
     */
    public static final int RESULT_CODE_POPTH = 5205;


    @OnClick({R.id.choose_qrcde_from_gallery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_qrcde_from_gallery:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), RESULT_CODE_POPTH);
                break;
        }
    }

    @Override
    protected void initView() {
        setTitle("扫描二维码");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the delegate, decode results and camera errors from the view would not reach
        // this activity's callbacks.
        mZXingView.setDelegate(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }


    private void backInfo() {
        Intent intent = new Intent();
        intent.putExtra("scanAddress", scanAddress);
        setResult(0, intent);
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();

    }


    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();//震动
        // Stored before backInfo, which copies scanAddress into the result intent.
        scanAddress = result;
        mZXingView.startSpot();
        backInfo();
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 环境过暗时在提示文案后追加提示，恢复后去掉
        String tipText = mZXingView.getScanBoxView().getTipText();
        // Marker appended to the tip text while the scene is dark. The contains check stops
        // repeated dark callbacks from stacking it. On recovery, cutting at indexOf removes it, so
        // "Align code" becomes "Align code" plus the marker and then returns to "Align code".
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast("打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanning restarts whatever the pick returned, including a cancelled pick.
        mZXingView.startSpotAndShowRect();
        if (resultCode == RESULT_OK && requestCode == RESULT_CODE_POPTH) {
            Uri uri = data.getData();
            String path = getRealFilePath(this, uri);
            // A null path means the URI could not be resolved to a file, so there is nothing to
            // decode.
            if (path == null) {
                showToast("无法读取该图片");
                return;
            }
            mZXingView.decodeQRCode(path);
        }
    }

    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row or column was found.
                cursor.close();
            }
        }
        return data;
    }

}
