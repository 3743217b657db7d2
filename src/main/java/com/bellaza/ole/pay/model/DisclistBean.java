/*
 * Holds one discount line tied to a goods id. It carries a price, an item value, an amount, a
 * discount type, a value, a sheet number and a message, as plain fields with no logic.
 */
package com.bellaza.ole.pay.model;

public class DisclistBean {

    /**
     * seq is numeric and seqid is a separate string; neither is derived from the other.
     */
    private int seq;
    private String seqid;
    private String goodsid;
    /**
     * Money fields are doubles, so sums can pick up binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;
    private double item_value;
    private int amount;
    private String disc_type;
    private double value;
    private String sheetno;
    private String msg;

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
    public void setGoodsid(String goodsid){
        this.goodsid = goodsid;
    }
    public String getGoodsid(){
        return this.goodsid;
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
    public void setAmount(int amount){
        this.amount = amount;
    }
    public int getAmount(){
        return this.amount;
    }
    public void setDisc_type(String disc_type){
        this.disc_type = disc_type;
    }
    public String getDisc_type(){
        return this.disc_type;
    }
    public void setValue(double value){
        this.value = value;
    }
    public double getValue(){
        return this.value;
    }
    public void setSheetno(String sheetno){
        this.sheetno = sheetno;
    }
    public String getSheetno(){
        return this.sheetno;
    }
    public void setMsg(String msg){
        this.msg = msg;
    }
    public String getMsg(){
        return this.msg;
    }
}
