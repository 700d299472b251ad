/*
 * Fills TransferActivity's autowired fields from its launch Intent: type comes from the int extra
 * of that name, and pointsBean comes from the parcelable extra.
 */
package mall.ex.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import mall.ex.account.bean.PointsBean;

public class TransferActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransferActivity substitute = (TransferActivity)target;
    // With no type extra the field keeps its current value, 0 by default, which selects the first
    // mode in TransferActivity.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);

    substitute.pointsBean = (PointsBean) substitute.getIntent().getParcelableExtra("pointsBean");
  }
}
