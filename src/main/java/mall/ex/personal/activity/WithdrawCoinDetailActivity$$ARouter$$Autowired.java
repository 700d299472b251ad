/*
 * Sets WithdrawCoinDetailActivity's item field from the Parcelable intent extra named "item" when
 * ARouter injects it.
 */
package mall.ex.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import mall.ex.personal.bean.CoinRecordBean;

public class WithdrawCoinDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawCoinDetailActivity substitute = (WithdrawCoinDetailActivity)target;
    // A missing extra makes item null, which the activity's fillData checks before use.
    substitute.item = substitute.getIntent().getParcelableExtra("item");
  }
}
