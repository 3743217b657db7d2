package com.bellaza.ole.base.net;

import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Contract for the app's network calls. T is the result type for every method whose callback is
 * declared BaseRequestCallback<T>. Methods taking a raw BaseRequestCallback are not bound to T,
 * and fetchData always uses BaseRequestCallback<String>, so callers of those cannot rely on T for
 * the result type. Every implementation must supply all of these methods as well as whatever
 * BaseService declares.
 */
public interface IService<T> extends BaseService {

    /**
     * 帮助中心  备注
     *
     * @param params
     * @param requestCallback
     */
    void RemarkList(Map params, BaseRequestCallback requestCallback);

    /**
     * 获取用户反馈历史记录
     *
     * @param requestCallback
     */
    void getUserRemark(BaseRequestCallback<T> requestCallback);

    /**
     * 莆田组合礼包主页
     *
     * @param comboId
     * @param requestCallback
     */
    void combo(String comboId, BaseRequestCallback<T> requestCallback);

    /**
     * 莆田预售组合礼包主页
     *
     * @param comboId
     * @param requestCallback
     */
    void getPreComboGift(String comboId, BaseRequestCallback<T> requestCallback);

    /**
     * 莆田组合礼包 展示请求配置
     *
     * @param requestCallback
     */
    void getComboConfig(BaseRequestCallback requestCallback);

    /**
     * 莆田组合礼包 组合礼包接口调用
     *
     * @param comboId
     * @param requestCallback
     */
    void getComboGift(String comboId, BaseRequestCallback<T> requestCallback);

    /**
     * 主页
     *
     * @param params
     * @param requestCallback
     */
    void getIndexPage(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取储值卡主页信息
     */
    void getCardInfo(BaseRequestCallback requestCallback);

    /**
     * 新用户弹窗
     */
    void getNewUserDialog(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 首页广告弹窗
     */
    void getAlertForIndex(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 查询储值卡信息
     */
    void getPayCard(Map params, BaseRequestCallback requestCallback);

    /**
     * 查询储值卡信息
     */
    void PayCard(Map params, BaseRequestCallback requestCallback);


    /**
     * 美食频道
     *
     * @param params
     * @param requestCallback
     */
    void appIndexPageV2(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * Companion to appIndexPageV2. Unlike appIndexPageV2, it takes a raw Map and a raw callback,
     * so neither the parameter types nor the result type are checked against T.
     */
    void appIndexPageV2Nav(Map params, BaseRequestCallback requestCallback);

        /**********************************************品类**********************************************************/

    /**
     * 获取主分类列表
     *
     * @param requestCallback
     */
    void getMainClassifyListData(BaseRequestCallback<T> requestCallback);

    /**
     * 获取所有的分类
     *
     * @param requestCallback
     */
    void getRegionTree(BaseRequestCallback<T> requestCallback);

    /**
     * 获取分类列表
     *
     * @param params
     * @param requestCallback
     */
    void getCategoryList(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 菜场（市集）分类列表
     *
     * @param params
     * @param requestCallback
     */
    void getMarketClassifyData(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 根据类别查询service协议信息
     *
     * @param params
     * @param requestCallback
     */
    void getServiceAgreement(Map<String, String> params, BaseRequestCallback<T> requestCallback);


    /**
     * 获取推荐商品信息
     *
     * @param goodsId
     * @param requestCallback
     */
    void getRecommedProduct(String goodsId, String sd, String iitemID, String orderByFlag, String status, BaseRequestCallback<T> requestCallback);


    /**
     * 根据条形码搜索商品
     *
     * @param params
     * @param requestCallback
     */
    void searchEleGoodDetails(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 商品分类详情页
     *
     * @param params
     * @param requestCallback
     */
    void getClassfiyDetil(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 查询多商户促销活动
     *
     * @param params
     * @param requestCallback
     */
    void getActivityVisualConfigs(String params, BaseRequestCallback<T> requestCallback);

    /**
     * 根据搜索条件查询多商户列表
     *
     * @param params
     * @param requestCallback
     */
    void searchMerchant(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取多商户商品列表数据
     *
     * @param params
     * @param requestCallback
     */
    void getMerchantGoodsSearch(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取品类聚合页分页查询
     *
     * @param params
     * @param requestCallback
     */
    void getOleMarketHome(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取品类聚合页分页查询(定金预售)
     *
     * @param params
     * @param requestCallback
     */

    void getOleMarketHomeDD(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取用户中心信息
     *
     * @param params
     * @param requestCallback
     */
    void getUserCenterInfo(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 优惠券详情页面分页查询
     *
     * @param params
     * @param requestCallback
     */
    void getUserCoupons(String params, BaseRequestCallback requestCallback);

    /**
     * 优惠券详情页面分页查询
     *
     * @param params
     * @param requestCallback
     */
    void getUserCouponsDetail(String params, BaseRequestCallback requestCallback);

    /**
     * 优惠券兑换详情页面分页查询
     *
     * @param params
     * @param requestCallback
     */
    void getNormalCoupon(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 领取优惠券
     *
     * @param params
     * @param requestCallback
     */
    void applyCoupon(HttpParams params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取门店信息及电话
     *
     * @param params
     * @param requestCallback
     */
    void getStoreInfo(String params, BaseRequestCallback<T> requestCallback);

    /**************************************************商品详情**********************************************************/

    /**
     * 获取商品基本信息
     *
     * @param goodsId
     * @param requestCallback
     */
    void getGoodsInfo(String goodsId, BaseRequestCallback requestCallback);

    /**
     * 获取商品基本信息
     *
     * @param goodsId
     * @param requestCallback
     */
    void getZzDetial(Map goodsId, BaseRequestCallback<T> requestCallback);

    /*增加无界面上报数据*/
    void getReportInput(Map reportParams, BaseRequestCallback<T> requestCallback);

    /*热卖会专区--商品详情*/
    void hwProductDetail(Map params, BaseRequestCallback requestCallback);

    /*催更新的接口*/
    void hotValue(Map params, BaseRequestCallback requestCallback);

    /*获取商品详情--预售商品(定金)*/
    void getPreProductDetails(Map params, BaseRequestCallback requestCallback);

    /*获取热门商品--预售商品(定金)*/
    void getPreSaleProductList(Map params, BaseRequestCallback<T> requestCallback);

    /*根据id获取预售商品*/
    void getPreSaleGoodsByIds(String ids, BaseRequestCallback<T> requestCallback);

    /*获取lbs商品列表*/
    void getPreInfo(String id, BaseRequestCallback<T> requestCallback);

    /*获取新的商品列表*/
    void getNewPreGoodsInfo(String id, BaseRequestCallback requestCallback);

    /*获取预售楼层信息*/
    void getNewPreFloorInfo(BaseRequestCallback requestCallback);


    /**
     * 获取商品基本信息（信享会）
     *
     * @param goodsId
     * @param requestCallback
     */
    void xnGoodsDetail(String goodsId, BaseRequestCallback requestCallback);


    /**
     * 收藏商品
     *
     * @param goodsId
     * @param isWebFav
     * @param requestCallback
     */
    void collect(String goodsId, boolean isWebFav, BaseRequestCallback<T> requestCallback);

    /**
     * 获取商品评论列表
     *
     * @param goodsId
     * @param requestCallback
     */
    void getCommentList(String goodsId, BaseRequestCallback requestCallback);

    /**
     * 获取商品热门评论
     *
     * @param goodsId
     * @param requestCallback
     */
    void getCommentHot(String goodsId, BaseRequestCallback requestCallback);

    /**
     * 获取资讯列表
     *
     * @param params
     * @param requestCallback
     */
    void getInfoList(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取资讯栏目
     *
     * @param params
     * @param requestCallback
     */
    void getInfoColumn(Map params, BaseRequestCallback requestCallback);

    /**
     * 全新的商品详情接口
     *
     * @param goodsId
     * @param requestCallback
     */
    void getNewFloorInfo(String goodsId, BaseRequestCallback requestCallback);

    /*new接口*/
    void getNewFloorInfoName(String goodsId, BaseRequestCallback requestCallback);

    /**
     * 获取地区列表
     *
     * @param goodsId
     * @param requestCallback
     */
    void getRegions(Map goodsId, BaseRequestCallback requestCallback);

    /**********************************************购物车**********************************************************/

    /**
     * 获取储值卡信息
     *
     * @param requestCallback
     */
    void getGiftCardList(Map params, BaseRequestCallback requestCallback);

    /**
     * 添加收货地址
     *
     * @param requestCallback
     */
    @Deprecated
    void addAddress(Object params, BaseRequestCallback requestCallback);

    /**
     * 删除收货地址
     *
     * @param params
     * @param requestCallback
     */
    @Deprecated
    void deleteAddress(Object params, BaseRequestCallback requestCallback);

    /**
     * 编辑收货地址
     *
     * @param params
     * @param requestCallback
     */
    @Deprecated
    void editAddress(Map<String, String> params, BaseRequestCallback requestCallback);

    /**
     * The request data comes as a single String, and addressId is passed separately. The
     * deprecated addAddress and editAddress above take Object and Map instead, so the two sets of
     * address calls are not interchangeable.
     */
    void createMemberAddress(String params, String addressId, BaseRequestCallback<T> requestCallback);

    /**
     * Takes only the address id, with no body. Compare deleteAddress, which takes an Object.
     */
    void deleteMemberAddress(String addressId, BaseRequestCallback<T> requestCallback);

    /**
     * 获取条形码链接
     */
    void getBarcodeUrl(String barcode, String merchantId, BaseRequestCallback<T> requestCallback);

    /**
     * 是否需要弹出储值卡
     *
     * @param requestCallback
     */
    void checkOpenCardState(String cardCode, BaseRequestCallback<T> requestCallback);

    /**
     * 获取商品预告详情
     *
     * @param params
     * @param requestCallback
     */
    void getInfo(String params, BaseRequestCallback<T> requestCallback);

    /**********************************************市集**********************************************************/

    /**
     * 市集主页
     *
     * @param requestCallback
     */
    void getMarketList(Map params, BaseRequestCallback requestCallback);

    /**
     * Takes typed Map<String, String> params but a raw callback, so the result is not bound to T,
     * while getMarketList above takes a raw Map.
     */
    void getMarketChoicenessData(Map<String, String> params, BaseRequestCallback requestCallback);

    /**
     * 获取商品列表
     *
     * @param params
     * @param callback
     */
    void getProductList(HttpParams params, BaseRequestCallback<T> callback);

    /*获取商品详情*/
    void getProductDetail(HttpParams params, String id, String shopId, BaseRequestCallback<T> callback);

    /*获取商家商户*/
    void getTitles(HttpParams params, BaseRequestCallback<T> callback);

    /*fetchData*/
    void fetchData(String id, Map params, BaseRequestCallback<String> callback);

    /*获取修改分类相关*/
    void displayCategory(HttpParams params, BaseRequestCallback<T> callback);

    /*获取申请活动*/
    void getApplyClassroom(HttpParams params, BaseRequestCallback<T> callback);

    /*新建标题分类*/
    void titleAdd(HttpParams params, BaseRequestCallback<T> callback);

    /*修改分类相关*/
    void merchantDisplayCategory(HttpParams params, BaseRequestCallback<T> callback);

    /*删除分类相关*/
    void titleDelete(HttpParams params, BaseRequestCallback<T> callback);

    /*更新分类相关*/
    void titleUpdate(HttpParams params, BaseRequestCallback<T> callback);

    /*分类条目详情*/
    void titleDetail(HttpParams params, BaseRequestCallback<T> callback);

    /*获取经验*/
    void getExperience(HttpParams params, BaseRequestCallback callback);

    /*活动预约--展示会议详情*/
    void getArticleGoods(HttpParams params, BaseRequestCallback callback);

    /**
     * HttpParams input with a typed callback, the same shape as getBuyProductsPoint below.
     */
    void getDocument(HttpParams params, BaseRequestCallback<T> callback);

    void getBuyProductsPoint(HttpParams params, BaseRequestCallback<T> callback);

    /********************************************购物车***********************************************/

    /**
     * 获取购物车列表
     */
    void getCart(BaseRequestCallback callback);

    /**
     * 删除指定购物车
     *
     * @param paramsObject
     * @param callback
     */
    void removeCartItems(Map paramsObject, BaseRequestCallback callback);

    /**
     * The only add call in this group that takes a Map. The per-row calls below identify the row
     * by a cartId String alone.
     */
    void addToCart(Map<String, String> params, BaseRequestCallback<T> callback);

    void cartInfo(BaseRequestCallback<T> callback);

    /**
     * cartSelect and cartUnSelect are a pair. The chosen state comes from which method is called,
     * not from an argument.
     */
    void cartSelect(String cartId, BaseRequestCallback<T> callback);

    void cartUnSelect(String cartId, BaseRequestCallback<T> callback);

    /**
     * The signature has no quantity argument. Only the cartId String is passed.
     */
    void cartChangeGoodsNumber(String cartId, BaseRequestCallback<T> callback);

    /**
     * Keyed by cartId alone, like the select pair above.
     */
    void cartRemoveGoods(String cartId, BaseRequestCallback<T> callback);

    /**
     * Unlike the select and unselect pairs, the target state is passed as isCheck. The scope is a
     * shopId, not a cartId.
     */
    void checkAll(String shopId, boolean isCheck, BaseRequestCallback<T> callback);

    /****************************************************搜索*****************************************************************/
    void getTrack(Map map, BaseRequestCallback<T> requestCallback);

    /**
     * saas逻辑查询商品列表
     *
     * @param map
     * @param requestCallback
     */
    void searchCategoryGoods(HttpParams map, BaseRequestCallback<T> requestCallback);

    /**
     * Typed callback. getHotSearch below takes the same raw Map with a raw callback.
     */
    void keywordSearch(Map map, BaseRequestCallback<T> requestCallback);

    void getHotSearch(Map map, BaseRequestCallback requestCallback);

    /**
     * 获取门店信息
     *
     * @param params          门店ID
     * @param requestCallback
     */
    void getShop(String params, String shopId, BaseRequestCallback requestCallback);

    /**
     * 更新购物车商品数量
     */
    void updateCartNum(Map paramsObject, BaseRequestCallback callback);

    /**
     * 秒杀商品时间段列表
     *
     * @param params
     * @param requestCallback
     */
    void getItemListByPieceTogether(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 秒杀购物车加成
     *
     * @param params
     * @param requestCallback
     */
    void getPieceTogetherAddCart(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 秒杀购物车加成
     *
     * @param params
     * @param requestCallback
     */
    void getPieceTogetherAmountRange(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 批量领优惠券
     *
     * @param params
     * @param requestCallback
     */
    void couponGift(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 取消领优惠券
     *
     * @param params
     * @param requestCallback
     */
    void couponCancelGift(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 更新会员领奖状态
     *
     * @param params
     * @param requestCallback
     */
    void updateGiftState(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 购物车优惠券
     *
     * @param params
     * @param requestCallback
     */
    void checkCouponList(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 购物车优惠券（新版）
     *
     * @param params
     * @param requestCallback
     */
    void checkCouponListV3(Map params, BaseRequestCallback requestCallback);


    /**
     * 购物车选中状态和总计
     *
     * @param params
     * @param requestCallback
     */
    void checkCartList(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 修改订单信息
     *
     * @param params
     * @param requestCallback
     */

    void updateDeliveryStore(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取pos机日结单详情
     *
     * @param params
     * @param requestCallback
     */
    void getAllDeliveryStore(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 货架自提码获取
     *
     * @param params
     * @param requestCallback
     */
    void getSelfDeliveryCode(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取门店码
     *
     * @param params
     * @param requestCallback
     */
    void getShopCode(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取多个自提单的提货二维码
     *
     * @param params
     * @param requestCallback
     */
    void getSelfDeliveryCodeList(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取外带小票
     *
     * @param params
     * @param requestCallback
     */
    void getPickUpCode(HttpParams params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取日结单详情
     *
     * @param params
     * @param requestCallback
     */
    void getAllDate(Map params, BaseRequestCallback requestCallback);

    /**
     * 获取日小票详情
     *
     * @param params
     * @param requestCallback
     */
    void getDynaCode(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 保存发邮箱
     *
     * @param params
     * @param requestCallback
     */
    void sendEmail(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 绑定邮箱
     *
     * @param params
     * @param requestCallback
     */
    void bindEmail(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 初始化定位
     *
     * @param params
     * @param requestCallback
     */
    void initLocation(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 设置定位
     *
     * @param params
     * @param requestCallback
     */
    void setLocation(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 扫码获取优惠券信息
     *
     * @param params
     * @param requestCallback
     */
    void getCouponDynamicCode(String params, BaseRequestCallback requestCallback);

    /**
     * 获取所有配送日期
     *
     * @param params
     * @param requestCallback
     */
    void getAllDeliveryDate(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取所有配送日期（新版）
     *
     * @param params
     * @param requestCallback
     */
    void getAllDeliveryDateV3(Map params, BaseRequestCallback requestCallback);

    /**
     * 选择城市
     *
     * @param params
     * @param requestCallback
     */
    void selectCity(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取旗舰也分支列表
     *
     * @param params
     * @param requestCallback
     */
    void getShopList(Map params, BaseRequestCallback requestCallback);

    /**
     * 获取所有城市列表
     *
     * @param params
     * @param requestCallback
     */
    void getAllCityList(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**************************************************定金预售***********************************************/

    /**
     * 获取广告配置
     *
     * @param params
     * @param requestCallback
     */
    void getAdConfig(Map<String, String> params, BaseRequestCallback<T> requestCallback);


    /**
     * 收藏资讯
     *
     * @param params
     * @param requestCallback
     */
    void addInformationFavorite(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 加入现货购物车
     *
     * @param goodsId
     * @param requestCallback
     */
    void preAddGoods(String goodsId, BaseRequestCallback<T> requestCallback);

    /**
     * 加入现货购物车 或者 选择
     *
     * @param goodsId
     * @param requestCallback
     */
    void newAddGoods(String goodsId, BaseRequestCallback<T> requestCallback);

    /**
     * 加入现货购物车 或者 选择
     *
     * @param goodsId
     * @param requestCallback
     */
    void newAddGoodsBatch(String goodsId, BaseRequestCallback<T> requestCallback);

    /**
     * 购物车选择行
     *
     * @param goodsId
     * @param requestCallback
     */
    void checkItem(String goodsId, boolean isSelect, String element, BaseRequestCallback<T> requestCallback);

    /**
     * 删除资讯收藏夹
     *
     * @param params
     * @param requestCallback
     */
    void deleteInformationFavoriteFolder(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 删除商品收藏夹
     *
     * @param params
     * @param requestCallback
     */
    void deleteGoodsFavoriteFolder(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 点击收藏商品
     *
     * @param params
     * @param requestCallback
     */
    void addGoodsFavorite(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 收藏商品列表
     *
     * @param params
     * @param requestCallback
     */
    void getFavoriteGoodsList(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 收藏商品文件夹列表
     *
     * @param params
     * @param requestCallback
     */
    void getFavoriteInformationFolderList(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 收藏文章夹列表
     *
     * @param params
     * @param requestCallback
     */
    void getCollectionGoodsFolderList(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 收藏文章夹列表
     *
     * @param params
     * @param requestCallback
     */
    void getCollectionFolderList(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 获得商品收藏的文章
     *
     * @param params
     * @param requestCallback
     */
    void getFavoriteInformationList(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 首页菜单
     *
     * @param params
     * @param requestCallback
     */
    void getHomeMenu(Map params, BaseRequestCallback requestCallback);

    /**
     * 定金预售提交
     *
     * @param params
     * @param requestCallback
     */
    void newCreatOrder(String params, BaseRequestCallback<T> requestCallback);

    /**
     * Same shape as newCreatOrder above: the whole request is one String, and the callback is
     * typed.
     */
    void creatPreOrder(String params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取支付类型
     *
     * @param params
     * @param requestCallback
     */
    void getPayType(String params, BaseRequestCallback requestCallback);

    /**
     * 激活HRT
     *
     * @param params
     * @param requestCallback
     */
    void activeHRT(Map params, BaseRequestCallback requestCallback);

    /**
     * 获取最优会员价 - 预售商品
     *
     * @param requestCallback
     */
    void preCartCheckInfo(BaseRequestCallback<T> requestCallback);

    /**
     * 定金预售购物车确认下单
     *
     * @param params
     * @param requestCallback
     */
    void calculateOrderForm(Map params, BaseRequestCallback requestCallback);

    /**
     * 获取定金预售购物车信息
     *
     * @param requestCallback
     */
    void preCartInfo(BaseRequestCallback<T> requestCallback);

    /**
     * 定金预售购物车选中行
     *
     * @param cartId
     * @param requestCallback
     */
    void preCartSelect(String cartId, BaseRequestCallback<T> requestCallback);

    /**
     * 定金预售购物车取消选中行
     *
     * @param cartId
     * @param requestCallback
     */
    void preCartUnSelect(String cartId, BaseRequestCallback<T> requestCallback);

    /**
     * 定金预售购物车全选
     *
     * @param shopId
     * @param requestCallback
     */
    void preCartSelectAll(String shopId, BaseRequestCallback<T> requestCallback);

    /**
     * 定金预售购物车取消全选
     *
     * @param shopId
     * @param requestCallback
     */
    void preCartUnSelectAll(String shopId, BaseRequestCallback<T> requestCallback);

    /**
     * 定金预售购物车修改商品数量
     *
     * @param carId
     * @param requestCallback
     */
    void preCartChangeGoodsNumber(String carId, BaseRequestCallback<T> requestCallback);

    /**
     * 定金预售购物车删除商品
     *
     * @param cartId
     * @param requestCallback
     */
    void preCartRemoveGoods(String cartId, BaseRequestCallback<T> requestCallback);


    /**
     * 加入定金预售购物车
     *
     * @param goodsId
     * @param requestCallback
     */
    void addGoods(String goodsId, BaseRequestCallback<T> requestCallback);

    /**
     * 立即购买（放入选中状态）
     *
     * @param goodsId
     * @param requestCallback
     */
    void preBuyNow(String goodsId, BaseRequestCallback<T> requestCallback);

    /**
     * 定金预售订单确认
     *
     * @param params
     * @param requestCallback
     */
    void newOrderConfirm(Map params, BaseRequestCallback requestCallback);

    /**
     * 获取所有心愿单
     *
     * @param params
     * @param requestCallback
     */
    void getAllWishList(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 保存心愿单
     *
     * @param params
     * @param requestCallback
     */
    void addWishList(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取购物车推荐详情
     *
     * @param params
     * @param requestCallback
     */
    void getCartRecommendProducts(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 删除心愿单商品
     *
     * @param params
     * @param requestCallback
     */
    void deleteWishProduct(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 收藏心愿单商品
     *
     * @param params
     * @param requestCallback
     */
    void addProductToWishList(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 心愿单商品移入心愿单
     *
     * @param params
     * @param requestCallback
     */
    void getCartProductsForWish(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取用户心愿单
     *
     * @param params
     * @param requestCallback
     */
    void getWishList(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 删除用户心愿单
     *
     * @param params
     * @param requestCallback
     */
    void deleteWishList(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 商品移入用户心愿单
     *
     * @param params
     * @param requestCallback
     */
    void moveProductToWishList(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 心愿单商品详情
     *
     * @param params
     * @param requestCallback
     */
    void wishDetail(Map<String, String> params, BaseRequestCallback<T> requestCallback);


    /**
     * 获取预售订单列表
     *
     * @param params
     * @param requestCallback
     */
    void getOrderList(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取预售订单详情
     *
     * @param params
     * @param requestCallback
     */
    void getOrderInfo(Map params, BaseRequestCallback requestCallback);

    /**
     * 获取试用列表
     *
     * @param params
     * @param requestCallback
     */
    void getTrialList(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取预付卡信息
     *
     * @param requestCallback
     */
    void getPrepayCardInfo(Map params, BaseRequestCallback requestCallback);

    /**
     * 获取新的支付签名
     *
     * @param requestCallback
     */
    void getPaySign(Map params, BaseRequestCallback requestCallback);

    /**
     * 获取新的支付订单
     *
     * @param requestCallback
     */
    void getOrderInfoStatus(String params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取新的支付订单(单商品订单)
     *
     * @param requestCallback
     */
    void getPreOrderInfoStatus(String orderId, String itemId, BaseRequestCallback requestCallback);

    /**
     * 新的添加报告
     *
     * @param params
     * @param requestCallback
     */
    void addTrialReport(Map params, BaseRequestCallback requestCallback);

    /**
     * 新的编辑试用报告
     *
     * @param params
     * @param requestCallback
     */
    void getDetailTrialReport(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取热点种草标题
     *
     * @param params
     * @param requestCallback
     */
    void getHwList(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * HttpParams with a raw callback, so the result is not bound to T.
     */
    void getTopLife(HttpParams params, BaseRequestCallback requestCallback);

    /**
     * 获取文章评论信息
     *
     * @param params
     * @param requestCallback
     */
    void getArticleCommentInfo(Map params, BaseRequestCallback requestCallback);

    /**
     * 推荐获取门店列表
     *
     * @param params
     * @param requestCallback
     */
    void recommendStore(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 返回商品的最上层
     *
     * @param goodId
     * @param shopId
     * @param sku
     * @param areaId
     * @param city
     * @param districtId
     * @param areaTypeId
     * @param extra
     * @param type
     * @param requestCallback
     */
    void getProductTop(String goodId, String shopId, String sku, String areaId, String city, String districtId, String areaTypeId, String extra, String type, BaseRequestCallback requestCallback);

    /**
     * 返回商品的基本描述信息
     *
     * @param goodId
     * @param shopId
     * @param sku
     * @param areaId
     * @param city
     * @param districtId
     * @param areaTypeId
     * @param extra
     * @param requestCallback
     */
    void getProductInfo(String goodId, String shopId, String sku, String areaId, String city, String districtId, String areaTypeId, String extra, boolean isImport, BaseRequestCallback requestCallback);

    /**
     * Keyed by goodId and shopId. getServicePromise and getLike below take the goodId only.
     */
    void getProductIndexes(String goodId, String shopId, BaseRequestCallback<T> requestCallback);

    void getServicePromise(String goodId, BaseRequestCallback<T> requestCallback);

    void getLike(String goodId, BaseRequestCallback<T> requestCallback);

    /**
     * 新增jssdk跳转路由
     *
     * @param params
     * @param requestCallback
     */
    void getAppScanLinkTo(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 美食频道分类
     */
    void getGoodsArticleList(Map params, BaseRequestCallback requestCallback);

    /**
     * Same raw Map and raw callback shape as getGoodsArticleList above.
     */
    void getNewsInfoList(Map params, BaseRequestCallback requestCallback);

    /**
     * Overloads articleDetail. This form has three parameters and the Map form below has two, so
     * calls resolve by argument count alone, even when null is passed. This form also uses a raw
     * callback.
     */
    void articleDetail(String url, String params, BaseRequestCallback requestCallback);

    /**
     * Map overload of articleDetail, with a callback typed T.
     */
    void articleDetail(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * page and size are primitive ints, so they cannot be null. No bounds on them are set here.
     */
    void getContentComment(String contentId, int page, int size, BaseRequestCallback<T> requestCallback);

    /**
     * The comment is submitted as one String. Compare getContentComment above, which takes
     * separate paging ints.
     */
    void sendContentComment(String params, BaseRequestCallback<T> requestCallback);

    /**
     * One method for both directions: isThumb picks the state. This differs from the select and
     * unselect method pairs used elsewhere.
     */
    void thumbRecord(String contentId, boolean isThumb, BaseRequestCallback<T> requestCallback);

    /**
     * 搜索优惠券列表
     *
     * @param params
     * @param requestCallback
     */
    void searchCounpsList(String params, BaseRequestCallback<T> requestCallback);

    /**
     * 营销会员获取用户信息
     *
     * @param params
     * @param requestCallback
     */
    void getUserInfoAddress(Object params, BaseRequestCallback requestCallback);

    /**
     * 获取用户信息
     *
     * @param params
     * @param requestCallback
     */
    void getUserInfo(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 评价列表
     *
     * @param params
     * @param requestCallback
     */

    void appraiseList(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 评价列表
     *
     * @param params
     * @param requestCallback
     */
    void getEvaluList(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * Same Map<String, String> shape as getEvaluList and appraiseList above, all with typed
     * callbacks.
     */
    void getEvalutionListData(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 营销会员营销会员-条形码
     *
     * @param params
     * @param requestCallback
     */
    void getRefList(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 营销会员注册-查询省
     *
     * @param requestCallback
     */
    void fetchRegisterProvinceList(BaseRequestCallback<T> requestCallback);

    /**
     * 获取朋友进来数量
     *
     * @param params
     * @param requestCallback
     */
    void getInvitationInfo(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取朋友列表
     *
     * @param params
     * @param requestCallback
     */
    void getInvitationRecord(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 城市验证
     *
     * @param params
     * @param requestCallback
     */
    void checkLocation(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 查询所有城市
     *
     * @param requestCallback
     */
    void getNewAllCityList(BaseRequestCallback<T> requestCallback);

    /**********************************************退换订单一期**********************************************************/

    /**
     * 订单列表
     *
     * @param requestCallback
     */
    void getOrderNewFrom(Map params, BaseRequestCallback requestCallback);

    /**
     * 退货原因列表
     *
     * @param requestCallback
     */
    void getOrderFrom(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取可退货数量
     *
     * @param params
     * @param requestCallback
     */
    void getRefundOrderList(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取可退货数量
     *
     * @param params
     * @param requestCallback
     */
    void returnsForRefund(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 申请退货
     *
     * @param params
     * @param requestCallback
     */
    void wlForRefund(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 申请退款
     *
     * @param params
     * @param requestCallback
     */
    void applyRefund(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取退货详情
     *
     * @param requestCallback
     */
    void getRefundOrderDetails(String params, BaseRequestCallback<T> requestCallback);

    /**
     * 添加评论
     *
     * @param (评论类型 1一般评论 3评论同期 4积分评论 5 专家评论 (非必要条件))
     * @param requestCallback
     */
    void orderAppraiseAdd(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * 添加评论
     *
     * @param (评论类型 1一般评论 3评论同期 4积分评论 5 专家评论 (非必要条件))
     * @param requestCallback
     */
    void productAppraiseAdd(Map params, BaseRequestCallback<T> requestCallback);

    /**********************************************储值卡**********************************************************/

    /**
     * 立即购买
     *
     * @param params
     * @param requestCallback
     */
    void buyNow(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * Raw callback. payOpenOrder below takes the same String input but a typed callback.
     */
    void openMemberCard(String params, BaseRequestCallback requestCallback);

    void payOpenOrder(String params, BaseRequestCallback<T> requestCallback);

    /**********************************************新导购**********************************************************/
    void getPreToken(HttpParams params, BaseRequestCallback<T> requestCallback);

    /**
     * Takes a String plus a categoryId, with a raw callback. getYsGoodsNewSeach below takes only
     * the String.
     */
    void getYsNewSeach(String params, String categoryId, BaseRequestCallback requestCallback);

    void getYsGoodsNewSeach(String params, BaseRequestCallback requestCallback);

    /*搜索商品*/
    void getNewSeach(String keyWord, String categoryId, String brandID, String type, String sort,
                     int page, int size, String priceRange, String iitemID, String clsid, String goodTypeSave, BaseRequestCallback<T> requestCallback);

    /*搜索商品*/
    void getGoodsSeach(String keyWord, String categoryId, String brandID, String type, String sort,
                       int page, int size, String priceRange, String iitemID, String clsid, String goodTypeSave, BaseRequestCallback<T> requestCallback);

    /*分类搜索商品*/
    void getCategorySeach(String keyWord, String categoryId, String brandID, String type, String sort,
                          int page, int size, String priceRange, String iitemID, String clsid, BaseRequestCallback<T> requestCallback);

    /*积分商品搜索*/
    void getPointSeach(String keyWord, String categoryId, String brandID, String type, String sort,
                       int page, int size, String priceRange, String iitemID, String clsid, String goodTypeSave, int pointMin, int pointMax, boolean isExchange, BaseRequestCallback<T> requestCallback);

    /**
     * 积分详情
     *
     * @param params
     * @param requestCallback
     */
    void getMemberPointDetail(String params, BaseRequestCallback<T> requestCallback);

    /**
     * Raw Map with a typed callback. excuteRewardPointTask below takes a typed Map<String,
     * String>.
     */
    void queryIntegrationDetails(Map params, BaseRequestCallback<T> requestCallback);

    void excuteRewardPointTask(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 购物商品入驻商 - 导购
     *
     * @param params
     * @param requestCallback
     */
    void enterShop(String params, BaseRequestCallback<T> requestCallback);

    /**
     * 有赞商城登录wap
     *
     * @param params
     * @param requestCallback
     */
    void autoLogIn(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * The login data comes as one String. logOut below uses the same input but a raw callback.
     */
    void logIn(String params, BaseRequestCallback<T> requestCallback);

    void logOut(String params, BaseRequestCallback requestCallback);

    /**
     * findPassword, resetPwd and smsResetPwd all take a raw Map and a raw callback, so none of
     * their results are bound to T.
     */
    void findPassword(Map params, BaseRequestCallback requestCallback);

    void resetPwd(Map params, BaseRequestCallback requestCallback);

    void smsResetPwd(Map params, BaseRequestCallback requestCallback);

    /**
     * 试用用户列表
     *
     * @param params
     * @param requestCallback
     */
    void getTryUserListData(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 试用数据
     *
     * @param params
     * @param requestCallback
     */
    void getTryuseData(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 鲜到家详情
     *
     * @param params
     * @param requestCallback
     */
    void getStoreHomeData(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 确是否需要弹窗信息
     *
     * @param requestCallback
     */
    void getProCheckChangeState(BaseRequestCallback<T> requestCallback);

    /**
     * 查询储值卡余额
     *
     * @param storeVaccountId
     * @param requestCallback
     */
    void getQueryBalance(String storeVaccountId, BaseRequestCallback<T> requestCallback);

    /**
     * 查询鲜到家商户信息
     *
     * @param merchantId
     * @param requestCallback
     */
    void getMerchantShopConfigInfo(String merchantId, String shopId, BaseRequestCallback<T> requestCallback);

    /**
     * 营销中心和个人中心改版
     *
     * @param requestCallback
     */
    void getMemberCenterVisual(BaseRequestCallback<T> requestCallback);

    /**
     * No input parameters. getUpdate below takes a String and a raw callback.
     */
    void getConfig(BaseRequestCallback<T> requestCallback);

    void getUpdate(String params, BaseRequestCallback requestCallback);

    /**
     * 试用商品详情
     *
     * @param requestCallback
     */
    void getTryOutProductDetails(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /*申请试用*/
    void applyForTrial(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /*试用详情*/
    void getTryOutDetails(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /*获取最新的支付方式*/
    void getPayMethodList(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /*会员签到*/
    void memberSignIn(String params, BaseRequestCallback<T> requestCallback);

    /**
     * No input parameters. Compare memberSignIn above, which takes a String.
     */
    void getMemberSign(BaseRequestCallback<T> requestCallback);

    /*获取默认地址*/
    void getUserAddress(BaseRequestCallback<T> requestCallback);

    /**
     * 消息中心
     *
     * @param params
     * @param requestCallback
     */
    void messageCenter(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 消息详情
     *
     * @param params
     * @param requestCallback
     */
    void getMessageDetail(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 读消息（往）
     *
     * @param params
     * @param requestCallback
     */
    void messageNotifyRead(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 取消到货提醒
     *
     * @param params
     * @param requestCallback
     */
    void cancelNotify(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 到货提醒
     *
     * @param params
     * @param requestCallback
     */
    void notifyMe(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 消息列表
     *
     * @param params
     * @param requestCallback
     */
    void getMessageList(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 批量购物车加成
     *
     * @param params
     * @param requestCallback
     */
    void cartAddBatch(Map params, BaseRequestCallback requestCallback);

    /*批量加入购物车*/
    void addToCartBatch(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 有赞商城绑定微信
     *
     * @param params
     * @param requestCallback
     */
    void bindWechat(String params, BaseRequestCallback<T> requestCallback);

    /**
     * 绑定手机号
     *
     * @param params
     * @param requestCallback
     */
    void bindTelephone(String params, BaseRequestCallback<T> requestCallback);

    /**
     * 微信登录。
     *
     * @param params
     * @param requestCallback
     */
    void wechatLogin(String params, BaseRequestCallback<T> requestCallback);

    /**
     * 新版 提交订单
     *
     * @param params
     * @param requestCallback
     */
    void creatOrder(String params, BaseRequestCallback<T> requestCallback);

    /**
     * orderCheckOut and orderCheckOutCheck have the same signature. Swapping one for the other
     * still compiles.
     */
    void orderCheckOut(String params, BaseRequestCallback<T> requestCallback);

    void orderCheckOutCheck(String params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取所有notice信息
     *
     * @param params
     * @param requestCallback
     */
    void getNoticeList(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取指定notice信息
     *
     * @param params
     * @param requestCallback
     */
    void getNotices(String params, BaseRequestCallback<T> requestCallback);

    /**
     * 获取指定商品的XN Token
     *
     * @param params
     * @param requestCallback
     */
    void getXnToken(String params, BaseRequestCallback<T> requestCallback);

    /**
     * 创建指定商品的XN Token
     *
     * @param params
     * @param requestCallback
     */
    void createXnToken(String params, BaseRequestCallback<T> requestCallback);

    /**
     * 发送验证码
     *
     * @param params
     * @param requestCallback
     */
    void sendPhoneValidateCode(String params, BaseRequestCallback<T> requestCallback);

    /**
     * 快捷登录
     *
     * @param params
     * @param requestCallback
     */
    void quickLogin(String params, BaseRequestCallback<T> requestCallback);

    /*注销用户*/
    void cancelUser(String params, BaseRequestCallback<T> requestCallback);

    /**********************************************退货**********************************************************/
    /*查询退货单*/
    void historyOrderAfterSales(Map params, BaseRequestCallback requestCallback);
    /*退换货*/
    void historyAfterSalesDetail(String params, BaseRequestCallback requestCallback);
    /*历史订单详情*/
    void historyOrderDetail(String params, BaseRequestCallback requestCallback);
    /*历史订单列表*/
    void historyOrderIndexes(Map params, BaseRequestCallback requestCallback);
    /*获取售后详情*/
    void newAfterSalesDetail(String params, String params1, String goodId, BaseRequestCallback requestCallback);

    /***************************************** oms接口****************************************************/
    /*获取物流信息*/
    void getLogisticsInfo(Map params, BaseRequestCallback<T> requestCallback);
    /*取消订单*/
    void cancelOrder(Map<String, String> params, BaseRequestCallback<T> requestCallback);
    /*确认订单*/
    void orderConfirm(Map params, BaseRequestCallback requestCallback);
    /*取消订单*/
    void orderCancellation(String orderId, String reason, BaseRequestCallback requestCallback);
    /*再次购买*/
    void orderRepurchase(String orderId, BaseRequestCallback requestCallback);
    /*订单详情*/
    void orderDetail(String orderId, BaseRequestCallback requestCallback);
    /*订单列表*/
    void orderIndexes(Map params, BaseRequestCallback requestCallback);
    /*售后订单*/
    void orderAfterSales(Map params, BaseRequestCallback requestCallback);
    /*订单提货码*/
    void orderPickupCodes(String orderId, BaseRequestCallback requestCallback);
    /*订单评价*/
    void orderComment(String params, BaseRequestCallback<T> requestCallback);
    /*退货详情*/
    void getReturnOrderDetails(String params, BaseRequestCallback<T> requestCallback);
    /*活动店铺*/
    void getActivityShopList(HttpParams params, BaseRequestCallback requestCallback);
    /*时间段*/
    void getActivityTimeList(HttpParams params, BaseRequestCallback requestCallback);
    /**
     * Same HttpParams and raw callback shape as getActivityShopList and getActivityTimeList.
     * getActivityShopByShop below has the same signature too.
     */
    void getActivityShopByTime(HttpParams params, BaseRequestCallback requestCallback);
    void getActivityShopByShop(HttpParams params, BaseRequestCallback requestCallback);

    /*便民服务接口*/
    void getPagesSupermarket(String params, BaseRequestCallback<T> requestCallback);
    /**
     * Ten positional arguments, six of them Strings. Reordering any of the Strings still compiles.
     * The order also differs from getPointSeach, where page and size come after sort and the point
     * bounds come near the end. min and max are ints, and this signature places no constraint on
     * their relation.
     */
    void getPonitGoods(String keyWord,int page,int size,String type,String sortType,String pricString, String shopId, int min, int max, boolean isSearch,
                       BaseRequestCallback<T> requestCallback);

    /**
     * The whole request is one String, with a typed callback.
     */
    void memberPrintedCouponTypes(String params, BaseRequestCallback<T> requestCallback);

    /**
     * page and size are primitive ints after customerId. No bounds are set here.
     */
    void voucherList(String customerId, int page, int size, BaseRequestCallback<T> requestCallback);

    /**
     * Raw Map with a typed callback.
     */
    void getGoodsChoose(Map param, BaseRequestCallback<T> requestCallback);

    /**
     * Neither this call nor getPointPayDynamicCode below takes any input.
     */
    void getPointPayDynamicCodeSwitch(BaseRequestCallback<T> requestCallback);
    void getPointPayDynamicCode(BaseRequestCallback<T> requestCallback);
    /**
     * Six positional Strings. Any reordering compiles, so every call site must follow this exact
     * order.
     */
    void checkOut(String deliveryType, String orderDate, String couponList, String deliverTime, String type, String storeId, BaseRequestCallback<T> requestCallback);
    /**
     * selectlCartGoods and unSelectlCartGoods are a pair keyed by notifyId, not by a cartId. The
     * state comes from which method is called.
     */
    void selectlCartGoods(String notifyId, BaseRequestCallback<T> requestCallback);
    void unSelectlCartGoods(String notifyId, BaseRequestCallback<T> requestCallback);
    /**
     * No input, and a raw callback, so the result is not bound to T.
     */
    void getSkin(BaseRequestCallback requestCallback);
    void getStoreListByLocationData(Map<String, String> params, BaseRequestCallback<T> requestCallback);
    void getMerchantRegion(Map<String, String> params, BaseRequestCallback<T> requestCallback);
    /**
     * HttpParams with a typed callback. The buyNow above takes a Map<String, String>, so the two
     * are not interchangeable.
     */
    void buyNows(HttpParams params, BaseRequestCallback<T> requestCallback);
    /**
     * Neither this call nor getSearchSupermarket below takes any input.
     */
    void getPointSearchSupermarket(BaseRequestCallback<T> requestCallback);
    void getSearchSupermarket(BaseRequestCallback<T> requestCallback);
    /**
     * Two positional Strings. Swapping carShopId and carType compiles.
     */
    void getCartCount(String carShopId, String carType, BaseRequestCallback<T> requestCallback);
    void getCollectClassroom(HttpParams params, BaseRequestCallback<T> requestCallback);
    /**
     * Takes a single keywords String.
     */
    void getSearchActivity(String keywords, BaseRequestCallback<T> requestCallback);
    void giveOMRewardInfo(Map<String, String> params, BaseRequestCallback<T> requestCallback);
    /**
     * Keyed by addId alone.
     */
    void getAddressAround(String addId, BaseRequestCallback<T> requestCallback);
    /*专柜更新*/
    void getStoreAndTime(String type, BaseRequestCallback<T> requestCallback);
    /*卡包重构*/
    void getCardByCode(Map<String, String> params, BaseRequestCallback<T> requestCallback);
    /**
     * activityApply, activityApplyCheck and activityApplyPage take only an activityId.
     */
    void activityApply(String activityId, BaseRequestCallback<T> requestCallback);
    void activityApplyCheck(String activityId, BaseRequestCallback<T> requestCallback);
    /**
     * Needs both ids, with applyId first. Both are Strings, so swapping them compiles.
     */
    void activityApplyCancel(String applyId, String activityId, BaseRequestCallback<T> requestCallback);
    void activityApplyPage(String activityId, BaseRequestCallback<T> requestCallback);
    /*信息收藏列表获取*/
    void getFavorInfoList(Map<String, String> params, BaseRequestCallback<T> requestCallback);
    /*删除信息*/
    void deleteFavor(Map<String, String> params, BaseRequestCallback<T> requestCallback);
    /*批量删除收藏商品*/
    void batchDeleteFavorGoods(Map<String, String> params, BaseRequestCallback<T> requestCallback);
    /*取消商品收藏*/
    void removeGoodsCollection(Map<String, String> params, BaseRequestCallback<T> requestCallback);
    /**
     * unBindMember and unBindThird use typed callbacks. bindMemberInfo and bindPushClientId use
     * raw ones, so their results are not bound to T.
     */
    void unBindMember(Map params, BaseRequestCallback<T> requestCallback);
    void bindMemberInfo(Map params, BaseRequestCallback requestCallback);
    void unBindThird(Map params, BaseRequestCallback<T> requestCallback);
    void bindPushClientId(Map params, BaseRequestCallback requestCallback);
    /**
     * The only call in this group that takes a typed Map<String, String>.
     */
    void bindIdCard(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * Takes only a type String.
     */
    void updateProtocolState(String type, BaseRequestCallback<T> requestCallback);
    /*积分 - 储值卡支付后订单积分*/
    void integralPay(Map<String, String> params, BaseRequestCallback<T> requestCallback);
    /*会员-换绑-修改手机号*/
    void bindPhone(Map req, BaseRequestCallback<T> requestCallback);
    /**
     * Takes one String. getMemberEquities and getMemberPoint below also take a single String,
     * named code.
     */
    void submitUserInfo(String req, BaseRequestCallback<T> requestCallback);
    void getMemberEquities(String code, BaseRequestCallback<T> requestCallback);
    void getMemberPoint(String code, BaseRequestCallback<T> requestCallback);

    /**
     * Typed Map<String, String> input with a typed callback, like addNotify below.
     */
    void getEDMData(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    void addNotify(Map<String, String> params, BaseRequestCallback<T> requestCallback);

    /**
     * method is a free String. Nothing in the signature limits its values.
     */
    void flutterService(Map<String, String> params, String method, BaseRequestCallback<T> requestCallback);

    /**
     * Same signature as getQueryBalance above. Swapping one for the other compiles.
     */
    void getPreQueryBalance(String storeVaccountId, BaseRequestCallback<T> requestCallback);

    /**
     * 获取数字版式（小票）列表
     **/
    void getInvoices(HttpParams searchCouponParams, BaseRequestCallback<T> callback);

    /**
     * 开发票申请
     **/
    void invoiceApply(HttpParams params, BaseRequestCallback<T> callback);

    /**
     * 查询可开发票订单
     **/
    void orderQuery(HttpParams params, BaseRequestCallback<T> callback);

    /**
     * 查看发票详情
     **/
    void getInvoiceInfo(String id, BaseRequestCallback<T> callback);

    /**
     * Same input as getInvoiceInfo above, but with a raw callback. The two differ in result
     * typing.
     */
    void invoiceInfo(String id, BaseRequestCallback callback);

    /**
     * 电子发票发送邮件
     **/
    void invoiceSendEmail(HttpParams params, BaseRequestCallback<T> callback);

    /**
     * 电子发票查询
     **/
    void invoiceQuery(HttpParams params, BaseRequestCallback<T> callback);

    /**
     * Typed Map<String, String> with a typed callback.
     */
    void getCouponList(Map<String, String> params, BaseRequestCallback<T> callback);

    /**
     * HttpParams input. addToCart above takes a Map, so the two are not interchangeable.
     */
    void addCar(HttpParams params, BaseRequestCallback<T> callback);

    /**
     * changelCarNumber, cartSelectAll, cartUnSelectAll and removeCartGoods are all keyed by a
     * cartId String. Here the select-all pair takes a cartId, unlike checkAll and
     * preCartSelectAll, which take a shopId.
     */
    void changelCarNumber(String cartId, BaseRequestCallback<T> callback);
    void cartSelectAll(String cartId, BaseRequestCallback<T> callback);
    void cartUnSelectAll(String cartId, BaseRequestCallback<T> callback);
    /**
     * Five positional Strings, with the quantity passed as a String named number. Any reordering
     * compiles.
     */
    void getCar(String carId,String shopId,String carGoodId, String number, String type, BaseRequestCallback<T> callback);
    void removeCartGoods(String cartId, BaseRequestCallback<T> callback);
    /**
     * The order list and order detail calls below both take a typed Map<String, String>.
     */
    void getCrvOrderList(Map<String, String> map, BaseRequestCallback<T> callback);
    void getCrvOrderDetail(Map<String, String> map, BaseRequestCallback<T> callback);
    /**
     * Keyed by goodId alone.
     */
    void getNewPointHome(String goodId, BaseRequestCallback<T> callback);
    /**
     * Takes only the order id.
     */
    void cancelCrvOrder(String id, BaseRequestCallback<T> callback);
    /**
     * 会员俱乐部视频
     */
    void getMemberClubVideo(String videoId, HttpParams searchCouponParams, BaseRequestCallback<T> callback);


    /**
     * Two positional Strings with a raw callback.
     */
    void getCity(String agentid, String parentId, BaseRequestCallback requestCallback);

    /**
     * HttpParams input. The detail call below takes only reveiwId.
     */
    void getMemberActivityReview(HttpParams params, BaseRequestCallback<T> requestCallback);

    void getMemberActivityReviewDetail(String reveiwId, BaseRequestCallback<T> requestCallback);

    /**
     * The after-sale request comes as one String. applyCrvPreSaleAfterSale and applyOleAfterSale
     * below have the same signature.
     */
    void applyAfterSale(String params, BaseRequestCallback<T> requestCallback);

    /**
     * Typed Map<String, String> input.
     */
    void cancelApply(Map<String, String> map, BaseRequestCallback<T> requestCallback);

    void applyCrvPreSaleAfterSale(String params, BaseRequestCallback<T> requestCallback);
    void applyOleAfterSale(String params, BaseRequestCallback<T> requestCallback);
    void getCrvPreSaleOrderDetail(Map<String, String> map, BaseRequestCallback<T> requestCallback);
    void getCrvPreSaleOrderList(Map<String, String> map, BaseRequestCallback<T> requestCallback);
    /**
     * No input parameters.
     */
    void getCrvPreSaleList(BaseRequestCallback<T> requestCallback);

    /**
     * Takes a single id String.
     */
    void applyCounps(String id, BaseRequestCallback<T> requestCallback);

    void cancelCrvPreSaleOrder(String preOrderId, BaseRequestCallback<T> requestCallback);

    /**
     * Takes only preOrderId. No comment content is passed in this signature.
     */
    void crvPreSaleOrderComment(String preOrderId, BaseRequestCallback<T> requestCallback);

    void getMemberClubReview(String orderId, BaseRequestCallback<T> requestCallback);

    /**
     * zanEvalu and zanTrialReport take a typed Map. zanComment below takes an Object with a raw
     * callback.
     */
    void zanEvalu(Map<String, String> map, BaseRequestCallback<T> requestCallback);

    void zanTrialReport(Map<String, String> map, BaseRequestCallback<T> requestCallback);

    void zanComment(Object map, BaseRequestCallback requestCallback);

    /**
     * Takes only afterSaleOrderId. cancelAfterSales below takes an orderId plus HttpParams.
     */
    void cancelAfterSale(String afterSaleOrderId, BaseRequestCallback<T> requestCallback);

    void getProductDetails(Map<String, String> map, BaseRequestCallback<T> requestCallback);

    void getAfterSaleOrderDetail(String orderId, BaseRequestCallback<T> requestCallback);

    /**
     * getAfterSaleGoods, getOleAfterSaleGoods, getOleAfterSaleAmount and getAfterSaleAmount all
     * take a single orderId String. Swapping any two compiles.
     */
    void getAfterSaleGoods(String orderId, BaseRequestCallback<T> requestCallback);

    void getOleAfterSaleGoods(String orderId, BaseRequestCallback<T> requestCallback);

    void getOleAfterSaleAmount(String orderId, BaseRequestCallback<T> requestCallback);

    void getAfterSaleAmount(String orderId, BaseRequestCallback<T> requestCallback);

    /**
     * Raw Map with a typed callback.
     */
    void getAfterSalerList(Map params, BaseRequestCallback<T> requestCallback);

    /**
     * Takes only an orderId. crvPreSaleSendBack and sendBack below take a Map instead.
     */
    void oleAfterSaleSendBack(String orderId, BaseRequestCallback<T> requestCallback);
    void crvPreSaleSendBack(Map<String, String> map, BaseRequestCallback<T> requestCallback);
    void sendBack(Map<String, String> map, BaseRequestCallback<T> requestCallback);

    /**
     * Takes a list of files plus a type String. uploadImage below takes only the list and uses a
     * raw callback.
     */
    void oleFilesUpload(List<File> file, String type, BaseRequestCallback<T> requestCallback);

    void uploadImage(List<File> file, BaseRequestCallback requestCallback);

    /**
     * Raw callback, so the result is not bound to T.
     */
    void cancelAfterSales(String orderId, HttpParams sMap, BaseRequestCallback requestCallback);
    void getAfterSaleOrderForLogisticsPage(Map<String, String> params, BaseRequestCallback<T> requestCallback);
    /**
     * List of files with a typed callback, and no type argument.
     */
    void uploadPicToCrv(List<File> file, BaseRequestCallback<T> requestCallback);
    void getTrialReport(Map<String, String> map, BaseRequestCallback<T> requestCallback);
    void getTrialRePortListData(Map<String, String> map, BaseRequestCallback<T> requestCallback);
    /**
     * isIndex comes after the callback. In every other method here the callback is the last
     * parameter.
     */
    void getTrialReportGoodsList(Map params, BaseRequestCallback<T> requestCallback, boolean isIndex);
    /**
     * Keyed by goodsId alone.
     */
    void getNewHome(String goodsId, BaseRequestCallback<T> callback);
    /**
     * Despite the name goodsIds, the argument is a Map<String, String>.
     */
    void getSearchProduct(Map<String, String> goodsIds, BaseRequestCallback<T> requestCallback);
    void getHotGoods(Map params, BaseRequestCallback<T> requestCallback);
    void getGoodProductListData(Map<String, String> map, BaseRequestCallback<T> requestCallback);
    void getMemberClassroomList(HttpParams params, BaseRequestCallback<T> requestCallback);
    /**
     * Takes only classId. getMemberClassVideoDetail below takes classId and then videoId.
     */
    void getMemberClassroomActivityDetail(String classId, BaseRequestCallback<T> requestCallback);
    /**
     * videoId comes first, then HttpParams. getMemberClubVideo above uses the same order.
     */
    void getMemberClubComment(String videoId, HttpParams params, BaseRequestCallback<T> requestCallback);
    void getMemberClubList(HttpParams params, BaseRequestCallback<T> requestCallback);
    void getMemberClassVideos(HttpParams params, BaseRequestCallback<T> requestCallback);
    void getMemberClassVideoDetail(String classId, String videoId, BaseRequestCallback<T> requestCallback);
    void getProductSaleActivity(Map<String, String> map, BaseRequestCallback<T> requestCallback);
    void getQuickBuyListData(Map<String, String> map, BaseRequestCallback<T> requestCallback);

    /**
     * Raw Map with a typed callback.
     */
    void checkItemsBeforeAddOrder(Map params, BaseRequestCallback<T> requestCallback);

    void getCrvAfterSalesOrderList(Map<String, String> map, BaseRequestCallback<T> requestCallback);

    /**
     * afterSaleOrderId comes first, then orderId. Both are Strings, so swapping them compiles.
     */
    void getCrvAfterSalesOrderDetail(String afterSaleOrderId, String orderId, BaseRequestCallback<T> requestCallback);

    /**
     * type is a primitive int, so it cannot be null. Its allowed values are not set here.
     */
    void getCrvAfterSalesReason(int type, BaseRequestCallback<T> requestCallback);

    void getCrvPreSaleAfterSalesOrderList(Map<String, String> map, BaseRequestCallback<T> requestCallback);

    /**
     * Order is afterSaleOrderId, then orderId, then type, the same order as
     * cancelCrvPreSaleAfterSale below.
     */
    void getCrvPreSaleAfterSalesOrderDetail(String afterSaleOrderId, String orderId, int type, BaseRequestCallback<T> requestCallback);

    void getCrvPreSaleAfterSalesReason(int type, BaseRequestCallback<T> requestCallback);

    /**
     * The orderId comes before the int type.
     */
    void getCrvPreSaleAfterSaleGoods(String orderId, int type, BaseRequestCallback<T> requestCallback);

    /**
     * Takes only afterSaleOrderId.
     */
    void getCrvPreSaleAfterSaleAmount(String afterSaleOrderId, BaseRequestCallback<T> requestCallback);

    void cancelCrvPreSaleAfterSale(String afterSaleOrderId, String orderId, int type, BaseRequestCallback<T> requestCallback);

    /**
     * Despite the name, this takes an afterSaleOrderId.
     */
    void getOleAfterSalesReason(String afterSaleOrderId, BaseRequestCallback<T> requestCallback);

    /**
     * The callback parameter here is named req.
     */
    void getActivityCityList(String code, BaseRequestCallback<T> req);

    /**
     * The list and detail calls both take a typed Map<String, String>.
     */
    void getMerchantListData(Map<String, String> map, BaseRequestCallback<T> requestCallback);
    void getMerchantDetailData(Map<String, String> map, BaseRequestCallback<T> requestCallback);
}
