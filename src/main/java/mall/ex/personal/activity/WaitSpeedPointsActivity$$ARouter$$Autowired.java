/*
 * Copies the "waitSpeedPoints" intent extra into WaitSpeedPointsActivity's field when ARouter
 * injects it into that activity.
 */
package mall.ex.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WaitSpeedPointsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WaitSpeedPointsActivity substitute = (WaitSpeedPointsActivity)target;
    // When the extra is absent, getDoubleExtra returns the field's current value, so the field
    // keeps its default of 0.0.
    substitute.waitSpeedPoints = substitute.getIntent().getDoubleExtra("waitSpeedPoints", substitute.waitSpeedPoints);
  }
}
