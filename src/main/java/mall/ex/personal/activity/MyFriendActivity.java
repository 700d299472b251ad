/*
 * Lists the user's direct referrals page by page under a header that summarises the whole team.
 * The list side sends a GET request to the friends endpoint with page and pageSize, parses total
 * and records, and draws each row in convertItem. The header side fetches the team summary
 * separately in getTeamData and fills it in fillTeamData. Two launch flags drive visibility:
 * isShowAll shows team totals and per-row contribution figures, and isShowAdEnable hides the
 * top-up value until an AdEvent of type 1 arrives. teamBean and adWatched are shared by the data
 * callback and the event handler, so either order of arrival ends with the value shown.
 */
package mall.ex.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.event.AdEvent;
import mall.ex.personal.bean.MyFriendBean;
import mall.ex.personal.bean.TeamBean;
import mall.ex.tools.AbsHeadRecycleViewActivity;
import mall.ex.tools.Geter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/MyFriendActivity")
public class MyFriendActivity extends AbsHeadRecycleViewActivity<MyFriendBean.RecordsBean> {

    private TextView tv_team_person_num, tv_team_dept_num, tv_level, tv_recently_time, tv_team_new_add_contribution;
    private TextView tv_team_dept_num_total, tv_watch_ad;
    private TextView tv_team_new_contribution, tv_team_sum_contribution;
    private TextView tv_total_small_market_l, tv_total_small_market_c, tv_kill_one;
    /**
     * The last team summary received. It is null until the first getTeamData response, which
     * ShowAdWithType checks for.
     */
    private TeamBean teamBean;
    /**
     * Set once an AdEvent of type 1 arrives and never reset, so later team reloads show the top-up
     * value directly.
     */
    private boolean adWatched;

    @Override
    protected RecyclerView.LayoutManager fillLayoutManger() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Adds a 10dp vertical gap between rows on the shared recyclerView.
        recyclerView.addItemDecoration(new SpacesItemDecoration(RecyclerView.VERTICAL,
                DensityUtils.dp2px(this, 10), 8192));
        return layoutManager;
    }

    @Override
    protected int fillItemLayout() {
        return R.layout.item_my_friend;
    }

    @Autowired
    boolean isShowAll;
    @Autowired
    boolean isShowAdEnable;

    @Override
    protected void convertItem(BaseViewHolder helper, MyFriendBean.RecordsBean item) {
        helper.setText(R.id.tv_member_id, "会员ID：" + item.getId());
        helper.setText(R.id.tv_new_contribute, "新增贡献值：" + item.getNewContribution());
        helper.setText(R.id.tv_sum_contribute, "累计贡献值：" + item.getTotalContribution());
        helper.setText(R.id.tv_num_ally, item.getChildNum() + "个盟友");
        helper.setText(R.id.tv_level_o, item.getLevel() + "");
        // item.getMobile() must be non-null here, or trim throws. Example: a 20-character value
        // becomes its first 10 characters plus three dots, while one of exactly 18 is kept whole.
        String mobile = item.getMobile().trim();
        // Long account names are shortened to their first ten characters
        if (mobile.length() > 18) {
            mobile = mobile.substring(0, 10) + "...";
        }
        helper.setText(R.id.tv_user_name, "登录账号：" + mobile);
        helper.getLayoutPosition();
        helper.setText(R.id.tv_num_my, (helper.getLayoutPosition() + 1) + "");
        // Only the contribution and ally-count labels follow isShowAll; the other row views keep
        // the visibility their layout gives them.
        helper.setVisible(R.id.tv_new_contribute, isShowAll);
        helper.setVisible(R.id.tv_sum_contribute, isShowAll);
        helper.setVisible(R.id.tv_num_ally, isShowAll);
        TextView tv = (TextView) helper.getView(R.id.tv_valid);
        if (item.isValidLevel()) {
            tv.setText("有效星级");
            tv.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            tv.setText("无效星级");
            tv.setTextColor(getResources().getColor(R.color.black999));
        }
    }

    @Override
    protected View fillHeadView() {
        // Each header TextView is kept in a field so that initView, fillTeamData and
        // ShowAdWithType can update it later.
        View view = View.inflate(this, R.layout.head_my_friend, null);
        tv_team_person_num = view.findViewById(R.id.tv_team_person_num);
        tv_team_dept_num = view.findViewById(R.id.tv_team_dept_num);
        tv_team_dept_num_total = view.findViewById(R.id.tv_team_dept_num_total);
        tv_team_new_contribution = view.findViewById(R.id.tv_team_new_contribution);
        tv_team_sum_contribution = view.findViewById(R.id.tv_team_sum_contribution);
        tv_level = view.findViewById(R.id.tv_level);
        tv_recently_time = view.findViewById(R.id.tv_recently_time);
        tv_team_new_add_contribution = view.findViewById(R.id.tv_team_new_add_contribution);
        tv_kill_one = view.findViewById(R.id.tv_kill_one);
        tv_watch_ad = view.findViewById(R.id.tv_watch_ad);
        tv_total_small_market_c = view.findViewById(R.id.tv_total_small_market_c);
        tv_total_small_market_l = view.findViewById(R.id.tv_total_small_market_l);
        tv_watch_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts an AdEvent of type 0; ShowAdWithType in this class acts only on type 1.
                EventBus.getDefault().post(new AdEvent(0));
            }
        });
        return view;
    }

    @Override
    public boolean isPost() {
        return false;
    }

    @Override
    public Map<String, String> fillParams() {
        HashMap<String, String> params = new HashMap<>();
        // page and pageSize come from the base list class, and both are sent as decimal strings.
        params.put("currentPage", page + "");
        params.put("pageSize", pageSize + "");
        return params;
    }

    @Override
    public String fillUrl() {
        return "/api/spread-log/mine";
    }

    @Override
    public int fillPageSize() {
        return 10;
    }

    @Override
    public List parseListDataAndFillTotal(String result) {
        MyFriendBean myFriendBean = RequestUtils.getGson().fromJson(result, MyFriendBean.class);
        // totalCount is taken from the response's total, not from the size of this page.
        totalCount = myFriendBean.getTotal();
        return myFriendBean.getRecords();
    }

    @Override
    protected void refreshFragmentOrHead() {
        // Reloads the header's team summary; the rows are handled by the list side.
        getTeamData();
    }

    @Override
    protected void initView() {
        // super.initView must run first: the header TextViews used below have to be assigned by
        // fillHeadView by now, or these calls throw NullPointerException.
        super.initView();
        setTitle("我的好友");
        mIvMenu.setImageResource(R.mipmap.icon_question);
        // The help icon starts hidden, and fillTeamData shows it for any level other than the
        // plain member level.
        mIvMenu.setVisibility(View.GONE);
        tv_team_person_num.setVisibility(isShowAll ? View.VISIBLE : View.GONE);
        tv_team_dept_num.setVisibility(isShowAll ? View.VISIBLE : View.GONE);
        tv_team_dept_num_total.setVisibility(isShowAll ? View.VISIBLE : View.GONE);
        tv_team_new_contribution.setVisibility(isShowAll ? View.VISIBLE : View.GONE);
        tv_team_sum_contribution.setVisibility(isShowAll ? View.VISIBLE : View.GONE);
        tv_recently_time.setVisibility(isShowAll ? View.VISIBLE : View.GONE);
        tv_team_new_add_contribution.setVisibility(isShowAll ? View.VISIBLE : View.GONE);
        tv_kill_one.setVisibility(isShowAll ? View.VISIBLE : View.GONE);
        // The first team summary request starts here, and refreshFragmentOrHead repeats it later.
        getTeamData();
    }

    @Override
    public void setMenuOnClickListener() {
        // Opens the shared web page screen on a fixed help article, with type 1.
        baseStartActivityWith("/common/WebPageLoading")
                .withString("url", "https://shop.mall-host.example/article.html?id=21")
                .withString("title", "详情")
                .withInt("type", 1)
                .navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowAdWithType(AdEvent event) {
        // If the ad reward arrives before the team data, a placeholder is shown. fillTeamData sets
        // the real value when the response comes, since adWatched is now true.
        if (event.getType() == 1) {
            adWatched = true;
            tv_watch_ad.setVisibility(View.GONE);
            if (teamBean != null) {
                tv_kill_one.setText("补仓值：" + teamBean.getKillLevelOne());
            } else {
                tv_kill_one.setText("补仓值：查询中...");
            }
        }
        // The sticky copy is removed for every event type, so a screen that registers later
        // doesn't receive the same event again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    private void getTeamData() {
        // Sends an empty parameter map to the contribution endpoint. The response is parsed into
        // teamBean, which ShowAdWithType also reads, and then drawn.
        new Geter(this) {

            @Override
            protected Map<String, String> fillParams() {
                HashMap<String, String> param = new HashMap<>();
                return param;
            }

            @Override
            protected String fillUrl() {
                return "/api/spread-log/mineContribution";
            }

            @Override
            protected void disposeSuccess(String result) {
                super.disposeSuccess(result);
                teamBean = RequestUtils.getGson().fromJson(result, TeamBean.class);
                fillTeamData(teamBean);
            }
        };
    }

    private void fillTeamData(TeamBean bean) {
        String level = bean.getLevel();
        // The help icon shows for every level except the plain member level. A null level also
        // shows it, because equals returns false.
        if ("普通会员".equals(level)) {
            mIvMenu.setVisibility(View.GONE);
        } else {
            mIvMenu.setVisibility(View.VISIBLE);
        }
        tv_level.setText(level + "（" + bean.getFtLevelName() + "）");
        tv_team_person_num.setText("团队总人数：" + bean.getNum());
        tv_team_dept_num.setText("有效部门数：" + bean.getDirectNum());
        // Hidden once data arrives, whatever isShowAll is, which overrides the choice made in
        // initView.
        tv_team_dept_num.setVisibility(View.GONE);
        tv_team_dept_num_total.setText("总部门数：" + bean.getTotalDirectNum());
        tv_team_new_contribution.setText("新增团队贡献值：" + bean.getNewContribution());
        tv_team_sum_contribution.setText("累计团队贡献值：" + bean.getTotalContribution());
        tv_recently_time.setText("最近更新时间：" + bean.getTime());
        tv_team_new_add_contribution.setText("昨日新增团队贡献值：" + bean.getYesterdayNewContribution());
        tv_total_small_market_l.setText("累计小市场锁仓工分：" + bean.getSlaveLockAmount());
        tv_total_small_market_c.setText("累计小市场贡献值：" + bean.getSlaveContribution());
        // With ads turned off, the value is shown at once. With ads on, it is set only once an
        // AdEvent of type 1 has arrived.
        if (!isShowAdEnable) {
            tv_kill_one.setText("补仓值：" + bean.getKillLevelOne());
            tv_watch_ad.setVisibility(View.GONE);
        } else if (adWatched) {
            tv_kill_one.setText("补仓值：" + bean.getKillLevelOne());
        }
    }
}
