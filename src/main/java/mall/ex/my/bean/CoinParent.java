/*
 * Wraps the list of CoinListBean entries taken from the response's data field.
 */
package mall.ex.my.bean;

import java.util.List;

/**
 * /api/order/getOtcList 的整个响应：data 是可交易的币种。
 */
public class CoinParent {
    private List<CoinListBean> data;

    public List<CoinListBean> getData() {
        return data;
    }
}
