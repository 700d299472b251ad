/*
 * Copies routed launch data into a RefundAppealActivity: the parcelable "recordsBean" extra
 * becomes its order record, and the int "type" extra replaces type, with the field's current value
 * as the default when the extra is absent.
 */
package mall.ex.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import mall.ex.order.bean.OrderDetailBean;

public class RefundAppealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RefundAppealActivity substitute = (RefundAppealActivity)target;
    substitute.recordsBean = (OrderDetailBean) substitute.getIntent().getParcelableExtra("recordsBean");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
