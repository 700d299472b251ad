/*
 * Copies the launch extra "type" into RechargeWithdrawCoinRecordActivity's type field when ARouter
 * injects it, so the activity can pick which record list and title to show.
 */
package mall.ex.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RechargeWithdrawCoinRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechargeWithdrawCoinRecordActivity substitute = (RechargeWithdrawCoinRecordActivity)target;
    // The field's current value is the default, so a missing extra leaves it unchanged, which is 0
    // for a new activity.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
