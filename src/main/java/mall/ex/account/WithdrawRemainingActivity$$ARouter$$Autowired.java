/*
 * Fills the pointsBean field of a WithdrawRemainingActivity from the parcelable extra keyed
 * "pointsBean" in the intent that launched it. The cast means inject must be given that activity
 * type.
 */
package mall.ex.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import mall.ex.account.bean.PointsBean;

public class WithdrawRemainingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawRemainingActivity substitute = (WithdrawRemainingActivity)target;
    substitute.pointsBean = (PointsBean)substitute.getIntent().getParcelableExtra("pointsBean");
  }
}
