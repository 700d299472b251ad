/*
 * Lists the user's shipping addresses page by page. From each row the user can change the default
 * flag, open the edit screen or delete the address. List requests carry nation along with page and
 * pageSize, and the same value is passed to the edit screen and to the save request. Delete and
 * default changes each build a Poster subclass that supplies its own params and URL. A successful
 * delete removes the row locally, while a successful default change calls refresh(true).
 */
package mall.ex.personal.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.common.widget.AbsPullToRefreshRecycleView;
import mall.ex.personal.bean.AddressBean;
import mall.ex.tools.Poster;

public class GoodAddressList extends AbsPullToRefreshRecycleView<AddressBean.RecordsBean> {
    /**
     * Region selector used in list requests, by the edit screen and in the save request; when it
     * is 0, the save request also carries province, city and district. The one-argument
     * constructor leaves it at 0.
     */
    int nation;

    public GoodAddressList(BaseAppCompatActivity activity) {
        super(activity);
    }

    public GoodAddressList(BaseAppCompatActivity activity, int nation) {
        super(activity, true, false);
        this.nation = nation;
    }

    @Override
    public List<AddressBean.RecordsBean> parseListDataAndFillTotal(String s) {
        AddressBean addressBean = RequestUtils.getGson().fromJson(s, AddressBean.class);
        totalCount = addressBean.getTotal();
        return addressBean.getRecords();
    }


    @Override
    protected View fillEmptyView() {
        // Inflated without a parent; the base list uses it for the no-rows state.
        return View.inflate(activity, R.layout.empty_goods_address, null);
    }

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(activity, 10), 0x1888));

        return linearLayoutManager;
    }

    @Override
    public Map<String, String> fillParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("currentPage", page + "");
        params.put("pageSize", pageSize + "");
        params.put("nation", nation + "");
        return params;
    }

    @Override
    public String fillUrl() {
        return "/api/ship-address/list";
    }

    @Override
    protected void convertItem(BaseViewHolder helper, AddressBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getPhone());
        // Joins the four parts with single spaces in province, city, district, detail order. The
        // save request later splits detail back on its first space.
        helper.setText(R.id.tv_address, item.getProvince() + " " + item.getCity() + " " + item.getDistrict() + " " + item.getDetailAddress());
        TextView tvSelect = helper.getView(R.id.tv_select);
        CheckBox cbSelect = helper.getView(R.id.cb_select);
        // The checkbox state and the tv_select color both come from isIsDefault: primary color for
        // the default address, black999 otherwise.
        cbSelect.setChecked(item.isIsDefault());
        tvSelect.setTextColor(item.isIsDefault() ? activity.getResources().getColor(R.color.colorPrimary) : activity.getResources().getColor(R.color.black999));
        // Listeners are set on every bind because rows are recycled, so each click acts on the
        // item currently bound to this row.
        cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles before its click listener runs, so b is the state the user
                // just chose, and it is sent as isDefault.
                boolean b = ((CheckBox) v).isChecked();
                addressDefault(item, b);
            }
        });

        helper.getView(R.id.tv_edit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the add/edit screen by route and passes the bound address as a
                        // Parcelable together with the current nation.
                        activity.baseStartActivityWith("/mall/AddGoodsAddressActivity").
                                withParcelable("addressBean", item).
                                withInt("nation", nation).navigation();
                    }
                });
        helper.getView(R.id.tv_delete)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete(item);
                    }
                });
    }

    /**
     * Sends only the row's id to the delete endpoint. On success that same object is removed from
     * the adapter's data and the whole list is redrawn, without requesting the page again.
     */
    private void delete(AddressBean.RecordsBean item) {
        new Poster(activity) {
            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", item.getId() + "");
                return params;
            }

            @Override
            protected String fillUrl() {
                return "/api/ship-address/del";
            }

            @Override
            protected void disposeSuccess(String data) {
                adapter.getData().remove(item);
                adapter.notifyDataSetChanged();
            }
        };
    }

    /**
     * Saves the full address back with isDefault set to b, rebuilding every field the save
     * endpoint takes from the row's own values.
     */
    private void addressDefault(AddressBean.RecordsBean item, boolean b) {
        new Poster(activity) {
            @Override
            protected Map<String, String> fillParams() {
                // raw map: "id" and "isDefault" are sent with their own types
                HashMap params = new HashMap<>();
                params.put("id", item.getId());
                params.put("isDefault", b);
                params.put("name", item.getName());
                params.put("phone", item.getPhone());
                params.put("nation", nation + "");
                // Any other nation value leaves province, city and district out of the request.
                if (nation == 0) {
                    params.put("province", item.getProvince());
                    params.put("city", item.getCity());
                    params.put("district", item.getDistrict());
                }
                String detailAddress = item.getDetailAddress();
                // A null or empty detail sends both detailAddress and town as empty strings.
                if (TextUtils.isEmpty(detailAddress)) {
                    params.put("detailAddress", "");
                    params.put("town", "");
                } else {
                    // The first space separates town from detail. "Town Road 5" gives town "Town" and
                    // detailAddress "Road 5". A value with no space goes entirely into detailAddress
                    // with an empty town.
                    String[] arr = detailAddress.split(" ", 2);
                    if (arr.length == 2) {
                        params.put("detailAddress", arr[1]);
                        params.put("town", arr[0]);
                    } else {
                        params.put("detailAddress", arr[0]);
                        params.put("town", "");
                    }
                }

                return params;
            }

            @Override
            protected String fillUrl() {
                return "/api/ship-address/saveOrUpdate";
            }

            @Override
            protected void disposeSuccess(String data) {
                // Runs the base success handling first, then calls refresh(true) instead of
                // editing the adapter data locally as delete does.
                super.disposeSuccess(data);
                refresh(true);
            }
        };
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_goods_address;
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
