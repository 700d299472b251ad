/*
 * Hooks the share SDK's result callback into this app's package.
 */
package mall.ex.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity  extends ShareCallbackActivity {
}
