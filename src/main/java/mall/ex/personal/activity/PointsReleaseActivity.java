/*
 * Shows a paged, vertically scrolling list of points-release records fetched by GET from
 * /api/release-log/get, ten per page. The inherited list activity supplies the flow: fillParams
 * builds the page query, fillUrl and isPost pick the endpoint and method,
 * parseListDataAndFillTotal turns the raw JSON into records, and convertItem binds each record
 * into item_points_release_log. parseListDataAndFillTotal also writes the server's total into the
 * inherited totalCount field.
 */
package mall.ex.personal.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.personal.bean.PointsReleaseBean;
import mall.ex.tools.AbsHeadRecycleViewActivity;

@Route(path = "/mall/PointsReleaseActivity")
public class PointsReleaseActivity extends AbsHeadRecycleViewActivity<PointsReleaseBean.RecordsBean> {
  /**
   * Nothing extra is reloaded on refresh, since the header is an empty View with no content.
   */
  @Override
  protected void refreshFragmentOrHead() {

  }

  @Override
  protected void initView() {
    super.initView();
    setTitle("释放记录");
  }

  @Override
  protected void convertItem(BaseViewHolder helper, PointsReleaseBean.RecordsBean item) {
    // Nine fields of one record (seven amounts, the update time and the big static amount) are
    // copied into their TextViews exactly as the getters return them, with no formatting here.
    helper.setText(R.id.tv_num_static, item.getStaticAmount());
    helper.setText(R.id.tv_num_d, item.getSpreadAmount());
    helper.setText(R.id.tv_num_j, item.getIndirectAmount());
    helper.setText(R.id.tv_num_p_j, item.getSameLevelAmount());
    helper.setText(R.id.tv_num_team, item.getUnionAmount());
    helper.setText(R.id.tv_num_total, item.getTotalAmount());
    helper.setText(R.id.tv_time, item.getUpdateTime());
    helper.setText(R.id.tv_big_release, item.getBigStaticAmount());
    helper.setText(R.id.tv_num_team_power, item.getCommunityAmount());
  }

  @Override
  protected View fillHeadView() {
    // An empty View fills the inherited header slot without showing anything.
    return new View(this);
  }

  @Override
  public Map<String, String> fillParams() {
    HashMap<String, String> hashMap = new HashMap<>();
    // page and pageSize are inherited counters sent as strings, e.g. page 2 with a page size of 10
    // sends currentPage "2" and pageSize "10".
    hashMap.put("currentPage", "" + page);
    hashMap.put("pageSize", "" + pageSize);
    return hashMap;
  }

  @Override
  public List<PointsReleaseBean.RecordsBean> parseListDataAndFillTotal(String json) {

    // The whole response is parsed with the shared Gson from RequestUtils.
    PointsReleaseBean data = RequestUtils.getGson().fromJson(json, PointsReleaseBean.class);
    // totalCount is set before the records are returned, so the new total and this page's records
    // arrive together.
    totalCount = data.getTotal();
    return data.getRecords();
  }

  @Override
  protected RecyclerView.LayoutManager fillLayoutManger() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    // The spacing decoration is attached while the layout manager is built, with 5dp converted to
    // pixels for the screen density.
    recyclerView.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(this, 5.0f), 8192));
    return layoutManager;
  }

  @Override
  protected int fillItemLayout() {
    return R.layout.item_points_release_log;
  }

  @Override
  public boolean isPost() {
    // Returning false makes the list request a GET rather than a POST.
    return false;
  }

  @Override
  public int fillPageSize() {
    return 10;
  }

  @Override
  public String fillUrl() {
    return "/api/release-log/get";
  }
}
