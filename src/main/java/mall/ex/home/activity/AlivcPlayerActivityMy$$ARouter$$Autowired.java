/*
 * Copies the launch Intent extras into the player activity's injected fields: videoId as a string,
 * id as an int that keeps its current value when the extra is absent, and videoBean as a
 * parcelable record.
 */
package mall.ex.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import mall.ex.home.bean.VideoProductBean;

public class AlivcPlayerActivityMy$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlivcPlayerActivityMy substitute = (AlivcPlayerActivityMy)target;
    substitute.videoId = substitute.getIntent().getStringExtra("videoId");
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.videoBean = (VideoProductBean.RecordsBean) substitute.getIntent().getParcelableExtra("videoBean");
  }
}
