/*
 * Holds one presale or points-exchange product and serves both the presaleGoods and integralGoods
 * lists of NewMarketInfoDatas. Identifiers, names and prices are strings, alongside an int goods
 * type, an image list, a check flag and an optional NewProductInfoData. Several values appear
 * twice under different fields with no code tying them together: spuCode and spu_code, goodsName
 * and name, goodsPic and images. Whoever fills an entry must set the variant its reader uses.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.shopping.model.NewProductInfoData;

import java.util.List;

//预售商品数据
public class NewMarketPresaleGoodsDatas {

    private String goodsName;
    private String goodsPic;
    private String id;
    private String shopId;
    private String goodsId;
    /**
     * Price kept as a string; parse it before any arithmetic.
     */
    private String  activityPrice;
    private String presaleMode;//预售模式

    //组装数据
    private boolean check;
    private String spuCode;
    /**
     * Null until set; only its own accessor pair reads or writes it.
     */
    private NewProductInfoData productInfo;

    /**
     * Defaults to 0 when unset, which the note maps to an ordinary product, so presale entries
     * need setGoodsType(1) called explicitly.
     */
    private int goodsType;//商品类型   普通 0  预售  1

    private String spu_code;

    private List<String> images;
    private String name;

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getSpu_code() {
        return spu_code;
    }

    public void setSpu_code(String spu_code) {
        this.spu_code = spu_code;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public NewProductInfoData getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(NewProductInfoData productInfo) {
        this.productInfo = productInfo;
    }

    /**
     * isCheck and getCheck both return the same check field, and setCheck is its only writer.
     */
    public boolean isCheck() {
        return check;
        }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setActivityPrice(String activityPrice){
      this.activityPrice = activityPrice;
  }
  public String getActivityPrice(){
      return activityPrice;
  }

  public void setPresaleMode(String presaleMode){
      this.presaleMode = presaleMode;
  }
  public String getPresaleMode(){
      return presaleMode;
  }

  public void setSpuCode(String spuCode){
      this.spuCode = spuCode;
  }
  public String getSpuCode(){
      return spuCode;
  }

  public void setGoodsPic(String goodsPic){
      this.goodsPic = goodsPic;
  }
  public String getGoodsPic(){
      return goodsPic;
  }

  public void setId(String id){
      this.id = id;
  }
  public String getId(){
      return id;
  }

  public void setShopId(String shopId){
      this.shopId = shopId;
  }
  public String getShopId(){
      return shopId;
  }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean getCheck() {
        return check;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

}
