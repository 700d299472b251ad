/*
 * Copies the launch extras "id", "type", "ftId", "level" and "isFromPtGame" from the activity's
 * Intent into its fields. The int and boolean reads pass the field's current value as the default,
 * so a missing extra leaves it unchanged, while a missing string extra becomes null.
 */
package mall.ex.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on every inject call, but none of the five extras
    // read below use it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductDetailActivity substitute = (ProductDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.ftId = substitute.getIntent().getStringExtra("ftId");
    substitute.level = substitute.getIntent().getIntExtra("level", substitute.level);
    substitute.isFromPtGame = substitute.getIntent().getBooleanExtra("isFromPtGame", substitute.isFromPtGame);
  }
}
