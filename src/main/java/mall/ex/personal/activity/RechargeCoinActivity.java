/*
 * Shows the user's coin deposit address and lets them copy it. initView sets the title and a
 * record menu entry, then fetches /api/wallet/getCoinAddress by GET and puts the returned data
 * string into tv_coin_address. The confirm button copies that text, trimmed, through
 * copeClipSuccess. The menu opens the recharge/withdraw record screen with type 0.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.tools.Geter;

@Route(path = "/order/RechargeCoinActivity")
public class RechargeCoinActivity extends BaseAppCompatActivity {

  @BindView(R.id.tv_coin_address)
  TextView tv_coin_address;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_recharge_coin;
  }

  @Override
  protected void initView() {
    setTitle(getString(R.string.recharge_coin));
    setMenu(getString(R.string.recharge_coin_record));
    getAddress();
  }

  @Override
  public void setMenuOnClickListener() {
    jumpRecord();
  }

  private void jumpRecord() {
    // The record screen is reached by route path, with type passed as 0 from this screen.
    baseStartActivityWith("/order/RechargeWithdrawCoinRecordActivity")
        .withInt("type", 0)
        .navigation();
  }

  @Override
  protected void initData() {

  }

  @OnClick(R.id.bt_confirm)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      //复制
      case R.id.bt_confirm:
        // Until the fetch succeeds, this copies whatever text the TextView already holds.
        copeClipSuccess(tv_coin_address.getText().toString().trim());
        break;
      default:
        break;
    }
  }

  private void getAddress() {//获取充币地址
    new Geter(this) {

      @Override
      protected String fillUrl() {
        return "/api/wallet/getCoinAddress";
      }

      @Override
      protected Map<String, String> fillParams() {
        return new HashMap<>();
      }

      @Override
      protected void disposeSuccess(String data) {
        super.disposeSuccess(data);
        // The response data is shown as it arrives, without parsing, so the endpoint's data string
        // is the displayed address.
        tv_coin_address.setText(data);
      }
    };
  }
}
