/*
 * Copies the which and isShowAd intent extras into the OrderTabListActivity passed as target,
 * keeping each field's current value when its extra is missing.
 */
package mall.ex.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderTabListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be an OrderTabListActivity, or this cast throws ClassCastException.
    OrderTabListActivity substitute = (OrderTabListActivity)target;
    substitute.which = substitute.getIntent().getIntExtra("which", substitute.which);
    substitute.isShowAd = substitute.getIntent().getBooleanExtra("isShowAd", substitute.isShowAd);
  }
}
