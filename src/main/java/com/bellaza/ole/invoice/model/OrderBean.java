/*
 * Holds one sales receipt's header fields plus its detail and seller invoice data, and can fill
 * itself from a JSON string. The fromJson method reads each field from a JSONObject under a key
 * that matches the field name, writes it through the setters, and returns the same instance. Its
 * only failure handling is for JSONException, so a bad key stops the fill partway. The class is
 * Serializable, so it can go through Java serialization as long as its field values can.
 */
package com.bellaza.ole.invoice.model;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @PackageName: com.bellaza.ole.invoice.model
 * @Description: 订单bean
 */
public class OrderBean implements Serializable {

    private String sheetId; // 小票号码
    private String shopId; // 门店编码
    private String posId; // 收银机编码
    private String tradeDate; // 交易时间
    private String listNo;// 交易流水号
    /**
     * The three int flags hold whatever getInt reads, and no values are checked here; before a
     * fill they stay 0.
     */
    private int retFlag; //退货标识
    private int tobaccoFlag; //是否含烟标识
    private int billStatus; // 是否已开票
    private String remark;
    /**
     * Boxed, so this is null until set; after fromJson reaches its totalAmount step, getDouble has
     * given it a non-null value.
     */
    private Double totalAmount;
    /**
     * Holds whatever org.json returns for "orderDetail", which may be a JSONObject, a JSONArray, a
     * String, a number, a boolean or JSONObject.NULL, so callers must check its type.
     */
    private Object orderDetail;
    private SellerInvoiceMainBean sellerInvoiceMain;

    public String getSheetId() {
        return sheetId;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getListNo() {
        return listNo;
    }

    public void setListNo(String listNo) {
        this.listNo = listNo;
    }

    public int getRetFlag() {
        return retFlag;
    }

    public void setRetFlag(int retFlag) {
        this.retFlag = retFlag;
    }

    public int getTobaccoFlag() {
        return tobaccoFlag;
    }

    public void setTobaccoFlag(int tobaccoFlag) {
        this.tobaccoFlag = tobaccoFlag;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Object getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(Object orderDetail) {
        this.orderDetail = orderDetail;
    }

    public SellerInvoiceMainBean getSellerInvoiceMain() {
        return sellerInvoiceMain;
    }

    public void setSellerInvoiceMain(SellerInvoiceMainBean sellerInvoiceMain) {
        this.sellerInvoiceMain = sellerInvoiceMain;
    }

    /**
     * Mutates this instance and returns it, so it can be chained as new OrderBean().fromJson(s).
     * The keys are read in the order shown, and each get call throws JSONException if its key is
     * missing. The catch then ends the fill, so fields set before the failure keep their new
     * values and the rest keep their old ones, and this is still returned. For example, with no
     * "remark" key, totalAmount, orderDetail and sellerInvoiceMain stay unchanged. If jsonStr is
     * not valid JSON, the constructor throws first and nothing is set.
     */
    public OrderBean fromJson(String jsonStr) {
        try {
            JSONObject orderObj = new JSONObject(jsonStr);
            setSheetId(orderObj.getString("sheetId"));
            setShopId(orderObj.getString("shopId"));
            setPosId(orderObj.getString("posId"));
            setTradeDate(orderObj.getString("tradeDate"));
            setListNo(orderObj.getString("listNo"));
            setRetFlag(orderObj.getInt("retFlag"));
            setTobaccoFlag(orderObj.getInt("tobaccoFlag"));
            setBillStatus(orderObj.getInt("billStatus"));
            setRemark(orderObj.getString("remark"));
            setTotalAmount(orderObj.getDouble("totalAmount"));
            setOrderDetail(orderObj.get("orderDetail"));
            // Gson parses the text that getString returns for sellerInvoiceMain. A Gson syntax
            // error is a JsonSyntaxException, which is a runtime exception and not a
            // JSONException, so it passes the catch below and reaches the caller.
            setSellerInvoiceMain(new Gson().fromJson(orderObj.getString("sellerInvoiceMain"), SellerInvoiceMainBean.class));
        } catch (JSONException e) {
            // Only prints the trace and falls through to the return.
            e.printStackTrace();
        }
        return this;
    }
}
