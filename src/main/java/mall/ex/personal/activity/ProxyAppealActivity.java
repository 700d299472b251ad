/*
 * Lets the user apply to become an agent for an area and lists per-area agent details. initView
 * builds a custom header (back button, area picker row, confirm button) into ll_head, sets up the
 * list adapter, loads a province/city/district tree from the province.json asset, and then fetches
 * /api/agent/detail to fill the list. Choosing an area in the three-level picker stores it in the
 * area field. Confirm posts that area to /api/agent/beAgent and reloads the list on success.
 * Pull-to-refresh runs the same detail fetch and is enabled only while the app bar is fully
 * expanded.
 */
package mall.ex.personal.activity;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.common.utils.StatusBarUtil;
import mall.ex.personal.bean.JsonBean;
import mall.ex.personal.bean.ProxyBean;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;

import org.json.JSONArray;

@Route(path = "/mall/ProxyAppealActivity")
public class ProxyAppealActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
  ImageView iv_close;
  Button bt_confirm;
  TextView tv_address;
  RelativeLayout rl_select_address;

  @BindView(R.id.sw_refresh)
  SwipeRefreshLayout sw_refresh;
  @BindView(R.id.recycle)
  RecyclerView recycle;
  @BindView(R.id.ll_head)
  LinearLayout ll_head;
  @BindView(R.id.appbar_layout)
  AppBarLayout appbar_layout;

  protected MyAdapter adapter;
  /**
   * Starts empty; appeal refuses to post until the picker has set it to "province city district".
   */
  private String area = "";
  protected List<ProxyBean.DetailBean> dataList = new ArrayList<>();

  //地址选择器
  private List<JsonBean> options1Items = new ArrayList<>();
  /**
   * options2Items[i] holds the city names of province i, and options3Items[i][c] holds the
   * districts of city c in province i. These indices line up with options1Items so the picker can
   * cascade from one level to the next.
   */
  private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
  private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
  private String opt1tx, opt2tx, opt3tx;
  protected boolean isRefresh = false;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_common_head_recycle;
  }

  @Override
  public boolean isShowToolBar() {
    return false;
  }

  @Override
  protected void initView() {
    StatusBarUtil.setColor(this, getResources().getColor(R.color.mainColorBg2), 0);
    // The order matters: the header views and the adapter must exist before getDataList, whose
    // callbacks write to adapter and sw_refresh.
    initHeadViewMy();
    initAdapter();
    initJsonData();
    getDataList();
  }

  @Override
  protected void initData() {

  }

  private void initAdapter() {
    sw_refresh.setOnRefreshListener(this);
    adapter = new MyAdapter(R.layout.item_proxy_appeal, dataList);
    adapter.openLoadAnimation(3);
    adapter.setNotDoAnimationCount(2);
    recycle.setLayoutManager(fillLayoutManger());
    // While the list is empty the adapter shows the no-data view in place of rows.
    adapter.setEmptyView(fillEmptyView());
    recycle.setAdapter(adapter);
  }

  protected View fillEmptyView() {
    return View.inflate(this, R.layout.empty_view_no_data, null);
  }

  protected RecyclerView.LayoutManager fillLayoutManger() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    // 10dp of spacing, converted to pixels for the screen density.
    recycle.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(this, 10.0f), 6280));
    return layoutManager;
  }

  private void initHeadViewMy() {
    View headView = View.inflate(this, R.layout.head_activity_proxy_appeal, null);
    iv_close = headView.findViewById(R.id.iv_close);
    rl_select_address = headView.findViewById(R.id.rl_select_address);
    bt_confirm = headView.findViewById(R.id.bt_confirm);
    tv_address = headView.findViewById(R.id.tv_address);
    iv_close.setBackgroundResource(R.drawable.ic_chevron_left_black_24dp);
    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    bt_confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        appeal();
      }
    });
    rl_select_address.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // options1Items stays empty if the asset could not be read or parsed. In that case the
        // picker is not opened and an "initing" toast is shown instead.
        if (options1Items.size() <= 0) {
          showToast(getResources().getString(R.string.initing));
        } else {
          hideSoftKeyboard();
          showPickerView();
        }
      }
    });
    ll_head.addView(headView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    sw_refresh.setProgressViewOffset(true, -20, 100);
    sw_refresh.setOnRefreshListener(this);
    appbar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded and negative once it has scrolled
        // up. For example, an offset of -15 disables swipe-to-refresh, so a pull only refreshes at
        // the top.
        if (verticalOffset >= 0) {
          sw_refresh.setEnabled(true);
        } else {
          sw_refresh.setEnabled(false);
        }
      }
    });
  }

  private void appeal() {
    // An empty area means no selection has been made in the picker yet.
    if (TextUtils.isEmpty(area)) {
      showToast("请先选择地区");
      return;
    }

    // The request carries only the selected area. On success the inherited handling runs first,
    // then the detail list is reloaded so the list reflects the new application.
    new Poster(this) {
      @Override
      protected Map<String, String> fillParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("area", area);
        return hashMap;
      }

      @Override
      protected void disposeSuccess(String data) {
        super.disposeSuccess(data);
        getDataList();
      }

      @Override
      protected String fillUrl() {
        return "/api/agent/beAgent";
      }
    };
  }

  private void getDataList() {
    new Geter(this) {
      @Override
      protected String fillUrl() {
        return "/api/agent/detail";
      }

      @Override
      protected void disposeStopFresh() {
        super.disposeStopFresh();
        sw_refresh.setRefreshing(false);
      }

      @Override
      protected void disposeError(String errorCode) {
        super.disposeError(errorCode);
        sw_refresh.setRefreshing(false);
      }

      @Override
      protected void disposeSuccess(String data) {
        super.disposeSuccess(data);
        // The parsed detail list replaces the adapter's data as a whole, so refreshing never
        // appends duplicates.
        ProxyBean bean = RequestUtils.getGson().fromJson(data, ProxyBean.class);
        List<ProxyBean.DetailBean> detail = bean.getDetail();
        adapter.setNewData(detail);
        sw_refresh.setRefreshing(false);
      }

      @Override
      protected Map<String, String> fillParams() {
        return new HashMap<>();
      }
    };
  }

  @Override
  public void onRefresh() {
    getDataList();
  }

  private void showPickerView() {// 弹出选择器
    OptionsPickerView pvOptions = new OptionsPickerBuilder(ProxyAppealActivity.this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        opt1tx = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
        // Each lower level falls back to "" when the chosen parent has no children.
        opt2tx = options2Items.size() > 0
            && options2Items.get(options1).size() > 0
            ? options2Items.get(options1).get(option2) : "";
        opt3tx = options2Items.size() > 0
            && options3Items.get(options1).size() > 0
            && options3Items.get(options1).get(option2).size() > 0 ?
            options3Items.get(options1).get(option2).get(options3) : "";
        // Levels are joined with single spaces. For example, a province with no cities gives
        // opt2tx and opt3tx as "", so area becomes the province name followed by two spaces.
        String area = opt1tx + " " + opt2tx + " " + opt3tx;
        ProxyAppealActivity.this.area = area;
        tv_address.setText(area);
      }
    })
        .setTitleText("城市选择")
        .setDividerColor(getResources().getColor(R.color.divider))
        .setTextColorCenter(getResources().getColor(R.color.black333))
        .setContentTextSize(20)
        .build();
    // The three lists are passed together, so an index chosen at one level selects the nested list
    // shown at the next.
    pvOptions.setPicker(options1Items, options2Items, options3Items);
    pvOptions.show();
  }

  /**
   * Each array element is re-serialised and mapped to JsonBean. Any parse error is printed and the
   * entries added so far are returned. An empty or malformed input therefore yields a partial or
   * empty list rather than an exception.
   */
  public ArrayList<JsonBean> parseData(String result) {//Gson 解析
    ArrayList<JsonBean> detail = new ArrayList<>();
    try {
      JSONArray data = new JSONArray(result);
      Gson gson = new Gson();
      for (int i = 0; i < data.length(); i++) {
        JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
        detail.add(entity);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return detail;
  }

  private void initJsonData() {//解析数据

    String JsonData = obtainJson();//获取assets目录下的json文件数据

    ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

    /**
     * 添加省份数据
     */
    options1Items = jsonBean;

    // For each province, the loop builds its city-name list and a parallel list of district lists,
    // then appends both. This keeps options2Items and options3Items index-aligned with
    // options1Items.
    for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
      ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
      ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

      for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
        String cityName = jsonBean.get(i).getCityList().get(c).getName();
        cityList.add(cityName);//添加城市
        ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

        // The districts are copied into a new list instead of keeping the bean's own list.
        city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
        province_AreaList.add(city_AreaList);//添加该省所有地区数据
      }

      /**
       * 添加城市数据
       */
      options2Items.add(cityList);

      /**
       * 添加地区数据
       */
      options3Items.add(province_AreaList);
    }
  }

  /**
   * Line breaks are dropped while reading, which JSON does not need. If the asset cannot be
   * opened, the error is printed and an empty string is returned, which parseData turns into an
   * empty list.
   */
  private String obtainJson() {//获取asset 目录下的json文件

    StringBuilder stringBuilder = new StringBuilder();
    AssetManager am = getAssets();
    try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open("province.json")))) {
      String line;
      while ((line = br.readLine()) != null) {
        stringBuilder.append(line);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return stringBuilder.toString();
  }

  /**
   * Binds one area record: the area name, its headcount after a label for people in the area, and
   * the agent fee after a pledged-amount label, with an HLT suffix.
   */
  class MyAdapter extends BaseQuickAdapter<ProxyBean.DetailBean, BaseViewHolder> {

    public MyAdapter(int layoutResId, @Nullable List data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProxyBean.DetailBean item) {
      helper.setText(R.id.tv_address, item.getArea());
      helper.setText(R.id.tv_person_num, "区域人数：" + item.getNum());
      helper.setText(R.id.tv_awl, "质押金额：" + item.getAgentFee() + "HLT");
    }
  }
}
