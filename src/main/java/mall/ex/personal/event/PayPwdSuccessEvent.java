package mall.ex.personal.event;

/**
 * 支付密码已设置。
 */
public class PayPwdSuccessEvent {
}
