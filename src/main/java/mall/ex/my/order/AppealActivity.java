/*
 * Screen for attaching an evidence image to one order's appeal and submitting it. onCreate reads
 * orderId from the intent extras. Tapping ll_upload dims the window and shows the inherited popup.
 * When the parent class hands an uploaded image URL to childDoWork, that URL is stored in imgUrl
 * and previewed in iv_code. Tapping btn_save then posts imgUrl and orderId to the ensureUpload
 * endpoint; on success it broadcasts OrderDetailUpdateEvent and closes the screen.
 */
package mall.ex.my.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.trello.rxlifecycle2.android.ActivityEvent;

import mall.ex.R;
import mall.ex.common.activity.UploadImgActivity;
import mall.ex.common.bean.CommonBean;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.my.event.OrderDetailUpdateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上傳申訴
 */
@Route(path = "/order/AppealActivity")
public class AppealActivity extends UploadImgActivity {


    @BindView(R.id.ll_upload)
    LinearLayout ll_upload;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.btn_save)
    TextView btn_save;
    /**
     * orderId comes from the "orderId" extra; imgUrl stays null until childDoWork runs, and save
     * checks it first.
     */
    String orderId;
    String imgUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // The key "orderId" must match the extra name used by whoever opens this route.
            orderId = bundle.getString("orderId");
        }
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.upload_appeal));
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @OnClick({R.id.ll_upload, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_upload:
                upload();
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    /**
     * Both checks run before the loading dialog, so missing input only shows a toast. The image
     * check comes first, so with neither value set the user sees the evidence prompt.
     */
    private void save() {
        if (TextUtils.isEmpty(imgUrl)) {
            showToast(getString(R.string.p_u_zhengju));
            return;
        }
        if (TextUtils.isEmpty(orderId)) {
            showToast(getString(R.string.orderid_empty));
            return;
        }

        // bindUntilEvent(DESTROY) ends the request stream when the activity is destroyed, so a
        // late response does not reach these callbacks.
        DialogUtils.showDialogLoading(AppealActivity.this);
        RequestUtils.post().url("/api/order/ensureUpload")
                .addParams("evidencePath", imgUrl)
                .addParams("orderId", orderId)
                .build()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new StringCallBack<CommonBean>() {
                    @Override
                    public void onCallBackNext(CommonBean result) {
                        showToast(result.getMsg());
                        DialogUtils.dismissDialogLoading();
                        // The event is posted before finish so that a screen listening for it can
                        // reload the order with its new evidence state.
                        EventBus.getDefault().post(new OrderDetailUpdateEvent());
                        finish();
                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    private void upload() {
        // Dims the window to 30% opacity before showing the picker popup at the bottom;
        // childDoWork restores it to 1.
        backgroundAlpha(0.3f);
        popupWindow.showAtLocation(R.layout.activity_appeal, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void childDoWork(String imgUrl) {
        super.childDoWork(imgUrl);
        // Storing the URL is what lets save proceed. Hiding ll_upload swaps the placeholder for
        // the preview, which also removes the tap target that reopens the popup.
        this.imgUrl = imgUrl;
        backgroundAlpha(1f);
        ll_upload.setVisibility(View.GONE);
        iv_code.setVisibility(View.VISIBLE);
        GlideUtils.getInstance().displayRectangleImage(AppealActivity.this, imgUrl, iv_code);
    }

    /**
     * Receives any event type posted on the main thread and only clears it from the sticky cache,
     * so it is not redelivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(Object bean) {
        EventBus.getDefault().removeStickyEvent(bean);
    }

    @Override
    protected String fillUrl() {
        // Returns the path that UploadImgActivity uses for this screen's image upload.
        return "/api/order/uploadTransfer";
    }
}
