/*
 * Fills a MerchantApplyBrandInfoActivity's enterMerchantBean from the Parcelable intent extra of
 * the same name. The activity later forwards that bean to the contract upload page under the same
 * key.
 */
package mall.ex.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import mall.ex.personal.bean.EnterMerchantBean;

public class MerchantApplyBrandInfoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a MerchantApplyBrandInfoActivity, or the cast throws
        // ClassCastException.
        MerchantApplyBrandInfoActivity substitute = (MerchantApplyBrandInfoActivity)target;
        // A missing extra leaves the field null.
        substitute.enterMerchantBean = (EnterMerchantBean) substitute.getIntent().getParcelableExtra("enterMerchantBean");
    }
}
