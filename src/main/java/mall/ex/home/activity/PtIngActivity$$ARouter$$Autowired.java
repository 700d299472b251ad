/*
 * Fills PtIngActivity's productId and specs from the launching intent's string extras of the same
 * names. It must run before those fields are read, and a missing extra leaves the field null.
 */
package mall.ex.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PtIngActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PtIngActivity substitute = (PtIngActivity)target;
    substitute.productId = substitute.getIntent().getStringExtra("productId");
    substitute.specs = substitute.getIntent().getStringExtra("specs");
  }
}
