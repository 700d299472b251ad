/*
 * Shows the user's bound bank card, or a prompt to add one. initView fetches the card from
 * /api/user-bank/get, and fillData switches between the info layout and the add layout. Tapping
 * add opens BindCardActivity, while confirm asks first and then deleteBank posts to
 * /api/user-bank/del. bankBean holds the last fetched card and is what fillData reads, and any
 * BindBankSuccessEvent delivered here triggers a refetch.
 */
package mall.ex.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.account.bean.BankBean;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.event.BindBankSuccessEvent;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 银行卡管理
 */
@Route(path = "/mall/BankManageActivity")
public class BankManageActivity extends BaseAppCompatActivity  {
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.ll_bank_info)
    LinearLayout ll_bank_info;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_tail)
    TextView tv_tail;
    /**
     * Null until a fetch succeeds, and null after a fetch whose body Gson parses to null. fillData
     * treats null as no card bound and shows the add layout.
     */
    private BankBean bankBean;
    @Override
    protected void initView() {
        setTitle("银行卡");
        getBankData(true);
    }

    @Override
    protected void initData() {

    }

    /**
     * isShow is passed through to Geter: true on the first load from initView and false on the
     * refetch after an event. The request sends an empty parameter map.
     */
    private void getBankData(boolean isShow) {
        new Geter(BankManageActivity.this, isShow, true) {

            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                bankBean = RequestUtils.getGson().fromJson(result,BankBean.class);
                fillData();
            }

            @Override
            protected String fillUrl() {
                return "/api/user-bank/get";
            }
        };
    }
    private void fillData() {
        if(bankBean != null){
            ll_add.setVisibility(View.GONE);
            ll_bank_info.setVisibility(View.VISIBLE);
            tv_bank_name.setText(bankBean.getName());
            String number = bankBean.getNumber();
            // Only the last four digits are shown, so "6222020012345678" gives "5678". An empty
            // number or one under four characters leaves tv_tail unchanged.
            if (!TextUtils.isEmpty(number) && number.length() >=4){
                tv_tail.setText(number.substring(number.length() - 4));
            }

        }else {
            ll_add.setVisibility(View.VISIBLE);
            ll_bank_info.setVisibility(View.GONE);
        }
    }
    @OnClick({R.id.tv_add_bank, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_bank:
                addBank();
                break;
            case R.id.bt_confirm:
                // deleteBank runs only if the user confirms in this dialog.
                AlertUtils.dialog(this, "提示","您确定要解绑改银行卡吗？", new AlertUtils.OnPositiveClick() {
                    @Override
                    public void onClick() {
                        deleteBank();
                    }
                });

                break;
        }
    }

    private void deleteBank() {
        new Poster(BankManageActivity.this){

            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                // On success the layouts switch straight to the add state without a refetch, and
                // bankBean still holds the removed card.
                ll_add.setVisibility(View.VISIBLE);
                ll_bank_info.setVisibility(View.GONE);
                // This event carries 1, unlike the no-argument event that BindCardActivity posts
                // after saving.
                EventBus.getDefault().post(new BindBankSuccessEvent(1));
            }

            @Override
            protected String fillUrl() {
                return "/api/user-bank/del";
            }
        };
    }

    private void addBank() {
        baseStartActivity("/mall/BindCardActivity");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindBankSuccess(BindBankSuccessEvent bankSuccessEvent) {
        // Refetches with isShow false so the screen reflects the card just saved, then removes the
        // event if it was posted as sticky.
        getBankData(false);
        EventBus.getDefault().removeStickyEvent(bankSuccessEvent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_manage;
    }
}
