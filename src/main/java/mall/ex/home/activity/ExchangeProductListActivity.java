/*
 * Lists the products of one section and opens a product's detail page on tap. The section is
 * chosen by the route argument type, and categoryId and contributeRankType are passed on to the
 * list. initView reads these values both to pick the title and to build the ExchangeProductList,
 * so they must be set before it runs. refreshSelf reloads the list in the same way as the first
 * load, and a cart-click event closes the page.
 */
package mall.ex.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.event.CartClickedEvent;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.list.ExchangeProductList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mall/ExchangeProductListActivity")
public class ExchangeProductListActivity extends BaseAppCompatActivity {
    @BindView(R.id_2.ll_main)
    LinearLayout ll_main;
    /**
     * Chooses the title in fillTitleMy and is passed to ExchangeProductList; it is 0 when the
     * extra is missing.
     */
    @Autowired(name = "type")
    int type;
    @Autowired(name = "categoryId")
    String categoryId;
    /**
     * Read for the title only when type is 16, where it picks one of four ranking variants.
     */
    @Autowired(name = "contributeRankType")
    int contributeRankType;

    /**
     * This is the same object as financialIncomeList.getAdapter(), kept so the item click listener
     * can be attached.
     */
    BaseQuickAdapter adapter;
    ExchangeProductList financialIncomeList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        fillTitleMy();
        // The three route values go to the list unchanged; the title switch reads only type and
        // contributeRankType.
        financialIncomeList=new ExchangeProductList(this,type,categoryId,contributeRankType);
        ll_main.addView(financialIncomeList.getRootView());
        financialIncomeList.refresh(true);
        adapter = financialIncomeList.getAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so every item is expected to be a
                // ProductHomeBean.RecordsBean.
                ProductHomeBean.RecordsBean  item = (ProductHomeBean.RecordsBean) adapter.getData().get(position);
                // Opens the product detail route with the record id and a fixed level of 1.
                baseStartActivityWith("/mall/ProductDetailActivity")
                        .withString("id",item.getId()).withInt("level",1).navigation();

            }
        });


    }
    /**
     * Maps type values 0 to 40 to fixed titles. A type outside that range matches no case, so this
     * method sets no title. For example, type 16 with contributeRankType 2 gives the second
     * ranking variant.
     */
    private void fillTitleMy(){
        switch (type){
            case 0:
                setTitle("工分重消");
                break;
            case 1:
                setTitle("新品首发");
                break;
            case 2:
                setTitle("贡献排行");
                break;
            case 3:
                setTitle("爆款专区");
                break;
            case 4:
                setTitle("集单工分区");
                break;
            case 5:
                setTitle("日用品专区");
                break;
            case 6:
                setTitle("数码");
                break;
            case 7:
                setTitle("家用电器");
                break;
            case 8:
                setTitle("美妆护肤");
                break;
            case 9:
                setTitle("鞋靴");
                break;
            case 10:
                setTitle("母婴用品");
                break;
            case 11:
                setTitle("家居日用");
                break;
            case 12:
                setTitle("酒类");
                break;
            case 13:
                setTitle("运动健康");
                break;
            case 14:
                setTitle("珠宝饰品");
                break;
            case 15:
                setTitle("图书音像");
                break;

            case 16:
                // contributeRankType values 1, 2 and 3 each get their own range; 0 or any other
                // value falls through to the last range.
                if (contributeRankType==1){
                    setTitle("贡献排行（70%+）");

                }else if (contributeRankType==2){
                    setTitle("贡献排行（50%-70%）");
                }else if (contributeRankType==3){
                    setTitle("贡献排行（30%-50%）");
                }else{
                    setTitle("贡献排行（10%-30%）");
                }
                break;
            case 17:
                setTitle("全球购");
                break;
            case 18:
                setTitle("美国站");
                break;
            case 19:
                setTitle("生鲜");
                break;
            case 20:
                setTitle("服饰内衣");
                break;
            case 21:
                setTitle("户外运动");
                break;
            case 22:
                setTitle("母婴");
                break;

            case 23:
                setTitle("食品饮料");
                break;
            case 24:
                setTitle("家纺");
                break;
            case 25:
                setTitle("家庭清洁");
                break;
            case 26:
                setTitle("家居日用");
                break;
            case 27:
                setTitle("礼品");
                break;
            case 28:
                setTitle("个人护理");
                break;
            case 29:
                setTitle("箱包皮具");
                break;
            case 30:
                setTitle("钟表");
                break;
            case 31:
                setTitle("珠宝首饰");
                break;
            case 32:
                setTitle("厨具");
                break;
            case 33:
                setTitle("玩具乐器");
                break;
            case 34:
                setTitle("电脑办公");
                break;
            case 35:
                setTitle("汽车用品");
                break;
            case 36:
                setTitle("宠物生活");
                break;
            case 37:
                setTitle("医药保健");
                break;
            case 38:
                setTitle("家具");
                break;
            case 39:
                setTitle("家装建材");
                break;
            case 40:
                setTitle("手机通讯");
                break;


        }
    }

    /**
     * Reloads the list with refresh(true), the same call initView uses for the first load.
     */
    @Override
    protected void refreshSelf() {
        financialIncomeList.refresh(true);


    }
    /**
     * Any cart-click event closes this page. The sticky copy is then removed so it is not
     * delivered to subscribers that register later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cartClickEvent(CartClickedEvent event) {
        finish();
        EventBus.getDefault().removeStickyEvent(event);
    }
}
