/*
 * Copies launch data into a JtOrderDetailActivity: the int extra "id" and the Parcelable extra
 * "recordsBean" are read from its intent into the matching fields.
 */
package mall.ex.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import mall.ex.order.bean.OrderDetailBean;

public class JtOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JtOrderDetailActivity substitute = (JtOrderDetailActivity)target;
    // The current id is the default, so a missing extra leaves the field unchanged.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.recordsBean = (OrderDetailBean) substitute.getIntent().getParcelableExtra("recordsBean");
  }
}
