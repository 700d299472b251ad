/*
 * Shows a bulk-inquiry form for one product. When the view is set up, fillData shows the product
 * and seller details that arrived through the route. The confirm button then checks name and phone
 * and sends the inquiry. The @Autowired and @BindView fields must both be filled before initView
 * runs, because fillData reads both kinds. A successful request closes the screen.
 */
package mall.ex.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.MoneyUtils;
import mall.ex.home.bean.ProductHomeBean;
import mall.ex.home.bean.SpecBean;
import mall.ex.tools.Poster;

/**
 * @des 大宗询价
 */
@Route(path = "/mall/BigConsultActivity")
public class BigConsultActivity extends BaseAppCompatActivity {

    /**
     * Passed in through the route. fillData reads its cover, name, price and specs, and the
     * request sends its id.
     */
    @Autowired
    ProductHomeBean.RecordsBean product;
    @Autowired
    String sellerName;
    @Autowired
    String sellerAddress;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_specification)
    TextView tv_specification;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_seller_name)
    TextView tv_seller_name;
    @BindView(R.id.tv_seller_address)
    TextView tv_seller_address;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_remark)
    EditText et_remark;

    @Override
    protected void initView() {
        setTitle("填写询底价信息");
        fillData();
    }

    /**
     * Every step shares one try block. The first failure (a null product, a non-numeric price, an
     * empty spec list) is logged and skips the remaining steps. Views set before the failure keep
     * their values.
     */
    private void fillData() {
        try {
            // A cover path that does not start with "http" gets the fixed CDN host put in front.
            // For example, "/img/a.jpg" becomes host + "/img/a.jpg". Full http or https URLs are
            // used as they are.
            if (product.getCoverUrl().startsWith("http"))
                GlideUtils.getInstance()
                        .displayCurrencyImage(this,
                                product.getCoverUrl(),
                                iv_img, 800, 800);
            else
                GlideUtils.getInstance()
                        .displayCurrencyImage(this,
                                "https://cdn.shop.example" + product.getCoverUrl(),
                                iv_img, 800, 800);

            tv_content.setText(product.getName());

            tv_seller_name.setText(sellerName);
            tv_seller_address.setText(sellerAddress);

            // The price string goes through BigDecimal before formatting. A null or non-numeric
            // price throws here, which also skips the spec line.
            tv_money.setText("¥" + MoneyUtils.format(new BigDecimal(product.getPrice())));

            // Shows only the first value of the first spec group. Any missing level throws and is
            // caught below.
            tv_specification.setText(product.getSpecsObj().getSpecs().get(0).getV().get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_consult;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.bt_confirm)
    public void onClick(View v) {
        // Only the confirm button leads to a request. Any other view id is ignored.
        if (v.getId() == R.id.bt_confirm) {
            consult();
        }
    }

    /**
     * Inputs are trimmed, so text made only of spaces counts as empty. Name is checked before
     * phone, and the first empty one shows its toast and returns before any request. The remark
     * may be empty.
     */
    private void consult() {
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String remark = et_remark.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            showToast("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("电话不能为空");
            return;
        }
        // The anonymous Poster supplies the form fields, the endpoint path and the success step.
        // name, phone and remark are captured as effectively final locals.
        new Poster(this, true, true, true) {
            @Override
            protected Map<String, String> fillParams() {
                Map<String, String> map = new HashMap<>();
                map.put("name", name);
                map.put("phone", phone);
                map.put("note", remark);
                map.put("productId", product.getId());
                return map;
            }

            @Override
            protected void disposeSuccess(String data) {
                super.disposeSuccess(data);
                // super runs first so the Poster's default success handling still happens. The
                // screen closes only after that.
                finish();
            }

            @Override
            protected String fillUrl() {
                return "/api/consult/consult";
            }
        };
    }

}
