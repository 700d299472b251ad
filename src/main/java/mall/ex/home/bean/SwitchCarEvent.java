/*
 * Declares an empty class with no fields or methods, so its type alone carries the information.
 */
package mall.ex.home.bean;

public class SwitchCarEvent {
}
