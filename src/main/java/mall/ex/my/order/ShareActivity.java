/*
 * Invite-reward screen. initView fills the invite-code label and calls getData, which loads the
 * relationship data from /api/user/getRelationship into shareBean and shows the two friend counts
 * and the reward. initData builds two record tabs over a ViewPager. Clicks on the poster and link
 * buttons are ignored with a toast until shareBean is set. The copy-invite button works without
 * it. The poster flow renders a QR code into a full-screen popup and hands the view to
 * ShotShareUtil.
 */
package mall.ex.my.order;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import mall.ex.R;
import mall.ex.common.adapter.TabLayoutAdapter;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.network.callback.StringCallBack;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.DialogUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.utils.QRCode;
import mall.ex.common.utils.ShotShareUtil;
import mall.ex.my.bean.ShareBean;
import mall.ex.my.fragment.ShareRecordFragment;

/**
 * 分享有奖页面
 */
@Route(path = "/order/ShareActivity")
public class ShareActivity extends BaseAppCompatActivity {
    @BindView(R.id_2.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id_2.viewPager)
    ViewPager vp_main;
    @BindView(R.id_2.tl_home_tab)
    TabLayout tlHomeTab;
    @BindView(R.id_2.tv_first_friend)
    TextView tv_first_friend;
    @BindView(R.id_2.tv_second_friend)
    TextView tv_second_friend;
    @BindView(R.id_2.tv_share_award)
    TextView tv_share_award;
    @BindView(R.id_2.tv_cope_invite)
    TextView tv_cope_invite;
    @BindView(R.id_2.tv_invite)
    TextView tv_invite;
    /**
     * Null until the first successful response; judgeNull() reads it to gate the poster and link
     * actions.
     */
    ShareBean shareBean;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTabNameList = new ArrayList<>();

    /**
     * Replaced with a new PopupWindow on every poster tap.
     */
    private PopupWindow mPopupWindowHeadSelect = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_award;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.invite_register));
        // The label text is the invite-code prefix string followed by the user id from the base
        // class.
        tv_invite.setText(getString(R.string.invite_code_mh) + getUserIdMy());

        getData();
    }

    private void getData() {
        // The loading dialog is dismissed on both the success and the error path below.
        DialogUtils.showDialogLoading(this);

        RequestUtils.get()
                .url("/api/user/getRelationship")
                .build()
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new StringCallBack<ShareBean>() {
                    @Override
                    public void onCallBackNext(ShareBean bean) {
                        // Stored before fillData so the poster and link buttons are enabled even
                        // if filling the views fails.
                        shareBean=bean;
                        DialogUtils.dismissDialogLoading();

                        fillData(bean.getData());
                    }

                    @Override
                    public void onCallBackError(Throwable throwable) {
                        showMsg(throwable);
                        DialogUtils.dismissDialogLoading();
                    }
                });
    }

    private void fillData(ShareBean.DataBean data) {
        // Concatenating with "" turns the numeric count into text for setText.
        tv_first_friend.setText(""+data.getOneLevelCount());
        tv_second_friend.setText(""+data.getTwoLevelCount());

        // The share amount goes through BigDecimal and MoneyUtils, and toPlainString keeps small
        // values out of exponent form (for example 0.0000001 instead of 1E-7).
        tv_share_award.setText(MoneyUtils.decimal6ByUp(new BigDecimal(data.getShareCount())).toPlainString());//奖励返回 显示
    }

    @OnClick({R.id_2.tv_share_poster,R.id_2.tv_share_link,R.id_2.tv_cope_invite})
    public void onViewClicked(View view) {
        // The poster and link branches need the loaded data. The copy-invite branch copies the
        // text of tv_cope_invite itself.
        switch (view.getId()) {
            case R.id_2.tv_share_poster:
                if (judgeNull()) return;

               fullPoster();
                break;
            case R.id_2.tv_share_link:
                if (judgeNull()) return;

                // Copies the download URL from the last response.
                copeClipSuccess(shareBean.getData().getDownload());

                break;
            case R.id_2.tv_cope_invite:
                copeClipSuccess(tv_cope_invite);
                break;
        }
    }

    /**
     * Returns true, after a toast, while no response has arrived yet, and callers return early on
     * true.
     */
    private boolean judgeNull() {
        if(shareBean==null){
            showToast(getResources().getString(R.string.initing));
            return true;
        }

        return false;
    }

    @Override
    protected void initData() {
        mTabNameList.add(getString(R.string.invite_record));
        mTabNameList.add(getString(R.string.back_monry_record));
        // Creates fragments for index strings "0" and "1". Their positions match the two tab names
        // added above.
        for (int i = 0; i < 2; i++) {
            mFragmentList.add(ShareRecordFragment.getInstance(i+""));
        }
        TabLayoutAdapter adapter = new TabLayoutAdapter(this, getSupportFragmentManager(), mFragmentList, mTabNameList);

        vp_main.setAdapter(adapter);

        // With the two fragments added here the tabs use fixed mode; scrollable mode would apply
        // only at five or more.
        if (mFragmentList.size() >= 5) {
            tlHomeTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tlHomeTab.setTabMode(TabLayout.MODE_FIXED);
        }

        // Called after setAdapter so the tabs are built from the pager's pages and stay in sync
        // with page swipes.
        tlHomeTab.setupWithViewPager(vp_main);

        vp_main.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 生成注册邀请二维码
     */
    private void fullPoster() {
        // Builds a full-screen popup each time it is called, fills it with a QR code of the
        // register URL and the invite code, shows it, and then passes the inflated poster view to
        // ShotShareUtil.
        mPopupWindowHeadSelect = new PopupWindow(this);

        mPopupWindowHeadSelect.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindowHeadSelect.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        // A background drawable is set together with outside-touchable so that a touch outside the
        // popup can dismiss it.
        mPopupWindowHeadSelect.setBackgroundDrawable(new BitmapDrawable());

        mPopupWindowHeadSelect.setAnimationStyle(R.style.PopupWindowAnim);

        mPopupWindowHeadSelect.setFocusable(true);

        mPopupWindowHeadSelect.setOutsideTouchable(true);


        mPopupWindowHeadSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        View view = LayoutInflater.from(this).inflate(R.layout.view_poster, null);

        RelativeLayout ll_root = (RelativeLayout) view.findViewById(R.id_2.ll_root);

        ImageView iv_code_img = (ImageView) view.findViewById(R.id_2.iv_code_img);

        TextView tv_invite_code = (TextView) view.findViewById(R.id_2.tv_invite_code);

        // The QR code encodes getRegisterUrl() at a size of 50dp converted to pixels, with the
        // launcher icon converted to a Bitmap and used as the logo.
        Bitmap code = QRCode.createQRCodeWithLogo5(shareBean.getData().getRegisterUrl(), DensityUtils.dp2px(this,50), drawableToBitmap(getResources().getDrawable(R.mipmap.ic_launcher) ));
        iv_code_img.setImageBitmap(code);

        tv_invite_code.setText(getString(R.string.invite_code) + getUserIdMy());

        // An empty listener on the root consumes taps on the poster.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mPopupWindowHeadSelect.setContentView(view);

        // The anchor view only supplies the window token; the popup fills the screen from the
        // bottom gravity.
        mPopupWindowHeadSelect.showAtLocation(tv_cope_invite, Gravity.BOTTOM, 0, 0);

        //截屏
        ShotShareUtil shotShareUtil=new ShotShareUtil(this);
        // The screenshot runs right after the popup is shown and is given the inflated poster
        // view.
        shotShareUtil.screenShot2(ShareActivity.this,view);
    }

    /**
     * A BitmapDrawable returns its own bitmap with no copy. Any other drawable is drawn into a new
     * ARGB_8888 bitmap of its intrinsic size. A drawable with no intrinsic size reports -1, and
     * createBitmap throws for it.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        // The bounds must cover the whole canvas, or draw() would paint with the drawable's old or
        // empty bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

        //将drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

}
