/*
 * Copies the "product" Parcelable extra of an UploadProofActivity's launching Intent into its
 * product field when inject is called. The field is null when the extra is absent.
 */
package mall.ex.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UploadProofActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadProofActivity substitute = (UploadProofActivity)target;
    substitute.product = substitute.getIntent().getParcelableExtra("product");
  }
}
