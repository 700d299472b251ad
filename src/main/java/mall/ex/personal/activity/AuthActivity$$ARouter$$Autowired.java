/*
 * Fills AuthActivity's name and idCardNo from the string extras of the same names on its starting
 * intent. An extra that is absent leaves its field null, and initView then shows that value.
 */
package mall.ex.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthActivity substitute = (AuthActivity)target;
    substitute.idCardNo = substitute.getIntent().getStringExtra("idCardNo");
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
