package mall.ex.order.bean;

/**
 * 类描述 : 确认收货成功<br />
 */
public class TakeGoodsSuccessEvent {}
