/*
 * Copies the parcelable intent extra keyed "enterMerchantBean" into the activity's
 * enterMerchantBean field when inject is called with that activity, so it must run before the
 * activity reads the field; a missing extra leaves the field null.
 */
package mall.ex.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import mall.ex.personal.bean.EnterMerchantBean;

@SuppressWarnings("ALL")
public class MerchantApplyContractUploadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MerchantApplyContractUploadActivity substitute = (MerchantApplyContractUploadActivity)target;
    substitute.enterMerchantBean = (EnterMerchantBean) substitute.getIntent().getParcelableExtra("enterMerchantBean");
  }
}
