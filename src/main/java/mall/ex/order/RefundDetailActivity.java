/*
 * Refund-detail screen that only supplies its layout and sets its title; it loads no data.
 */
package mall.ex.order;

import mall.ex.R;
import mall.ex.common.base.BaseAppCompatActivity;

public class RefundDetailActivity extends BaseAppCompatActivity {

  @Override protected int getLayoutId() {
    return R.layout.activity_refund_detail;
  }

  @Override protected void initData() {

  }

  @Override protected void initView() {
    setTitle("退款详情");
  }
}
