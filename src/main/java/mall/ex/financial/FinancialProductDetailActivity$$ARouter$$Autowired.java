/*
 * Copies the int extra "id" from the launching Intent into FinancialProductDetailActivity.id, and
 * keeps the field's current value when the Intent has no such extra.
 */
package mall.ex.financial;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FinancialProductDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FinancialProductDetailActivity substitute = (FinancialProductDetailActivity)target;
    // The second argument is the fallback, so a missing extra leaves id at whatever it already
    // holds, which is 0 for a fresh activity.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
