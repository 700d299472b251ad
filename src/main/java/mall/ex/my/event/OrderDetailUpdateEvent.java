package mall.ex.my.event;

/**
 * 订单有变（已上传申诉凭证）：订单详情重新加载。
 */
public class OrderDetailUpdateEvent {
}
