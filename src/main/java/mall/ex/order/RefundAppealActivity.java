/*
 * Lets the user apply for a refund on one order item. initView shows the item from the routed
 * order record and fetches the refund reasons; the type dialog sets myChoice and refundType, and
 * refundReason is set only through setRefundReason. The confirm button needs both choices; for a
 * return-and-refund (refundType 2) it first fetches return methods and has the user pick one, then
 * refundConfirm posts the request. On success it posts a RefundSuccessEvent, may open the
 * return-goods screen and closes the activity.
 */
package mall.ex.order;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mall.ex.R;
import mall.ex.R2;
import mall.ex.common.base.BaseAppCompatActivity;
import mall.ex.common.network.RequestUtils;
import mall.ex.common.utils.GlideUtils;
import mall.ex.common.utils.GsonUtil;
import mall.ex.order.bean.OrderDetailBean;
import mall.ex.order.bean.RefundSuccessEvent;
import mall.ex.order.bean.RefundWayBean;
import mall.ex.tools.Geter;
import mall.ex.tools.Poster;
import mall.ex.tools.SelectReasonPopView;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mall/RefundAppealActivity")
public class RefundAppealActivity extends BaseAppCompatActivity {

  /**
   * Filled from the "recordsBean" extra; showProductInfo and the click handlers read it without a
   * null check, so it must be present before initView runs.
   */
  @Autowired OrderDetailBean recordsBean;

  @BindView(R2.id.iv_pic) ImageView iv_pic;
  @BindView(R2.id.tv_title_seller) TextView tv_title_seller;
  @BindView(R2.id.tv_content) TextView tv_content;
  @BindView(R2.id.tv_specification) TextView tv_specification;
  @BindView(R2.id.tv_money) TextView tv_money;
  @BindView(R2.id.tv_num) TextView tv_num;
  @BindView(R2.id.tv_reason) TextView tv_reason;
  @BindView(R2.id.tv_pay_money) TextView tv_pay_money;
  @BindView(R2.id.tv_status2) TextView tv_status2;
  @BindView(R2.id.et_remark) EditText et_remark;
  @BindView(R2.id.tv_type) TextView tv_type;

  /**
   * 1 limits the type dialog to refund-only and forces refundType to 1; any other value offers
   * both options.
   */
  @Autowired int type;

  /**
   * Sent as the "type" parameter; 2 adds the return-method step and the "refundBackWay" parameter.
   */
  int refundType = 1;       //退款类型  1退款 2退货退款
  /**
   * Stays null until the reasons response is parsed; the type and reason dialogs both refuse to
   * open while it is null.
   */
  String[] refundReasons; //退款原因返回数据
  String refundReason;//退款原因
  /**
   * Code of the chosen return method, sent only when refundType is 2.
   */
  private String refundBackWayCode = "";

  @Override
  protected int getLayoutId() {
    return R.layout.activity_refund_appeal;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {
    setTitle("申请退款");

    // The reasons request starts only after the item is shown, and the product fields are read
    // from recordsBean first.
    showProductInfo();
    getDataReason();
  }

  /**
   * 显示信息
   */
  private void showProductInfo() {
    String img = recordsBean.getProductImg();
    // Relative image paths get the fixed CDN host prepended; a value starting with "http"
    // (including https) is used as is.
    if (img.startsWith("http")) {
      GlideUtils.getInstance().displayCurrencyImage(this, img, iv_pic);
    } else {
      GlideUtils.getInstance().displayCurrencyImage(this, "https://cdn.mall.example"+img, iv_pic);
    }
    tv_title_seller.setText(recordsBean.getSellerName());
    tv_content.setText(recordsBean.getProductName());
    tv_specification.setText(recordsBean.getProductSpecs());
    // Appending "" turns the number into text; passing an int to setText would be read as a string
    // resource id.
    tv_money.setText(recordsBean.getPerPrice()+"");
    tv_num.setText(recordsBean.getProductNum()+"");
    tv_pay_money.setText("¥ " + recordsBean.getPayMoney());

      //订单状态
      if (recordsBean.getStatus()==1 && recordsBean.getRefundStatus()==0) {
          tv_status2.setText("待发货");
      } else if (recordsBean.getStatus()==2 && recordsBean.getRefundStatus()==0) {
          tv_status2.setText("待收货");
      }

  }

  /**
   * 获取退款原因信息
   */
  private void getDataReason() {
    new Geter(this) {

      @Override protected Map<String, String> fillParams() {
        return new HashMap<>();
      }

      @Override protected void disposeSuccess(String response) {
        super.disposeSuccess(response);

        // The response is expected to be a JSON array of strings, one per reason.
        refundReasons = RequestUtils.getGson().fromJson(response, String[].class);
      }

      @Override protected String fillUrl() {
        return "/api/order/getRefundReason";
      }
    };
  }

  @OnClick({ R2.id.tv_title_seller, R2.id.bt_confirm, R2.id.ll_select_type, R2.id.ll_select_reason })
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_title_seller:
        // The form is closed after opening the seller page, so going back does not return to it.
        baseStartActivityWith("/mall/MerchantDetailActivity").withInt("sellerId", recordsBean.getSellerId()).navigation();
        finish();
        break;
      case R.id.ll_select_type:
        selectType();
        break;
      case R.id.ll_select_reason:

        selectReason();

        break;
      case R.id.bt_confirm:

        refund();

        break;
    }
  }

  /**
   * 退款类型
   */
  private void selectType() {
    showSingleChoiceDialog();

  }

  /**
   * -1 means no type confirmed, and refund() stops while it holds. Example: with type 2, pressing
   * confirm without tapping a row leaves it -1 and tv_type unchanged.
   */
  int myChoice = -1;//选项的索引，从0开始
  private void showSingleChoiceDialog() {
    if(refundReasons == null) {
      showToast("数据未初始化");
      return;
    }
    final String[] items;//items选项,单选
    if (type == 1){
      items = new String[] { "仅退款"};
      refundType = 1;
    }else {
      items = new String[] { "仅退款", "退货退款"};
    }

    AlertDialog.Builder singleChoiceDialog =
            new AlertDialog.Builder(RefundAppealActivity.this);
    View inflate = View.inflate(this, R.layout.alert_cus_title, null);
    TextView tv_title = inflate.findViewById(R.id.tv_title);
    tv_title.setText("选择退款类型");
    singleChoiceDialog.setCustomTitle(inflate);
    // Row 0 is shown as checked, but this listener fires only on a tap, so myChoice and refundType
    // change only then.
    singleChoiceDialog.setSingleChoiceItems(items, 0,
            // 监听
            new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                myChoice = which;

                if (which == 0) {
                  refundType = 1;
                } else {
                  refundType = 2;
                }
              }
            });

    singleChoiceDialog.setPositiveButton("确定",
            new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                // With type 1 the only option counts as chosen even if no row was tapped.
                if (type == 1){
                  myChoice = 0;
                }
                if (myChoice != -1) {
                  // which here is the button, not the row, so the label uses the index saved by
                  // the item listener.
                  tv_type.setText(items[myChoice]);
                }
              }
            });

    singleChoiceDialog.show();
  }

  /**
   * 选择退款原因
   */
  private void selectReason() {
    if(refundReasons == null) {
      showToast("数据未初始化");
      return;
    }
    new SelectReasonPopView(this, tv_title_seller,1,recordsBean.getId(), refundReasons);

  }

  /**
   * 申请退款
   */
  private void refund() {
    // The checks run in order, so a missing type is reported before a missing reason.
    if(myChoice == -1) {
      showToast("请选择退款类型");
      return;
    }
    if (TextUtils.isEmpty(refundReason)){
      showToast("请选择退款原因");
      return;
    }

    if (refundType == 2){//退货退款
      //获取退货方式
      new Poster(this,true,false){

        @Override
        protected Map<String, String> fillParams() {
          Map params = new HashMap<>();
          params.put("id", recordsBean.getId());
          return params;
        }

        @Override
        protected void disposeSuccess(String response) {
          super.disposeSuccess(response);

          List<RefundWayBean> refundWayBeans = GsonUtil.jsonToList(response, RefundWayBean.class);
          // An empty list shows no dialog and sends no refund request.
          if (refundWayBeans.size()>0){
            String[] refundWay = new String[refundWayBeans.size()];
            for (int i = 0; i < refundWayBeans.size(); i++) {
                refundWay[i] = refundWayBeans.get(i).getName();
            }
            showDialogRefundWay(refundWay,refundWayBeans);
          }
        }

        @Override
        protected String fillUrl() {
          return "/api/order/refundWay";
        }
      };
    }else {//正常退款
      refundConfirm();
    }


  }
  /**
   * 选择退货方式 弹窗
   */
  private void showDialogRefundWay(String[] refundWay, List<RefundWayBean> refundWayBeans) {
    View inflate = View.inflate(this, R.layout.alert_cus_title, null);
    TextView tv_title = inflate.findViewById(R.id.tv_title);
    tv_title.setText("选择退货类型");

    new AlertDialog.Builder(this)
            .setCustomTitle(inflate)
            .setSingleChoiceItems(refundWay, 0, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                refundBackWayCode = refundWayBeans.get(which).getCode();
              }
            })
            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // 未选择时默认第一个
                int checked = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                if (checked < 0){
                  checked = 0;
                }
                refundBackWayCode = refundWayBeans.get(checked).getCode();
                // The refund is sent only after a return method is confirmed.
                RefundAppealActivity.this.refundConfirm();
              }
            }).create().show();
  }

  /**
   * 调用退款
   */
  private void refundConfirm() {
    new Poster(this) {
      @Override protected Map<String, String> fillParams() {
        Map<String, String> params = new HashMap<>();
        // Every value is sent as a string, so numbers are converted with + "".
        params.put("id", recordsBean.getId() + "");
        params.put("refundReason", refundReason);
        params.put("type", refundType + "");
        if(refundType == 2){
          //退货方式
          params.put("refundBackWay",  refundBackWayCode+"");
        }
        return params;
      }

      @Override protected void disposeSuccess(String response) {
        super.disposeSuccess(response);


        // The event is posted before the screen closes so subscribers can refresh order data.
        EventBus.getDefault().post(new RefundSuccessEvent());

        if (refundType == 2) {
          // The return-goods screen is opened only when return-and-refund was the tapped option.
          if (myChoice == 1) {
            //退货退款,需要写快递信息
            baseStartActivityWith("/mall/ReturnGoodsActivity").withInt("id", recordsBean.getId()).navigation();
          }
        }

        RefundAppealActivity.this.finish();
      }

      @Override protected String fillUrl() {
        return "/api/order/refund";
      }
    };
  }

  /**
   * 退款原因回调
   * @param originResaon 选中的退款原因
   */
  public void setRefundReason(String originResaon) {
    // Stores the reason that refund() checks and shows it on screen.
    this.refundReason = originResaon;
    tv_reason.setText(refundReason);
  }
}
