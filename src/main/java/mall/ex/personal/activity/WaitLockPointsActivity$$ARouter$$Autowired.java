/*
 * Reads the double extra "waitLockPoints" from the launching intent into WaitLockPointsActivity's
 * field when ARouter injects it.
 */
package mall.ex.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WaitLockPointsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WaitLockPointsActivity substitute = (WaitLockPointsActivity)target;
    // A missing extra keeps the field's current value, which is 0.0 for a new activity, so the
    // header would then show 0.0.
    substitute.waitLockPoints = substitute.getIntent().getDoubleExtra("waitLockPoints", substitute.waitLockPoints);
  }
}
