/*
 * Copies the "orderId" string extra from the target activity's launching Intent into its orderId
 * field when inject runs. Before that, it looks up ARouter's SerializationService and keeps it in
 * a field.
 */
package mall.ex.my.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrderDetailActivity substitute = (MyOrderDetailActivity)target;
    // A missing extra leaves orderId null, and that null then goes out as the request key.
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
