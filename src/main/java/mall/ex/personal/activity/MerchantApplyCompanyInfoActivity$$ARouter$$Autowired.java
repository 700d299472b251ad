/*
 * Copies the route argument into MerchantApplyCompanyInfoActivity: inject casts the target and
 * reads the Parcelable extra keyed "enterMerchantBean" from its intent into enterMerchantBean,
 * which stays null when that extra is absent.
 */
package mall.ex.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import mall.ex.personal.bean.EnterMerchantBean;

public class MerchantApplyCompanyInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MerchantApplyCompanyInfoActivity substitute = (MerchantApplyCompanyInfoActivity)target;
    substitute.enterMerchantBean = (EnterMerchantBean) substitute.getIntent().getParcelableExtra("enterMerchantBean");
  }
}
