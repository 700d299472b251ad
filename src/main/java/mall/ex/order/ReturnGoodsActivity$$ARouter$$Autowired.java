/*
 * Fills the routed activity's id field from its launch intent, after looking up ARouter's
 * serialization service.
 */
package mall.ex.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReturnGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReturnGoodsActivity substitute = (ReturnGoodsActivity)target;
    // Reads the "id" extra; if it is absent, the field keeps its current value.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
