/*
 * Shows the shopping cart as a pull-to-refresh list and keeps the bottom bar's select-all box,
 * price total and contribution total in step with each row's check state. initView builds a
 * CarList, adds its view to ll_main and hooks row clicks, refresh and the select-all box.
 * calcTotal forces every row to one state, while fillTotalMoney reads the rows and derives the box
 * from them. Deletion goes through a Poster request, and the pay button gathers checked rows into
 * order parameters for FillOrderActivity. Order, login and logout events on EventBus reload the
 * list, with registration running from onStart to onDestroy.
 */
package mall.ex.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.cart.bean.AddOrderSuccessEvent;
import mall.ex.cart.bean.CarBean;
import mall.ex.common.adapter.CommonAdapter;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.event.CommonSuccessEvent;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.bean.RequestParamAddOrder;
import mall.ex.login.event.LoginSuccessEvent;
import mall.ex.login.event.LogoutSuccess;
import mall.ex.order.FillOrderActivity;
import mall.ex.tools.BuyProductPopView;
import mall.ex.tools.Poster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartFragment extends BaseFragment {
    @BindView(R.id_2.ll_main)
    LinearLayout ll_main;
    @BindView(R.id_2.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id_2.cb_all)
    CheckBox cb_all;
    @BindView(R.id_2.tv_total)
    TextView tv_total;
    @BindView(R.id_2.tv_total_contribute)
    TextView tv_total_contribute;
    /**
     * Returns the same CarList as carList, typed as its base class.
     */
    public AbsPullToRefreshRecycleView getCarList() {
        return carList;
    }

    CarList carList;
    private CommonAdapter adapter;

    /**
     * Mirrors the select-all box: a click on cb_all flips it before calcTotal runs, and
     * fillTotalMoney, refresh and the order events reset or recompute it.
     */
    private boolean isSelectAll;

    @Override
    public boolean isShowToolBar() {
        return true;
    }
    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cart_fragment;
    }

    @Override
    protected void initView(View mainView,Bundle savedInstanceState) {
        setTitle("购物车");
        // mContext is cast to BaseAppCompatActivity here and in the handlers, so the fragment must
        // be hosted by such an activity.
        carList=new CarList((BaseAppCompatActivity)mContext,this);
        carList.refresh(true);
        View rootView=carList.getRootView();
        rootView.setBackgroundColor(getResources().getColor(R.color.bg_main_gray));
        ll_main.addView(rootView);
        // Held so that calcTotal, fillTotalMoney and deleteCart work on the same data the CarList
        // shows.
        adapter=carList.getAdapter();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, and the clicked child's id selects
                // the action.
                CarBean.Item item= (CarBean.Item) adapter.getData().get(position);

                int id=view.getId();
                if(id==R.id_2.tv_specification){
                    new BuyProductPopView((BaseAppCompatActivity)mContext,ll_main,2,item.getProduct(),carList,position);
                }else if(id==R.id_2.iv_pic){
                    baseStartActivityWith("/mall/ProductDetailActivity").withString("id",item.getProduct().getId()).navigation();
                }else if(id==R.id_2.tv_delete){
                    // getCartId must parse as a long, otherwise NumberFormatException is thrown
                    // here before any request is made.
                    deleteCart(Long.parseLong(item.getProduct().getCartId()),position);
                }else if(id==R.id_2.cb_cart){
                    // Toggling one row recomputes the totals, which also sets select-all to
                    // checked only when every row is checked.
                    item.setCheck(!item.isCheck());
                    fillTotalMoney();
                }


            }
        });
        carList.setOnMyRefreshListener(new AbsPullToRefreshRecycleView.OnMyRefreshListener() {
            @Override
            public void OnMyRefresh() {
                // Every refresh puts the bar back to zero and clears select-all.
                isSelectAll=false;
                cb_all.setChecked(false);
                tv_total.setText("¥ "+ MoneyUtils.decimal2ByUp(new BigDecimal("0.00")).toPlainString());
                tv_total_contribute.setText(""+MoneyUtils.format(new BigDecimal("0.00")));
            }
        });
        cb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag, not the box's own state, drives calcTotal, and fillTotalMoney keeps
                // the two aligned.
                isSelectAll=!isSelectAll;
                calcTotal(isSelectAll);
            }
        });
    }

    /**
     * Sets every row's check to isSelectAll, then sums the checked rows: price times num into
     * total, and each parsed contribution, with negatives counted as 0, into total_contribute. For
     * example, rows of 12.5 x 2 and 3 x 1 with contributions "1.5" and "-2" give a total of 28.0
     * and a contribution of 1.5, while with select-all off both totals are 0.
     */
    private void calcTotal(boolean isSelectAll) {
        List<CarBean.Item> list=adapter.getData();
        double total=0.00D,total_contribute=0.00D;
        for (CarBean.Item item : list) {
            item.setCheck(isSelectAll);
            if(item.isCheck()){
                total+=item.getProduct().getPrice()*item.getNum();
                try {
                    // An unparsable contribution string is logged and skipped, and the row's price
                    // still counts toward total.
                    double tmp=Double.parseDouble(item.getProduct().getTotalContribute());
                    if(tmp<0) tmp=0;
                    total_contribute+=tmp;
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
        // total goes through new BigDecimal(double), which carries the double's exact binary
        // value, whereas the contribution goes through its string form.
        tv_total.setText("¥ "+MoneyUtils.format(new BigDecimal(total)));
        tv_total_contribute.setText(""+MoneyUtils.format(new BigDecimal(""+total_contribute)));
        carList.selectAllCheckBox(isSelectAll);
    }

    /**
     * The row is removed only after the server reports success, found again by its cart id, as a
     * refresh may have replaced the list meanwhile.
     */
    private void deleteCart(long id, int position) {
        // Nothing is called on this Poster after it is built: fillParams supplies the ids
        // parameter, fillUrl supplies the path and disposeSuccess handles the reply.
        new Poster((BaseAppCompatActivity) mContext) {
            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> params= new HashMap<>();
                params.put("ids",""+id);
                return params;
            }
            @Override
            protected void disposeSuccess(String jsonStr) {
                super.disposeSuccess(jsonStr);
                List<CarBean.Item> list=adapter.getData();
                for (int i=0;i<list.size();i++){
                    // Only the first row with a matching cart id is removed, and if none matches
                    // the list is left unchanged but the totals are still recomputed.
                    if((""+id).equals(list.get(i).getProduct().getCartId())){
                        adapter.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                fillTotalMoney();

            }
            @Override
            protected String fillUrl() {
                return "/api/cart/del";
            }
        };

    }

    /**
     * Sums the checked rows without changing their check state, and temp stays true only if no row
     * is unchecked, which sets the box. Unlike calcTotal, a negative contribution is added as it
     * is and total is rounded by decimal2ByUp. For example, with two rows of which only one is
     * checked at 10 x 3, total is 30 and the box is off.
     */
    public void fillTotalMoney() {
        List<CarBean.Item> list=adapter.getData();
        double total=0.00D,total_contribute=0.00D;
        boolean temp=true;
        for (CarBean.Item item : list) {
            if(item.isCheck()){
                total+=item.getProduct().getPrice()*item.getNum();
                try {
                    total_contribute+=Double.parseDouble(item.getProduct().getTotalContribute());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }else {
                temp=false;
                // Any unchecked row clears the flag, so the next select-all click checks every
                // row.
                isSelectAll=false;
            }
        }
        if(temp){
            isSelectAll=true;
            cb_all.setChecked(true);

        }else {
            cb_all.setChecked(isSelectAll);
        }
        // An empty list leaves temp true, so this check is what keeps select-all unchecked when
        // the cart is empty.
        if(list.size()==0){
            cb_all.setChecked(false);
        }
        tv_total.setText("¥ "+MoneyUtils.decimal2ByUp(new BigDecimal(total)).toPlainString());
        tv_total_contribute.setText(""+MoneyUtils.format(new BigDecimal(""+total_contribute)));
    }

    /**
     * Builds order parameters for each checked row and opens FillOrderActivity with type 1 only
     * when at least one row is checked and all checked products share a nation; otherwise a toast
     * is shown and nothing opens.
     */
    private void jumpFillOrder() {
        List<CarBean.Item> list=adapter.getData();
        ArrayList<ProductHomeBean.RecordsBean> products=new ArrayList<>();
        for (CarBean.Item item : list) {
            if(item.isCheck()){
                ProductHomeBean.RecordsBean product=item.getProduct();
                RequestParamAddOrder addOrder=new RequestParamAddOrder(product.getId(),item.getSpecs(),item.getNum());
                // The row's own product object is modified in place, storing the parameters both
                // as an object and as Gson JSON, so the cart row keeps them after the jump.
                product.setRequestParamAddOrder(addOrder);
                product.setAddOrderRequestParam(RequestUtils.getGson().toJson(addOrder));
                products.add(product);
            }
        }
        if(products.size()==0) {
            showToast("您未选中任何商品");
        }else if(!isSameNation(products)){
            showToast("多个商品为不同国度商品，请分开下单");
        } else {
            Intent intent=new Intent(mContext,FillOrderActivity.class);
            intent.putExtra("type",1);
            intent.putParcelableArrayListExtra("products",products);
            startActivity(intent);
        }
    }
    /**
     * Compares each product's nation with the first one's: the local flag is never changed from
     * false, so the method returns false on the first mismatch and true otherwise, including for
     * an empty list.
     */
    private boolean isSameNation(ArrayList<ProductHomeBean.RecordsBean> products) {
        boolean isSameNation=false;
        if(products.size()<=0) return true;
        int standardNation=products.get(0).getNation();
        for (ProductHomeBean.RecordsBean product : products) {
            if(product.getNation()!=standardNation){
               return isSameNation;
            }
        }
        return !isSameNation;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the fragment returns while unregistering waits for
        // onDestroy, and this check avoids EventBus rejecting a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 订单提交成功后，刷新购物车
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOrderSuccessEvent(AddOrderSuccessEvent successEvent){
        carList.refresh(true);
        isSelectAll=false;
        cb_all.setChecked(false);
        tv_total.setText("¥ "+MoneyUtils.format(new BigDecimal(0)));
        // Removes the event if it was posted as sticky, so later sticky subscribers do not receive
        // it.
        EventBus.getDefault().removeStickyEvent(successEvent);
    }
    /**
     * 事件类型为100时，刷新购物车
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOrderSuccessEvent(CommonSuccessEvent addOrderSuccessEvent){
        // Events of any other type are only removed as sticky and do not reload the cart.
        if(addOrderSuccessEvent.getType()==100) {
            carList.refresh(true);
            isSelectAll=false;
            cb_all.setChecked(false);
            tv_total.setText("¥ "+MoneyUtils.format(new BigDecimal(0)));
        }
        EventBus.getDefault().removeStickyEvent(addOrderSuccessEvent);
    }
    /**
     * 登录成功后，刷新购物车
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent loginSuccessEvent){
        carList.refresh(true);
        EventBus.getDefault().removeStickyEvent(loginSuccessEvent);
    }
    /**
     * 退出登录后，刷新购物车
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutSuccessEvent(LogoutSuccess logoutSuccess){
        carList.refresh(true);
        EventBus.getDefault().removeStickyEvent(logoutSuccess);
    }
    @OnClick({R.id_2.tv_go_to_pay})
    public void onClick(View view){
        // The binder attaches this method only to the pay view.
        if(view.getId()==R.id_2.tv_go_to_pay){
            jumpFillOrder();
        }
    }
}
