/*
 * Holds a list of strings behind a plain getter and setter, keeping the caller's list reference
 * rather than a copy.
 */
package mall.ex.common.bean;

import java.util.List;

public class BuyEntrustBean{

    List<String> entrustBuy;

    public List<String> getEntrustBuy() {
        return entrustBuy;
    }

    public void setEntrustBuy(List<String> entrustBuy) {
        this.entrustBuy = entrustBuy;
    }

}
