/*
 * Fills AddGoodsAddressActivity's injected fields from the Intent that started it. addressBean
 * comes from the parcelable extra "addressBean", and nation comes from the int extra "nation". The
 * activity reads these fields in initView to choose between add and edit mode and between the
 * region picker and overseas input.
 */
package mall.ex.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import mall.ex.personal.bean.AddressBean;

public class AddGoodsAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddGoodsAddressActivity substitute = (AddGoodsAddressActivity)target;
    // The cast expects a RecordsBean parcelable. A missing extra yields null, which the activity
    // treats as adding a new address.
    substitute.addressBean = (AddressBean.RecordsBean) substitute.getIntent().getParcelableExtra("addressBean");
    // The field's current value is the default, so nation stays 0 when the extra is absent.
    substitute.nation = substitute.getIntent().getIntExtra("nation", substitute.nation);
  }
}
