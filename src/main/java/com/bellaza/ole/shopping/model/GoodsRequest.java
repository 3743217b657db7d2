/*
 * Carries a delivery type, a self-pick state and a list of GoodsBean entries; each field has one
 * getter and one setter that pass the value through unchanged.
 */
package com.bellaza.ole.shopping.model;

import java.util.List;

public class GoodsRequest {

    private String delivery_type;
    private String self_pick_state;
    /**
     * The list is stored by reference, so later changes to the caller's list show through the
     * getter; it stays null until set.
     */
    private List<GoodsBean> checkout_goods_params;

    public String getSelf_pick_state() {
        return self_pick_state;
    }

    public void setSelf_pick_state(String self_pick_state) {
        this.self_pick_state = self_pick_state;
    }

    public List<GoodsBean> getCheckout_goods_params() {
        return checkout_goods_params;
    }

    public void setCheckout_goods_params(List<GoodsBean> checkout_goods_params) {
        this.checkout_goods_params = checkout_goods_params;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }
}
