/*
 * Receives WeChat payment results and shows their outcome. onCreate and onNewIntent hand the
 * incoming intent to the WeChat API, which calls back onResp. onResp posts the error code on the
 * EventBus, then shows a success or failure dialog, or just closes. Confirming either dialog opens
 * the order list on a chosen tab and finishes this activity.
 */
package mall.ex.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.order.bean.WXPayResultEvent;
import mall.ex.tools.PayDialog;

import org.greenrobot.eventbus.EventBus;


public class WXPayEntryActivity extends BaseAppCompatActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.pay_result;
    }

    @Override
    protected void initView() {
        setTitle("微信支付结果");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");

        // handleIntent routes the intent to onReq or onResp of this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent rather than the launch one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Posted before branching, so listeners get every pay result, including cancels.
            EventBus.getDefault().post(new WXPayResultEvent(resp.errCode));
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                paySuccessDialog();
            }else if (resp.errCode == BaseResp.ErrCode.ERR_COMM){
                payErrorDialog(resp.errStr);
            }else {
                // Any other code, such as a user cancel, closes the screen with no dialog.
                finish();
            }
        }
    }

    private void payErrorDialog(String msg) {
        PayDialog dialog = new PayDialog(this, false, "支付失败", msg) {
            @Override
            protected void onConfirmClick() {
                super.onConfirmClick();
                // A failure opens the order list at tab index 0.
                jumpOrder(0);
                finish();
            }
        };
        dialog.show();
    }

    private void paySuccessDialog() {
        PayDialog dialog = new PayDialog(this, true, "恭喜您,已支付成功", "可以在我的订单中查看支付情况！") {
            @Override
            protected void onConfirmClick() {
                super.onConfirmClick();
                // A success opens the order list at tab index 2 instead.
                jumpOrder(2);
                finish();
            }
        };
        dialog.show();
    }


    /**
     * The "which" value picks the starting tab of the order list.
     */
    private void jumpOrder(int which) {
        baseStartActivityWith("/mall/OrderTabListActivity")
                .withInt("which", which)
                .withBoolean("isShowAd", true)
                .navigation();
    }
}
