/*
 * Launches WeChat mini programs from the app through the WeChat open SDK. Each jump method builds
 * its own IWXAPI from the application instance and APPID, fills a WXLaunchMiniProgram request with
 * a target user name and page path, and sends it; no state is kept between calls. The two
 * dispatchers read a link bean's page type and value and route to one jump method, so a new target
 * needs a constant here plus a branch there. When the path is null or empty, the Ole and Somago
 * overloads that take a path fall back to the index page tagged fromApp=OleApp.
 */
package com.bellaza.ole.utils;

import com.bellaza.ole.BaseApplication;
import com.bellaza.sdk.utils.StringUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatUtil {
    /**
     * Every createWXAPI call registers with this id; the target mini program is chosen by
     * req.userName, while the ids below are only compared against link values in jumpNewMiniApp.
     */
    public static final String APPID = "YOUR_WECHAT_APP_ID";
    public static final String JUMP_MINI_APP_OLE = "ole";
    public static final String JUMP_MINI_APP_SOMAGO = "somago";
    public static final String JUMP_MINI_APP_PAGE_TYPE = "MiniApp";
    public static final String NEW_JUMP_MINI_APP_PAGE_TYPE = "jump_applet";

    public static final String OLE_APPID = "YOUR_OLE_MINI_APP_ID";

    public static final String BLT_APPID = "YOUR_BLT_MINI_APP_ID";
    public static final String SOMAGO_APPID = "YOUR_SOMAGO_MINI_APP_ID";
    /**
     * OLE_PAY is the same value as BLT_APPID, so a link whose value matches it is sent to
     * jumpBltMiniApp.
     */
    public static final String OLE_PAY = BLT_APPID;

    public static void jumpOlePayMiniApp(String orderId, String orderType) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), APPID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_OLE_MINI_PROGRAM_USERNAME";
        // For orderId "A1" and orderType "2" this yields
        // "subPackages/shopping/appPay/appPay?orderId=A1&sessionId=<cached id>&orderType=2"; the
        // session id is read from the cache at call time.
        req.path = "subPackages/shopping/appPay/appPay?orderId=" + orderId + "&sessionId=" + OleCacheUtils.fetchSessionId() + "&orderType=" + orderType;
        // 0 selects the release build of the mini program.
        req.miniprogramType = 0;
        wxapi.sendReq(req);
    }

    public static void jumpSomagoMiniApp() {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), APPID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_SOMAGO_MINI_PROGRAM_USERNAME";
        req.path = "pages/index/index?fromApp=OleApp";
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        wxapi.sendReq(req);
    }

    public static void jumpOleMiniApp() {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), APPID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_OLE_MINI_PROGRAM_USERNAME";
        req.path = "pages/index/index?fromApp=OleApp";
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        wxapi.sendReq(req);
    }

    public static void jumpOleMiniApp(String path) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), APPID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_OLE_MINI_PROGRAM_USERNAME";
        // A null or empty path falls back to the home page with the fromApp=OleApp marker.
        if (StringUtils.isNullOrEmpty(path)) {
            req.path = "pages/index/index?fromApp=OleApp";
        } else {
            req.path = path;
        }
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        wxapi.sendReq(req);
    }

    public static void jumpBltMiniApp(String path) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), APPID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_BLT_MINI_PROGRAM_USERNAME";
        // Unlike the Ole and Somago overloads, an empty path gets no fallback and req.path is left
        // unset.
        if (!StringUtils.isNullOrEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        wxapi.sendReq(req);
    }

    public static void jumpSomagoMiniApp(String path) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), APPID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_SOMAGO_MINI_PROGRAM_USERNAME";
        if (StringUtils.isNullOrEmpty(path)) {
            req.path = "pages/index/index?fromApp=OleApp";
        } else {
            req.path = path;
        }

        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        wxapi.sendReq(req);
    }

    public static void jumpMiniApp(OleLinkToBean bean) {
        // Both the "MiniApp" and "jump_applet" page types are accepted; the value holds the short
        // key "somago" or "ole", and any other value or page type does nothing.
        if (JUMP_MINI_APP_PAGE_TYPE.equals(bean.getPageType()) || NEW_JUMP_MINI_APP_PAGE_TYPE.equals(bean.getPageType())) {
            if (JUMP_MINI_APP_SOMAGO.equals(bean.getValue())) {
                jumpSomagoMiniApp();
            } else if (JUMP_MINI_APP_OLE.equals(bean.getValue())) {
                jumpOleMiniApp();
            }
        }
    }

    public static void jumpNewMiniApp(NewOleLinkToBean bean) {
        if (JUMP_MINI_APP_PAGE_TYPE.equals(bean.getPageType()) || NEW_JUMP_MINI_APP_PAGE_TYPE.equals(bean.getPageType())) {
            // Here the value is matched against app id constants in the order Ole, Somago, pay;
            // the first equal one wins, and no match sends nothing.
            if (OLE_APPID.equals(bean.getValue())) {
                // A null page is passed on as "", so the callee applies its own empty-path
                // handling.
                if (StringUtils.isNullOrEmpty(bean.getPage())) {
                    jumpOleMiniApp("");
                } else {
                    jumpOleMiniApp(bean.getPage());
                }
            } else if (SOMAGO_APPID.equals(bean.getValue())) {
                if (StringUtils.isNullOrEmpty(bean.getPage())) {
                    jumpSomagoMiniApp("");
                } else {
                    jumpSomagoMiniApp(bean.getPage());
                }
            } else if (OLE_PAY.equals(bean.getValue())) {
                if (StringUtils.isNullOrEmpty(bean.getPage())) {
                    jumpBltMiniApp("");
                } else {
                    jumpBltMiniApp(bean.getPage());
                }
            }
        }
    }

}
