package com.bellaza.ole.base.net;

import com.bellaza.ole.shopping.model.CartResponseData;

import java.util.List;
import java.util.Map;

/**
 * The calls every service offers beyond IService: the Map and Object forms the older screens pass,
 * the login forms, and the convenience forms some screens call on ServiceManger.
 */
public interface BaseService {

    /** 释放服务持有的资源（页面销毁时调用） */
    void onDestory();

    /** 自动登录：token 取自本地保存的登录信息 */
    void autoLogIn(BaseRequestCallback requestCallback);

    /** 自动登录 */
    void autoLogIn(String token, BaseRequestCallback requestCallback);

    /** 退出登录 */
    void logOut(BaseRequestCallback requestCallback);

    void logOut(Map params, BaseRequestCallback requestCallback);

    void logIn(Map params, BaseRequestCallback requestCallback);

    void logInOther(Map params, BaseRequestCallback requestCallback);

    void mergeUserInfo(Map params, BaseRequestCallback requestCallback);

    void openLogin(Map params, BaseRequestCallback requestCallback);

    void quickLogin(Map params, BaseRequestCallback requestCallback);

    void checkCode(Object params, BaseRequestCallback requestCallback);

    void checkMemberByMobile(Map params, BaseRequestCallback requestCallback);

    void registerMember(Map params, BaseRequestCallback requestCallback);

    void fetchSmsCheckCode(Map params, BaseRequestCallback requestCallback);

    void sendPhoneValidateCode(Map params, BaseRequestCallback requestCallback);

    void bindTelephone(Map params, BaseRequestCallback requestCallback);

    void bindWechat(Map params, BaseRequestCallback requestCallback);

    void openMemberCard(Map params, BaseRequestCallback requestCallback);

    void updateProtocolState(Map params, BaseRequestCallback requestCallback);

    void cancelUser(Map params, BaseRequestCallback requestCallback);

    void submitUserInfo(Object params, BaseRequestCallback requestCallback);

    void editAddress(Object params, BaseRequestCallback requestCallback);

    /** 加入购物车（单个商品） */
    void addToCartBatch(String shareUserId, String productId, String skuId, String count, boolean buyNow,
                        BaseRequestCallback requestCallback);

    /** 批量加入购物车：each item holds productId, skuId, amount and buyNow */
    void addToCartBatch(List<Map<String, String>> items, BaseRequestCallback requestCallback);

    /** 首页广告弹窗 */
    void getAlertForIndex(String pageType, String alertType, BaseRequestCallback requestCallback);

    /** 售后详情 */
    void historyAfterSalesDetail(String id, String shopCode, String type, BaseRequestCallback requestCallback);

    /** 绑定推送 clientId */
    void bindPushCliendId(String clientId, BaseRequestCallback requestCallback);

    /** 好物列表 */
    void getGoodProductList(Map params, BaseRequestCallback requestCallback);

    /** 获取条形码链接：withShopCode 为 true 时带上当前门店 */
    void getBarcodeUrl(boolean withShopCode, String barCode, BaseRequestCallback requestCallback);

    /** 删除购物车商品：the items are sent under "items", as the Map form's callers put them */
    void removeCartItems(List<CartResponseData.BuyItems> items, BaseRequestCallback callback);

    /** 修改购物车商品数量：the items (with their number) are sent under "items" */
    void updateCartNum(List<CartResponseData.BuyItems> items, BaseRequestCallback callback);
}
