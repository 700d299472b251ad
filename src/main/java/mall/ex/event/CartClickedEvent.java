/*
 * Empty event class with no fields, so only its type carries meaning.
 */
package mall.ex.event;

public class CartClickedEvent {
}
