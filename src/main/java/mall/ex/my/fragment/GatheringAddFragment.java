/*
 * Form for adding a payment account of the kind chosen by the type string: "0" for a bank card,
 * and "1" and "2" for the two wallet kinds posted to addAliPay and addWeiXin. type decides which
 * rows initView shows, which endpoint fillUrlMy returns and which parameter names fillParams
 * sends. The wallet kinds also need a code image: upload opens the inherited popup, and
 * childDoWork stores the uploaded path in imgUrl, which fillParams requires. A successful save
 * posts UpdateGatheringList on EventBus and finishes the hosting activity.
 */
package mall.ex.my.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.bean.CommonBean;
import mall.ex.common.fragment.UploadImgFragment;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.my.event.UpdateGatheringList;

import org.greenrobot.eventbus.EventBus;

public class GatheringAddFragment extends UploadImgFragment {
    String type;//0 银行卡 1 支付宝 2 微信

    public static GatheringAddFragment getInstance(String type) {
        GatheringAddFragment fragment = new GatheringAddFragment();
        fragment.type = type;
        // The Bundle copy of type lets initView restore it when the fragment is recreated and the
        // field starts out null.
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_open_bank)
    EditText et_open_bank;
    @BindView(R.id.et_open_bank_branch)
    EditText et_open_bank_branch;
    @BindView(R.id.et_limit)
    EditText et_limit;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;

    @BindView(R.id.rl_open_bank)
    RelativeLayout rl_open_bank;
    @BindView(R.id.rl_open_bank_branch)
    RelativeLayout rl_open_bank_branch;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.tv_upload)
    TextView tv_upload;
    /**
     * Path of the uploaded code image, set by childDoWork. The two wallet types refuse to save
     * while it is empty.
     */
    String imgUrl;

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // A switch on a null String throws NullPointerException, so type must come from the field
        // or from the arguments before the switch runs.
        if (type == null && getArguments() != null) {
            type = getArguments().getString("type");
        }
        // The bank type hides the upload prompt and shows both bank rows, while the wallet types
        // show the prompt and hide those rows. Any other value matches no case and leaves the
        // layout as inflated.
        switch (type) {
            case "0":
                tv_upload.setVisibility(View.GONE);
                tv_1.setText(getString(R.string.gathering_account_name));
                rl_open_bank_branch.setVisibility(View.VISIBLE);//显示
                rl_open_bank.setVisibility(View.VISIBLE);//显示
                break;
            case "1":
                tv_upload.setVisibility(View.VISIBLE);
                tv_upload.setText(getString(R.string.p_u_y_ali_code));
                tv_2.setText(getString(R.string.gathering_account_num));
                rl_open_bank_branch.setVisibility(View.GONE);//隐藏
                rl_open_bank.setVisibility(View.GONE);//隐藏
                break;
            case "2":
                tv_upload.setVisibility(View.VISIBLE);
                tv_upload.setText(getString(R.string.p_u_y_wx_code));
                rl_open_bank_branch.setVisibility(View.GONE);//隐藏
                rl_open_bank.setVisibility(View.GONE);//隐藏
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gathering_add;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }


    @OnClick({R.id.btn_save, R.id.tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                save();
                break;
            case R.id.tv_upload:
                upload();
                break;
        }
    }

    /**
     * A null result means fillParams has already shown its toast, so no loading dialog or request
     * starts.
     */
    private void save() {
        Map<String, String> params = fillParams();
        if (params == null) {
            return;
        }
        DialogUtils.showDialogLoading(mContext);
        RequestUtils.post().url(fillUrlMy())
                .params(params)
                .build()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new StringCallBack<CommonBean>() {
                    @Override
                    public void onCallBackNext(CommonBean data) {
                        showToast(data.getMsg());
                        DialogUtils.dismissDialogLoading();
                        // Posted before the activity closes so that subscribers can refresh their
                        // account list. The cast requires the host context to be a
                        // BaseAppCompatActivity.
                        EventBus.getDefault().post(new UpdateGatheringList());
                        ((BaseAppCompatActivity) mContext).finish();
                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        showMsg(e);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    /**
     * Maps type to its endpoint. A value outside "0" to "2" keeps the bank endpoint set as the
     * default.
     */
    protected String fillUrlMy() {
        String url = "/api/payment/addBank";
        switch (type) {
            case "0":
                url = "/api/payment/addBank";
                break;
            case "1":
                url = "/api/payment/addAliPay";
                break;
            case "2":
                url = "/api/payment/addWeiXin";
                break;
        }
        return url;
    }

    /**
     * dayLimit is sent for every type, and the other keys depend on type. For example, type "1"
     * with an uploaded image gives dayLimit, aliPayAccount, aliPayUsername and url. Empty text
     * fields are sent as empty strings, because only the missing image is checked. An unknown type
     * gives a map holding dayLimit alone.
     */
    protected Map<String, String> fillParams() {
        Map<String, String> params = new HashMap<>();
        params.put("dayLimit", et_limit.getText().toString().trim());
        switch (type) {
            case "0":
                params.put("bankAccount", et_account.getText().toString().trim());
                params.put("userName", et_name.getText().toString().trim());
                params.put("bankBranch", et_open_bank_branch.getText().toString().trim());
                params.put("bankName", et_open_bank.getText().toString().trim());
                break;
            case "1":
                if (TextUtils.isEmpty(imgUrl)) {
                    showToast(getResources().getString(R.string.upload_empty));
                    return null;
                }
                params.put("aliPayAccount", et_account.getText().toString().trim());
                params.put("aliPayUsername", et_name.getText().toString().trim());
                params.put("url", imgUrl);
                break;
            case "2":
                if (TextUtils.isEmpty(imgUrl)) {
                    showToast(getResources().getString(R.string.upload_empty));
                    return null;
                }
                params.put("weiXinAccount", et_account.getText().toString().trim());
                params.put("weiXinUsername", et_name.getText().toString().trim());
                params.put("url", imgUrl);
                break;
        }
        return params;
    }

    @Override
    protected void childDoWork(String uploadPath) {
        super.childDoWork(uploadPath);
        imgUrl = uploadPath;
        backgroundAlpha(1f);
        tv_upload.setVisibility(View.GONE);
        iv_code.setVisibility(View.VISIBLE);
        GlideUtils.getInstance().displayRectangleImage(mContext, uploadPath, iv_code);
    }

    private void upload() {
        // Dims the background to 0.3 while the popup is open; childDoWork sets it back to 1f after
        // an upload.
        backgroundAlpha(0.3f);//显示弹窗前调暗背景
        popupWindow.showAtLocation(R.layout.fragment_gathering_add, Gravity.BOTTOM, 0, 0);
    }
}
