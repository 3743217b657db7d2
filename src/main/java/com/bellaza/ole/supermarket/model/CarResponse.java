/*
 * Response bean extending OleBaseResponse. Its data splits the goods into separate
 * CityGoodsListBean lists (fast, city, country, point and invalid), next to the totals, an
 * over-weight flag with its remark, and per goods-type calculation entries. Every class here has
 * getters only, so its values are set from outside these methods.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.base.model.OleBaseResponse;

import java.io.Serializable;
import java.util.List;

public class CarResponse extends OleBaseResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Primitive fields read 0 or false when never set, so a missing count cannot be told from
         * a zero one.
         */
        private int total_count;
        private boolean over_weight;
        private String over_remark;
        private int select_point_amount;
        /**
         * Unlike the integer point amount, the selected amount is kept as a String.
         */
        private String select_amount;
        /**
         * List getters hand back the stored reference, which is null when the list was never set.
         */
        private List<CityGoodsListBean> fast_goods_list;
        private List<CarResponse.DataBean.CartgoodscalclistBean> cart_goods_calc_list;
        private List<CityGoodsListBean> city_goods_list;
        private List<CityGoodsListBean> country_goods_list;
        private List<CityGoodsListBean> point_goods_list;
        private List<CityGoodsListBean> invalid_goods_list;

        public int getTotal_count() {
            return total_count;
        }

        public boolean isOver_weight() {
            return over_weight;
        }

        public String getOver_remark() {
            return over_remark;
        }

        public int getSelect_point_amount() {
            return select_point_amount;
        }

        public String getSelect_amount() {
            return select_amount;
        }

        public List<CityGoodsListBean> getFast_goods_list() {
            return fast_goods_list;
        }

        public List<CarResponse.DataBean.CartgoodscalclistBean> getCart_goods_calc_list() {
            return cart_goods_calc_list;
        }

        public List<CityGoodsListBean> getCity_goods_list() {
            return city_goods_list;
        }

        public List<CityGoodsListBean> getCountry_goods_list() {
            return country_goods_list;
        }

        public List<CityGoodsListBean> getPoint_goods_list() {
            return point_goods_list;
        }

        public List<CityGoodsListBean> getInvalid_goods_list() {
            return invalid_goods_list;
        }

        public static class CartgoodscalclistBean implements Serializable {
            private String goods_type;
            /**
             * A boxed Boolean that can be null; unboxing it into a boolean without a check throws
             * a NullPointerException.
             */
            private Boolean fast_goods_over_weight;
            private String fast_goods_over_weight_remark;

            public String getGoods_type() {
                return goods_type;
            }

            public Boolean getFast_goods_over_weight() {
                return fast_goods_over_weight;
            }

            public String getFast_goods_over_weight_remark() {
                return fast_goods_over_weight_remark;
            }
        }
    }
}
