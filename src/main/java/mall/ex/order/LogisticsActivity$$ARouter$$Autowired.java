/*
 * Fills the id, picUrl and type fields of a LogisticsActivity from its intent extras. A missing
 * int extra leaves its field unchanged. picUrl is always overwritten and becomes null when its
 * extra is absent.
 */
package mall.ex.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogisticsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogisticsActivity substitute = (LogisticsActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.picUrl = substitute.getIntent().getStringExtra("picUrl");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
