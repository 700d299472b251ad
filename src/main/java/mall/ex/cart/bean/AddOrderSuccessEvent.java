package mall.ex.cart.bean;

/**
 * 添加订单成功通知事件
 */
public class AddOrderSuccessEvent {
}
