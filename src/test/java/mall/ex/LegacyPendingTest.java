package mall.ex;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mall.ex.financial.FinancialActivity;
import mall.ex.financial.FinancialIncomeListActivity;
import mall.ex.financial.FinancialProductDetailActivity;
import mall.ex.login.verification.VerificationActivity;
import mall.ex.my.fragment.TradeFragment;
import mall.ex.my.order.GatheringWayActivity;
import mall.ex.my.order.GatheringWayAddActivity;
import mall.ex.my.order.MyOrderDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The older screens that build on other issues' classes (UploadImgActivity and UploadImgFragment
 * with mall.ex.my.bean.UploadBean, PayDialog, mall.ex.financial.bean.FinancialList): pom.xml leaves
 * this file out of the test build until those are in.
 */
public class LegacyPendingTest extends AppTestBase {

    private MainActivity loggedIn() {
        MainActivity main = startApp();
        click(openTab(main, "我的").findViewById(R.id.tv_login));
        VerificationActivity login = startNext();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pass, "abc123");
        click(login.findViewById(R.id.bt_confirm));
        waitUntil(login::isFinishing);
        return main;
    }

    private static View content(android.app.Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void quickBuyOpensTheOrderAndThePaymentIsReported() {
        MainActivity main = loggedIn();
        TradeFragment trade = new TradeFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, trade).commitNow();
        waitForText(trade.getView(), "泰达币");
        View buy = trade.getChildFragmentManager().getFragments().get(0).getView();
        ((EditText) buy.findViewById(R.id.et_amount)).setText("72");
        ((EditText) buy.findViewById(R.id.et_number)).setText("10");
        click(buy.findViewById(R.id.btn_login));
        waitUntil(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));

        MyOrderDetailActivity order = startNext();
        waitForText(content(order), "6217000010002222");
        assertTrue(texts(content(order)).contains("待支付"));
        assertTrue(texts(content(order)).contains("72.00"));
        click(order.findViewById(R.id.btn_confirm));
        waitUntil(order::isFinishing);
        assertEquals("已通知卖家放币", ShadowToast.getTextOfLatestToast());

        ARouter.getInstance().build("/order/OrderListActivity").navigation();
        View list = content(startNext());
        ((TabLayout) list.findViewById(R.id.tl_home_tab)).getTabAt(1).select();
        waitForText(list, "买入：10USDT");
    }

    @Test
    public void aBankCardIsAddedAsPaymentMethod() {
        loggedIn();
        ARouter.getInstance().build("/order/GatheringWayActivity").navigation();
        GatheringWayActivity ways = startNext();
        RecyclerView rows = ways.findViewById(R.id.rv_recycle);
        waitForText(rows, "银行卡号：6222020200001234");

        click(ways.findViewById(R.id.btn_add_gathering));
        GatheringWayAddActivity add = startNext();
        View bank = add.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) bank.findViewById(R.id.et_name)).setText("小明");
        ((EditText) bank.findViewById(R.id.et_account)).setText("6228480000005678");
        ((EditText) bank.findViewById(R.id.et_open_bank)).setText("农业银行");
        ((EditText) bank.findViewById(R.id.et_open_bank_branch)).setText("深圳福田支行");
        ((EditText) bank.findViewById(R.id.et_limit)).setText("10000");
        click(bank.findViewById(R.id.btn_save));
        waitUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        waitForText(rows, "银行卡号：6228480000005678");
    }

    @Test
    public void aFixedTermProductIsBoughtWithTheFundPassword() {
        loggedIn();
        ARouter.getInstance().build("/order/FinancialActivity").navigation();
        FinancialActivity products = startNext();
        RecyclerView list = products.findViewById(R.id.recycle);
        waitForText(list, "惠链宝 30 天");
        click(list.getChildAt(0).findViewById(R.id.bt_confirm));

        FinancialProductDetailActivity detail = startNext();
        waitForText(content(detail), "5000.0 HLT");
        type(detail, R.id.et_amount, "200");
        type(detail, R.id.et_pwd, "000000");
        click(detail.findViewById(R.id.bt_confirm));
        waitUntil(() -> "资金密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(detail, R.id.et_pwd, "123456");
        click(detail.findViewById(R.id.bt_confirm));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(texts(done.getWindow().getDecorView()).contains("买入成功！"));
        click(done.findViewById(R.id.bt_confirm));
        FinancialIncomeListActivity holdings = startNext();
        waitForText(content(holdings), "持仓中");
        assertEquals(4800, server.store().asset("10001", "coin"), 1e-9);
    }
}
