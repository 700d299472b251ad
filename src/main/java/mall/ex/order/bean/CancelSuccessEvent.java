package mall.ex.order.bean;

/**
 * 类描述 : 订单取消成功事件<br />
 */
public class CancelSuccessEvent {}
