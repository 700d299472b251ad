/*
 * Shows a paged product list from /api/product/list, where the constructor's type argument picks
 * the filter sent with every request. The constructor turns its arguments into the fields type,
 * contributeRankType and categoryId. fillParams reads those fields, together with the inherited
 * page and pageSize, to build the query. parseListDataAndFillTotal reads the reply and stores its
 * total in the inherited totalCount, and convertItem binds each record into item_search_product,
 * 10 per GET request.
 */
package mall.ex.home.list;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.home.bean.ProductHomeBean;

public class ExchangeProductList extends AbsPullToRefreshRecycleView<ProductHomeBean.RecordsBean> {

    /**
     * Picks the filter in fillParams: 0–5 and 16–18 each send their own fixed entry, and any other
     * value sends oneCategoryId.
     */
    int type;
    /**
     * Holds the constructor's id argument and is read only when type is 16, where it is sent as
     * contributionPercent.
     */
    int contributeRankType;
    /**
     * Set only in the constructor switch, so any type without a case there leaves it null.
     */
    String categoryId;

    public ExchangeProductList(BaseAppCompatActivity activity, int type, String keywords, int id) {
        super(activity,true,false);
        this.type = type;
        this.contributeRankType = id;

        // Maps category types 6–15 and 19–40 to the id string later sent as oneCategoryId; e.g.
        // type 7 gives "737". The ids are kept as strings, and several are too long to fit in an
        // int.
        switch (type) {
            case 6:
                categoryId = "652";
                break;
            case 7:
                categoryId = "737";
                break;
            case 8:
                categoryId = "1316";
                break;
            case 9:
                categoryId = "11729";
                break;
            case 10:
                categoryId = "1204705121158209537";
                break;
            case 11:
                categoryId = "1204705121204346882";
                break;
            case 12:
                categoryId = "12259";
                break;
            case 13:
                categoryId = "1204705121497948161";
                break;
            case 14:
                categoryId = "1204705121703469057";
                break;
            case 15:
                categoryId = "1204705121787355137";
                break;
            case 19:
                categoryId = "12218";
                break;
            case 20:
                categoryId = "1315";
                break;
            case 21:
                categoryId = "1318";
                break;
            case 22:
                categoryId = "1319";
                break;
            case 23:
                categoryId = "1320";
                break;
            case 24:
                categoryId = "15248";
                break;
            case 25:
                categoryId = "15901";
                break;
            case 26:
                categoryId = "1620";
                break;
            case 27:
                categoryId = "1672";
                break;
            case 28:
                categoryId = "16750";
                break;
            case 29:
                categoryId = "17329";
                break;
            case 30:
                categoryId = "5025";
                break;
            case 31:
                categoryId = "6144";
                break;
            case 32:
                categoryId = "6196";
                break;
            case 33:
                categoryId = "6233";
                break;
            case 34:
                categoryId = "670";
                break;
            case 35:
                categoryId = "6728";
                break;
            case 36:
                categoryId = "6994";
                break;
            case 37:
                categoryId = "9192";
                break;
            case 38:
                categoryId = "9847";
                break;
            case 39:
                categoryId = "9855";
                break;
            case 40:
                categoryId = "9987";
                break;
        }
    }

    @Override
    public List parseListDataAndFillTotal(String response) {
        // Gson maps the whole reply into ProductHomeBean: its total feeds the inherited
        // totalCount, and its records become this page's rows.
        ProductHomeBean bean = RequestUtils.getGson().fromJson(response, ProductHomeBean.class);
        totalCount = bean.getTotal();
        return bean.getRecords();
    }

    @Override
    public Map<String, String> fillParams() {
        Map<String, String> map = new HashMap<>();
        // Page number and page size go out as decimal strings on every request, ahead of the
        // filter entry.
        map.put("currentPage", page + "");
        map.put("pageSize", pageSize + "");
        // Exactly one filter entry is added, and the chain is tested in order, so the final else
        // catches every type not matched above. For example, type 16 sends contributionPercent set
        // to contributeRankType, while type 20 sends oneCategoryId=1315.
        if (type == 0) {
            map.put("isExchangeArea", "true");
        } else if (type == 1) {
            map.put("isNew", "true");
        } else if (type == 2) {
            map.put("isContribute", "true");
        } else if (type == 3) {
            map.put("isHot", "true");
        } else if (type == 4) {
            map.put("isPointsCollectArea", "true");
        } else if (type == 5) {
            map.put("type", "1");
        } else if (type == 16) {
            map.put("contributionPercent", "" + contributeRankType);
        } else if (type == 17) {
            map.put("isSeaShopArea", "true");
        } else if (type == 18) {
            map.put("isAmericanNation", "true");
        } else {
            map.put("oneCategoryId", categoryId);
        }
        return map;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ProductHomeBean.RecordsBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        ImageView iv_global = helper.getView(R.id.iv_global);
        // The marker shows only for records flagged isPointsCollectArea and is GONE otherwise, so
        // a recycled row never keeps the previous item's marker.
        iv_global.setVisibility(item.isPointsCollectArea() ? View.VISIBLE : View.GONE);
        try {
            // Absolute URLs are loaded as they are; anything else is treated as a path and
            // prefixed with the fixed image host. A null cover URL throws here and lands in the
            // catch.
            if (item.getCoverUrl().startsWith("http")) {
                GlideUtils.getInstance().displayCurrencyImage(activity, item.getCoverUrl(), iv_img,800,800);
            } else {
                GlideUtils.getInstance().displayCurrencyImage(activity, "https://cdn.mall.example" + item.getCoverUrl(), iv_img,800,800);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the drawable keeps a recycled row from showing an earlier item's picture
            // when loading fails.
            iv_img.setImageDrawable(null);
        }
        // Appending "" turns a null name into the text "null" rather than passing null to setText.
        helper.setText(R.id.tv_content, item.getName() + "");
        // The price is wrapped in a BigDecimal for MoneyUtils.format and shown after a ¥ sign; the
        // contribution below is handled the same way.
        helper.setText(R.id.tv_money, "¥" + MoneyUtils.format(new BigDecimal(item.getPrice())));
        helper.setText(R.id.tv_sale_volume, "销量：" + item.getSalesVolume());
        helper.setText(R.id.tv_contribution, "贡献值：" + MoneyUtils.format(new BigDecimal(item.getContribution())));

    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_search_product;
    }

    @Override
    public String fillUrl() {
        return "/api/product/list";
    }

    @Override
    public int fillPageSize() {
        return 10;
    }

    @Override
    public boolean isPost() {
        return false;
    }

}
