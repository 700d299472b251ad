/*
 * Run through ARouter's injection, it copies the "type" string extra from the launching intent
 * into TradePassSetActivity.type.
 */
package mall.ex.my.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TradePassSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    mall.ex.my.order.TradePassSetActivity substitute = (mall.ex.my.order.TradePassSetActivity)target;
    // getStringExtra yields null when the extra is absent, and initView then treats that as "0".
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
