/*
 * Copies the values routed to BigConsultActivity out of its launching Intent. inject looks up the
 * serialization service and then copies the "product" parcelable and the "sellerName" and
 * "sellerAddress" strings into the activity's fields. Any extra that is absent leaves its field
 * null.
 */
package mall.ex.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import mall.ex.home.bean.ProductHomeBean;

public class BigConsultActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BigConsultActivity substitute = (BigConsultActivity)target;
        // The cast needs the parcelable under "product" to be a RecordsBean. fillData and the
        // inquiry request both dereference this field.
        substitute.product = (ProductHomeBean.RecordsBean) substitute.getIntent().getParcelableExtra("product");
        substitute.sellerName = substitute.getIntent().getStringExtra("sellerName");
        substitute.sellerAddress = substitute.getIntent().getStringExtra("sellerAddress");
    }
}
