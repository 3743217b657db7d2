/*
 * Holds one goods line: its sequence numbers and ids, goods codes, name, group and department,
 * promotion and goods type, and unit price. It also holds the final amount, the unit, the
 * multiplier, the quantity and the sale type, each as a field with a getter and setter.
 */
package com.bellaza.ole.pay.model;

public class GoodslistBean {

    /**
     * seq and seqid are independent, and nothing keeps them in step.
     */
    private int seq;
    private String seqid;
    private String dt;
    private String goodsid;
    private String goodsno;     // 商品编码
    private String use_goodsno; // 商品码（短码）
    private String gname; // 商品名称
    private String groupno; // 商品组
    private String deptno; // 商品部门
    private String p_type; // 促销类型
    private String v_type; // 商品类型
    /**
     * price and item_value are doubles that are not linked here. item_value is stored as given and
     * is not computed from price and amount.
     */
    private double price; // 单价
    private double item_value; // 最终使用金额
    private String itemType; // 商品单位
    /**
     * The multiplier is a String while amount is an int, so any arithmetic must parse it first,
     * and parsing fails on non-numeric text.
     */
    private String x; // 倍数
    private int amount; // 数量
    private String saletype; // 销售类型

    public void setSeq(int seq){
        this.seq = seq;
    }
    public int getSeq(){
        return this.seq;
    }
    public void setSeqid(String seqid){
        this.seqid = seqid;
    }
    public String getSeqid(){
        return this.seqid;
    }
    public void setDt(String dt){
        this.dt = dt;
    }
    public String getDt(){
        return this.dt;
    }
    public void setGoodsid(String goodsid){
        this.goodsid = goodsid;
    }
    public String getGoodsid(){
        return this.goodsid;
    }
    public void setGoodsno(String goodsno){
        this.goodsno = goodsno;
    }
    public String getGoodsno(){
        return this.goodsno;
    }
    public void setUse_goodsno(String use_goodsno){
        this.use_goodsno = use_goodsno;
    }
    public String getUse_goodsno(){
        return this.use_goodsno;
    }
    public void setGname(String gname){
        this.gname = gname;
    }
    public String getGname(){
        return this.gname;
    }
    public void setGroupno(String groupno){
        this.groupno = groupno;
    }
    public String getGroupno(){
        return this.groupno;
    }
    public void setDeptno(String deptno){
        this.deptno = deptno;
    }
    public String getDeptno(){
        return this.deptno;
    }
    public void setP_type(String p_type){
        this.p_type = p_type;
    }
    public String getP_type(){
        return this.p_type;
    }
    public void setV_type(String v_type){
        this.v_type = v_type;
    }
    public String getV_type(){
        return this.v_type;
    }
    public void setPrice(double price){
        this.price = price;
    }
    public double getPrice(){
        return this.price;
    }
    public void setItem_value(double item_value){
        this.item_value = item_value;
    }
    public double getItem_value(){
        return this.item_value;
    }
    public void setItemType(String itemType){
        this.itemType = itemType;
    }
    public String getItemType(){
        return this.itemType;
    }
    public void setX(String x){
        this.x = x;
    }
    public String getX(){
        return this.x;
    }
    public void setAmount(int amount){
        this.amount = amount;
    }
    public int getAmount(){
        return this.amount;
    }
    public void setSaletype(String saletype){
        this.saletype = saletype;
    }
    public String getSaletype(){
        return this.saletype;
    }
}
