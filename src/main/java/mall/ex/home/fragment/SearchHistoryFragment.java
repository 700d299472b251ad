/*
 * Shows saved searches as tappable tags. The history is one comma-separated string stored under
 * "HISTORY" in shared preferences. initAdapter splits it into dataList and gives the flow layout a
 * TagAdapter over that list. Tapping a tag casts mContext to SearchActivity and runs a search, so
 * any other host fails on tap. The delete icon stores an empty string and calls refresh, which
 * shows the no-data text.
 */
package mall.ex.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mall.ex.R;
import mall.ex.common.base.BaseFragment;
import mall.ex.common.utils.SharedPreferencesUtils;
import mall.ex.home.activity.SearchActivity;

public class SearchHistoryFragment extends BaseFragment {
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    @BindView(R.id.id_flowlayout)
    TagFlowLayout flowLayout;

    @BindView(R.id.tv_search_no_data)
    TextView tv_search_no_data;

    private List<String> dataList = new ArrayList<>();

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initAdapter();
    }

    private void initAdapter() {
        try {
            String text = (String) SharedPreferencesUtils.getInstance().getData("HISTORY", "");
            // An empty string still builds an adapter over the cleared list, so after a delete the
            // flow layout shows no tags.
            if (TextUtils.isEmpty(text)) {
                tv_search_no_data.setVisibility(View.VISIBLE);
                initFlow();
            } else {
                tv_search_no_data.setVisibility(View.GONE);
                // For example "shoes,bag" becomes two entries, one tag each.
                List<String> hisData = Arrays.asList(text.split(","));
                if (hisData != null && hisData.size() > 0) {
                    dataList.addAll(hisData);
                }
                // A string of only commas, such as ",", splits into zero items, so initFlow is
                // skipped.
                if (dataList.size() > 0)
                    initFlow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears first because initAdapter only appends to dataList; without this every refresh would
     * repeat the stored tags.
     */
    public void refresh() {
        dataList.clear();
        initAdapter();
    }

    private void initFlow() {
        flowLayout.setAdapter(new TagAdapter<String>(dataList) {
            private final LayoutInflater mInflater = LayoutInflater.from(getActivity());

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_search_histroy_my,
                        flowLayout, false);
                tv.setText(o.toString());
                return tv;
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                ((SearchActivity) mContext).search(dataList.get(position), true);
                return true;
            }
        });
    }

    @OnClick({R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                deleteHis();
                break;
        }
    }

    private void deleteHis() {
        SharedPreferencesUtils.getInstance().saveData("HISTORY", "");
        refresh();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_histroy_fragment;
    }

}
