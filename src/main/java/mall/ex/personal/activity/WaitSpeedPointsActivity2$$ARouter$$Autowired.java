/*
 * Fills WaitSpeedPointsActivity2's three double fields from intent extras of the same names when
 * ARouter injects it.
 */
package mall.ex.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WaitSpeedPointsActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WaitSpeedPointsActivity2 substitute = (WaitSpeedPointsActivity2)target;
    // Each getDoubleExtra falls back to the field's current value, so a missing extra leaves that
    // field at 0.0. The three values feed the two tab titles and the header total.
    substitute.waitSpeedPoints = substitute.getIntent().getDoubleExtra("waitSpeedPoints", substitute.waitSpeedPoints);
    substitute.waitSpeedPointsSec = substitute.getIntent().getDoubleExtra("waitSpeedPointsSec", substitute.waitSpeedPointsSec);
    substitute.waitSpeedPointsTotal = substitute.getIntent().getDoubleExtra("waitSpeedPointsTotal", substitute.waitSpeedPointsTotal);
  }
}
