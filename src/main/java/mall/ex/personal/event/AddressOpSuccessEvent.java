package mall.ex.personal.event;

/**
 * 收货地址已保存。
 */
public class AddressOpSuccessEvent {
}
