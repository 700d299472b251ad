/*
 * Copies a WebLiveActivity's intent extras into its fields, after looking up the serialization
 * service: title and url as strings and type as an int.
 */
package mall.ex.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebLiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebLiveActivity substitute = (WebLiveActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
    // When there is no "type" extra, type keeps its current value, 0 for a new activity, which
    // selects plain-URL mode.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
