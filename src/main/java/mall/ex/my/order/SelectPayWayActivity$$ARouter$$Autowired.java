/*
 * Copies the three extras the pay-way screen is launched with out of the activity's Intent into
 * its selectedCoinBean, count and account fields when inject receives that activity.
 */
package mall.ex.my.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import mall.ex.my.bean.CoinListBean;

public class SelectPayWayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectPayWayActivity substitute = (SelectPayWayActivity)target;
    // Keys match the field names; if an extra is absent, this parcelable and both strings below
    // are left null.
    substitute.selectedCoinBean = (CoinListBean) substitute.getIntent().getParcelableExtra("selectedCoinBean");
    substitute.count = substitute.getIntent().getStringExtra("count");
    substitute.account = substitute.getIntent().getStringExtra("account");
  }
}
