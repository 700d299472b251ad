/*
 * Runs the group-game screen, which holds two lists inside containers that switch visibility. The
 * product search list sits in ll_main and the in-progress group list in ll_main2. initView builds
 * both lists and sends item taps to the product detail route with isFromPtGame set. It also
 * watches the search box and builds the drop-down popup that switches between the two containers.
 * Three pieces of state drive the screen: keywords, shared by both lists' searches; typeHall, the
 * sort choice applied by refreshMall; and type, the current container chosen in the popup.
 * EventBus handlers refresh the lists or close the screen.
 */
package mall.ex.home.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.utils.CustomPopupWindow;
import mall.ex.common.utils.DensityUtils;
import mall.ex.event.CartClickedEvent;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.bean.PtLogBean;
import mall.ex.home.list.PtIngMallList;
import mall.ex.home.list.SearchPtProductList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen by this path string.
 */
@Route(path = "/mall/PtGameActivity")
public class PtGameActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_quick)
    TextView tv_quick;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_spanner)
    TextView tv_spanner;
    @BindView(R.id.iv_up_coupon)
    ImageView iv_up_coupon;
    @BindView(R.id.iv_down_coupon)
    ImageView iv_down_coupon;
    @BindView(R.id.iv_up_time)
    ImageView iv_up_time;
    @BindView(R.id.iv_down_time)
    ImageView iv_down_time;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.ll_main2)
    LinearLayout ll_main2;
    @BindView(R.id.ll_spanner)
    LinearLayout ll_spanner;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;


    /**
     * Product search list shown in ll_main. It is refreshed with keywords.
     */
    SearchPtProductList productList;
    /**
     * In-progress list shown in ll_main2. Its sort and isAsc fields are set by mallDataRequest.
     */
    PtIngMallList ptIngMallList;
    /**
     * Trimmed search text, starting empty. Both lists use it on refresh, and tv_search refuses to
     * search while it is empty.
     */
    String keywords = "";
    /**
     * Only onClick assigns values 0 to 4. Each tap on tv_coupon or tv_time toggles between that
     * tab's two values.
     */
    int typeHall;// 0 快捷 1-2 优惠券 3-4 时间
    // 0代表发团大厅  1代表接团大厅
    int type = 1;
    private CustomPopupWindow popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pt_game;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The list is built with the empty initial keywords and loaded at the end of this block.
        productList = new SearchPtProductList(this, keywords);
        ll_main.addView(productList.getRootView());
        productList.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes this adapter holds ProductHomeBean.RecordsBean items; the
                // bean's id becomes the detail route's "id" extra.
                ProductHomeBean.RecordsBean bean = (ProductHomeBean.RecordsBean) adapter.getData().get(position);
                baseStartActivityWith("/mall/ProductDetailActivity")
                        .withString("id", bean.getId())
                        .withInt("level", 1)
                        .withBoolean("isFromPtGame", true)
                        .navigation();
            }
        });
        productList.refreshSelf(keywords);

        ptIngMallList = new PtIngMallList(this);
        ll_main2.addView(ptIngMallList.getRootView());
        ptIngMallList.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This adapter's items are PtLogBean. The detail screen receives getProductId
                // rather than an item id.
                PtLogBean bean = (PtLogBean) adapter.getData().get(position);
                baseStartActivityWith("/mall/ProductDetailActivity")
                        .withString("id", bean.getProductId())
                        .withInt("level", 1)
                        .withBoolean("isFromPtGame", true)
                        .navigation();
            }
        });
        // This first load runs before any tab tap, so the list's sort and isAsc fields still hold
        // their initial values.
        ptIngMallList.refresh(true);

        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only updates keywords. Lists reload here only when the trimmed text
                // becomes empty, for example "  " turns into "" and both lists reload unfiltered.
                // A non-empty search waits for tv_search.
                keywords = s.toString().trim();
                if (TextUtils.isEmpty(keywords)) {
                    productList.refreshSelf(keywords);
                    ptIngMallList.refreshSelf(keywords);
                }
            }
        });

        // The popup is built last, because its item handler switches ll_main and ll_main2, which
        // are already filled by this point.
        initPopDraw();
    }

    @BindView(R.id.search_edit)
    EditText search_edit;

    private void initPopDraw() {
        // The popup is 80dp wide, its height wraps its content, and a tap outside dismisses it.
        popupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.drop_down_pt_game)
                .setwidth(DensityUtils.dp2px(this, 80f))
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .builder();
        TextView tv_content = (TextView) popupWindow.getItemView(R.id.tv_content);
        // With type starting at 1, the popup item names the other hall, the one a tap switches to.
        // tv_spanner names the current hall.
        tv_content.setText(type == 1 ? "发团大厅" : "接团大厅");
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips type. From 0 it goes to 1 and shows ll_main2; from 1 it goes to 0
                // and shows ll_main. The initial tap from type 1 therefore reveals the product
                // list.
                if (type == 0) {
                    type = 1;
                    showJtView();
                } else {
                    type = 0;
                    showFtView();
                }
                tv_content.setText(type == 1 ? "发团大厅" : "接团大厅");
                tv_spanner.setText(type == 0 ? "发团大厅" : "接团大厅");
                // The sort tabs act only on ptIngMallList, so they are hidden while type 0 shows
                // the product list.
                ll_tab.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
    }




    private void showFtView() {
        ll_main.setVisibility(View.VISIBLE);
        ll_main2.setVisibility(View.GONE);
    }

    private void showJtView() {
        ll_main.setVisibility(View.GONE);
        ll_main2.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean isShowToolBar() {
        return false;
    }

    /**
     * Butter Knife binds these ids to this method; PtGameActivity$$ViewBinder forwards every one
     * of them here.
     */
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_time, R.id.tv_coupon, R.id.tv_quick, R.id.ll_spanner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // A non-empty search reloads both lists with the same keywords, even though only
                // one container is visible.
                if (TextUtils.isEmpty(keywords)) {
                    showToast("搜索关键字不能为空");
                } else {
                    productList.refreshSelf(keywords);
                    ptIngMallList.refreshSelf(keywords);
                }
                break;
            case R.id.tv_quick:
                // The quick tab always resets to state 0. The coupon and time tabs toggle their
                // states instead.
                typeHall = 0;
                refreshMall();
                break;
            case R.id.tv_coupon:
                // From any other state the first coupon tap gives 1 and the next gives 2, then it
                // alternates. Tapping tv_quick and then tv_coupon yields 1.
                if (typeHall == 1) {
                    typeHall = 2;
                } else {
                    typeHall = 1;
                }
                refreshMall();
                break;
            case R.id.tv_time:
                if (typeHall == 3) {
                    typeHall = 4;
                } else {
                    typeHall = 3;
                }
                refreshMall();
                break;
            case R.id.ll_spanner:
                popupWindow.showAsDropDown(ll_spanner);
                break;
        }
    }

    // 按当前排序方式刷新接团列表
    private void refreshMall() {
        // Maps typeHall to a tab highlight, an arrow icon and a request. 0 gives sort 0 with isAsc
        // false; 1 and 2 give sort 1, ascending then descending; 3 and 4 give sort 2, ascending
        // then descending. For example, two taps on tv_time from state 0 request (2, true) and
        // then (2, false). Case 0 leaves the arrow icons untouched.
        switch (typeHall) {
            case 0:
                tabColor(0);
                mallDataRequest(0, false);
                break;
            case 1:
                tabColor(1);
                iconColor(0);
                mallDataRequest(1, true);
                break;
            case 2:
                tabColor(1);
                iconColor(1);
                mallDataRequest(1, false);
                break;
            case 3:
                tabColor(2);
                iconColor(2);
                mallDataRequest(2, true);
                break;
            case 4:
                tabColor(2);
                iconColor(3);
                mallDataRequest(2, false);
                break;
        }
    }

    /**
     * Writes the chosen sort and direction onto ptIngMallList before calling refresh(true), so
     * they are set when the reload starts.
     */
    private void mallDataRequest(int sort, boolean isAsc) {
        ptIngMallList.isAsc = isAsc;
        ptIngMallList.sort = sort;
        ptIngMallList.refresh(true);
    }


    /**
     * Exactly one of the four arrows gets a sel2 image. 0 selects coupon up, 1 coupon down, 2 time
     * up, and any other value time down.
     */
    private void iconColor(int i) {
        if (i == 0) {
            iv_up_coupon.setImageResource(R.mipmap.sort_upper_sel2);
            iv_down_coupon.setImageResource(R.mipmap.sort_lower_def);
            iv_up_time.setImageResource(R.mipmap.sort_upper_def);
            iv_down_time.setImageResource(R.mipmap.sort_lower_def);
        } else if (i == 1) {
            iv_up_coupon.setImageResource(R.mipmap.sort_upper_def);
            iv_down_coupon.setImageResource(R.mipmap.sort_lower_sel2);
            iv_up_time.setImageResource(R.mipmap.sort_upper_def);
            iv_down_time.setImageResource(R.mipmap.sort_lower_def);
        } else if (i == 2) {
            iv_up_coupon.setImageResource(R.mipmap.sort_upper_def);
            iv_down_coupon.setImageResource(R.mipmap.sort_lower_def);
            iv_up_time.setImageResource(R.mipmap.sort_upper_sel2);
            iv_down_time.setImageResource(R.mipmap.sort_lower_def);
        } else {
            iv_up_coupon.setImageResource(R.mipmap.sort_upper_def);
            iv_down_coupon.setImageResource(R.mipmap.sort_lower_def);
            iv_up_time.setImageResource(R.mipmap.sort_upper_def);
            iv_down_time.setImageResource(R.mipmap.sort_lower_sel2);
        }
    }

    /**
     * Highlights one of the three tabs with colorPrimary and greys the other two. A value outside
     * 0 to 2 changes no colour.
     */
    private void tabColor(int i) {
        if (i == 0) {
            tv_quick.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_coupon.setTextColor(getResources().getColor(R.color.black999));
            tv_time.setTextColor(getResources().getColor(R.color.black999));
        } else if (i == 1) {
            tv_quick.setTextColor(getResources().getColor(R.color.black999));
            tv_coupon.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_time.setTextColor(getResources().getColor(R.color.black999));
        } else if (i == 2) {
            tv_quick.setTextColor(getResources().getColor(R.color.black999));
            tv_coupon.setTextColor(getResources().getColor(R.color.black999));
            tv_time.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FtSuccess(CommonSuccessEvent event) {
        // FtSuccess and authSuccessEvent both subscribe to CommonSuccessEvent, so each event
        // reaches both. Only type 400 refreshes the lists here.
        if (event.getType() == 400) {
            // 发团成功，刷新两个商品列表
            productList.refreshSelf(keywords);
            ptIngMallList.refresh(true);
        }
        // The event is removed as sticky whatever its type, so it is not delivered again to later
        // subscribers.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartClickEvent(CartClickedEvent event) {
        finish();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authSuccessEvent(CommonSuccessEvent event) {
        // A type of 700 closes this screen. Other types are only removed as sticky.
        if (event.getType() == 700) {
            finish();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

}
