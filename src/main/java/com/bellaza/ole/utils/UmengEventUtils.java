/*
 * Records user actions as analytics events: each public static method either builds a string-keyed
 * parameter map and hands it, with a fixed event id, to OleUmengService.onEventObject, or calls
 * OleUmengService.onEvent with the id alone when the event has no parameters. Every call takes its
 * context from BaseApplication.getInstance() at the moment it runs, so nothing is cached and the
 * methods share no state and may be called in any order. Most boolean and int arguments are turned
 * into strings with +"", but a few methods put boxed Boolean, Integer or Float values, so the
 * values are not all strings. Event ids and keys are literal strings whose exact spelling and case
 * decide what is recorded.
 */
package com.bellaza.ole.utils;

import com.bellaza.ole.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义事件
 */
public class UmengEventUtils {


    /**
     * 获取验证码
     *
     * @param serviceType 请求服务类型
     * @param getType     请求来源类型
     */
    public static void getCode(
            String serviceType,
            String getType
    ) {
        // The capacity argument is only a sizing hint: HashMap(2) starts with a table of 2 and a
        // resize threshold of 1 (2 × 0.75, truncated), so the second put grows the table to 4
        // once, and both entries are kept either way.
        Map<String, Object> params = new HashMap<>(2);
        // A null argument is stored as a null value, because HashMap accepts null values; this
        // method applies no check or default.
        params.put("service_type", serviceType);
        params.put("get_type", getType);
        // The id "GetCode" and the two keys are exactly what is sent, so renaming either one
        // changes the recorded event rather than updating an existing one.
        OleUmengService.onEventObject(BaseApplication.getInstance(), "GetCode", params);
    }

    /**
     * 获取结果
     *
     * @param isSuccess  是否成功
     * @param failReason 失败原因
     */
    public static void getCodeResult(
            boolean isSuccess,
            String failReason
    ) {
        // Capacity 4 gives a threshold of 3, so the two entries fit without any resize.
        Map<String, Object> params = new HashMap<>(4);
        // Concatenating with "" turns the boolean into the String "true" or "false", so the value
        // goes out as text and not as a Boolean object.
        params.put("is_success", isSuccess + "");
        // failReason is stored unchanged; when a call reports success, whatever the caller passes
        // here, including null or "", is still put under this key.
        params.put("fail_reason", failReason);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "GetCodeResult", params);
    }

    /**
     * 注册结果
     *
     * @param registerMethod 注册方式
     * @param account        注册账号
     * @param isSuccess      是否成功
     * @param failReason     失败原因
     */
    public static void registerResult(
            String registerMethod,
            String account,
            boolean isSuccess,
            String failReason
    ) {
        // Four entries in HashMap(4) reach its threshold of 3, so the fourth put grows the table
        // once from 4 to 8; no entry is lost.
        Map<String, Object> params = new HashMap<>(4);
        params.put("register_method", registerMethod);
        // The account string is put exactly as the caller passes it; this method neither trims nor
        // checks it.
        params.put("account", account);
        // The same "true"/"false" text conversion as in getCodeResult, under the same is_success
        // key, so results from both events use one value format.
        params.put("is_success", isSuccess + "");
        params.put("fail_reason", failReason);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "RegisterResult", params);
    }

    /**
     * 登录按钮点击
     */
    public static void loginButtonClick() {
        // onEvent sends only an id with no map, for clicks that carry no detail beyond the fact
        // that they happened.
        OleUmengService.onEvent(BaseApplication.getInstance(), "LoginButtonClick");
    }

    /**
     * 登录结果
     *
     * @param account      账户名
     * @param loginMethod  登录方式
     * @param isQuickLogin 是否手机号快捷登录
     * @param isSuccess    是否登录成功
     * @param failReason   失败原因
     */
    public static void loginResult(
            String account,
            String loginMethod,
            boolean isQuickLogin,
            boolean isSuccess,
            String failReason
    ) {
        // HashMap(5) rounds up to a table of 8 with a threshold of 6, so all five entries fit
        // without a resize.
        Map<String, Object> params = new HashMap<>(5);
        params.put("account", account);
        params.put("login_method", loginMethod);
        // Both flags become text: a quick login that fails is sent as is_quick_login "true" and
        // is_success "false".
        params.put("is_quick_login", isQuickLogin + "");
        params.put("is_success", isSuccess + "");
        params.put("fail_reason", failReason);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "LoginResult", params);
    }

    /**
     * 忘记密码按钮点击
     */
    public static void loginForgotPassword() {
        // The id mixes lowercase, an underscore and capitals, unlike "LoginButtonClick" above; it
        // is sent exactly as written.
        OleUmengService.onEvent(BaseApplication.getInstance(), "login_ForgotPassword");
    }

    /**
     * 分享按钮点击
     *
     * @param commodityId    商品ID
     * @param commodityName  商品名称
     * @param commodityPrice 商品价格
     */
    public static void shareClick(
            String commodityId,
            String commodityName,
            String commodityPrice
    ) {
        // HashMap(3) rounds up to a table of 4 with a threshold of 3, which holds the three
        // commodity entries without a resize.
        Map<String, Object> params = new HashMap<>(3);
        params.put("commodity_id", commodityId);
        params.put("commodity_name", commodityName);
        // The price is a String here, so the caller's formatting (for example "99.00" or "99") is
        // sent as is; activitiesSaleButton, groupBuyingButton, buyingButton and collect instead
        // take a float and store a boxed Float under the same key.
        params.put("commodity_price", commodityPrice);

        OleUmengService.onEventObject(BaseApplication.getInstance(), "ShareClick", params);
    }

    /**
     * 分享方式
     *
     * @param commodityId    商品ID
     * @param commodityName  商品名称
     * @param commodityPrice 商品价格
     * @param shareType      分享类型
     */
    public static void shareMethod(
            String commodityId,
            String commodityName,
            String commodityPrice,
            String shareType
    ) {
        Map<String, Object> params = new HashMap<>(4);
        // The three commodity keys match shareClick and shareResult, so events from one share flow
        // carry the same identifying values under the same names.
        params.put("commodity_id", commodityId);
        params.put("commodity_name", commodityName);
        params.put("commodity_price", commodityPrice);
        // share_type is free text chosen by the caller; nothing here restricts it to a fixed set.
        params.put("share_type", shareType);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "ShareMethod", params);
    }

    /**
     * 分享结果
     *
     * @param commodityId   商品ID
     * @param commodityName 商品名称
     * @param commodityPrice 商品价格
     * @param shareType     分享类型
     * @param isSuccess     是否分享成功
     * @param failReason    失败原因
     */
    public static void shareResult(
            String commodityId,
            String commodityName,
            String commodityPrice,
            String shareType,
            boolean isSuccess,
            String failReason
    ) {
        // HashMap(6) rounds up to a table of 8 with a threshold of 6, so the six entries fit
        // without a resize.
        Map<String, Object> params = new HashMap<>(6);
        params.put("commodity_id", commodityId);
        params.put("commodity_name", commodityName);
        params.put("commodity_price", commodityPrice);
        params.put("share_type", shareType);
        // The success flag becomes "true" or "false"; fail_reason is still put when the share
        // succeeds, holding whatever the caller passed.
        params.put("is_success", isSuccess + "");
        params.put("fail_reason", failReason);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "ShareResult", params);
    }

    /**
     * 首页导航按钮
     * @param pageName 模块页名得称
     * */
    public static void appHomepageButton(String pageName){
        // HashMap(1) gives a table of 1 with a threshold of 0, so even this single put grows the
        // map to a table of 2 before it returns.
        Map<String, Object> params = new HashMap<>(1);
        params.put("page_name", pageName);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "APP_homepage_button", params);
    }

    /**
     * 城市选择按钮
     * @param entrance 页面入口
     * @param cityName 选择得城市名
     * @param type  自动定位
     * */
    public static void appLocation(String entrance,String cityName,String type){
        // All three values are passed through as Strings; the type value described as automatic
        // positioning is still whatever text the caller supplies.
        Map<String, Object> params = new HashMap<>(3);
        params.put("entrance", entrance);
        params.put("city_name", cityName);
        params.put("type", type);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "APP_location", params);
    }

    /**
     *扫码是否成功
     * @param isSucceed 是否成功
     * @param entrance  页面入口
     * @param type       类型
     * @param scanName  扫码结果
     * **/
    public static void scanCode(boolean isSucceed,String entrance,String type,String scanName){
        Map<String, Object> params = new HashMap<>(4);
        // The key is the literal "Succed" with a capital S, which is a different key from the
        // lowercase "succed" used by walletBarBode and walletQRcode; its value is the text form of
        // the boolean.
        params.put("Succed", isSucceed+"");
        params.put("entrance", entrance);
        params.put("type", type);
        // "Scan_name" starts with a capital letter while "entrance" and "type" do not; keys are
        // matched exactly, so this case must be kept.
        params.put("Scan_name", scanName);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "Scan_code", params);
    }
    /**
     * 推荐楼层
     *@param pageName 页面名称
     * @param style 样式名称
     * @param articleName 文章文称
     * @param url 链接
     * **/
    public static void recommendFloor(String pageName,String style ,String articleName,String url){
        // The url is stored raw, with no encoding or length limit applied here.
        Map<String, Object> params = new HashMap<>(4);
        params.put("page_name", pageName);
        params.put("style", style);
        params.put("article_name", articleName);
        params.put("url", url);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "Recommend_floor", params);
    }
    /**
     * 试用品楼层
     *@param pageName 页面名称
     * @param style 样式名称
     * @param commodityName 商品得名称
     * @param commodityId 商品得ID
     * **/
    public static void trialProductsFloor(String pageName,String style ,String commodityName,String commodityId){
        // The trial, flash sale, presale, seckill and salegift floor methods all build this same
        // four-key map and differ only in their event id.
        Map<String, Object> params = new HashMap<>(4);
        params.put("page_name", pageName);
        params.put("style", style);
        // These floor events use the capitalised keys "Commodity_name" and "Commodity_id", while
        // commodityFloor and groupBuyingFloor use lowercase "commodity_name" and "commodity_id";
        // the two spellings count as separate parameters.
        params.put("Commodity_name", commodityName);
        params.put("Commodity_id", commodityId);
        // Only this event id tells trial-product records apart from the other floors that share
        // the key layout.
        OleUmengService.onEventObject(BaseApplication.getInstance(), "Trialproducts_floor", params);
    }
    /**
     * 限时抢购楼层
     *@param pageName 页面名称
     * @param style 样式名称
     * @param commodityName 商品得名称
     * @param commodityId 商品得ID
     * **/
    public static void flashSaleFloor(String pageName,String style ,String commodityName,String commodityId){
        Map<String, Object> params = new HashMap<>(4);
        params.put("page_name", pageName);
        params.put("style", style);
        params.put("Commodity_name", commodityName);
        params.put("Commodity_id", commodityId);
        // Flash-sale floor clicks differ from presale and seckill ones only through this id.
        OleUmengService.onEventObject(BaseApplication.getInstance(), "Flashsale_floor", params);
    }
    /**
     * 预售楼层
     *@param pageName 页面名称
     * @param style 样式名称
     * @param commodityName 商品得名称
     * @param commodityId 商品得ID
     * **/
    public static void preSaleFloor(String pageName,String style ,String commodityName,String commodityId){
        Map<String, Object> params = new HashMap<>(4);
        params.put("page_name", pageName);
        params.put("style", style);
        params.put("Commodity_name", commodityName);
        params.put("Commodity_id", commodityId);
        // The presale floor uses the same capitalised commodity keys as the flash sale and seckill
        // floors.
        OleUmengService.onEventObject(BaseApplication.getInstance(), "Presale_floor", params);
    }

    /**
     * 提醒我按钮
     *@param pageName 页面名称
     * @param condition 提醒条件
     * @param commodityName 商品得名称
     * @param commodityId 商品得ID
     * @param type 类型
     * **/
    public static void remindButton(String pageName,String condition ,String commodityName,String commodityId,String type){
        // Five entries in HashMap(5), which has a table of 8 and a threshold of 6, need no resize.
        Map<String, Object> params = new HashMap<>(5);
        params.put("page_name", pageName);
        params.put("condition", condition);
        // The same capitalised commodity keys as the floor events, so a reminder can be matched to
        // a floor click by Commodity_id.
        params.put("Commodity_name", commodityName);
        params.put("Commodity_id", commodityId);
        // type is free text; this method gives it no fixed set of values and no default.
        params.put("type", type);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "remind_button", params);
    }

    /**
     * 秒杀楼层
     *@param pageName 页面名称
     * @param style 样式名称
     * @param commodityName 商品得名称
     * @param commodityId 商品得ID
     * **/
    public static void seckillFloor(String pageName,String style ,String commodityName,String commodityId){
        Map<String, Object> params = new HashMap<>(4);
        params.put("page_name", pageName);
        params.put("style", style);
        params.put("Commodity_name", commodityName);
        params.put("Commodity_id", commodityId);
        // The seckill floor id; the map built above is the same four-key layout as the other floor
        // events.
        OleUmengService.onEventObject(BaseApplication.getInstance(), "Seckill_floor", params);
    }
    /**
     * 赠品楼层
     *@param pageName 页面名称
     * @param style 样式名称
     * @param commodityName 商品得名称
     * @param commodityId 商品得ID
     * **/
    public static void salegiftFloor(String pageName,String style ,String commodityName,String commodityId){
        Map<String, Object> params = new HashMap<>(4);
        params.put("page_name", pageName);
        params.put("style", style);
        params.put("Commodity_name", commodityName);
        params.put("Commodity_id", commodityId);
        // The salegift floor reports the same page, style and capitalised commodity keys as the
        // other floors.
        OleUmengService.onEventObject(BaseApplication.getInstance(), "Salegift_floor", params);
    }
    /**
     * 体验师品楼层
     *@param pageName 页面名称
     * @param activitiesName 活动名称
     * @param url 链接
     * **/
    public static void experienceOfficerFloor(String pageName,String activitiesName ,String url){
        // experienceOfficerFloor and storeActivitiesFloor build identical three-key maps, so only
        // the event id separates their records.
        Map<String, Object> params = new HashMap<>(3);
        params.put("page_name", pageName);
        params.put("activities_name", activitiesName);
        params.put("url", url);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "ExperienceOfficer_floor", params);
    }
    /**
     * 门店活动楼层
     *@param pageName 页面名称
     * @param  activitiesName 活动名称
     * @param url 链接
     * **/
    public static void storeActivitiesFloor(String pageName,String activitiesName ,String url){
        Map<String, Object> params = new HashMap<>(3);
        params.put("page_name", pageName);
        params.put("activities_name", activitiesName);
        params.put("url", url);
        // The url is stored raw, as in recommendFloor.
        OleUmengService.onEventObject(BaseApplication.getInstance(), "Storeactivities_floor", params);
    }

    /**
     * 搜索按钮点击
     *@param keyWord 关键词
     * @param isHistoryWordUsed 是否使用近期搜索词
     * @param isRecommendWordUsed 是否使用推荐词
     * **/
    public static void searchButtonClick(String keyWord,boolean isHistoryWordUsed,boolean isRecommendWordUsed){
        // Both flags go out as "true"/"false" text; a search typed by hand that uses neither
        // suggestion sends "false" for both.
        Map<String, Object> params = new HashMap<>(3);
        params.put("key_word", keyWord);
        params.put("is_history_word_used", isHistoryWordUsed+"");
        params.put("is_recommend_word_used", isRecommendWordUsed+"");
        OleUmengService.onEventObject(BaseApplication.getInstance(), "SearchButtonClick", params);
    }
    /**
     * 搜索请求
     *@param keyWord 关键词
     * @param resultNumber 搜索结果数量
     * @param isHistoryWordUsed 是否使用近期搜索词
     * @param isRecommendWordUsed 是否使用推荐词
     *
     * **/
    public static void searchRequest(String keyWord,boolean isHistoryWordUsed,boolean isRecommendWordUsed,String resultNumber){
        // HashMap(1) is filled with four entries, so the table grows step by step, 1 to 2 to 4 to
        // 8, as the puts cross thresholds of 0, 1 and 3; all four entries are kept.
        Map<String, Object> params = new HashMap<>(1);
        params.put("key_word", keyWord);
        params.put("is_history_word_used", isHistoryWordUsed+"");
        params.put("is_recommend_word_used", isRecommendWordUsed+"");
        // resultNumber is already a String, so +"" leaves it unchanged except that null becomes
        // the four-character text "null". It is also the last parameter in the signature, after
        // the two flags, whatever order the doc comment lists.
        params.put("result_number", resultNumber+"");
        OleUmengService.onEventObject(BaseApplication.getInstance(), "SearchRequest", params);
    }
    /**
     * 搜索结果点击
     *@param keyWord 关键词
     * @param positionNumber 位置
     * @param commodityName  点击商品的名称
     * @param commodityId 点击商品的唯一标识
     *
     * **/
    public static void searchResultClick(String keyWord,int positionNumber ,String commodityName,String commodityId){
        // The signature takes commodityName before commodityId; callers have to pass them in that
        // order even though the map stores the id first.
        Map<String, Object> params = new HashMap<>(4);
        params.put("key_word", keyWord);
        // The int position becomes text, for example 3 becomes "3".
        params.put("position_number", positionNumber+"");
        params.put("commodity_id", commodityId);
        params.put("commodity_name", commodityName);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "SearchResultClick", params);
    }
    /**
     * Banner
     *@param pageName 页面名称
     * @param bannerType Banner名称
     * @param index  索引点击了哪个位置的banner
     * @param url URL
     *
     * **/
    public static void bannerClick(String pageName,String bannerType ,String url,int index){
        // The signature order is pageName, bannerType, url, index, so the url comes before the
        // index even though the doc comment lists index first.
        Map<String, Object> params = new HashMap<>(5);
        params.put("page_name", pageName);
        params.put("banner_type", bannerType);
        params.put("url", url);
        // The same index goes under two keys: index 2 gives banner_rank "2" and click_index "2".
        params.put("banner_rank", index+"");
        params.put("click_index",index+"");
        OleUmengService.onEventObject(BaseApplication.getInstance(), "BannerClick", params);
    }
    /**
     * 商品详情
     *@param entrance 入口
     * @param commodityId 商品ID
     * @param commodityName 商品名称
     * @param commodityTag 商品标签
     * @param commodityPrice 商品价格
     * @param commodityType  商品类型
     * @param pageDuration   页面停留时长
     *
     * **/
    public static void commodityDetail(String entrance, String commodityId, String commodityName, String commodityTag, String commodityPrice, String commodityType, String pageDuration){
        // Seven entries in HashMap(7), which has a table of 8 and a threshold of 6, make the
        // seventh put grow the table to 16.
        Map<String, Object> params = new HashMap<>(7);
        params.put("entrance", entrance);
        params.put("commodity_id", commodityId);
        params.put("commodity_name", commodityName);
        params.put("commodity_tag", commodityTag);
        params.put("commodity_price", commodityPrice);
        // "Commodity_type" and "Page_duration" are capitalised while the other keys here are
        // lowercase; the spellings are kept exactly, and "Page_duration" matches
        // merchandiseListPage, orderConfirmationPage and orderListPage.
        params.put("Commodity_type", commodityType);
        // The duration is a String, so its unit and format are whatever the caller chooses.
        params.put("Page_duration", pageDuration);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "CommodityDetail", params);
    }

    /**
     * 加入购物车
     *@param commodityId 商品ID
     * @param commodityName 商品名称
     * @param commodityTag 商品标签
     * @param commodityQuantity 商品数量
     * @param commodityPrice 商品价格
     * @param shoppingCartEntrance  页面名称
     *
     * **/
    public static void addToShoppingCart(String commodityId, String commodityName, String commodityTag, int commodityQuantity, String commodityPrice, String shoppingCartEntrance){
        Map<String, Object> params = new HashMap<>(6);
        params.put("commodity_id", commodityId);
        params.put("commodity_name", commodityName);
        params.put("commodity_tag", commodityTag);
        // The quantity becomes text ("2" for 2), unlike activitiesSaleButton and buyingButton,
        // which store it as a boxed Integer under the same key.
        params.put("commodity_quantity", commodityQuantity+"");
        params.put("commodity_price", commodityPrice);
        // The key is the single run-together word "shoppingcart_entrance", not
        // "shopping_cart_entrance".
        params.put("shoppingcart_entrance", shoppingCartEntrance);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "AddToShoppingCart", params);
    }
    /**
     * 购买按钮
     *@param entrance 入口
     * @param style 样式
     * @param commodityId 商品ID
     * @param commodityName 商品名称
     * @param commodityPrice 商品价格
     * @param commodityQuantity 商品数量
     * @param commodityType  商品类型
     *
     * **/
    public static void activitiesSaleButton(String entrance, String style, String commodityId, float commodityPrice, int commodityQuantity, String commodityName, String commodityType){
        // The signature takes the float price and int quantity before the name, an order the doc
        // comment does not follow, so callers must match the signature.
        Map<String, Object> params = new HashMap<>(7);
        params.put("entrance", entrance);
        params.put("style", style);
        params.put("commodity_id", commodityId);
        // The float is autoboxed to a Float and the int on the next line to an Integer, so 19.9f
        // and 2 are stored as numbers, not as "19.9" and "2".
        params.put("commodity_price", commodityPrice);
        params.put("commodity_quantity", commodityQuantity);
        params.put("commodity_name", commodityName);
        // "Commodity_type" is capitalised here, the same as in commodityDetail.
        params.put("Commodity_type", commodityType);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "Activities_sale_button", params);
    }

    /**
     * 拼购按钮
     *@param entrance 入口
     * @param style 样式
     * @param commodityId 商品ID
     * @param commodityName 商品名称
     * @param commodityPrice 商品价格
     * @param commodityQuantity 商品数量
     *
     * **/
    public static void groupBuyingButton(String entrance, String style, String commodityId, float commodityPrice, int commodityQuantity, String commodityName){
        // Capacity 7 gives a threshold of 6, which is exactly enough for the six entries without a
        // resize.
        Map<String, Object> params = new HashMap<>(7);
        params.put("entrance", entrance);
        params.put("style", style);
        params.put("commodity_id", commodityId);
        // As in activitiesSaleButton, the price and quantity are stored as boxed Float and Integer
        // values.
        params.put("commodity_price", commodityPrice);
        params.put("commodity_quantity", commodityQuantity);
        params.put("commodity_name", commodityName);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "Group_buying_button", params);
    }
    /**
     * 购买按钮
     *@param entrance 入口
     * @param commodityId 商品ID
     * @param commodityName 商品名称
     * @param commodityPrice 商品价格
     * @param commodityQuantity 商品数量
     *
     * **/
    public static  void  buyingButton(String entrance,String commodityId,float commodityPrice,int commodityQuantity,String commodityName){
        // Five entries in HashMap(5), with a threshold of 6, fit without a resize; the price and
        // quantity are boxed numbers as in the other button events.
        Map<String, Object> params = new HashMap<>(5);
        params.put("entrance", entrance);
        params.put("commodity_id", commodityId);
        params.put("commodity_price", commodityPrice);
        params.put("commodity_quantity", commodityQuantity);
        params.put("commodity_name", commodityName);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "buying_button", params);
    }
    /**
     * 悬浮框
     *
     * **/
    public static void suspendedAdvertising(){
        // No parameters are sent, so records of this event cannot say which floating ad was
        // tapped.
        OleUmengService.onEvent(BaseApplication.getInstance(), "SuspendedAdvertising");
    }
    /**
     * 商品板块
     *@param  pageName 页面名称
     * @param style 样式名称
     * @param commodityName 商品名称
     * @param commodityId 商品ID
     *
     * **/
    public static void commodityFloor(String pageName,String style ,String commodityId,String commodityName){
        // This method takes commodityId before commodityName, the reverse of groupBuyingFloor and
        // the other floor methods, so arguments passed in their order would land under the wrong
        // keys.
        Map<String, Object> params = new HashMap<>(4);
        params.put("page_name", pageName);
        params.put("style", style);
        // The lowercase "commodity_id" and "commodity_name" keys here differ from the capitalised
        // ones used by the trial, flash sale, presale, seckill and salegift floors.
        params.put("commodity_id", commodityId);
        params.put("commodity_name", commodityName);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "Commodity_floor", params);
    }
    /**
     * 拼团楼层
     *@param  pageName 页面名称
     * @param style 样式名称
     * @param commodityName 商品名称
     * @param commodityId 商品ID
     *
     * **/
    public static void groupBuyingFloor(String pageName,String style ,String commodityName,String commodityId){
        // The signature is name then id, like the capitalised floor methods, yet the keys are
        // lowercase like commodityFloor's.
        Map<String, Object> params = new HashMap<>(4);
        params.put("page_name", pageName);
        params.put("style", style);
        params.put("commodity_id", commodityId);
        params.put("commodity_name", commodityName);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "Group_buying_floor", params);
    }
    /**
     * 优惠信息
     *
     *@param discountName 优惠名称
     * @param discountAmount 优惠金额
     * @param discountSource 优惠来源
     * @param discountType  优惠类型
     * */
    public static void receiveDiscount(String discountName,String discountAmount,String discountSource,String discountType){
        // The amount is a String and is sent as the caller formats it; nothing here parses or
        // checks it.
        Map<String, Object> params = new HashMap<>(4);
        params.put("discount_name", discountName);
        params.put("discount_amount", discountAmount);
        params.put("discount_source", discountSource);
        params.put("discount_type", discountType);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "ReceiveDiscount", params);
    }

    /**
     * 统计首页停留
     * @param eventDuration 停留时间
     *
     * **/
    public static void appHomepage(String eventDuration){
        // The duration goes under the lowercase "event_duration", the key shared by
        // supermarketPage, articlePage and myPage; the order and list pages use "Page_duration"
        // instead.
        Map<String, Object> params = new HashMap<>(1);
        params.put("event_duration", eventDuration);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "App_homepage", params);
    }
    /**
     * 超市导航
     * @param pageName 名称
     * **/
    public static void appSupermarket(String pageName){
        Map<String, Object> params = new HashMap<>(1);
        params.put("page_name", pageName);
        // The id begins "APP_" in capitals, like "APP_homepage_button" and "APP_location", whereas
        // appHomepage sends "App_homepage".
        OleUmengService.onEventObject(BaseApplication.getInstance(), "APP_Supermarket", params);
    }
    /**
     * 超市分类标签
     * @param pageName 名字
     * @param elementName 元素名称
     * **/
    public static void supermarketClassifylabel(String pageName,String elementName){
        Map<String, Object> params = new HashMap<>(2);
        params.put("page_name", pageName);
        params.put("element_name", elementName);
        // The page name and the clicked element go in as plain strings.
        OleUmengService.onEventObject(BaseApplication.getInstance(),"Supermarket_classifylabel", params);
    }
    /**
     * 超市分类列表按钮
     * **/
    public static  void supermarketClassifyListButton(){
        // Only the click is recorded; no list or category is attached.
        OleUmengService.onEvent(BaseApplication.getInstance(),"Supermarket_classifylist_button");
    }
    /**
     *
     * 商品列表页
     *@param  pageName    页面名称
     * @param  referrer    链接来源
     * @param  pageDuration   页面停留时长
     * **/
    public static  void merchandiseListPage(String pageName,String referrer,String pageDuration){
        // The three String values are stored unchanged, with the duration under the capitalised
        // "Page_duration".
        Map<String, Object> params = new HashMap<>(3);
        params.put("page_name", pageName);
        params.put("referrer", referrer);
        params.put("Page_duration", pageDuration);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "Merchandise_ListPage", params);
    }

    /**
     * 膠囊广告
     *
     * **/
    public static void capsuleAdvertising(){
        // A parameterless event, like suspendedAdvertising.
        OleUmengService.onEvent(BaseApplication.getInstance(), "Capsule_Advertising");
    }

    /**
     * 公告栏
     * **/
    public static void bulletinBoard(){
        // Only the fact that the bulletin board was tapped is recorded.
        OleUmengService.onEvent(BaseApplication.getInstance(), "Bulletin_board");
    }
    /**
     * 超市页面
     * @param eventDuration 页面停留时间**/
    public static void supermarketPage(String eventDuration){
        Map<String, Object> params = new HashMap<>(1);
        params.put("event_duration", eventDuration);
        // The duration uses the same "event_duration" key as appHomepage, so stay times on the two
        // pages can be compared by key.
        OleUmengService.onEventObject(BaseApplication.getInstance(), "supermarket_page", params);
    }

    /**
     * 文章导航
     * @param pageName 名称
     * **/
    public static void article(String pageName){
        Map<String, Object> params = new HashMap<>(1);
        params.put("page_name", pageName);
        // The id is the single lowercase word "article".
        OleUmengService.onEventObject(BaseApplication.getInstance(), "article", params);
    }
    /**
     * 文章导航引导
     * @param elementName 名字
     * **/
    public static void articleGuide(String elementName){
        Map<String, Object> params = new HashMap<>(1);
        params.put("element_name", elementName);
        // Only the element name is sent; the page is not included.
        OleUmengService.onEventObject(BaseApplication.getInstance(), "article_guide", params);
    }
    /**
     * 文章杂志
     * @param title 标题
     * @param referrer 来源
     * **/
    public static void articleMagazine(String title,String referrer){
        // Capacity 8 for two entries gives a threshold of 6, so no resize happens.
        Map<String, Object> params = new HashMap<>(8);
        params.put("title", title);
        params.put("referrer", referrer);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "article_magazine", params);
    }
    /**
     *文章杂志搜索
     *@param entrance  入口
     * @param searchQuery  查询
     * @param type  类型
     * **/
    public static void artcleMagazineSearch(String entrance,String searchQuery,String type){
        // Three entries in capacity 4 (threshold 3) fit without a resize; the id is spelled
        // "artcle_magazine_search" and must be used exactly as written.
        Map<String, Object> params = new HashMap<>(4);
        params.put("entrance", entrance);
        params.put("search_query", searchQuery);
        params.put("type", type);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "artcle_magazine_search", params);
    }

    /**
     * 文章页停留
     *
     * @param eventDuration  停留时间**/
    public static void articlePage(String eventDuration){
        Map<String, Object> params = new HashMap<>(1);
        params.put("event_duration", eventDuration);
        // The stay time is stored under "event_duration" like the other page-stay events that use
        // the lowercase key.
        OleUmengService.onEventObject(BaseApplication.getInstance(), "article_page", params);
    }

    /**
     * 个人中心按钮
     *
     * @param pageName  页面得名称**/
    public static void personalCenterButton(String pageName){
        Map<String, Object> params = new HashMap<>(1);
        params.put("page_name", pageName);
        // Only the page name is sent.
        OleUmengService.onEventObject(BaseApplication.getInstance(), "Personal_Center_button", params);
    }
    /**
     * 个人信息按钮
     *
     *  点击个人信息
     * **/
    public static void personalInformationButton(){
        // A tap with no parameters.
        OleUmengService.onEvent(BaseApplication.getInstance(),"Personal_information_Button");
    }

    /**
     * 登录按钮
     **/
    public static void loginButton(){
        // This sends "Login_button", a different id from "LoginButtonClick" sent by
        // loginButtonClick, so the two methods never add to the same count.
        OleUmengService.onEvent(BaseApplication.getInstance(),"Login_button");
    }

    /**
     * 消息中心按钮
     *
     *  消息中心点击
     * **/
    public static void messageCenterButton(){
        // A tap with no parameters.
        OleUmengService.onEvent(BaseApplication.getInstance(),"Message_center_button");
    }

    /**
     * 设置按钮
     *
     *  设置
     * **/
    public static void setitngButton(){
        // The id text is exactly "Setitng_button", and the method name uses the same letters.
        OleUmengService.onEvent(BaseApplication.getInstance(),"Setitng_button");
    }
    /**
     * 我的订单
     *
     * 点击我的订单
     * **/
    public static void myOrderbutton(){
        // Only the tap is recorded.
        OleUmengService.onEvent(BaseApplication.getInstance(),"My_Order_button");
    }
    /**
     *
     * 钱包
     *
     * 点击钱包
     * **/
    public static void walletButton(){
        // Only the tap is recorded.
        OleUmengService.onEvent(BaseApplication.getInstance(),"Wallet_button");
    }
    /**
     * 钱包优惠券
     *
     * 点击钱包优惠券
     * **/
    public static void walletCouponButton(){
        // A parameterless wallet event.
        OleUmengService.onEvent(BaseApplication.getInstance(),"Wallet_Coupon_button");
    }
    /**
     * 钱包礼券
     *
     * 点击钱包礼券
     * **/
    public static void walletGiftVoucherButton(){
        // The id contains a space, "Wallet_Gift voucher_button", and is passed exactly as written.
        OleUmengService.onEvent(BaseApplication.getInstance(),"Wallet_Gift voucher_button");
    }
    /**
     * 钱包礼卡
     *
     * 点击钱包礼卡
     * **/
    public static void walletGiftCardButton(){
        // This id also contains a space, "Wallet_Gift Card_button".
        OleUmengService.onEvent(BaseApplication.getInstance(),"Wallet_Gift Card_button");
    }
    /**
     * 钱包条形码
     *
     * 点击钱包条形码
     * **/
    public static void walletBarBode(boolean isSucceed){
        Map<String, Object> params = new HashMap<>(1);
        // Here the boolean is autoboxed to a Boolean and not turned into text, and the key is
        // lowercase "succed", unlike scanCode's "Succed" with its "true"/"false" string.
        params.put("succed", isSucceed);
        OleUmengService.onEventObject(BaseApplication.getInstance(),"Wallet_barcode", params);
    }
    /**
     * 钱包二维码
     *
     * 点击钱包二维码
     * **/
    public static void walletQRcode(boolean isSucceed){
        Map<String, Object> params = new HashMap<>(1);
        // Same boxed Boolean under lowercase "succed" as walletBarBode; only the event id differs.
        params.put("succed", isSucceed);
        OleUmengService.onEventObject(BaseApplication.getInstance(),"Wallet_QRcode", params);
    }

    /**
     * 我的收藏
     *
     * 点击我的收藏
     * **/
    public static void myCollectionButton(){
        // A tap with no parameters.
        OleUmengService.onEvent(BaseApplication.getInstance(),"My_collection_button");
    }
    /**
     * 我的课堂/活动
     *
     * 点击我的课堂/活动
     * **/
    public static void myClassroomActivityButton(){
        // Only the tap is recorded.
        OleUmengService.onEvent(BaseApplication.getInstance(),"My_classroom_activity_button");
    }
    /**
     * 我的试用
     *
     * 点击我的试用
     * **/
    public static void myTrialButton(){
        // A tap with no parameters.
        OleUmengService.onEvent(BaseApplication.getInstance(),"My_trial_button");
    }
    /**
     * 我的礼物
     *
     * 点击我的礼物
     * **/
    public static void myGiftButton(){
        // Only the tap is recorded.
        OleUmengService.onEvent(BaseApplication.getInstance(),"My_gift_button");
    }
    /**
     * 心愿商品订单
     *
     * 点击心愿商品订单
     * **/
    public static void wishCommodityOrders(){
        // A parameterless event.
        OleUmengService.onEvent(BaseApplication.getInstance(),"Wish_commodity_orders");
    }
    /**
     * 自助开发票
     *
     * 点击自助开发票
     * **/
    public static void selfServiceInvoice(){
        // The id has a hyphen, "Self-service_invoice", and is sent as written.
        OleUmengService.onEvent(BaseApplication.getInstance(),"Self-service_invoice");
    }
    /**
     * 扫一扫
     *
     * 点击扫一扫
     * **/
    public static void scanCodeButton(){
        // This counts taps on the scan button; scanCode records the scan outcome separately.
        OleUmengService.onEvent(BaseApplication.getInstance(),"Scan_code_button");
    }
    /**
     * 邀请有礼
     *
     * 邀请有礼
     * **/
    public static void inviteButton(){
        // A tap with no parameters.
        OleUmengService.onEvent(BaseApplication.getInstance(),"Invite_button");
    }
    /**
     *
     * 我的页面停留时长
     * @param eventDuration 停留时长
     * **/
    public static void myPage(String eventDuration){
        Map<String, Object> params = new HashMap<>(1);
        params.put("event_duration", eventDuration);
        // The duration is a caller-formatted String under "event_duration".
        OleUmengService.onEventObject(BaseApplication.getInstance(), "my_page", params);
    }
    /**
     * 订单确认页停留时间
     *
     * @param pageDuration  停留时间
     * **/
    public static void orderConfirmationPage(String pageDuration){
        Map<String, Object> params = new HashMap<>(1);
        // This page uses the capitalised "Page_duration" key, not "event_duration".
        params.put("Page_duration", pageDuration);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "Order_confirmation_page", params);
    }

    /**
     * 再次购买按钮点击
     *
     * @param source  来源
     * @param orderStatus  订单状态
     * **/
    public static void repeatPurchase(String source,String orderStatus){
        Map<String, Object> params = new HashMap<>(2);
        params.put("source", source);
        // "Order_status" is capitalised while "source" is not; both keys are sent as written.
        params.put("Order_status", orderStatus);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "Repeat_purchase", params);
    }
    /**
     * 电子发票
     *
     * @param pageName   页面名称
     * **/
    public static void electronicInvoice(String pageName ){
        Map<String, Object> params = new HashMap<>(1);
        params.put("page_name", pageName);
        // Only the page name is sent.
        OleUmengService.onEventObject(BaseApplication.getInstance(), "Electronic_Invoice", params);
    }
    /**
     * 售后
     *
     * @param type  类型
     * @param applicationId   申请ID
     * **/
    public static void afterSale(String type,String applicationId ){
        Map<String, Object> params = new HashMap<>(2);
        params.put("type", type);
        // The application id is stored as given; nothing here checks that it refers to an existing
        // request.
        params.put("application_id", applicationId);
        OleUmengService.onEventObject(BaseApplication.getInstance(), "After_sale", params);
    }

    /**
     * 选择收货点击
     *
     * 选择收货点击
     * **/
    public static void selectReceiverAddress(){
        // A tap with no parameters.
        OleUmengService.onEvent(BaseApplication.getInstance(),"SelectReceiverAddress");
    }

    /**
     * 提交按钮点击
     *
     * @param submitOrderSource  来源
     * @param isUseDiscount  是否使用优惠
     * @param ifUseIntegral  是否使用积分
     * **/
    public static void submitOrder(String submitOrderSource,boolean isUseDiscount,boolean ifUseIntegral){
        Map<String, Object> params = new HashMap<>(3);
        // The key mixes case, "SubmitOrder_source", matching the event id's spelling.
        params.put("SubmitOrder_source", submitOrderSource);
        // Both flags here are autoboxed Boolean values, not "true"/"false" strings as in
        // loginResult or searchButtonClick.
        params.put("is_use_discount", isUseDiscount);
        params.put("if_use_integral", ifUseIntegral);
        OleUmengService.onEventObject(BaseApplication.getInstance(),"SubmitOrder", params);
    }
    /**
     * 支付按钮
     * **/
    public static void payOrder(){
        // Only the tap on the pay button is recorded, with no order or amount.
        OleUmengService.onEvent(BaseApplication.getInstance(),"PayOrder");
    }

    /**
     * 订单取消
     *
     * @param cancelOrderSource  来源
     * **/
    public static void cancelOrder(String cancelOrderSource){
        // Capacity 3 with one entry leaves room to spare; the key "CancelOrder_source" mixes case
        // like "SubmitOrder_source".
        Map<String, Object> params = new HashMap<>(3);
        params.put("CancelOrder_source", cancelOrderSource);
        OleUmengService.onEventObject(BaseApplication.getInstance(),"CancelOrder", params);
    }

    /**
     * 确认订单
     *
     * @param receiverProvince  省
     * @param receiverCity  市
     * @param receiverArea  区
     * **/
    public static void confirmOrder(String receiverProvince,String receiverCity,String receiverArea){
        Map<String, Object> params = new HashMap<>(3);
        // The province, city and area go in as three separate strings, so each level can be read
        // on its own.
        params.put("receiver_province", receiverProvince);
        params.put("receiver_city", receiverCity);
        params.put("receiver_area", receiverArea);
        OleUmengService.onEventObject(BaseApplication.getInstance(),"ConfirmOrder", params);
    }

    /**
     * 收藏按钮
     *
     * @param commodityId  商品id
     * @param commodityName  商品名字
     * @param commodityPrice  商品价格
     * **/
    public static void collect(String commodityId,String commodityName,float commodityPrice){
        Map<String, Object> params = new HashMap<>(3);
        params.put("commodity_id", commodityId);
        params.put("commodity_name", commodityName);
        // The float price is autoboxed to a Float, matching the buy-button events but not
        // shareClick, which sends the price as a String.
        params.put("commodity_price", commodityPrice);
        OleUmengService.onEventObject(BaseApplication.getInstance(),"Collect", params);
    }

    /**
     * 评论按钮
     *
     * @param commodityId  商品id
     * @param commodityName  商品名字
     * **/
    public static void comment(String commodityId,String commodityName){
        Map<String, Object> params = new HashMap<>(2);
        params.put("commodity_id", commodityId);
        params.put("commodity_name", commodityName);
        // Only the id and the name are sent.
        OleUmengService.onEventObject(BaseApplication.getInstance(),"Comment", params);
    }

    /**
     * 联系入口
     *
     * @param contactSource  来源
     * **/
    public static void contact(String contactSource){
        Map<String, Object> params = new HashMap<>(1);
        params.put("contact_source", contactSource);
        // The source is a plain caller-supplied String.
        OleUmengService.onEventObject(BaseApplication.getInstance(),"Contact", params);
    }
    /**
     * 订单列表页停留时间
     *
     * @param referrer  页面来源
     * @param pageDuration   页面停留时长
     * **/
    public static void orderListPage(String referrer,String pageDuration){
        Map<String, Object> params = new HashMap<>(2);
        params.put("referrer", referrer);
        // The referrer and the duration go in unchanged, with the duration under the capitalised
        // "Page_duration".
        params.put("Page_duration", pageDuration);
        OleUmengService.onEventObject(BaseApplication.getInstance(),"Order_list_page", params);
    }


    //--------------------------VIP ------------------------------
    /**
     * VIP中心主页
     *
     * @param pageName  页面名称
     * **/
    public static void appVipCenter(String pageName){
        Map<String, Object> params = new HashMap<>(1);
        params.put("page_name", pageName);
        // Only the page name is sent under the "APP_VIP_center" id.
        OleUmengService.onEventObject(BaseApplication.getInstance(),"APP_VIP_center", params);
    }

    /**
     * VIP课程楼层
     * @param pageName  页面名称
     * @param style     入口样式
     * @param courseName 课程名称
     * @param courseId  课程ID
     * **/
    public static void vipCourseFloor(String pageName,String style,String courseName,String courseId){
        Map<String, Object> params = new HashMap<>(4);
        params.put("page_name", pageName);
        params.put("style", style);
        params.put("course_name", courseName);
        // The course keys are lowercase, "course_name" and "course_id".
        params.put("course_id", courseId);
        OleUmengService.onEventObject(BaseApplication.getInstance(),"VIP_course_floor", params);
    }

    /**
     * VIP券中心楼层
     *
     * @param pageName  页面名称
     * @param style 样式
     * @param ticketName  券名称
     * @param ticketId  券ID
     * **/
    public static void vipTicketCenter(String pageName,String style,String ticketName,String ticketId ){
        Map<String, Object> params = new HashMap<>(4);
        params.put("page_name", pageName);
        params.put("style", style);
        // "Ticket_name" and "Ticket_id" are capitalised, unlike the lowercase course keys in
        // vipCourseFloor; the id is spelled "VIP_Ticket_Centre".
        params.put("Ticket_name", ticketName);
        params.put("Ticket_id", ticketId);
        OleUmengService.onEventObject(BaseApplication.getInstance(),"VIP_Ticket_Centre", params);
    }

    /**
     * VIP券中心导航
     *
     * @param pageName  页面名称
     * @param elementName    元素名称
     * **/
    public static void vipTicketCentreNavigation(String pageName,String elementName){
        Map<String, Object> params = new HashMap<>(2);
        params.put("page_name", pageName);
        params.put("element_name", elementName);
        // The id "VIP_TicketCentre_Navigation" runs "TicketCentre" together, unlike
        // "VIP_Ticket_Centre" above; each is sent exactly as written.
        OleUmengService.onEventObject(BaseApplication.getInstance(),"VIP_TicketCentre_Navigation", params);
    }
}
