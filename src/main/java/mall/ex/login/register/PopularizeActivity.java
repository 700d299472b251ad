/*
 * Shows the user's invite code and share link and opens a share board for them. initView wires the
 * share button and starts getData, which parses the link bean, puts a host in front of link and
 * image paths that do not start with http, and fills both text views. share reads that same
 * shareBean. The board's two extra buttons copy the code or link to the clipboard; the platform
 * buttons send a web card through the Umeng share API, which also needs the activity-result
 * forwarding and the release in onDestroy.
 */
package mall.ex.login.register;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

import es.dmoral.toasty.Toasty;
import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.utils.GsonUtil;
import mall.ex.home.bean.ShareProductBean;
import mall.ex.tools.Geter;

/**
 * 我的推广：显示自己的邀请码和邀请链接，经分享面板分享（微信、朋友圈、支付宝、复制链接、复制邀请码）。
 * 从“我的”页的推广入口进入（需登录）。
 */
@Route(path = "/mall/PopularizeActivity")
public class PopularizeActivity extends BaseAppCompatActivity {
    TextView tv_invite_code;
    TextView tv_link;
    /**
     * Null until the link has loaded; sharing before then only shows a toast.
     */
    ShareProductBean shareBean;
    private ShareAction mShareAction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_popularize;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitle("我的推广");
        tv_invite_code = findViewById(R.id.tv_invite_code);
        tv_link = findViewById(R.id.tv_link);
        findViewById(R.id.tv_share).setOnClickListener(v -> share());
        // Starts the request for the share link; the result is handled in disposeSuccess below.
        getData();
    }

    private void getData() {
        new Geter(this) {
            @Override
            protected String fillUrl() {
                return "/api/spread-log/getSpreadLink";
            }

            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<>();
            }

            @Override
            protected void disposeSuccess(String json) {
                super.disposeSuccess(json);
                shareBean = GsonUtil.GsonToBean(json, ShareProductBean.class);
                // link and imgUrl must be non-null here, since startsWith is called on them
                // directly. startsWith("http") matches both http and https, so only a relative
                // path such as "/p/7" gets the host put in front, and a full URL is left as it is.
                if (!shareBean.getLink().startsWith("http")) {
                    shareBean.setLink("https://shop.example" + shareBean.getLink());
                }
                if (!shareBean.getImgUrl().startsWith("http")) {
                    shareBean.setImgUrl("https://cdn.example" + shareBean.getImgUrl());
                }
                tv_invite_code.setText("邀请码：" + shareBean.getInviteCode());
                tv_link.setText(shareBean.getLink());
            }
        };
    }

    private void share() {
        if (shareBean == null) {
            showToast("数据初始化中...");
            return;
        }
        // This listener is only attached to the platform share below, so its toasts report WeChat,
        // Moments and Alipay shares and never the two copy buttons.
        UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toasty.normal(PopularizeActivity.this, " 分享成功啦").show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toasty.normal(PopularizeActivity.this, platform + " 分享失败啦").show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toasty.normal(PopularizeActivity.this, platform + " 分享取消了").show();
            }
        };
        // The board lists three platforms plus two custom buttons, whose show words double as keys
        // in the click callback.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.ALIPAY)
                .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                .addButton("复制邀请码", "复制邀请码", "umeng_socialize_copy", "umeng_socialize_copy")
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    // Custom buttons are told apart by comparing mShowWord with the same labels
                    // given to addButton, so a label changed in one place but not the other stops
                    // matching and falls into the platform branch.
                    if (snsPlatform.mShowWord.equals("复制邀请码")) {
                        copeClipSuccess(shareBean.getInviteCode());
                    } else if (snsPlatform.mShowWord.equals("复制链接")) {
                        copeClipSuccess(shareBean.getLink());
                    } else {
                        // Any other entry is a real platform: a second ShareAction carries the web
                        // card, with title, description and thumbnail, to the chosen share_media.
                        UMWeb web = new UMWeb(shareBean.getLink());
                        web.setTitle(shareBean.getTitle());
                        web.setDescription(shareBean.getContent());
                        web.setThumb(new UMImage(this, shareBean.getImgUrl()));
                        new ShareAction(this).withMedia(web).setPlatform(share_media).setCallback(listener).share();
                    }
                });
        mShareAction.open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share API so that shares returning through this
        // activity can complete and reach the listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Umeng share API's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }
}
