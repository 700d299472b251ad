/*
 * Fills MyFriendActivity's two flags from its launch intent, using keys that match the field
 * names. Each default is the field's current value, so a missing extra leaves the field unchanged:
 * false unless it was set earlier.
 */
package mall.ex.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyFriendActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyFriendActivity substitute = (MyFriendActivity)target;
    substitute.isShowAll = substitute.getIntent().getBooleanExtra("isShowAll", substitute.isShowAll);
    substitute.isShowAdEnable = substitute.getIntent().getBooleanExtra("isShowAdEnable", substitute.isShowAdEnable);
  }
}
