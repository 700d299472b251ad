/*
 * Copies the launching intent's "type" string extra into a LoginPassSetActivity's type field
 * whenever ARouter injection runs on that activity.
 */
package mall.ex.my.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginPassSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginPassSetActivity substitute = (LoginPassSetActivity)target;
    // getStringExtra yields null when the intent has no "type" extra, so type is null in that
    // case.
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
