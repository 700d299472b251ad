/*
 * Shows a vertical list of area codes read from the country.json asset and hands the chosen code
 * back to the screen that started it. initData parses the asset text into mAreaCodeList through
 * GsonUtil, and initView builds an AreaCodeAdapter over that same list. Tapping a row puts that
 * entry's number into an areaCode extra, sets result code 4944 and finishes.
 */
package mall.ex.login.register;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.utils.DensityUtils;
import mall.ex.common.utils.GsonUtil;
import mall.ex.common.utils.SpacesItemDecoration;
import mall.ex.login.adapter.AreaCodeAdapter;
import mall.ex.login.bean.AreaCodeBean;

@Route(path = "/confirm/register/AreaCodeActivity")
public class AreaCodeActivity extends BaseAppCompatActivity {
    @BindView(R.id.rv_public_recyclerview)
    RecyclerView rvPublicRecyclerview;
    /**
     * Filled by initData and read by the adapter and by the click handler, which indexes it with
     * the clicked position.
     */
    private List<AreaCodeBean> mAreaCodeList;
    @Override
    protected int getLayoutId() {
        return R.layout.public_no_toolbar_recyclerview;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.login_select_area_code));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPublicRecyclerview.setLayoutManager(manager);
        // The adapter receives whatever list mAreaCodeList holds when this line runs.
        AreaCodeAdapter adapter = new AreaCodeAdapter(R.layout.item_login_area_code,mAreaCodeList);
        rvPublicRecyclerview.addItemDecoration(new SpacesItemDecoration(1,DensityUtils.dp2px(this,10),5734));
        rvPublicRecyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AreaCodeActivity.this,RegisterActivity.class);
                intent.putExtra("areaCode",mAreaCodeList.get(position).getNumber());
                // setResult only delivers the intent's areaCode extra and code 4944 to the caller;
                // RegisterActivity is not started by this.
                setResult(4944,intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // If reading the asset fails, readFormAssets returns null and that null is what jsonToList
        // receives.
        mAreaCodeList = GsonUtil.jsonToList(readFormAssets(),AreaCodeBean.class);
    }

    /**
     * Returns the whole text of country.json from the app's assets, or null after printing the
     * stack trace when opening or reading throws IOException.
     */
    public String readFormAssets(){
        try {
            return readTextForSDcard(getAssets().open("country.json"));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Appends lines with no separator, so line breaks are dropped from the result. The reader uses
     * the platform default charset, and closing it in finally also closes the stream even when
     * reading throws.
     */
    public String readTextForSDcard(InputStream is) throws IOException {
        InputStreamReader inputStreamReader = new InputStreamReader(is);
        BufferedReader bufReader = new BufferedReader(inputStreamReader);
        String line = "";
        StringBuffer result = new StringBuffer("");
        try {
            while ((line = bufReader.readLine()) != null)
                result.append(line);
            return result.toString();
        } finally {
            bufReader.close();
        }
    }
}
