/*
 * Fills a TurnOutActivity's id and amount fields from the "id" and "amount" string extras of the
 * Intent that started it, when ARouter injects that activity.
 */
package mall.ex.financial;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TurnOutActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException unless target is a TurnOutActivity, and a missing
        // extra leaves its field null.
        TurnOutActivity substitute = (TurnOutActivity)target;
        substitute.id = substitute.getIntent().getStringExtra("id");
        substitute.amount = substitute.getIntent().getStringExtra("amount");
    }
}
