/*
 * Groups the goods lists of a floor or nav: ordinary goods as NewMarketGoodsData, and presale and
 * points goods both as NewMarketPresaleGoodsDatas. The three lists are independent and null until
 * set, so an absent list and an empty one are distinct states.
 */
package com.bellaza.ole.supermarket.model;

import java.util.List;

public class NewMarketInfoDatas {

    private List<NewMarketGoodsData> goods;
    private List<NewMarketPresaleGoodsDatas> presaleGoods;
    private List<NewMarketPresaleGoodsDatas> integralGoods;

    public List<NewMarketPresaleGoodsDatas> getIntegralGoods() {
        return integralGoods;
    }

    public void setIntegralGoods(List<NewMarketPresaleGoodsDatas> integralGoods) {
        this.integralGoods = integralGoods;
    }

    public List<NewMarketGoodsData> getGoods() {
        return goods;
    }

    public void setGoods(List<NewMarketGoodsData> goods) {
        this.goods = goods;
    }

    public List<NewMarketPresaleGoodsDatas> getPresaleGoods() {
        return presaleGoods;
    }

    public void setPresaleGoods(List<NewMarketPresaleGoodsDatas> presaleGoods) {
        this.presaleGoods = presaleGoods;
    }
}
