/*
 * Plain data holder for a cart response. Goods are split into five separate lists that share one
 * item type, next to per-group weight calculation entries. It also holds selected and total
 * counts, weights, volumes, point amounts and money amounts, plus an over-weight flag with its
 * remark. Every accessor only reads or writes its own field.
 */
package com.bellaza.ole.supermarket.model;

import java.util.List;

/**
 * No method computes anything: totals are never derived from the lists, so each count and amount
 * stays whatever its setter last stored.
 */
public class CarResponseData {
    /**
     * Five goods lists use CityGoodsListBean as their element type, so one item model serves every
     * group; each is an independent reference that stays null until set.
     */
    private List<CityGoodsListBean> city_goods_list;
    /**
     * Volumes and money amounts are Strings, while counts, weights and point amounts are ints, so
     * callers must parse the String values before doing arithmetic with them.
     */
    private String total_volume;
    private int select_count;
    private String shop_code;
    private int total_count;
    /**
     * Each select_ field and its total_ counterpart hold the chosen subset and the whole cart side
     * by side; nothing here checks that a select value stays within its total.
     */
    private int select_point_amount;

    private List<CityGoodsListBean> fast_goods_list;

    private int total_point_amount;
    private String select_amount;

    /**
     * total_weight and select_weight are ints here, whereas CartGoodsCalcListBean keeps its
     * select_weight as a String.
     */
    private int total_weight;

    private String operation_time;
    private String total_amount;

    private List<CityGoodsListBean> country_goods_list;
    private List<CityGoodsListBean> invalid_goods_list;
    private int select_weight;
    private String select_volume;
    private List<CityGoodsListBean> point_goods_list;
    /**
     * These per-group entries carry their own selected weight and over-weight flags, apart from
     * the cart-wide over_weight below.
     */
    private List<CartGoodsCalcListBean> cart_goods_calc_list;
    private String over_remark;
    /**
     * over_weight is a primitive boolean, so it reads false until set; over_remark is stored
     * separately, and no link between the two is enforced.
     */
    private boolean over_weight;

    /**
     * Returns the stored list reference itself, so changes a caller makes to it are visible
     * through this object too.
     */
    public List<CartGoodsCalcListBean> getCart_goods_calc_list() {
        return cart_goods_calc_list;
    }

    public void setCart_goods_calc_list(List<CartGoodsCalcListBean> cart_goods_calc_list) {
        this.cart_goods_calc_list = cart_goods_calc_list;
    }

    public String getOver_remark() {
        return over_remark;
    }

    public void setOver_remark(String over_remark) {
        this.over_remark = over_remark;
    }

    public boolean isOver_weight() {
        return over_weight;
    }

    public void setOver_weight(boolean over_weight) {
        this.over_weight = over_weight;
    }

    public List<CityGoodsListBean> getPoint_goods_list() {
        return point_goods_list;
    }

    public void setPoint_goods_list(List<CityGoodsListBean> point_goods_list) {
        this.point_goods_list = point_goods_list;
    }

    /**
     * The parameter name differs from the field, but it is assigned straight to city_goods_list.
     */
    public void setCity_goods_list(List<CityGoodsListBean> cityGoodsListBeans) {
        this.city_goods_list = cityGoodsListBeans;
    }

    /**
     * Returns null if setCity_goods_list was never called, so callers need a null check before
     * iterating.
     */
    public List<CityGoodsListBean> getCity_goods_list() {
        return city_goods_list;
    }

    public void setTotal_volume(String total_volume) {
        this.total_volume = total_volume;
    }

    public String getTotal_volume() {
        return total_volume;
    }

    public void setSelect_count(int select_count) {
        this.select_count = select_count;
    }

    public int getSelect_count() {
        return select_count;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setSelect_point_amount(int select_point_amount) {
        this.select_point_amount = select_point_amount;
    }

    public int getSelect_point_amount() {
        return select_point_amount;
    }

    public void setFast_goods_list(List<CityGoodsListBean> fast_goods_list) {
        this.fast_goods_list = fast_goods_list;
    }

    public List<CityGoodsListBean> getFast_goods_list() {
        return fast_goods_list;
    }

    public void setTotal_point_amount(int total_point_amount) {
        this.total_point_amount = total_point_amount;
    }

    public int getTotal_point_amount() {
        return total_point_amount;
    }

    public void setSelect_amount(String select_amount) {
        this.select_amount = select_amount;
    }

    public String getSelect_amount() {
        return select_amount;
    }

    public void setTotal_weight(int total_weight) {
        this.total_weight = total_weight;
    }

    public int getTotal_weight() {
        return total_weight;
    }

    public void setOperation_time(String operation_time) {
        this.operation_time = operation_time;
    }

    public String getOperation_time() {
        return operation_time;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    /**
     * Amounts come back as the exact String stored, with no formatting or numeric validation
     * applied.
     */
    public String getTotal_amount() {
        return total_amount;
    }

    public void setCountry_goods_list(List<CityGoodsListBean> country_goods_list) {
        this.country_goods_list = country_goods_list;
    }

    public List<CityGoodsListBean> getCountry_goods_list() {
        return country_goods_list;
    }

    public void setInvalid_goods_list(List<CityGoodsListBean> invalid_goods_list) {
        this.invalid_goods_list = invalid_goods_list;
    }

    /**
     * The invalid list is kept apart from the other groups; nothing here moves items between
     * lists.
     */
    public List<CityGoodsListBean> getInvalid_goods_list() {
        return invalid_goods_list;
    }

    public void setSelect_weight(int select_weight) {
        this.select_weight = select_weight;
    }

    public int getSelect_weight() {
        return select_weight;
    }

    public void setSelect_volume(String select_volume) {
        this.select_volume = select_volume;
    }

    /**
     * Like total_volume, the selected volume is stored as a String and returned unchanged.
     */
    public String getSelect_volume() {
        return select_volume;
    }

}
