/*
 * Copies the "type" extra from the launching intent into CouponToPoOrIntActivity.type when ARouter
 * injects the activity.
 */
package mall.ex.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponToPoOrIntActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponToPoOrIntActivity substitute = (CouponToPoOrIntActivity)target;
    // The field's current value is the default, so an intent without "type" leaves it unchanged (0
    // unless set earlier).
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
