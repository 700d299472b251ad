/*
 * Copies the sellerId and merchant extras from the launch Intent into a MerchantDetailActivity.
 * sellerId keeps its current value when the extra is missing. merchant becomes null in that case,
 * and the activity then fetches the seller by id instead.
 */
package mall.ex.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import mall.ex.home.bean.MerchantBean;

public class MerchantDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    mall.ex.home.activity.MerchantDetailActivity substitute = (mall.ex.home.activity.MerchantDetailActivity)target;
    substitute.sellerId = substitute.getIntent().getIntExtra("sellerId", substitute.sellerId);
    // The cast expects the extra to be a MerchantBean.RecordsBean, as MerchantActivity puts it.
    substitute.merchant = (MerchantBean.RecordsBean) substitute.getIntent().getParcelableExtra("merchant");
  }
}
