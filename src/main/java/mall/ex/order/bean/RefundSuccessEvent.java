/*
 * Has no fields or methods, so instances differ only by type.
 */
package mall.ex.order.bean;

public class RefundSuccessEvent {}
