/*
 * Shows one seller's page. A custom search bar replaces the window content, a header card shows
 * the seller's image, name, brief and product count, and four ProductFragment tabs list the
 * seller's products. The header uses the merchant passed in the Intent when there is one;
 * otherwise it loads the seller from the server by sellerId. Searching, or clearing the search
 * box, refreshes the fragment at currentPos. Reselecting a tab flips the price sort order of the
 * fourth fragment.
 */
package mall.ex.home.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.event.CartClickedEvent;
import mall.ex.home.bean.MerchantBean;
import mall.ex.home.fragment.ProductFragment;
import mall.ex.tools.AbsViewPagerCustomTabActivity;
import mall.ex.tools.Geter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mall/MerchantDetailActivity")
public class MerchantDetailActivity extends AbsViewPagerCustomTabActivity {
    EditText search_edit;
    TextView tv_search;
    ImageView iv_back;
    /**
     * Current price sort direction; it starts false and is flipped on each tab reselect.
     */
    boolean isAsc;

    TextView tv_name,tv_desc,tv_num;
    ImageView iv_small;
    @Autowired
    int sellerId;
    @Autowired
    MerchantBean.RecordsBean merchant;

    @Override
    public void initHeadView() {
        // Clears everything under the window's content view, so parentLinearLayout holding the
        // search bar becomes the only root content.
        final ViewGroup mContentParent = (ViewGroup) findViewById(android.R.id.content);//获取根布局
        if (mContentParent != null) {
            mContentParent.removeAllViews();
        }
        parentLinearLayout= new LinearLayout(this);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mContentParent.addView(parentLinearLayout);
        // attachToRoot is true, so inflate returns parentLinearLayout itself, and the findViewById
        // calls below search inside it.
        View searchBar = LayoutInflater.from(this).inflate(R.layout.search_bar, parentLinearLayout, true);
        iv_back=searchBar.findViewById(R.id_2.iv_back);
        search_edit=searchBar.findViewById(R.id_2.search_edit);
        tv_search=searchBar.findViewById(R.id_2.tv_search);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that is empty or only whitespace shows a toast instead of searching. Any
                // other keyword goes to the fragment at currentPos, which is cast to
                // ProductFragment.
                String keyWord=search_edit.getText().toString().trim();
                if (!TextUtils.isEmpty(keyWord)){
                    ((ProductFragment)mFragmentList.get(currentPos)).refresh(keyWord);


                }else showToast("关键字为空");

            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a box that is emptied, or holds only spaces, triggers a refresh, and it
                // passes an empty keyword. Typing other text never searches on its own.
                String keyword=s.toString().trim();
                if(TextUtils.isEmpty(keyword)){
                    ((ProductFragment)mFragmentList.get(currentPos)).refresh(keyword);

                }
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("商家");


    }

    @Override
    protected void onTabReSelectedMy(TabLayout.Tab tab) {
        // Index 3 is the price tab added last in fillFragment, so whichever tab is reported here,
        // that fragment is re-sorted. The flag toggles first: false becomes true, then
        // sortByPrice(true) runs and the up arrow is shown selected.
        ProductFragment  productFragment=((ProductFragment)mFragmentList.get(3));
        isAsc=!isAsc;
        productFragment.getProductList().sortByPrice(isAsc);
        // The tab's custom view must contain iv_up and iv_down, or the setImageResource calls
        // fail.
        View   view  = tab.getCustomView();
        ImageView iv_up=view.findViewById(R.id_2.iv_up);
        ImageView iv_down = view.findViewById(R.id_2.iv_down);
        iv_up.setImageResource(isAsc? R.mipmap.sort_upper_sel2:R.mipmap.sort_upper_def);
        iv_down.setImageResource(isAsc? R.mipmap.sort_lower_def:R.mipmap.sort_lower_sel2);

    }

    @Override
    protected void onTabSelectedMy(ImageView iv_up, ImageView iv_down) {

        // Redraws the arrows from the stored isAsc without changing it, so selecting a tab shows
        // the last chosen direction.
        iv_up.setImageResource(isAsc? R.mipmap.sort_upper_sel2:R.mipmap.sort_upper_def);
        iv_down.setImageResource(isAsc? R.mipmap.sort_lower_def:R.mipmap.sort_lower_sel2);

    }

    @Override
    protected View fillHeadView() {
        View headView = View.inflate(this,R.layout.merchant_head_view, null);
        iv_small=headView.findViewById(R.id_2.iv_small);
        tv_name=headView.findViewById(R.id_2.tv_name);
        tv_desc=headView.findViewById(R.id_2.tv_desc);
        tv_num=headView.findViewById(R.id_2.tv_num);
        // With a merchant from the Intent, no request is made. Otherwise the four views found
        // above are filled in getData's success callback, so they must be assigned before getData
        // runs.
        if (merchant!=null)
            fillData(merchant);
        else getData();

        return headView;
    }
    private void getData(){
        new Geter(this,false){

            @Override
            protected String fillUrl() {
                return "/api/seller/get";
            }

            @Override
            protected Map<String, String> fillParams() {
                Map map = new HashMap<>();
                // sellerId is 0 here if the Intent had no sellerId extra.
                map.put("id",sellerId);
                return map;
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                // The response data is parsed as a single RecordsBean, the same type the list page
                // passes in.
                MerchantBean.RecordsBean merchant=RequestUtils.getGson().fromJson(data, MerchantBean.RecordsBean.class);
                fillData(merchant);
            }
        };
    }
    private void  fillData(MerchantBean.RecordsBean merchant){
        // The bean's head image path is appended to a fixed host prefix and shown as a circular
        // image.
        GlideUtils.getInstance().displayCircleImage(this, "https://cdn.shop.example"+merchant.getHeadImg(),iv_small);
        tv_name.setText(merchant.getName());
        tv_desc.setText(merchant.getBrief());
        // A product count of 12, for example, is shown as 12 followed by the fixed suffix.
        tv_num.setText(merchant.getProductNum()+"件商品在售");

    }

    @Override
    protected String[] fillTabTitle() {
        // The titles line up by index with the four fragments added in fillFragment; the fourth is
        // the price tab.
        return new String[]{"综合", "销量", "新品", "价格"};
    }

    @Override
    protected void fillFragment(ArrayList<BaseFragment> mFragmentList) {
        // Each tab passes its own first argument (0, 2, 3 and 1), and the last one also passes
        // false; what these select is decided inside ProductFragment.
        mFragmentList.add(ProductFragment.newInstance(0,sellerId));
        mFragmentList.add(ProductFragment.newInstance(2,sellerId));
        mFragmentList.add(ProductFragment.newInstance(3,sellerId));
        mFragmentList.add(ProductFragment.newInstance(1,sellerId,false));
    }

    /**
     * Refreshes the fragments at index 0 and 1, then turns off the swipe indicator as soon as
     * those calls return.
     */
    @Override
    protected void refreshFragmentOrHead() {
        ((ProductFragment)mFragmentList.get(0)).refresh();
        ((ProductFragment)mFragmentList.get(1)).refresh();
        swRrefresh.setRefreshing(false);

    }


    /**
     * Any cart-click event closes the seller page, then the sticky event is removed so it is not
     * delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartClickEvent(CartClickedEvent event) {
        finish();
        EventBus.getDefault().removeStickyEvent(event);
    }
    @Override
    public boolean isShowCusToolBar() {
        return true;
    }



}
