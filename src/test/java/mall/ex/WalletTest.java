/*
 * Drives the wallet screens end to end against the test server behind AppTestBase: each test logs
 * a phone number in from the launcher, walks from the Me view through startNext into each next
 * activity, types and clicks like a user, then checks both screen texts and the server store's
 * asset figures. The helpers withText, confirmDialog and turn wrap the repeated steps of finding a
 * visible text, accepting the latest dialog and confirming an amount. Earlier screens stay
 * referenced, so a test returns to one and waits for its figures to refresh after the screen above
 * it closes.
 */
package mall.ex;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mall.ex.account.AssetDetailActivity;
import mall.ex.account.BankManageActivity;
import mall.ex.account.BindCardActivity;
import mall.ex.account.ContributionActivity;
import mall.ex.account.ExchangeAWLActivity;
import mall.ex.account.MyDiscountCoupon;
import mall.ex.account.PointsActivity;
import mall.ex.account.AWLActivity;
import mall.ex.account.RemainingActivity;
import mall.ex.account.TransferActivity;
import mall.ex.account.WithdrawRecordListActivity;
import mall.ex.account.WithdrawRemainingActivity;
import mall.ex.account.WithdrawWlActivity;
import mall.ex.account.WithdrawWlRecordListActivity;
import mall.ex.financial.FinancialActivity2;
import mall.ex.financial.TurnInActivity;
import mall.ex.login.verification.VerificationActivity;
import mall.ex.personal.activity.PointsReleaseActivity;
import mall.ex.personal.activity.RechargeCoinActivity;
import mall.ex.personal.activity.RechargeWithdrawCoinRecordActivity;
import mall.ex.personal.activity.WaitLockPointsActivity;
import mall.ex.personal.activity.WaitSpeedPointsActivity2;
import mall.ex.personal.activity.WithdrawCoinActivity;
import mall.ex.personal.activity.WithdrawCoinDetailActivity;
import mall.ex.personal.activity.SetPayPwdActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points, balance, the HLT wallet and withdrawals, reached from the Me tab. */
public class WalletTest extends AppTestBase {



    /** The visible view under root that shows exactly this text. */
    private static View withText(View root, String text) {
        // A match needs the view itself visible and its text equal to the whole string;
        // contentEquals compares the CharSequence directly, so styled text matches too.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Children are searched depth first in layout order and the first hit wins; a hidden group
        // hides its whole subtree, even a child marked visible.
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no visible match; callers pass the result straight to click.
        return null;
    }

    private void confirmDialog(String message) {
        // Polls until the newest dialog exists and its window holds the message; only that latest
        // dialog is checked.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        // The confirm button is looked up inside the dialog, not the activity, since screens such
        // as TransferActivity use the same id for their own button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
    }

    private double asset(String user, String name) {
        // Reads the server-side figure by user ID and asset name, so assertions check what the
        // server stored rather than what a screen shows.
        return server.store().asset(user, name);
    }

    @Test
    public void transferPointsToAnotherUserAndSeeBothBalancesAndTheLog() {
        // Logging in 13800000001 makes user 10001 the sender; 10002 is the receiver typed below.
        View me = logIn(startApp(), "13800000001");
        click(me.findViewById(R.id.tv_points_my));
        PointsActivity points = startNext();
        waitForText(content(points), "1000.00");

        click(points.findViewById(R.id.tv_point_turn));
        TransferActivity transfer = startNext();
        // Empty fields are refused by toast before anything is sent: the amount first, then the
        // user ID, so the order of the two checks is asserted.
        click(transfer.findViewById(R.id.bt_confirm));
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        type(transfer, R.id.et_points, "100");
        click(transfer.findViewById(R.id.bt_confirm));
        assertEquals("请输入用户ID", ShadowToast.getTextOfLatestToast());
        type(transfer, R.id.et_user_id, "10002");
        click(transfer.findViewById(R.id.bt_confirm));
        waitUntil(transfer::isFinishing);

        // Sending 100 from 1000 leaves 900 for 10001, and the receiver ends at 150.
        assertEquals(900, asset("10001", "points"), 0);
        assertEquals(150, asset("10002", "points"), 0);
        // The points screen, still open underneath, must refresh to the new figure after the
        // transfer screen closes.
        waitForText(content(points), "900.00");
        click(points.findViewById(R.id.tv_detail));
        AssetDetailActivity detail = startNext();
        // The log line names the receiver and shows the change as a negative available amount.
        waitForText(content(detail), "工分转移给用户10002");
        waitForTexts(content(detail), "可用：-100.00");
    }

    @Test
    public void exchangePointsForHltAndSeeTheLogLine() {
        MainActivity main = startApp();
        View me = logIn(main, "13800000001");
        click(me.findViewById(R.id.tv_points_my));
        PointsActivity points = startNext();
        click(points.findViewById(R.id.tv_remain));
        ExchangeAWLActivity exchange = startNext();
        // At the shown rate of 2.0 points per HLT, 100 points become 50 HLT: points drop to 900
        // and coin rises to 850, matching the +50.00 log line below.
        waitForText(content(exchange), "1HLT=2.0工分");
        type(exchange, R.id.et_points, "100");
        click(exchange.findViewById(R.id.bt_confirm));
        waitUntil(exchange::isFinishing);
        assertEquals(900, asset("10001", "points"), 0);
        assertEquals(850, asset("10001", "coin"), 0);

        // The Me view from the first screen is reused to open the HLT wallet after the exchange
        // screen has closed.
        click(me.findViewById(R.id.tv_awl));
        AWLActivity awl = startNext();
        waitForText(content(awl), "850.00");
        click(awl.findViewById(R.id.tv_detail));
        AssetDetailActivity detail = startNext();
        waitForText(content(detail), "兑换HLT");
        waitForTexts(content(detail), "可用：+50.00");
    }

    @Test
    public void bindACardThenWithdrawWithTheFundPasswordAndCancelIt() {
        View me = logIn(startApp(), "13800000001");
        click(me.findViewById(R.id.tv_remaining));
        RemainingActivity remaining = startNext();
        waitForText(content(remaining), "5000.00");
        click(remaining.findViewById(R.id.tv_awt_take));
        WithdrawRemainingActivity withdraw = startNext();
        // With no card bound, the withdraw screen shows the add-card prompt instead of a card
        // number.
        waitForText(content(withdraw), "+ 请添加银行卡信息");

        click(withdraw.findViewById(R.id.ll_bank));
        BankManageActivity banks = startNext();
        click(banks.findViewById(R.id.tv_add_bank));
        BindCardActivity bind = startNext();
        type(bind, R.id.et_user_name, "小明");
        click(bind.findViewById(R.id.btn_submit));
        // Submitting before a bank is picked is refused by toast.
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        // The click is repeated on every poll until the latest dialog is an AndroidX AlertDialog,
        // so a click that opens nothing yet does not fail the test.
        waitUntil(() -> {
            click(bind.findViewById(R.id.ll_select_bank));
            return ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog;
        });
        ListView banksList = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the item at position 1 with id 1; the bank name checked on the bank list below
        // comes from that choice.
        banksList.performItemClick(null, 1, 1);
        type(bind, R.id.et_bank_branch, "深圳南山支行");
        type(bind, R.id.et_bank_num, "6217001234561234");
        type(bind, R.id.et_pass, "123456");
        click(bind.findViewById(R.id.ll_select));
        // This second dialog is a platform AlertDialog, a different class from the AndroidX picker
        // above, and its positive button accepts it.
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        click(bind.findViewById(R.id.btn_submit));
        waitUntil(bind::isFinishing);
        waitForText(content(banks), "中国建设银行");
        // Only the last four digits of the number typed above are shown, after masked blocks.
        waitForText(content(withdraw), "**** **** **** 1234");

        type(withdraw, R.id.et_amount, "200");
        type(withdraw, R.id.et_pass, "000000");
        click(withdraw.findViewById(R.id.btn_submit));
        // A wrong fund password is answered by toast and the screen stays open for a second try.
        waitForToast("资金密码错误");
        type(withdraw, R.id.et_pass, "123456");
        click(withdraw.findViewById(R.id.btn_submit));
        waitUntil(withdraw::isFinishing);
        // Withdrawing 200 from 5000 moves it from balance into balanceFrozen: 4800 and 200.
        assertEquals(4800, asset("10001", "balance"), 0);
        assertEquals(200, asset("10001", "balanceFrozen"), 0);
        // Closing the withdraw screen leaves the record list as the next started activity.
        WithdrawRecordListActivity records = startNext();
        waitForText(content(records), "提现数量：200");
        waitForText(content(remaining), "4800.00");

        click(withText(content(records), "撤销"));
        confirmDialog("确定取消吗？");
        waitForText(content(records), "用户撤销");
        // Cancelling the record puts the 200 back: balance returns to 5000 and nothing stays
        // frozen.
        assertEquals(5000, asset("10001", "balance"), 0);
        assertEquals(0, asset("10001", "balanceFrozen"), 0);
    }

    @Test
    public void withdrawingWithoutAFundPasswordIsRefusedAndOffersToSetOne() {
        // User 13800000002 has no fund password, so submitting leads to the set-password question;
        // confirming it must start SetPayPwdActivity while the balance of 10 stays untouched.
        View me = logIn(startApp(), "13800000002");
        click(me.findViewById(R.id.tv_remaining));
        RemainingActivity remaining = startNext();
        click(remaining.findViewById(R.id.tv_awt_take));
        WithdrawRemainingActivity withdraw = startNext();
        type(withdraw, R.id.et_amount, "5");
        type(withdraw, R.id.et_pass, "123456");
        click(withdraw.findViewById(R.id.btn_submit));
        confirmDialog("您未设置资金安全密码，是否现在去设置？");
        // Only the started intent's target class is checked; the activity itself is never built
        // here.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SetPayPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10, asset("10002", "balance"), 0);
    }

    @Test
    public void turnHltIntoTheSavingsAndOutAgain() {
        View me = logIn(startApp(), "13800000001");
        click(me.findViewById(R.id.tv_awl));
        AWLActivity awl = startNext();
        click(awl.findViewById(R.id.bt_to_manage));
        FinancialActivity2 savings = startNext();
        // Savings starts at 300; turning in 50 moves it to 350 while coin falls from 800 to 750.
        waitForText(content(savings), "300.00");

        click(savings.findViewById(R.id.tv_turn_in));
        TurnInActivity turnIn = startNext();
        click(turnIn.findViewById(R.id.bt_confirm));
        // An empty amount is refused by toast before any confirm dialog appears.
        assertEquals("转入数量不能为空", ShadowToast.getTextOfLatestToast());
        turn(turnIn, "50", "您确定转入吗？");
        assertEquals(750, asset("10001", "coin"), 0);
        waitForText(content(savings), "350.00");
        waitForText(content(awl), "750.00");

        // The turn-out screen is opened by route; turning out 40 gives 350 - 40 = 310 in savings
        // and 750 + 40 = 790 coin.
        ARouter.getInstance().build("/financial/TurnOutActivity").navigation();
        turn(startNext(), "40", "您确定转出吗？");
        assertEquals(790, asset("10001", "coin"), 0);
        waitForText(content(savings), "310.00");
    }

    @Test
    public void theSavingsRulesLinkDoesNothingWithoutTheFigures() {
        startApp();
        // Logged out, the figures, which name the rules' article, are refused and the login is asked for.
        ARouter.getInstance().build("/order/FinancialActivity2").navigation();
        FinancialActivity2 savings = startNext();
        click(savings.findViewById(R.id.tv_rule));
        Intent next;
        // Drains every started activity: each must be the login screen, and the test also passes
        // if the click started none.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertEquals(VerificationActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** Types the amount on the turn-in or turn-out screen and confirms it; the screen closes. */
    private void turn(Activity screen, String amount, String question) {
        // Both screens must use the ids et_amount and bt_confirm; only the dialog's question
        // differs, so it is passed in.
        type(screen, R.id.et_amount, amount);
        click(screen.findViewById(R.id.bt_confirm));
        confirmDialog(question);
        waitUntil(screen::isFinishing);
    }

    @Test
    public void pointsScreenShowsEachFigureAndItsWaitingAndReleaseLists() {
        View me = logIn(startApp(), "13800000001");
        click(me.findViewById(R.id.tv_points_my));
        PointsActivity points = startNext();
        // 1550.00 is the sum of the next four figures, 1000 + 200 + 50 + 300; 31.00 and 42.50
        // reappear as the totals of the speed and lock lists.
        waitForTexts(content(points), "1550.00", "1000.00", "200.00", "50.00", "300.00", "31.00", "42.50");

        click(points.findViewById(R.id.ll_wait_lock));
        WaitLockPointsActivity lock = startNext();
        waitForTexts(content(lock), "42.5", "消费了一笔订单【M20261203002】", "+12.5", "消费了一笔订单【M20261201001】");
        // Each list opens from the points screen, which stays open underneath, so its views are
        // clicked again without going back.
        click(points.findViewById(R.id.ll_wait_speed));
        WaitSpeedPointsActivity2 speed = startNext();
        // The speed total 31.0 is the direct part 23.0 plus the indirect part 8.0.
        waitForTexts(content(speed), "31.0", "直推加速：23.0", "小红", "+15", "间推加速：8.0", "小丽", "ID：10005");
        click(points.findViewById(R.id.tv_awt_take));
        PointsReleaseActivity release = startNext();
        waitForTexts(content(release), "2026-12-08 00:00:00", "10.30", "2026-12-07 00:00:00", "8.50");
    }

    @Test
    public void contributionScreenShowsItsFiguresAndLog() {
        View me = logIn(startApp(), "13800000001");
        click(me.findViewById(R.id.tv_contribution));
        ContributionActivity contribution = startNext();
        // 430.00 equals 320 + 40 + 10 + 60, the four figures after it.
        waitForTexts(content(contribution), "430.00", "320.00", "40.00", "10.00", "60.00");
        click(contribution.findViewById(R.id.tv_detail));
        AssetDetailActivity detail = startNext();
        waitForTexts(content(detail), "贡献值冻结", "冻结：+10.00", "购物贡献值", "可用：+300.00");
    }

    @Test
    public void withdrawHltToWltFreezesItAndCancellingGivesItBack() {
        View me = logIn(startApp(), "13800000001");
        click(me.findViewById(R.id.tv_awl));
        AWLActivity awl = startNext();
        click(awl.findViewById(R.id.tv_remain_wl));
        WithdrawWlActivity withdraw = startNext();
        // The form shows 800 available, a 1% fee and a daily cap of 1000 HLT.
        waitForTexts(content(withdraw), "可用余额：800", "手续费：1%", "每日最大提币数量为：1000HLT");
        // A lone decimal point, which the number keyboard allows, leaves the preview as it was.
        type(withdraw, R.id.et_amount, ".");
        assertEquals("0HLT", ((TextView) withdraw.findViewById(R.id.tv_total_into_account)).getText().toString());
        // For 100 HLT at 1% the fee is 1: the full 100 is deducted and 99 arrives.
        type(withdraw, R.id.et_amount, "100");
        waitForText(content(withdraw), "99HLT");
        assertEquals("100HLT", ((TextView) withdraw.findViewById(R.id.tv_total_deduct)).getText().toString());
        click(withdraw.findViewById(R.id.bt_send));
        // The SMS code is read from the server store once the send button has produced one for
        // this phone and the inner kind, then typed as a user would.
        waitUntil(() -> server.store().smsCode("13800000001", "inner") != null);
        type(withdraw, R.id.et_code, server.store().smsCode("13800000001", "inner"));
        type(withdraw, R.id.et_pass, "123456");
        click(withdraw.findViewById(R.id.bt_confirm));
        waitUntil(withdraw::isFinishing);
        // Coin drops from 800 to 700 and frozen rises from 20 to 120; the cancel below reverses
        // both.
        assertEquals(700, asset("10001", "coin"), 0);
        assertEquals(120, asset("10001", "coinFrozen"), 0);

        click(awl.findViewById(R.id.tv_remain_wl));
        // The withdraw screen is opened again only to reach its menu, which starts the record
        // list.
        click(((WithdrawWlActivity) startNext()).findViewById(R.id.tv_menu));
        WithdrawWlRecordListActivity records = startNext();
        // The record shows the 100 HLT amount, the 1 HLT fee and a waiting status.
        waitForTexts(content(records), "100HLT", "1HLT", "等待提现");
        click(withText(content(records), "撤销"));
        confirmDialog("确定取消吗？");
        waitForText(content(records), "用户撤销");
        assertEquals(800, asset("10001", "coin"), 0);
        assertEquals(20, asset("10001", "coinFrozen"), 0);
    }

    @Test
    public void copyTheDepositAddressThenWithdrawCoinsAndFindThemInTheRecords() {
        View me = logIn(startApp(), "13800000001");
        click(me.findViewById(R.id.tv_recharge));
        RechargeCoinActivity recharge = startNext();
        // The deposit address the server returns; the copy button must put this exact string on
        // the clipboard.
        String address = "0x6f1c2d3e4a5b6c7d8e9f00112233445566778899";
        waitForText(content(recharge), address);
        click(recharge.findViewById(R.id.bt_confirm));
        ClipboardManager clipboard = (ClipboardManager) recharge.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(recharge.findViewById(R.id.tv_menu));
        RechargeWithdrawCoinRecordActivity deposits = startNext();
        waitForTexts(content(deposits), "100HLT", "同步中", "300HLT", "充币成功");

        click(me.findViewById(R.id.tv_withdraw));
        WithdrawCoinActivity withdraw = startNext();
        // The fee is 1.00% plus a flat 2.0 HLT: for 50 that is 0.5 + 2.0 = 2.5, the figure checked
        // on the detail screen.
        waitForTexts(content(withdraw), "可用：800HLT", "手续费：1.00%+2.0HLT");
        type(withdraw, R.id.et_address, "0xabc123");
        type(withdraw, R.id.et_amount, "50");
        click(withdraw.findViewById(R.id.bt_send));
        waitUntil(() -> server.store().smsCode("13800000001", "inner") != null);
        type(withdraw, R.id.et_code, server.store().smsCode("13800000001", "inner"));
        type(withdraw, R.id.et_pwd, "123456");
        click(withdraw.findViewById(R.id.btn_submit));
        waitUntil(withdraw::isFinishing);
        // Coin drops from 800 to 750 and frozen rises from 20 to 70.
        assertEquals(750, asset("10001", "coin"), 0);
        assertEquals(70, asset("10001", "coinFrozen"), 0);
        RechargeWithdrawCoinRecordActivity records = startNext();
        waitForTexts(content(records), "50HLT", "待审核", "60HLT", "提币成功");
        // The amount text sits two levels inside the clickable record, so its grandparent is
        // clicked to open the detail.
        click((View) withText(content(records), "50HLT").getParent().getParent());
        WithdrawCoinDetailActivity detail = startNext();
        waitForTexts(content(detail), "50", "0xabc123", "2.5", "待审核");
    }

    @Test
    public void discountCouponsShowTheirCountAndLog() {
        View me = logIn(startApp(), "13800000001");
        click(me.findViewById(R.id.tv_discount_coupon));
        MyDiscountCoupon coupons = startNext();
        // 150.00 equals the two log entries below, +50.00 and +100.00.
        waitForText(content(coupons), "150.00");
        click(coupons.findViewById(R.id.tv_detail));
        AssetDetailActivity detail = startNext();
        waitForTexts(content(detail), "2026-12-08 08:00:00", "可用：+50.00", "2026-12-01 08:00:00", "可用：+100.00");
    }
}
