package mall.ex.personal.event;

/**
 * 实名认证已提交。
 */
public class AuthSuccessEvent {
}
