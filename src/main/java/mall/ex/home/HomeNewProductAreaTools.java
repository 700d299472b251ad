/*
 * Builds the home page's new-product block from home_new_product_area and fills up to four product
 * cards from a list. fillDate stores the list and sets card visibility, and fillDataItem walks
 * each card's fixed child layout to set image, name, price and contribution. Tapping a card opens
 * /mall/ProductDetailActivity with that product's id, and the more link opens
 * /mall/ExchangeProductListActivity with type 1. Before fillDate runs, card taps do nothing
 * because there is no stored list.
 */
package mall.ex.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.math.BigDecimal;
import java.util.List;

import mall.ex.MainActivity;
import mall.ex.R;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.home.bean.ProductHomeBean;

public class HomeNewProductAreaTools implements View.OnClickListener{

    MainActivity activity;
    /**
     * Found once in initView; the four cards and the more link share this object as click
     * listener.
     */
    CardView ll_new1;
    CardView ll_new2;
    CardView ll_new3;
    CardView ll_new4;
    LinearLayout ll_new_products;
    LinearLayout ll_title_info;
    LinearLayout rootView;
    public HomeNewProductAreaTools(MainActivity activity) {
        this.activity =activity;
        initView();
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    private void initView() {
        // Inflated with no parent, so the caller must add getRootView() to its own layout before
        // anything shows.
        rootView = (LinearLayout) View.inflate(activity, R.layout.home_new_product_area,null);
        ll_new1= rootView.findViewById(R.id_2.ll_new1);
        ll_new2= rootView.findViewById(R.id_2.ll_new2);
        ll_new3= rootView.findViewById(R.id_2.ll_new3);
        ll_new4= rootView.findViewById(R.id_2.ll_new4);
        ll_title_info= rootView.findViewById(R.id_2.ll_title_info);
        ll_new_products= rootView.findViewById(R.id_2.ll_new_products);
        ll_new1.setOnClickListener(this);
        ll_new2.setOnClickListener(this);
        ll_new3.setOnClickListener(this);
        ll_new4.setOnClickListener(this);
        rootView.findViewById(R.id_2.tv_more_new_product).setOnClickListener(this);
    }

    private void fillDataItem(CardView view,ProductHomeBean.RecordsBean recordsBean){
        try {
            // Depends on a fixed child order in each card. Child 0 is a row holding the image at 0
            // and a column at 1, and that column's children 0 to 2 are name, contribution and
            // price. A layout that reorders these throws ClassCastException, which the catch below
            // only logs.
            LinearLayout ll_left= (LinearLayout) view.getChildAt(0);
            ImageView iv=(ImageView) ll_left.getChildAt(0);
            LinearLayout ll_left2= (LinearLayout) ll_left.getChildAt(1);
            TextView tv_name= (TextView) ll_left2.getChildAt(0);
            TextView tv_contribution_value= (TextView) ll_left2.getChildAt(1);
            TextView tv_price= (TextView) ll_left2.getChildAt(2);
            String coverUrl = recordsBean.getCoverUrl();
            if (coverUrl.startsWith("http")){
                GlideUtils.getInstance().displayCurrencyImage(activity,recordsBean.getCoverUrl(),iv,800,800);
            }else{

                GlideUtils.getInstance().displayCurrencyImage(activity,"https://cdn.mall.example"+recordsBean.getCoverUrl(),iv,800,800);
            }
            // Concatenating with "" shows a null name as "null".
            tv_name.setText(""+ recordsBean.getName());
            // Any exception from here on is caught below, so a bad price leaves the contribution
            // text as it was.
            tv_price.setText("¥"+ MoneyUtils.format(new BigDecimal(recordsBean.getPrice())));
            tv_contribution_value.setText("贡献值："+MoneyUtils.format(new BigDecimal(recordsBean.getContribution())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<ProductHomeBean.RecordsBean> dataList;
    /**
     * INVISIBLE keeps a card's space and GONE removes it. With one item card 2 still holds its
     * place, and with three items card 4 does. An empty list hides the whole product row, and a
     * non-empty list shows it again. A list of more than four items fills the cards from its first
     * four and still replaces dataList. A null list throws.
     */
    public void fillDate(List<ProductHomeBean.RecordsBean> list){
        // The full list is kept, so onClick indexes the same items the cards show.
        dataList=list;
        // Reset before the switch because only case 0 hides the row.
        ll_new_products.setVisibility(View.VISIBLE);
        // For example, seven items take case 4, and items five to seven are neither shown nor
        // clickable.
        switch (Math.min(list.size(),4)){
            case 0:
                ll_new_products.setVisibility(View.GONE);
                break;
            // Each non-empty case sets the visibility of all four cards, so cards left from an
            // earlier, longer list do not stay on screen.
            case 1:
                ll_new2.setVisibility(View.INVISIBLE);
                ll_new3.setVisibility(View.GONE);
                ll_new4.setVisibility(View.GONE);
                ll_new1.setVisibility(View.VISIBLE);
                fillDataItem(ll_new1,list.get(0));
                break;
            case 2:
                ll_new3.setVisibility(View.GONE);
                ll_new4.setVisibility(View.GONE);
                ll_new1.setVisibility(View.VISIBLE);
                ll_new2.setVisibility(View.VISIBLE);
                fillDataItem(ll_new1,list.get(0));
                fillDataItem(ll_new2,list.get(1));
                break;
            case 3:
                ll_new4.setVisibility(View.INVISIBLE);
                ll_new1.setVisibility(View.VISIBLE);
                ll_new2.setVisibility(View.VISIBLE);
                ll_new3.setVisibility(View.VISIBLE);
                fillDataItem(ll_new1,list.get(0));
                fillDataItem(ll_new2,list.get(1));
                fillDataItem(ll_new3,list.get(2));
                break;
            case 4:
                ll_new1.setVisibility(View.VISIBLE);
                ll_new2.setVisibility(View.VISIBLE);
                ll_new3.setVisibility(View.VISIBLE);
                ll_new4.setVisibility(View.VISIBLE);
                fillDataItem(ll_new1,list.get(0));
                fillDataItem(ll_new2,list.get(1));
                fillDataItem(ll_new3,list.get(2));
                fillDataItem(ll_new4,list.get(3));
                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id_2.ll_new1:
                // The card id picks the list index. A null dataList, or a null element at that
                // index, makes the tap do nothing.
                if (dataList!=null&&dataList.get(0)!=null){
                    ProductHomeBean.RecordsBean recordsBean = dataList.get(0);
                    jumpDetail(recordsBean.getId());
                }
                break;
            case R.id_2.ll_new2:
                if (dataList!=null&&dataList.get(1)!=null){
                    ProductHomeBean.RecordsBean recordsBean = dataList.get(1);
                    jumpDetail(recordsBean.getId());
                }
                break;
            case R.id_2.ll_new3:
                if (dataList!=null&&dataList.get(2)!=null){
                    ProductHomeBean.RecordsBean recordsBean = dataList.get(2);
                    jumpDetail(recordsBean.getId());
                }
                break;
            case R.id_2.ll_new4:
                if (dataList!=null&&dataList.get(3)!=null){
                    ProductHomeBean.RecordsBean recordsBean = dataList.get(3);
                    jumpDetail(recordsBean.getId());
                }
                break;
            // The more link works whether or not fillDate has run.
            case R.id_2.tv_more_new_product:
                jumpMore();
                break;
        }
    }

    private void jumpDetail(String id){
        // Passes the product id as the "id" extra on the builder that baseStartActivityWith
        // returns, then navigates.
        activity.baseStartActivityWith("/mall/ProductDetailActivity")
                .withString("id",id)
                .navigation();
    }

    private void jumpMore(){
        activity.baseStartActivityWith("/mall/ExchangeProductListActivity")
                .withInt("type",1)
                .navigation();
    }
}
