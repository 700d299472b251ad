package mall.ex.order.bean;

/**
 * 类描述 : 支付成功的事件<br />
 */
public class PaySuccessEvent {}
