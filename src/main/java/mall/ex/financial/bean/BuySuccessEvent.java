package mall.ex.financial.bean;

/**
 * 定期理财买入成功：理财列表重新加载。
 */
public class BuySuccessEvent {
}
