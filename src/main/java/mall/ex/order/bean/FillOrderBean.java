/*
 * Holds the state of one order being filled in: a product record and a PointsBean given at
 * construction, plus flags, money amounts and a ShipMoneyBean that callers set later through
 * setters. The class computes nothing, and every value reads back exactly as it was last stored.
 */
package mall.ex.order.bean;

import mall.ex.home.bean.ProductHomeBean;

public class FillOrderBean {
    private ProductHomeBean.RecordsBean product;
    private PointsBean pointsBean;

    /**
     * Both flags start false and are set independently. Nothing here keeps them consistent with
     * each other or with the amounts below.
     */
    private boolean isCheckPoint;
    private boolean isCheckPointCost;

    /**
     * These are plain doubles with no rounding, so a sum like 0.1 + 0.2 stored here keeps its
     * binary floating-point error. They stay 0.0 until a setter runs.
     */
    private double totalMoneyActual;
    private double moneyActual;

    private ShipMoneyBean shipMoneyBean;    //运费

    public ShipMoneyBean getShipMoneyBean() {
        return shipMoneyBean;
    }

    public void setShipMoneyBean(ShipMoneyBean shipMoneyBean) {
        this.shipMoneyBean = shipMoneyBean;
    }

    private double mostOffsetCost;
    private double mostOffset;

    public boolean isCheckPoint() {
        return isCheckPoint;
    }

    public void setCheckPoint(boolean checkPoint) {
        isCheckPoint = checkPoint;
    }

    public boolean isCheckPointCost() {
        return isCheckPointCost;
    }

    public void setCheckPointCost(boolean checkPointCost) {
        isCheckPointCost = checkPointCost;
    }

    public double getTotalMoneyActual() {
        return totalMoneyActual;
    }

    public void setTotalMoneyActual(double totalMoneyActual) {
        this.totalMoneyActual = totalMoneyActual;
    }

    public double getMoneyActual() {
        return moneyActual;
    }

    public void setMoneyActual(double moneyActual) {
        this.moneyActual = moneyActual;
    }

    public double getMostOffsetCost() {
        return mostOffsetCost;
    }

    public void setMostOffsetCost(double mostOffsetCost) {
        this.mostOffsetCost = mostOffsetCost;
    }

    public double getMostOffset() {
        return mostOffset;
    }

    public void setMostOffset(double mostOffset) {
        this.mostOffset = mostOffset;
    }

    /**
     * The only constructor takes product and points together and checks neither for null.
     * shipMoneyBean stays null until setShipMoneyBean is called.
     */
    public FillOrderBean(ProductHomeBean.RecordsBean product, PointsBean pointsBean) {
        this.product = product;
        this.pointsBean = pointsBean;
    }

    public ProductHomeBean.RecordsBean getProduct() {
        return product;
    }

    public void setProduct(ProductHomeBean.RecordsBean product) {
        this.product = product;
    }

    public PointsBean getPointsBean() {
        return pointsBean;
    }

    public void setPointsBean(PointsBean pointsBean) {
        this.pointsBean = pointsBean;
    }
}
