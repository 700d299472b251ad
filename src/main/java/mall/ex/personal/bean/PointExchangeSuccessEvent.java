/*
 * An empty type whose instances carry no data; only its class distinguishes it.
 */
package mall.ex.personal.bean;

public class PointExchangeSuccessEvent {
}
