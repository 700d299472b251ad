/*
 * Identity verification screen. The name and ID number arrive as routed extras. The user uploads
 * front and back photos of the card through the popupWindow inherited from UploadImgActivity, and
 * confirm posts both image paths along with the name and number. type ties a tap to its later
 * upload result: the tapped side is recorded, and childDoWork uses it to choose which path and
 * preview to fill. On success AuthSuccessEvent is posted and the screen closes.
 */
package mall.ex.personal.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.activity.UploadImgActivity;
import mall.ex.common.utils.GlideUtils;
import mall.ex.personal.event.AuthSuccessEvent;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/safe/AuthActivity")
public class AuthActivity extends UploadImgActivity {

    /**
     * Server paths of the uploaded card images. Each stays empty until its upload succeeds, and an
     * empty string is what auth sends for a side that was never uploaded.
     */
    String idCardBackend = "";
    String idCardFront = "";
    @BindView(R.id_2.iv_front)
    ImageView iv_front;
    @BindView(R.id_2.iv_backend)
    ImageView iv_backend;
    @BindView(R.id_2.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id_2.tv_user_id)
    TextView tv_user_id;
    @Autowired
    String name;
    @Autowired
    String idCardNo;
    /**
     * Records which side the next upload fills: 0 for front, 1 for back. childDoWork treats any
     * value other than 0 as back.
     */
    int type;

    @Override
    protected void initView() {
        setTitle("身份认证");
        // These fields depend on the autowired injection having already run, and absent extras
        // leave them null.
        tv_user_name.setText(name);
        tv_user_id.setText(idCardNo);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }


    @OnClick({R.id_2.ll_front, R.id_2.ll_backend, R.id_2.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id_2.ll_front:
                type = 0;
                // One popup serves both sides; only the value of type differs between the two
                // taps.
                popupWindow.showAtLocation(R.layout.activity_auth, Gravity.BOTTOM, 0, 0);
                break;
            case R.id_2.ll_backend:
                type = 1;
                popupWindow.showAtLocation(R.layout.activity_auth, Gravity.BOTTOM, 0, 0);
                break;
            case R.id_2.bt_confirm:
                auth();
                break;
        }
    }

    private void auth(){
        new Poster(this,true,true){

            @Override
            protected String fillUrl() {
                return "/api/user/auth";
            }

            @Override
            protected Map<String, String> fillParams() {
                // Name and number go back unchanged from the intent; only the two image paths come
                // from this screen.
                Map<String,String> map = new HashMap<>();
                map.put("idCardBackend",idCardBackend);
                map.put("idCardFront",idCardFront);
                map.put("idCardNo",idCardNo);
                map.put("name",name);
                return map;
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                EventBus.getDefault().post(new AuthSuccessEvent());
                AuthActivity.this.finish();
            }
        };
    }

    /**
     * Overrides UploadImgActivity's fillUrl with the upload path; the auth request uses its own
     * fillUrl inside the Poster.
     */
    @Override
    protected String fillUrl() {
        return "/api/user/upload";
    }

    @Override
    protected void childDoWork(String str) {
        super.childDoWork(str);
        // An empty result counts as a failed upload and leaves both the stored path and the
        // preview as they were.
        if (TextUtils.isEmpty(str)) {
            showToast("上传失败");
            return;
        }
        // Example: tap the front area and upload an image that returns a path. type is 0, so
        // idCardFront takes the path and iv_front loads the image from the host prefixed to it,
        // passing 3.
        if (type == 0) {
            idCardFront = str;
            GlideUtils.getInstance().loadRoundImageCard(this, "https://cdn.shop.example" + str, iv_front, 3);
        } else {
            idCardBackend = str;
            GlideUtils.getInstance().loadRoundImageCard(this, "https://cdn.shop.example" + str, iv_backend, 3);
        }
    }

}
