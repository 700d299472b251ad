/*
 * Fills ProofDetailActivity.proof from the Parcelable extra named "proof" on the activity's
 * intent. ProofListActivity sets that same key with withParcelable, and a missing extra leaves
 * proof null.
 */
package mall.ex.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import mall.ex.home.bean.ProofBean;

public class ProofDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProofDetailActivity substitute = (ProofDetailActivity)target;
    substitute.proof = (ProofBean.RecordsBean) substitute.getIntent().getParcelableExtra("proof");
  }
}
