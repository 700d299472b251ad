/*
 * Event type whose only field, status, has no constructor or accessors.
 */
package mall.ex.my.event;

public class RefreshOrderActivity {
    private int status;
}
