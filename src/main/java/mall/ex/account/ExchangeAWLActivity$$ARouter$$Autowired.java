/*
 * Fills ExchangeAWLActivity's type field from its launching Intent. inject casts the target and
 * reads the int extra "type", keeping the field's current value (0 by default) when the extra is
 * absent.
 */
package mall.ex.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExchangeAWLActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExchangeAWLActivity substitute = (ExchangeAWLActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
