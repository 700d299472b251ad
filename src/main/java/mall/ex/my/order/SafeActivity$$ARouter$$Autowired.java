/*
 * Fills SafeActivity's sessionBean from the Parcelable extra "sessionBean" on the intent that
 * launched it, whenever inject is called with that activity. The target must be a SafeActivity, or
 * the cast throws.
 */
package mall.ex.my.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import mall.ex.common.bean.SessionBean;

public class SafeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    mall.ex.my.order.SafeActivity substitute = (mall.ex.my.order.SafeActivity)target;
    // The extra key must match the name the sender used; a missing extra leaves sessionBean null.
    substitute.sessionBean = (SessionBean) substitute.getIntent().getParcelableExtra("sessionBean");
  }
}
