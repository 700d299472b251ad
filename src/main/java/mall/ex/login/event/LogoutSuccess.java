package mall.ex.login.event;

/**
 * 已退出登录。
 */
public class LogoutSuccess {
}
