/*
 * Copies a VideoDetailActivity2's intent extras into its fields, after looking up the
 * serialization service: sellerId as an int and videoParam as a string.
 */
package mall.ex.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoDetailActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoDetailActivity2 substitute = (VideoDetailActivity2)target;
    // When no sellerId extra is present, the field keeps its current value; a missing videoParam
    // extra leaves the field null.
    substitute.sellerId = substitute.getIntent().getIntExtra("sellerId", substitute.sellerId);
    substitute.videoParam = substitute.getIntent().getStringExtra("videoParam");
  }
}
