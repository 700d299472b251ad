/*
 * Fills FtOrderTabListActivity's which and isShowAd fields from the extras of its launching
 * intent.
 */
package mall.ex.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FtOrderTabListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FtOrderTabListActivity substitute = (FtOrderTabListActivity)target;
    // Each field's current value is the fallback, so a missing extra leaves which at its default 0
    // and isShowAd at false.
    substitute.which = substitute.getIntent().getIntExtra("which", substitute.which);
    substitute.isShowAd = substitute.getIntent().getBooleanExtra("isShowAd", substitute.isShowAd);
  }
}
