/*
 * Shows the signed-in user's settings screen, where the user can change avatar, nickname,
 * password, phone and payment password, start verification, bind a wallet or log out. userSession
 * draws the account text, verification state, payment-password state, nickname, avatar and wallet
 * status from the given UserInfo and from values in SharedPreferencesUtils. initView sets the
 * title, prepares the avatar preview and the storage permission, and calls getSession. A new
 * avatar passes through pickPicture, onActivityResult, uploadFiles, updateLocalAvatar and
 * updateAvatar, with the uploaded path shared through backImgUrl. EventBus subscribers refresh
 * parts of the screen when other screens report success.
 */
package mall.ex.personal.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.player.alivcplayerexpand.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.GlideEngine;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.login.bean.UserInfo;
import mall.ex.login.event.LogoutSuccess;
import mall.ex.personal.adapter.GridImageAdapter;
import mall.ex.personal.event.AuthSuccessEvent;
import mall.ex.personal.event.PayPwdSuccessEvent;
import mall.ex.personal.event.PhoneBindSuccessEvent;
import mall.ex.tools.AlertUtils;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  个人中心
 */
@Route(path = "/mall/PersonalCenterActivity")
public class PersonalCenterActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_phone)
    TextView  tv_phone;//手机号

    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;//支付密码设置状态

    /**
     * Verification state as a string code. userSession overwrites it from the KYC_STATUS
     * preference, defaulting to an empty string, and onClick reads it to decide where rl_auth
     * leads.
     */
    private String kycStatus = "-1";//认证状态
    @BindView(R.id.tv_account_info)
    TextView tv_account_info;

    @BindView(R.id.tv_auth_status)
    TextView tv_auth_status;

    @BindView(R.id.rl_auth)
    RelativeLayout rl_auth;

    @BindView(R.id.iv_arrow3)
    ImageView iv_arrow3;

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;

    @BindView(R.id.tv_nick)
    TextView tv_nick;

    @BindView(R.id.tv_auth_status_wl)
    TextView tv_auth_status_wl;

    @BindView(R.id.rl_auth_wl)
    RelativeLayout rl_auth_wl;

    @BindView(R.id.iv_arrow4)
    ImageView iv_arrow4;

    @Override
    protected int getLayoutId() {
        return R.layout.ativity_personal_center;
    }

    @Override
    protected void initView() {
        setTitle("系统设置");

        //图片选择初始化
        initPictureSelector();

        // The bound fields are filled with account data in userSession; before that they show what
        // the layout holds.
        getSession();
    }

    /***
     * 填写kyc认证相关信息
     */
    private void fillKYC(String kycStatus) {
        // Codes 0 and 3 keep the row clickable with its arrow, because onClick has a screen for
        // them; 1 and 2 disable the row and hide the arrow. Any other code, including the empty
        // default, changes nothing, so the row keeps its previous look.
        if("0".equals(kycStatus)) {
            tv_auth_status.setText("未认证");
            tv_auth_status.setTextColor(getResources().getColor(R.color.black999));
            iv_arrow3.setVisibility(View.VISIBLE);
            rl_auth.setClickable(true);
        }else if("1".equals(kycStatus)) {
            tv_auth_status.setText("审核中");
            rl_auth.setClickable(false);
            tv_auth_status.setTextColor(getResources().getColor(R.color.black999));
            iv_arrow3.setVisibility(View.INVISIBLE);
        }else if ("2".equals(kycStatus)) {
            tv_auth_status.setText("已认证");
            tv_auth_status.setTextColor(getResources().getColor(R.color.green));
            rl_auth.setClickable(false);
            iv_arrow3.setVisibility(View.INVISIBLE);
        }else if("3".equals(kycStatus)) {
            tv_auth_status.setText("认证失败");
            tv_auth_status.setTextColor(getResources().getColor(R.color.black999));
            iv_arrow3.setVisibility(View.VISIBLE);
            rl_auth.setClickable(true);
        }
    }

    private void fillPayPwd() {
        // The flag defaults to false, so a missing preference shows the not-set text in grey.
        if (!SharedPreferencesUtils.getInstance().getBoolean("isHasSafeWord", false)) {
            tv_pay_status.setText(getString(R.string.no_set));
            tv_pay_status.setTextColor(getResources().getColor(R.color.black999));
        }
        else {
            tv_pay_status.setText(getString(R.string.has_been_set));
            tv_pay_status.setTextColor(getResources().getColor(R.color.green));
        }
    }

    @OnClick({R.id.rl_alter_pass,R.id.rl_alter_phone,R.id.rl_alter_pay_pass
    ,R.id.rl_auth,R.id.rl_about,R.id.bt_confirm,R.id.rl_avatar,R.id.rl_alter_nick})
    public void onClick(View view) {
        // All eight views bound by the view binder arrive here; the id picks the action, and most
        // cases just open another route through baseStartActivity.
        switch (view.getId()) {
            case R.id.rl_alter_pass: //修改登录密码
                baseStartActivity("/confirm/AlterLoginPwdActivity");
                break;
            case R.id.rl_alter_phone://修改手机号
                baseStartActivity("/confirm/AlterPhoneActivity");
                break;
            case R.id.rl_alter_pay_pass: //交易密码
                baseStartActivity("/confirm/SetPayPwdActivity");
                break;
            case R.id.rl_auth:
                // For code 1, 2 or any other value no screen opens. For 1 and 2, fillKYC has
                // already made the row unclickable.
                if("0".equals(kycStatus)) { //未认证
                    baseStartActivity("/safe/LowAuthActivity");
                }else  if("3".equals(kycStatus)) { //认证失败
                    baseStartActivity("/safe/AuthFailureActivity");
                }
                break;
            case R.id.rl_about:
                baseStartActivity("/mall/AboutActivity");
                break;
            case R.id.bt_confirm:
                   // Logout starts only after the user confirms the dialog.
                   AlertUtils.dialog(this,"提示","您确定退出登录？", new AlertUtils.OnPositiveClick() {
                       @Override
                       public void onClick() {
                           exit();
                       }
                   });

                break;
            case R.id.rl_avatar:
                pickPicture();
                break;
            case R.id.rl_alter_nick:
                initAlterNickPop();
                break;
        }
    }

    //绑定钱包
    private void bindWl() {
        baseStartActivity("/mall/BindWlActivity");
    }

    //退出登录
    private void exit() {
        // The Poster is neither kept nor called after construction, so the logout request runs
        // from its constructor and these overrides; the endpoint gets an empty parameter map.
        new Poster(this) {
            @Override
            protected Map<String, String> fillParams() {
                return new HashMap<String, String>();
            }

            @Override
            protected void disposeSuccess(String response) {
                super.disposeSuccess(response);
                // LogoutSuccess tells other subscribers about the logout before this screen
                // closes.
                EventBus.getDefault().post(new LogoutSuccess());
                PersonalCenterActivity.this.finish();
            }

            @Override
            protected String fillUrl() {
                return "/api/user/logout";
            }
        };
    }



    /***
     * 设置支付密码成功回调
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payPwdSuccessEvent(PayPwdSuccessEvent event) {
         fillPayPwd();
         // The event is removed as a sticky event so it is not handed again to subscribers that
         // register later.
         EventBus.getDefault().removeStickyEvent(event);
    }

    /***
     * 修改手机号成功回调
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phoneSuccessEvent(PhoneBindSuccessEvent event) {
        // The number comes from the mobile preference, not from the event, so that preference has
        // to be saved before the event is posted.
        tv_phone.setText(SharedPreferencesUtils.getInstance().getString("mobile", ""));
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     *  认证成功回调
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authSuccessEvent(AuthSuccessEvent event) {
        // getSession refreshes the whole screen, including the new verification code read in
        // userSession; the sticky copy is then removed as in payPwdSuccessEvent.
        getSession();
        EventBus.getDefault().removeStickyEvent(event);
    }

    /***
     * 绑定钱包成功回调
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindWlSuccessEvent(CommonSuccessEvent event) {
        // Only type 900 is handled. Other types, such as the 600 and 700 this activity posts, skip
        // to the sticky removal.
        if(event.getType() == 900) {
            // Disabling the row stops further bind attempts. userSession attaches the bind
            // listener only while the wallet is unbound, so a later refresh does not attach it
            // again.
            rl_auth_wl.setClickable(false);
            getSession();
        }

        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void userSession(UserInfo userInfo) {
        // The mobile preference may hold an e-mail address; an @ in it switches the label to the
        // e-mail wording.
        String  account = SharedPreferencesUtils.getInstance().getString("mobile", "");
        kycStatus = SharedPreferencesUtils.getInstance().getString("KYC_STATUS", "");
        if (account.contains("@")) {
            tv_account_info.setText("修改邮箱");
        } else {
            tv_account_info.setText("修改手机");
        }

        tv_phone.setText(account);
        // kycStatus is assigned just above, so the display and the later onClick branch work from
        // the same code.
        fillKYC(kycStatus);
        fillPayPwd();
        tv_nick.setText(userInfo.getNickName());
        // The head image path from UserInfo is appended to a fixed host. showPic shows the default
        // avatar while loading and on failure.
        showPic(iv_avatar, "https://cdn.shop.example" + userInfo.getHeadImg());

        if(userInfo.isBindWlt()) {
            tv_auth_status_wl.setText("已绑定");
            tv_auth_status_wl.setTextColor(getResources().getColor(R.color.green));
            // The cast needs the status text's parent to be a RelativeLayout. With the arrow gone,
            // the text is pinned to the right edge with a 15 dp margin, taking the arrow's place.
            RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) tv_auth_status_wl.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.rightMargin = DensityUtil.dip2px(this, (float) 15);
            tv_auth_status_wl.setLayoutParams(lp);
            iv_arrow4.setVisibility(View.GONE); //隐藏掉右侧箭头
        }else {
            iv_arrow4.setVisibility(View.VISIBLE);
            tv_auth_status_wl.setText("未设置");
            tv_auth_status_wl.setTextColor(getResources().getColor(R.color.black666));
            // The bind action is attached only while the wallet is unbound, so a bound row has no
            // action from this method.
            rl_auth_wl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindWl();
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    //开始选择
    private void pickPicture() {
        // Request code 188 must match the case in onActivityResult. The picker takes exactly one
        // image, crops it square with a circular mask, and compresses it at quality 80.
        PictureSelector.create(this)
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(themeId)//主题样式设置
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .cameraFileName("")// 重命名拍照文件名
                .selectionMode(1)// 单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .setTitleBarBackgroundColor(titleBarBackgroundColor)//标题栏背景色
                .isChangeStatusBarFontColor(false)// 是否开启修改状态栏字体颜色(黑白切换)
                .setStatusBarColorPrimaryDark(statusBarColorPrimaryDark)//状态栏背景色
                .setUpArrowDrawable(upResId)// 设置小箭头图标
                .setDownArrowDrawable(downResId)// 设置小箭头图标
                .isOpenStyleCheckNumMode(false)// 是否开启数字选择模式
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(150, 150)// glide 加载宽高
                .withAspectRatio(150, 150)// 裁剪比例
                .hideBottomControls(true)// 隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }


    /**
     * 返回结果回调
     *
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://图片选择结果回调
                    // selectList is replaced by the latest pick; the avatar preview set up in
                    // initPictureSelector reads the same list.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    List<File> list = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        Log.i("EditActivity.class", "压缩---->" + media.getCompressPath());
                        Log.i("EditActivity.class", "原图---->" + media.getPath());
                        Log.i("EditActivity.class", "裁剪---->" + media.getCutPath());
                        Log.i("EditActivity.class", "Android Q 特有Path---->" + media.getAndroidQToPath());
                        // The compressed path is uploaded, which relies on compress(true) being
                        // set in pickPicture; a pick without one is not uploaded.
                        String compressPath = media.getCompressPath();
                        if (!TextUtils.isEmpty(compressPath)) {
                            list.add(new File(compressPath));
                        }
                    }

                    // The new avatar is shown from the compressed file at once, before the upload
                    // finishes. The first entry is read because the picker is limited to one item.
                    showPic(iv_avatar, selectList.get(0).getCompressPath());

                    uploadFiles(list);
                    break;
            }
        }
    }

    /***
     *声明图片展示
     * @param iv_show
     * @param data
     */
    private void showPic(ImageView iv_show, String data) {
        // Placeholder and error both use the default avatar, so a blank or failing path still
        // shows a picture. CircleCrop is applied as a second options set, on top of the cache and
        // priority settings.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()
                .placeholder(R.mipmap.avatar)
                .error(R.mipmap.avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .load(data)
                .apply(options)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_show);
    }

    /**
     * Written by the upload callback, then read by updateLocalAvatar and by updateAvatar's
     * parameters, so it must be set before either of them runs.
     */
    private String backImgUrl;
    /***
     * 上传图片
     * @param path
     */
    private void uploadFiles(List<File> path) {
        // The loading dialog is dismissed in both the success and the error callback.
        DialogUtils.showDialogLoading(this);

        RequestUtils.getUpDateFile2()
                .url("/api/user/uploadHeadImg")
                .fileParams(path)
                .build()
                .subscribe(new StringCallBack<String>() {
                    @Override
                    public void onCallBackNext(String text) {
                        DialogUtils.dismissDialogLoading();

                        try {
                            JSONObject jsonObject = new JSONObject(text);
                            // The new avatar path is taken from the reply's data field. If parsing
                            // fails, the stack trace is printed and neither updateLocalAvatar nor
                            // updateAvatar runs.
                            backImgUrl = jsonObject.getString("data");

                            // The cached user data is updated first, then the profile change is
                            // sent with the same path.
                            updateLocalAvatar();
                            updateAvatar();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onCallBackError(Throwable e) {
                        DialogUtils.dismissDialogLoading();
                        showMsg(e);
                    }
                });
    }

    //修改user session
    private void updateLocalAvatar() {
        // Reads the cached user JSON, replaces only the head image, and writes the whole object
        // back, so the other cached fields keep their values.
        String userSession = SharedPreferencesUtils.getInstance().getString("USERINFO_JSON", "");
        UserInfo userInfo =  GsonUtil.GsonToBean(userSession, UserInfo.class);
        userInfo.setHeadImg(backImgUrl);

        SharedPreferencesUtils.getInstance().saveData("USERINFO_JSON", GsonUtil.GsonString(userInfo));
        //通知头像已更新
        EventBus.getDefault().post(new CommonSuccessEvent(600));
    }

    //提交新头像
    private void updateAvatar() {
        //修改图标url
        new Poster(this, true, true) {
            @Override
            protected Map<String, String> fillParams() {
                // The request carries the path returned by the upload, not the local file.
                Map<String, String> p = new HashMap<>();
                p.put("url", backImgUrl);
                return p;
            }

            @Override
            protected void disposeSuccess(String response) {
                super.disposeSuccess(response);
            }

            @Override
            protected void disposeError(String response) {
                super.disposeError(response);
                // On failure the on-screen avatar falls back to the default image.
                iv_avatar.setImageResource(R.mipmap.avatar);
            }

            @Override
            protected String fillUrl() {
                return "/api/user/changeHeadImg";
            }
        };
    }

    /**
     * 权限相关方法
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the storage request made in initPictureSelector. Each granted entry clears the
        // picker's image cache and each denied entry shows a toast; with the single permission
        // requested there, exactly one of the two runs.
        switch (requestCode) {
            case 1:
                // 存储权限
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
                    } else {
                        Toast.makeText(this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Set in initPictureSelector and used by both the picker and the preview.
     */
    private int themeId;
    private int chooseMode = PictureMimeType.ofImage();// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
    /**
     * Empty until a pick succeeds, so tapping the avatar before then does nothing.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;

    /**
     * These style values are shared by pickPicture and the avatar preview, so both screens use the
     * same colours and arrows.
     */
    private int titleBarBackgroundColor = R.color.bar_grey;//标题背景色
    private int statusBarColorPrimaryDark = R.color.bar_grey;//状态背景色
    private int upResId = R.drawable.arrow_up;//向上图片
    private int downResId = R.drawable.arrow_down;//向下图片

    //初始化相册
    private void initPictureSelector() {
        themeId = R.style.picture_default_style;
        //图片处理
        iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only media picked in this activity can be previewed; the avatar loaded from the
                // server is not in this list.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(0);
                    String pictureType = media.getMimeType();
                    // The stored MIME string is turned into the picker's numeric category; any
                    // value other than 2 or 3 goes to the image preview at index 0.
                    switch (PictureMimeType.getMimeType(pictureType)) {
                        case 2:
                            // 预览视频
                            PictureSelector.create(PersonalCenterActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(PersonalCenterActivity.this).externalPictureAudio(media.getPath());
                            break;
                        default:
                            // 预览图片
                            PictureSelector.create(PersonalCenterActivity.this)
                                    .themeStyle(themeId)
                                    .setTitleBarBackgroundColor(titleBarBackgroundColor)
                                    .isChangeStatusBarFontColor(false)// 是否开启修改状态栏字体颜色(黑白切换)
                                    .setStatusBarColorPrimaryDark(statusBarColorPrimaryDark)//状态栏背景色
                                    .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                    .openExternalPreview(0, selectList);
                            break;
                    }
                }
            }
        });

        // If storage access is already granted, the picker's image cache is cleared now; otherwise
        // the request with code 1 continues in onRequestPermissionsResult.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        } else {
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    private void initAlterNickPop() {
        // The dialog has its own layout. Its bt_confirm is looked up in this inflated view, apart
        // from the screen's bound logout button that shares the id.
        View view = View.inflate(this, R.layout.pt_alter_nick, null);
        EditText et_nick = view.findViewById(R.id.et_nick);
        Button btnConfirm = view.findViewById(R.id.bt_confirm);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
        ImageView iv_clear = view.findViewById(R.id.iv_clear);

        AlertDialog popWindow = new AlertDialog.Builder(this)
                .setTitle("")
                .setView(view)
                .create();

        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        popWindow.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        btnConfirm.setOnClickListener((view1) -> {
                    // The trimmed text is passed on unchanged; alterNick dismisses the dialog on
                    // both success and error.
                    alterNick(et_nick.getText().toString().trim(), popWindow);
                }
        );

        iv_cancel.setOnClickListener((view2) -> {
            popWindow.dismiss();
        });

        iv_clear.setOnClickListener((view2) -> {
            et_nick.setText("");
        });

        et_nick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon hides whenever the trimmed text is empty, for example when only
                // spaces are left.
                if(TextUtils.isEmpty(editable.toString().trim())) {
                    iv_clear.setVisibility(View.GONE);
                }else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });

        popWindow.show();

    }

    private void alterNick(String nick, AlertDialog popupWindow) {
        // Like the other Posters here, this one is not kept after construction; the overrides
        // capture nick and popupWindow.
        new Poster(this, true, true, true) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> p = new HashMap<>();
                p.put("nickName", nick);
                return p;
            }

            @Override
            protected void disposeError(String response) {
                super.disposeError(response);
                popupWindow.dismiss();
            }

            @Override
            protected void disposeSuccess(String response) {
                super.disposeSuccess(response);
                // The label is set from the value that was sent, not from the reply, and a
                // CommonSuccessEvent of type 700 is then posted.
                tv_nick.setText(nick);
                popupWindow.dismiss();
                EventBus.getDefault().post(new CommonSuccessEvent(700));
            }

            @Override
            protected String fillUrl() {
                return "/api/user/changeNickName";
            }
        };
    }




}
