package mall.ex.order.bean;

/**
 * 类描述 : 退货成功<br />
 */
public class ReturnGoodsSuccessEvent {}
