/*
 * Copies the String extra "financeId" from the launching Intent into
 * ReturnReportDetailActivity.financeId.
 */
package mall.ex.financial;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReturnReportDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReturnReportDetailActivity substitute = (ReturnReportDetailActivity)target;
    // getStringExtra returns null when the extra is absent, so financeId may be null afterwards.
    substitute.financeId = substitute.getIntent().getStringExtra("financeId");
  }
}
