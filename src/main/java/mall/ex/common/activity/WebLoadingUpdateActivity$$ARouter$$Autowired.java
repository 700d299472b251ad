/*
 * Fills WebLoadingUpdateActivity's strUrl and mMianAndSet fields from the launching intent's
 * string extras of the same names. inject must run before those fields are read, and an extra that
 * is absent leaves its field null.
 */
package mall.ex.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebLoadingUpdateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebLoadingUpdateActivity substitute = (WebLoadingUpdateActivity)target;
    substitute.strUrl = substitute.getIntent().getStringExtra("strUrl");
    substitute.mMianAndSet = substitute.getIntent().getStringExtra("mMianAndSet");
  }
}
