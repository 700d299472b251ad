package mall.ex.personal.event;

/**
 * 商家入驻合同提交成功：入驻各步骤页面收到后关闭。
 */
public class MerchantEnterApplySuccessEvent {
}
