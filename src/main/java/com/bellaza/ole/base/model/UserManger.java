/*
 * Wraps the account-related server calls as static helpers: each one builds request parameters,
 * calls the shared ServiceManger instance and adapts the result to the caller's
 * BaseRequestCallback. Most helpers forward onSubscribe, onStart, onEnd and transport failures
 * unchanged; autoLogin and fetchProtolContent do not forward onSubscribe, and autoLogin does not
 * forward onStart or onEnd either. Each helper then reports the response either as onSuccess, with
 * a payload that is unwrapped, whole or null, or as onFailed, with the server message or a fixed
 * Chinese fallback. Most responses are judged by state_code 200, while the shop list and province
 * list use returncode "00000". The login helpers share cached state: on success they store the
 * user id and session id in OleCacheUtils and then call fetchUserInfo, which stores the member
 * record in BaseApplication and posts EventBus strings; their failure paths and loginOut clear
 * those values again.
 */
package com.bellaza.ole.base.model;

import android.text.TextUtils;
import android.webkit.WebStorage;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.MemberInfoResultBean;
import com.bellaza.ole.home.model.MemberOpenCardBean;
import com.bellaza.ole.home.model.MemberOpenCardResultBean;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.login.model.LoginInfoBean;
import com.bellaza.ole.login.model.LoginResultBean;
import com.bellaza.ole.login.model.MemberBindCardResultBean;
import com.bellaza.ole.login.model.MemberBindCardinfoBean;
import com.bellaza.ole.login.model.RegisterProviceResultBean;
import com.bellaza.ole.login.model.RegisterRegionBean;
import com.bellaza.ole.login.model.ShopInfoBean;
import com.bellaza.ole.login.model.ShopListResultBean;
import com.bellaza.ole.memberclass.model.DocumentData;
import com.bellaza.ole.memberclass.model.DocumentResponse;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.RsaUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户管理类--登录\退出\获取用户信息相关
 */
public class UserManger {

    /**
     * 账号/密码登录获取用户信息
     *
     * @param account
     * @param pwd
     * @param callback
     */
    public static void loginByPwd(String account, String pwd, final BaseRequestCallback<MemberInfoResultBean> callback) {
        // The password is passed through RsaUtil.encode, and the trailing + "" means a null result
        // becomes the text "null" instead of a null map value.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", account);
        params.put("password", RsaUtil.encode(pwd) + "");
        // The map is serialized to a JSON string body, for example
        // {"mobile":"...","password":"..."}; HashMap gives no fixed key order.
        String content = new Gson().toJson(params);
        // Only the account is written to the log here, not the parameter JSON.
        com.bellaza.ole.utils.Log.i("账号密码登录参数:" + account);
        // The inner callback turns a LoginResultBean into the caller's MemberInfoResultBean
        // callback. Lifecycle calls pass straight through, and a successful login reaches the
        // caller only through fetchUserInfo, so the caller hears of it after a second request.
        ServiceManger.getInstance().logIn(content, new BaseRequestCallback<LoginResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (callback != null) {
                    callback.onSubscribe(d);
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(LoginResultBean result) {
                // A null body or a body without data counts as failure. The caller gets the server
                // message when it is non-empty, otherwise "登录失败".
                if (result == null || result.data == null) {
                    if (callback != null) {
                        String msg = "登录失败";
                        if (result != null && !StringUtils.isNullOrEmpty(result.message)) {
                            msg = result.message;
                        }
                        callback.onFailed(msg);
                    }
                    // This clearing runs whether or not a callback was given: last-login status,
                    // session id, user id, user name and password are all reset.
                    OleCacheUtils.saveLastLoginStatus(false);
                    OleCacheUtils.saveSessionId(null);
                    OleCacheUtils.saveUserId(null);
                    OleCacheUtils.saveUserName(null);
                    OleCacheUtils.saveUserPwd(null);
                } else {
                    com.bellaza.ole.utils.Log.i("账号密码登录结果:" + new Gson().toJson(result));
                    // A body with data but a state_code other than 200 also fails, and
                    // result.message is passed on as-is, even when it is null or empty.
                    if (200 == result.state_code) {
                        //登录信息保存本地 数据库和内存
                        OleCacheUtils.saveLastLoginStatus(false);
                        // "accountlogin" marks this path, as distinct from "smscodelogin" and
                        // "wechatlogin", which the other login helpers write.
                        OleCacheUtils.saveLoginType("accountlogin");
                        OleCacheUtils.saveUserId(result.data.id);
                        // The user id and session id are cached before fetchUserInfo is called.
                        // result.data is handed to fetchUserInfo so it can copy un_safe_pwd into
                        // the stored member info; this is the only caller in the class that passes
                        // a non-null LoginInfoBean.
                        OleCacheUtils.saveSessionId(result.data.user_session);

                        //获取用户详细信息
                        UserManger.fetchUserInfo(result.data, callback);
                    } else {
                        // This branch resets status, user id, name and password. Unlike the
                        // null-data branch above, it leaves the session id untouched.
                        OleCacheUtils.saveLastLoginStatus(false);
                        OleCacheUtils.saveUserId(null);
                        OleCacheUtils.saveUserName(null);
                        OleCacheUtils.saveUserPwd(null);
                        if (callback != null) {
                            callback.onFailed(result.message);
                        }
                    }
                }
            }

            // Transport failures go to the caller and are also shown here as a toast, with the
            // error text prefixed by "登录失败:".
            @Override
            public void onFailed(String error) {
                if (callback != null) {
                    callback.onFailed(error);
                }
                com.bellaza.ole.utils.Log.i(error);
                ToastUtil.showToast("登录失败:" + error);
            }

            @Override
            public void onEnd() {
                if (callback != null) {
                    callback.onEnd();
                }
            }
        });
    }


    /**
     * 用验证码获取用户信息
     *
     * @param account
     * @param code
     * @param callback
     */
    public static void loginByCode(String account, String code, final BaseRequestCallback<MemberInfoResultBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", account);
        params.put("sms_verify_code", code);
        // "Y" makes this SMS verification a login; updateBindMobile sends the same key with "N".
        params.put("mobile_verify_login", "Y");//快速登录，判断是否要登录
        String content = new Gson().toJson(params);
        com.bellaza.ole.utils.Log.i("验证码登录参数:" + content);
        ServiceManger.getInstance().quickLogin(content, new BaseRequestCallback<LoginResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (callback != null) {
                    callback.onSubscribe(d);
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(LoginResultBean result) {
                // On a null body or missing data, this path clears status, user id, the stored
                // member info and the session id. Unlike password login, it leaves the cached name
                // and password alone.
                if (result == null || result.data == null) {//信息有错
                    //清空
                    OleCacheUtils.saveLastLoginStatus(false);
                    OleCacheUtils.saveUserId(null);
                    BaseApplication.getInstance().saveMemberInfo(null);
                    OleCacheUtils.saveSessionId(null);
                    if (callback != null) {
                        String msg = "登录失败";
                        if (result != null && !StringUtils.isNullOrEmpty(result.message)) {
                            msg = result.message;
                        }
                        callback.onFailed(msg);
                    }
                } else {
                    com.bellaza.ole.utils.Log.i("验证码登录成功:" + new Gson().toJson(result));
                    if (200 == result.state_code) {
                        //登录信息保存本地 数据库和内存
                        OleCacheUtils.saveLoginType("smscodelogin");
                        // The ordering matches loginByPwd: status false, then the ids, and only
                        // afterwards the member-info request.
                        OleCacheUtils.saveLastLoginStatus(false);
                        OleCacheUtils.saveUserId(result.data.id);
                        // fetchUserInfo is then called with null, so no un_safe_pwd is carried
                        // into the stored member info from this path.
                        OleCacheUtils.saveSessionId(result.data.user_session);
                        //获取用户详细信息
                        UserManger.fetchUserInfo(null, callback);
                    } else {
                        //清空
                        OleCacheUtils.saveLastLoginStatus(false);
                        // A non-200 state with data clears the same four values as the null
                        // branch. result.message goes to the caller unchanged.
                        OleCacheUtils.saveUserId(null);
                        BaseApplication.getInstance().saveMemberInfo(null);
                        OleCacheUtils.saveSessionId(null);
                        if (callback != null) {
                            callback.onFailed(result.message);
                        }
                    }
                }
            }

            @Override
            public void onEnd() {
                if (callback != null) {
                    callback.onEnd();
                }
            }

            @Override
            public void onFailed(String error) {
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }


    /**
     * 微信联合登录
     *
     * @param params
     * @param callback
     */
    public static void wechatLogin(Map<String, ?> params, final BaseRequestCallback<MemberInfoResultBean> callback) {
        // The caller builds the parameter map, and Gson serializes its values whatever their types
        // are, since the map is declared Map<String, ?>.
        String content = new Gson().toJson(params);
        com.bellaza.ole.utils.Log.i("微信联合登录参数:" + content);
        ServiceManger.getInstance().wechatLogin(content, new BaseRequestCallback<LoginResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (callback != null) {
                    callback.onSubscribe(d);
                }
            }

            @Override
            public void onSuccess(LoginResultBean result) {
                com.bellaza.ole.utils.Log.i("微信登录结果是:" + new Gson().toJson(result));
                // Full success needs a non-null body, state_code 200 and data; only then are the
                // login type, user id and session id cached and fetchUserInfo(null, callback)
                // called.
                if (result != null && 200 == result.state_code && result.data != null) {
                    //登录信息保存本地数据库和内存
                    OleCacheUtils.saveLastLoginStatus(false);
                    OleCacheUtils.saveLoginType("wechatlogin");
                    OleCacheUtils.saveUserId(result.data.id);
                    OleCacheUtils.saveSessionId(result.data.user_session);

                    //获取登录人信息
                    UserManger.fetchUserInfo(null, callback);

                } else if (result != null && result.state_code == 1011) {//第三方登录成功，但是用户没有绑定终端用户
                    // State 1011 is not treated as failure. The caller receives onSuccess with a
                    // fresh MemberInfoResultBean that carries only state_code 1011 and the
                    // message, with no data assigned, so callers must check state_code before
                    // reading data. No cached value is changed on this path.
                    com.bellaza.ole.utils.Log.i("需要绑定手机");
                    if (callback != null) {
                        MemberInfoResultBean resultBean = new MemberInfoResultBean();
                        resultBean.state_code = result.state_code;
                        resultBean.message = result.message;
                        callback.onSuccess(resultBean);
                    }
                } else {
                    // Every other case fails, including a null body and any state other than 200
                    // or 1011. The message falls back to "登录失败", and nothing is cleared here.
                    if (callback != null) {
                        String msg = "登录失败";
                        if (result != null && !StringUtils.isNullOrEmpty(result.message)) {
                            msg = result.message;
                        }
                        callback.onFailed(msg);
                    }
                }
            }

            @Override
            public void onEnd() {
                if (callback != null) {
                    callback.onEnd();
                }
            }

            @Override
            public void onFailed(String error) {
                com.bellaza.ole.utils.Log.i("微信联合登录失败:" + error);
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }


    /**
     * 自助登录
     */
    public static void autoLogin(final BaseRequestCallback<String> callback) {
        //后台自助登录
        ServiceManger.getInstance().autoLogIn(new BaseRequestCallback<LoginResultBean>() {
            // callback is used without null checks throughout this method, so it must not be null.
            // onStart, onSubscribe and onEnd are not forwarded, which means the caller only ever
            // hears onSuccess(null) or onFailed.
            @Override
            public void onStart() {
                com.bellaza.ole.utils.Log.i("自助登录开始");
            }

            // The Disposable is neither kept nor passed on, so the caller cannot cancel the
            // background login or the member fetch that follows it.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(LoginResultBean result) {
                // Success needs two steps in sequence: the login must return data with state 200,
                // and then fetchUserInfo must return a member record with a non-empty member_no.
                if (result != null && result.data != null) {
                    com.bellaza.ole.utils.Log.i("自助登录结果是:" + new Gson().toJson(result));
                    if (200 == result.state_code) {
                        //登录信息保存本地数据库和内存
                        OleCacheUtils.saveLastLoginStatus(false);
                        OleCacheUtils.saveUserId(result.data.id);
                        // The ids are cached first so that the member fetch follows the new login.
                        // The inner callback is non-null, so fetchUserInfo has already stored the
                        // member info and posted its events before the onSuccess below runs.
                        OleCacheUtils.saveSessionId(result.data.user_session);

                        //获取会员信息
                        UserManger.fetchUserInfo(null, new BaseRequestCallback<MemberInfoResultBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(MemberInfoResultBean result) {
                                //存在用户信息
                                if (result != null && result.data != null && !StringUtils.isNullOrEmpty(result.data.member_no)) {
                                    // This is the only place in the class that sets the last-login
                                    // status to true; every other path writes false. The caller's
                                    // onSuccess runs before that flag is set, so code inside it
                                    // that reads the flag still sees false.
                                    callback.onSuccess(null);//通知自助成功
                                    OleCacheUtils.saveLastLoginStatus(true);
                                    com.bellaza.ole.utils.Log.i("自助登录完成后,获取用户信息成功，判定自动登录成功");
                                    // The member info is saved again here, even though
                                    // fetchUserInfo already stored it. "user_login_success" is
                                    // then posted after fetchUserInfo's own "loginSucess" and
                                    // "event_member_info_refresh" events.
                                    BaseApplication.getInstance().saveMemberInfo(result.data);

                                    //自助登录成功 发广播
                                    EventBus.getDefault().post("user_login_success");

                                    // When crtflag is false, "need_activie_hrt" is posted in
                                    // addition to, and after, the login success event.
                                    if (!result.data.crtflag) {
                                        com.bellaza.ole.utils.Log.i("需要升级华润通");
                                        EventBus.getDefault().post("need_activie_hrt");//需要升级华润通
                                    }
                                } else {//未绑定会员卡
                                    // A member record without a member_no counts as a failed
                                    // auto-login. The caller gets onFailed(null), and the user id
                                    // and session id are reset to empty strings rather than null,
                                    // unlike the outer failure branches.
                                    callback.onFailed(null);
                                    com.bellaza.ole.utils.Log.i("自助登录完成后,检测到用户没绑卡，判定自动登录失败");
                                    //清空
                                    BaseApplication.getInstance().saveMemberInfo(null);
                                    OleCacheUtils.saveLastLoginStatus(false);
                                    OleCacheUtils.saveUserId("");
                                    OleCacheUtils.saveSessionId("");
                                }
                            }

                            @Override
                            public void onFailed(String error) {
                                // A failed member fetch is handled the same way as a missing
                                // member_no: null message, member info cleared, and ids set to "".
                                callback.onFailed(null);
                                com.bellaza.ole.utils.Log.i("自助登录完成后,获取用户信息失败，判定自动登录失败");
                                //清空
                                BaseApplication.getInstance().saveMemberInfo(null);
                                OleCacheUtils.saveLastLoginStatus(false);
                                OleCacheUtils.saveUserId("");
                                OleCacheUtils.saveSessionId("");
                            }
                        });
                    } else {
                        // A login body whose state is not 200 clears status, session id, user id,
                        // name and password to null. The member info stored in BaseApplication is
                        // left as it was.
                        callback.onFailed(null);
                        com.bellaza.ole.utils.Log.i("自助登录完成后，获取用户信息失败，判断自动登录失败");
                        //清空
                        OleCacheUtils.saveLastLoginStatus(false);
                        OleCacheUtils.saveSessionId(null);
                        OleCacheUtils.saveUserId(null);
                        OleCacheUtils.saveUserName(null);
                        OleCacheUtils.saveUserPwd(null);
                    }
                } else {
                    // A null body, or one without data, takes the same clearing as the non-200
                    // case.
                    callback.onFailed(null);
                    com.bellaza.ole.utils.Log.i("自助登录完成后，获取用户信息失败，判断自动登录失败");
                    //清空
                    OleCacheUtils.saveLastLoginStatus(false);
                    OleCacheUtils.saveSessionId(null);
                    OleCacheUtils.saveUserId(null);
                    OleCacheUtils.saveUserName(null);
                    OleCacheUtils.saveUserPwd(null);
                }
            }

            @Override
            public void onFailed(String error) {
                // Unlike the response-level failures, a transport failure passes the error text on
                // and clears no cached value.
                com.bellaza.ole.utils.Log.i("自助登录失败:" + error);
                callback.onFailed(error);
            }

            @Override
            public void onEnd() {

            }
        });
    }


    /**
     * 根据sessionId获取用户信息
     * 也做登录信息缓存操作
     */
    public static void fetchUserInfo(final LoginInfoBean loginInfo, final BaseRequestCallback<MemberInfoResultBean> callback) {
        // refresh=true is the only parameter added here; no user id or session id is put into the
        // map.
        Map<String, String> params = new HashMap<>();
        params.put("refresh", "true");
        com.bellaza.ole.utils.Log.i("获取用户信息请求");
        ServiceManger.getInstance().getUserInfo(params, new BaseRequestCallback<MemberInfoResultBean>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (callback != null) {
                    callback.onSubscribe(d);
                }
            }

            @Override
            public void onSuccess(MemberInfoResultBean result) {
                // A null body or missing data fails with the server message when it is non-empty,
                // otherwise "获取用户信息失败".
                if (result == null || result.data == null) {
                    String msg = "获取用户信息失败";
                    if (result != null && !StringUtils.isNullOrEmpty(result.message)) {
                        msg = result.message;
                    }
                    if (callback != null) {
                        callback.onFailed(msg);
                    }
                } else {//获取信息成功
                    com.bellaza.ole.utils.Log.i("获取会员信息结果是:" + new Gson().toJson(result));
                    if (200 == result.state_code) {
                        // Every effect of a 200 response sits inside this null check: the
                        // "loginSucess" event, storing the member info and the
                        // "event_member_info_refresh" event. Called with a null callback, this
                        // method sends the request but stores and posts nothing.
                        if (callback != null) {
                            EventBus.getDefault().post("loginSucess");//登录成功

                            //保留登录结果中的不安全密码
                            MemberinfoBean memberInfo = result.data;
                            // When a LoginInfoBean is given, its un_safe_pwd overwrites the
                            // fetched value. With null, as from every caller except loginByPwd,
                            // the fetched field stays as the server sent it.
                            if (loginInfo != null) {
                                memberInfo.un_safe_pwd = loginInfo.un_safe_pwd;
                            }
                            // The member info is stored before "event_member_info_refresh" is
                            // posted, so the stored record has already been replaced when that
                            // event goes out. The caller then receives the whole result object,
                            // not just data.
                            BaseApplication.getInstance().saveMemberInfo(memberInfo);
                            EventBus.getDefault().post("event_member_info_refresh");

                            callback.onSuccess(result);//登录成功
                        }
                    } else {
                        if (callback != null) {
                            // A body with data but a non-200 state fails with result.message,
                            // which may be null; nothing is stored or posted.
                            callback.onFailed(result.message);
                        }
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                if (callback != null) {
                    callback.onFailed(error);
                }
            }

            @Override
            public void onEnd() {
                if (callback != null) {
                    callback.onEnd();
                }
            }
        });
    }


    /**
     * 获取短信验证码
     *
     * @param phoneNum
     * @param sendSmsType
     * @param callback
     */
    public static void fetchMobileCode(String phoneNum, String sendSmsType, final BaseRequestCallback<OleBaseResponse> callback) {
        Map<String, String> params = new HashMap<>();
        // Prefixing with "" makes a null phone number or SMS type go out as the text "null" rather
        // than a null value.
        params.put("mobile", "" + phoneNum);
        params.put("send_sms_type", sendSmsType + "");
        String content = new Gson().toJson(params);
        com.bellaza.ole.utils.Log.i("获取短信验证码参数是:" + content);
        ServiceManger.getInstance().sendPhoneValidateCode(content, new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (callback != null) {
                    callback.onSubscribe(d);
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(OleBaseResponse result) {
                // The response is logged only when it is non-null, so the failure check below
                // handles the null case separately.
                if (result != null) {
                    com.bellaza.ole.utils.Log.i("获取短信验证码结果是:" + new Gson().toJson(result));
                }
                // A null body or any state other than 200 fails, with the server message or the
                // fixed fallback text. There is no data check, because success hands over the
                // whole response.
                if (result == null || 200 != result.state_code) {//获取短信失败
                    if (callback != null) {
                        String msg = "获取用户信息失败";
                        if (result != null && !StringUtils.isNullOrEmpty(result.message)) {
                            msg = result.message;
                        }
                        callback.onFailed(msg);
                    }
                } else {//获取信息成功
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            }

            @Override
            public void onEnd() {
                if (callback != null) {
                    callback.onEnd();
                }
            }

            @Override
            public void onFailed(String error) {
                com.bellaza.ole.utils.Log.i("获取短信验证码失败:" + error);
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }


    /**
     * 检查是否开过卡
     *
     * @param memberInfo
     * @param requestCallback
     */
    public static void checkOpenCardState(MemberinfoBean memberInfo, final BaseRequestCallback<MemberOpenCardBean> requestCallback) {
        // A null memberInfo fails at once with "参数不能为空". No request is sent, and onStart and onEnd
        // are never called for this case.
        if (memberInfo == null) {
            if (requestCallback != null) {
                requestCallback.onFailed("参数不能为空");
            }
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("mobile", "" + memberInfo.mobile);
        // shop_code comes from BaseApplication's entered-shop id and is added only when that id is
        // non-empty. The id is read once for the check and again for the value.
        if (!StringUtils.isNullOrEmpty(BaseApplication.getInstance().fetchEnterShopId())) {
            params.put("shop_code", "" + BaseApplication.getInstance().fetchEnterShopId());
        }
        // sms_verify_code is sent only when memberInfo.checkCode is non-empty, so the same call
        // works with or without a code.
        if (!StringUtils.isNullOrEmpty(memberInfo.checkCode)) {
            params.put("sms_verify_code", memberInfo.checkCode);
        }
        String content = new Gson().toJson(params);
        com.bellaza.ole.utils.Log.i("检查会员是否开卡请求参数:" + content);
        ServiceManger.getInstance().checkOpenCardState(content, new BaseRequestCallback<MemberOpenCardResultBean>() {
            @Override
            public void onStart() {
                if (requestCallback != null) {
                    requestCallback.onStart();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (requestCallback != null) {
                    requestCallback.onSubscribe(d);
                }
            }

            @Override
            public void onSuccess(MemberOpenCardResultBean result) {
                if (result != null) {
                    com.bellaza.ole.utils.Log.i("检查开卡结果是:" + new Gson().toJson(result));
                }
                if (requestCallback != null) {
                    // Only state 200 with non-null data counts as success, and the caller receives
                    // the unwrapped MemberOpenCardBean rather than the wrapper.
                    if (result != null && 200 == result.state_code && result.data != null) {
                        requestCallback.onSuccess(result.data);
                    } else if (result != null) {
                        requestCallback.onFailed(result.message);
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                if (requestCallback != null) {
                    requestCallback.onFailed(error);
                }
            }

            @Override
            public void onEnd() {
                if (requestCallback != null) {
                    requestCallback.onEnd();
                }
            }
        });
    }


    /**
     * 解绑卡
     *
     * @param mobile
     * @param code
     * @param requestCallback
     */
    public static void unbindOpenCardState(String mobile, String code, final BaseRequestCallback<OleBaseResponse> requestCallback) {
        // Unlike the login calls, the parameters are handed to ServiceManger as a map rather than
        // as a JSON string; the Gson call only builds the log text.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("sms_verify_code", code);
        com.bellaza.ole.utils.Log.i("解绑参数是:" + new Gson().toJson(params));
        ServiceManger.getInstance().unBindMember(params, new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (requestCallback != null) {
                    requestCallback.onSubscribe(d);
                }
            }

            @Override
            public void onStart() {
                if (requestCallback != null) {
                    requestCallback.onStart();
                }
            }

            @Override
            public void onSuccess(OleBaseResponse result) {
                if (result != null) {
                    com.bellaza.ole.utils.Log.i("解绑结果是:" + new Gson().toJson(result));
                    // On state 200 the caller gets the whole response first, and then
                    // "user_center_reload" is posted. The event is posted even when there is no
                    // callback.
                    if (200 == result.state_code) {
                        if (requestCallback != null) {
                            requestCallback.onSuccess(result);
                        }
                        //解绑完成 通知用户中心刷新状态
                        EventBus.getDefault().post("user_center_reload");
                    } else {
                        if (requestCallback != null) {
                            // A non-200 body fails with the server message appended, for example
                            // message "x" becomes "用户解绑失败:x".
                            requestCallback.onFailed("用户解绑失败:" + result.getMessage());
                        }
                    }
                } else {
                    if (requestCallback != null) {
                        requestCallback.onFailed("用户解绑失败");
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                if (requestCallback != null) {
                    requestCallback.onFailed(error);
                }
            }

            @Override
            public void onEnd() {
                if (requestCallback != null) {
                    requestCallback.onEnd();
                }
            }
        });
    }


    /**
     * 退出登录
     */
    public static void loginOut(final BaseRequestCallback callback) {
        // callback is a raw BaseRequestCallback, and nothing is ever passed to its onSuccess. The
        // caller learns of a successful logout only through onEnd and the "user_login_out" event.
        com.bellaza.ole.utils.Log.i("退出登录请求");
        ServiceManger.getInstance().logOut(new BaseRequestCallback<String>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (callback != null) {
                    callback.onSubscribe(d);
                }
            }

            @Override
            public void onSuccess(String result) {
                // This method only logs the server result and posts "user_login_out"; no cached
                // value is touched here.
                com.bellaza.ole.utils.Log.i("退出登录成功结果:" + result);
                EventBus.getDefault().post("user_login_out");
            }

            // All local cleanup runs here rather than in onSuccess, so it happens whenever the
            // request layer calls onEnd, whether or not onSuccess ran. Cleanup resets the
            // last-login status, user id, stored member info and session id, then calls
            // WebStorage.getInstance().deleteAllData() to clear the WebView's web storage, and
            // only after that forwards onEnd.
            @Override
            public void onEnd() {
                //清理用户信息
                OleCacheUtils.saveLastLoginStatus(false);
                OleCacheUtils.saveUserId(null);
                BaseApplication.getInstance().saveMemberInfo(null);
                OleCacheUtils.saveSessionId(null);
                //清空h5缓存
                WebStorage.getInstance().deleteAllData();//清空h5缓存信息
                if (callback != null) {
                    callback.onEnd();
                }
            }

            @Override
            public void onFailed(String error) {
                // A failure is logged and forwarded. Cached state is cleared only through onEnd,
                // not in this method.
                com.bellaza.ole.utils.Log.i("退出登录失败:" + error);
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }


    /**
     * 绑卡流程
     *
     * @param mobile
     * @param callback
     */
    public static void bindMemberCard(String mobile, final BaseRequestCallback<MemberBindCardinfoBean> callback) {
        Map<String, String> params = new HashMap<>();
        // focus_shop_id is always added, taken from OleCacheUtils, whereas checkOpenCardState
        // reads the shop id from BaseApplication and adds it only when non-empty.
        params.put("mobile", "" + mobile);
        params.put("focus_shop_id", OleCacheUtils.fetchEnterShopId());
        com.bellaza.ole.utils.Log.i("绑卡请求参数是:" + new Gson().toJson(params));
        ServiceManger.getInstance().bindMemberInfo(params, new BaseRequestCallback<MemberBindCardResultBean>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (callback != null) {
                    callback.onSubscribe(d);
                }
            }

            @Override
            public void onSuccess(MemberBindCardResultBean result) {
                if (result != null) {
                    com.bellaza.ole.utils.Log.i("绑卡结果是:" + new Gson().toJson(result));
                    // State 200 passes result.data to the caller without a null check, so
                    // onSuccess may receive null.
                    if (200 == result.state_code) {
                        if (callback != null) {
                            callback.onSuccess(result.data);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailed(result.message);
                        }
                    }
                } else {
                    // A null body shows the toast "绑卡失败" and also fails the callback with the same
                    // text.
                    ToastUtil.showToast("绑卡失败");
                    if (callback != null) {
                        callback.onFailed("绑卡失败");
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                com.bellaza.ole.utils.Log.i("绑卡失败:" + error);
                if (callback != null) {
                    callback.onFailed(error);
                }
            }

            @Override
            public void onEnd() {
                if (callback != null) {
                    callback.onEnd();
                }
            }
        });
    }


    /**
     * 激活华润通
     *
     * @param memberNo
     * @param callback
     */
    public static void activeMemberCard(String memberNo, final BaseRequestCallback<OleBaseResponse> callback) {
        Map<String, String> params = new HashMap<>();
        // The member number is the only parameter; a null value is sent as the text "null".
        params.put("member_no", "" + memberNo);
        com.bellaza.ole.utils.Log.i("激活华润通参数是:" + new Gson().toJson(params));
        ServiceManger.getInstance().activeHRT(params, new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (callback != null) {
                    callback.onSubscribe(d);
                }
            }

            @Override
            public void onSuccess(OleBaseResponse result) {
                if (result != null) {
                    com.bellaza.ole.utils.Log.i("激活华润通结果是:" + new Gson().toJson(result));
                    // Success passes null to the caller, so only the fact that the call succeeded
                    // is reported, not the response.
                    if (200 == result.state_code) {
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailed(result.message);
                        }
                    }
                } else {
                    // A null body shows a "激活失败" toast as well as failing the callback; a non-200
                    // body fails without a toast.
                    ToastUtil.showToast("激活失败");
                    if (callback != null) {
                        callback.onFailed("激活失败");
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                com.bellaza.ole.utils.Log.i("激活失败:" + error);
                if (callback != null) {
                    callback.onFailed(error);
                }
            }

            @Override
            public void onEnd() {
                if (callback != null) {
                    callback.onEnd();
                }
            }
        });
    }


    /**
     * 找回密码
     *
     * @param phoneNum
     * @param pwd
     * @param code
     * @param callback
     */
    public static void findPwd(String phoneNum, String pwd, String code, final BaseRequestCallback<OleBaseResponse> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sms_verify_code", "" + code);
        // The new password is encoded with RsaUtil.encode, as in loginByPwd. Each value is
        // prefixed with "" so that nulls become the text "null".
        params.put("password", "" + RsaUtil.encode(pwd));
        params.put("mobile", "" + phoneNum);
        // No parameters are logged here, unlike the neighbouring helpers; only the response is
        // logged.
        ServiceManger.getInstance().findPassword(params, new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (callback != null) {
                    callback.onSubscribe(d);
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(OleBaseResponse result) {
                if (result != null) {
                    com.bellaza.ole.utils.Log.i("找回密码结果:" + new Gson().toJson(result));
                    // State 200 yields onSuccess(null), any other state yields the server message,
                    // and a null body yields "找回密码失败".
                    if (200 == result.state_code) {
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailed(result.message);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed("找回密码失败");
                    }
                }
            }

            @Override
            public void onEnd() {
                if (callback != null) {
                    callback.onEnd();
                }
            }

            @Override
            public void onFailed(String error) {
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }


    /**
     * 更换绑定手机
     *
     * @param newPhone
     * @param code
     * @param callback
     */
    public static void updateBindMobile(String newPhone, String code, final BaseRequestCallback<OleBaseResponse> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", "" + newPhone);
        params.put("sms_verify_code", "" + code);
        // "N" tells the server to verify the SMS code without logging in, the opposite of the "Y"
        // sent by loginByCode.
        params.put("mobile_verify_login", "N");//不要登录
        com.bellaza.ole.utils.Log.i("换绑手机参数是:" + new Gson().toJson(params));
        // The map is serialized a second time here, because bindTelephone takes a JSON string
        // while the earlier serialization was only for the log.
        ServiceManger.getInstance().bindTelephone(new Gson().toJson(params), new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (callback != null) {
                    callback.onSubscribe(d);
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(OleBaseResponse result) {
                if (result != null) {
                    com.bellaza.ole.utils.Log.i("更换绑定手机结果:" + new Gson().toJson(result));
                    // The reporting pattern is the same as findPwd: onSuccess(null) on 200,
                    // result.message on other states, and the fixed text "更换绑定手机失败" for a null
                    // body.
                    if (200 == result.state_code) {
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailed(result.message);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed("更换绑定手机失败");
                    }
                }
            }

            @Override
            public void onEnd() {
                if (callback != null) {
                    callback.onEnd();
                }
            }

            @Override
            public void onFailed(String error) {
                com.bellaza.ole.utils.Log.i("更换绑定手机失败:" + error);
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }


    /**
     * 绑定微信
     *
     * @param params
     * @param callback
     */
    public static void bindWechat(Map<String, String> params, final BaseRequestCallback<OleBaseResponse> callback) {
        // The caller supplies the whole parameter map, which is logged as JSON and passed to
        // ServiceManger unchanged.
        com.bellaza.ole.utils.Log.i("微信绑定参数是:" + new Gson().toJson(params));
        ServiceManger.getInstance().bindWechat(params, new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (callback != null) {
                    callback.onSubscribe(d);
                }
            }

            @Override
            public void onSuccess(OleBaseResponse result) {
                if (result != null) {
                    com.bellaza.ole.utils.Log.i("微信绑定结果是:" + new Gson().toJson(result));
                    // A 200 state yields onSuccess(null), any other state yields result.message,
                    // and a null body yields "微信绑定失败".
                    if (200 == result.state_code) {
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailed(result.message);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed("微信绑定失败");
                    }
                }
            }

            @Override
            public void onEnd() {
                if (callback != null) {
                    callback.onEnd();
                }
            }

            @Override
            public void onFailed(String error) {
                com.bellaza.ole.utils.Log.i("微信联合登录失败:" + error);
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }


    /**
     * 解绑微信
     * @param params
     * @param callback
     */
    public static void unBindWechat(Map<String, String>  params, final BaseRequestCallback<OleBaseResponse> callback) {
        // As with bindWechat, the map comes from the caller untouched; it goes to unBindThird, and
        // the method itself adds no key.
        com.bellaza.ole.utils.Log.i("解绑微信参数是:" + new Gson().toJson(params));
        ServiceManger.getInstance().unBindThird(params, new BaseRequestCallback<OleBaseResponse>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (callback != null) {
                    callback.onSubscribe(d);
                }
            }

            @Override
            public void onSuccess(OleBaseResponse result) {
                if (result != null) {
                    com.bellaza.ole.utils.Log.i("微信解绑结果是:" + new Gson().toJson(result));
                    // A 200 state yields onSuccess(null), any other state yields result.message,
                    // and a null body yields "微信解绑失败".
                    if (200 == result.state_code) {
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailed(result.message);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed("微信解绑失败");
                    }
                }
            }

            @Override
            public void onEnd() {
                if (callback != null) {
                    callback.onEnd();
                }
            }

            @Override
            public void onFailed(String error) {
                com.bellaza.ole.utils.Log.i("微信联合登录失败:" + error);
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }


    /**
     * 获取门店列表
     *
     * @param callback
     */
    public static void fetchNearShopList(String longitude, String latitude, String provinceId, String cityId, final BaseRequestCallback<ShopInfoBean> callback) {
        Map<String, String> params = new HashMap<>();

        // Coordinates are sent only as a pair. A longitude without a latitude sends neither, and
        // the same rule applies to provinceId and cityId. With all four empty, the request goes
        // out with an empty map.
        if (!StringUtils.isNullOrEmpty(longitude) && !StringUtils.isNullOrEmpty(latitude)) { // 有经纬度
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }

        if (!StringUtils.isNullOrEmpty(provinceId) && !StringUtils.isNullOrEmpty(cityId)) {// 有省市列表
            params.put("provinceId", provinceId);
            params.put("cityId", cityId);
        }

        com.bellaza.ole.utils.Log.i("获取门店列表参数是:" + new Gson().toJson(params));
        ServiceManger.getInstance().getShopList(params, new BaseRequestCallback<ShopListResultBean>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (callback != null) {
                    callback.onSubscribe(d);
                }
            }

            @Override
            public void onSuccess(ShopListResultBean result) {
                if (result != null) {
                    com.bellaza.ole.utils.Log.i("获取门店列表结果是:" + new Gson().toJson(result));
                    // Success here depends on returncode equal to "00000", not on state_code. The
                    // check is written "00000".equals(...), so a null returncode simply counts as
                    // failure.
                    if ("00000".equals(result.returncode)) {
                        if (callback != null) {
                            // result.data is forwarded without a null check, so onSuccess may
                            // receive null.
                            callback.onSuccess(result.data);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailed(result.message);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed("获取门店列表失败");
                    }
                }
            }

            @Override
            public void onEnd() {
                if (callback != null) {
                    callback.onEnd();
                }
            }

            @Override
            public void onFailed(String error) {
                com.bellaza.ole.utils.Log.i("获取门店列表失败:" + error);
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }

    /**
     * 协议文档请求
     * @param documentName
     */
    public static void fetchProtolContent(String documentName, final BaseRequestCallback<DocumentData> callback){
        // Parameters are built as CrvHttpParams rather than a HashMap; the only entry is
        // document_name.
        CrvHttpParams params = new CrvHttpParams();
        params.put("document_name", documentName);
        ServiceManger.getInstance().getDocument(params, new BaseRequestCallback<DocumentResponse>() {
            @Override
            public void onStart() {
                if(callback != null){
                    callback.onStart();
                }
            }

            // The Disposable is not forwarded, so the caller's onSubscribe is never called for
            // this request.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(DocumentResponse result) {
                // The response falls into one of three outcomes: state 200 with data gives
                // onSuccess with the unwrapped DocumentData; otherwise a non-empty message becomes
                // onFailed(message); and anything else becomes "请求失败". For example, state 500 with
                // an empty message gives "请求失败", and state 200 without data but with a message
                // gives that message.
                if(result != null && result.getState_code() == 200 && result.getData() != null){
                    if(callback != null){
                        callback.onSuccess(result.getData());
                    }
                }else if(result != null && !TextUtils.isEmpty(result.getMessage())){
                    if(callback != null){
                        callback.onFailed(result.message);
                    }
                }else if(callback != null){
                    callback.onFailed("请求失败");
                }

            }

            @Override
            public void onFailed(String error) {
                if(callback != null){
                    callback.onFailed(error);
                }
            }

            @Override
            public void onEnd() {
                if(callback != null){
                    callback.onEnd();
                }
            }
        });
    }



    /**
     * Fetches the registration province list and reports either the unwrapped RegisterRegionBean
     * or an error text, forwarding every lifecycle call to the caller when the callback is not
     * null.
     */
    public static void fetchRegisterProviceList(final BaseRequestCallback<RegisterRegionBean> callback){
        ServiceManger.getInstance().fetchRegisterProvinceList(new BaseRequestCallback<RegisterProviceResultBean>() {
            @Override
            public void onSuccess(RegisterProviceResultBean result) {
                // Success requires returncode "00000" and non-null data. Otherwise a non-empty
                // getMessage() becomes the failure text, and if there is none the text is "请求失败".
                if(result != null && "00000".equals(result.returncode) && result.data != null){
                    if(callback != null){
                        callback.onSuccess(result.data);
                    }
                }else if(result != null && !TextUtils.isEmpty(result.getMessage())){
                    if(callback != null){
                        callback.onFailed(result.message);
                    }
                }else if(callback != null){
                    callback.onFailed("请求失败");
                }
            }

            @Override
            public void onStart() {
                if(callback != null){
                    callback.onStart();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if(callback != null){
                    callback.onSubscribe(d);
                }
            }

            @Override
            public void onFailed(String error) {
                if(callback != null){
                    callback.onFailed(error);
                }
            }

            @Override
            public void onEnd() {
                if(callback != null){
                    callback.onEnd();
                }
            }
        });
    }
}
