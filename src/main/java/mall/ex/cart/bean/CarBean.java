/*
 * Gson model of one cart page from the older cart list: a total count plus entries whose count and
 * tick state can be changed locally.
 */
package mall.ex.cart.bean;

import java.util.List;

import mall.ex.home.bean.ProductHomeBean;

/**
 * 购物车一页（/api/cart/list，旧购物车 CarList）：总数与购物车条目。
 */
public class CarBean {
    private int total;
    private List<Item> records;

    public int getTotal() {
        return total;
    }

    public List<Item> getRecords() {
        return records;
    }

    /**
     * 购物车条目：数量、规格、商品（product.cartId 为条目 id）；check 为本地勾选状态。
     */
    public static class Item {
        /**
         * Setters let the screen change the count and tick state in place without refetching the
         * page.
         */
        private int num;
        private String specs;
        private ProductHomeBean.RecordsBean product;
        /**
         * Not filled by the server in this model's use; it starts false when Gson leaves it out.
         */
        private boolean check;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getSpecs() {
            return specs;
        }

        public ProductHomeBean.RecordsBean getProduct() {
            return product;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
