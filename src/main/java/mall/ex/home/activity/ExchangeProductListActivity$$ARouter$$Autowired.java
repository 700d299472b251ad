/*
 * Fills an ExchangeProductListActivity's route fields from its launch Intent. type and
 * contributeRankType keep their current values when the extra is missing, while categoryId becomes
 * null.
 */
package mall.ex.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExchangeProductListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    mall.ex.home.activity.ExchangeProductListActivity substitute = (mall.ex.home.activity.ExchangeProductListActivity)target;
    // The field itself is the default value, so a missing extra leaves it unchanged; for a fresh
    // int field that is 0.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.categoryId = substitute.getIntent().getStringExtra("categoryId");
    substitute.contributeRankType = substitute.getIntent().getIntExtra("contributeRankType", substitute.contributeRankType);
  }
}
