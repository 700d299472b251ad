package mall.ex.my.event;

/**
 * 订单状态变了：订单列表重新加载当前页签。
 */
public class OrderUpdateEvent {
}
