/*
 * Gson model of the cart grouped by seller, plus products listed apart from the groups. Shop-level
 * and item-level tick flags and counts are mutable so the cart and order pages can edit them in
 * place. Shop shipping money is carried as a string.
 */
package mall.ex.cart.bean;

import java.util.List;

import mall.ex.home.bean.ProductHomeBean;

/**
 * 购物车（/api/cart/list，CarList2）：失效商品 products，按店铺分组的 cartVos。
 */
public class CarBean2 {
    /**
     * Products kept out of the seller groups; they have no count or specs here.
     */
    private List<ProductHomeBean.RecordsBean> products;
    private List<CartVosBean> cartVos;

    public List<ProductHomeBean.RecordsBean> getProducts() {
        return products;
    }

    public List<CartVosBean> getCartVos() {
        return cartVos;
    }

    /**
     * 一个店铺的购物车商品；check 为本地勾选状态，shopMoney 为下单页的运费。
     */
    public static class CartVosBean {
        /**
         * One group per seller; sellerId and sellerName identify whose items are in
         * cartProductVos.
         */
        private int sellerId;
        private String sellerName;
        private List<CartProductVosBean> cartProductVos;
        /**
         * The shop flag and each item's check are separate fields; nothing in this class keeps
         * them in step, so callers must update both when ticking a shop.
         */
        private boolean check;
        /**
         * Carried as a string; nothing here parses or totals it.
         */
        private String shopMoney;

        public int getSellerId() {
            return sellerId;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public List<CartProductVosBean> getCartProductVos() {
            return cartProductVos;
        }

        public void setCartProductVos(List<CartProductVosBean> cartProductVos) {
            this.cartProductVos = cartProductVos;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getShopMoney() {
            return shopMoney;
        }

        public void setShopMoney(String shopMoney) {
            this.shopMoney = shopMoney;
        }

        /**
         * 购物车中的一件商品：数量、规格键（如 "红_L"）、商品（product.cartId 为条目 id）。
         */
        public static class CartProductVosBean {
            /**
             * Quantity of this item in the cart; setNum changes it locally only.
             */
            private int num;
            /**
             * Specs key formed from the chosen option values joined by underscores, e.g. "红_L".
             */
            private String specs;
            /**
             * The item's cart entry id is read from product.cartId, not from a field here.
             */
            private ProductHomeBean.RecordsBean product;
            /**
             * Per-item tick state, independent of the shop-level check.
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

            public void setSpecs(String specs) {
                this.specs = specs;
            }

            public ProductHomeBean.RecordsBean getProduct() {
                return product;
            }

            public void setProduct(ProductHomeBean.RecordsBean product) {
                this.product = product;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
