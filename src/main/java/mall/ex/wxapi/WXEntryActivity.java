/*
 * Empty subclass that inherits all WeChat callback handling from the social SDK's callback
 * activity.
 */
package mall.ex.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;


public class WXEntryActivity extends WXCallbackActivity {
}
