/*
 * Static helpers that read the current member record from the application instance and either
 * answer questions about it or open the login and card-binding screens. Each reader fetches the
 * record again on every call and falls back to false or an empty string when it is null.
 * isBindCard links the two sides: when the member number is empty it shows a confirm dialog whose
 * confirm button opens the binding page. The navigation helpers log and toast instead of throwing
 * when given a null context.
 */
package com.bellaza.ole.personalcenter.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.login.activity.BindVipCardActivity;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.utils.StringUtils;

public class MemberUtils {

    /**
     * No record gives false; any other level, including a null or unrecognised one, counts as a
     * member here, since only "common" and "ole" are excluded.
     */
    public static boolean isHrtMember() {
        MemberinfoBean mMemberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
        if (mMemberinfoBean == null) {
            return false;
        } else {
            String member_level = mMemberinfoBean.member_level;
            if ("common".equals(member_level) || "ole".equals(member_level)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Passes null content, so the dialog falls back to the bind_card_content string resource.
     */
    public static boolean isBindCard(final Context context) {
        return isBindCard(context, null);
    }


    /**
     * 是否绑卡
     *
     * @param content 提示文字
     */
    public static boolean isBindCard(final Context context, String content) {
        // Without a member record it returns false and shows no dialog.
        MemberinfoBean mMemberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
        if (mMemberinfoBean == null) {
            return false;
        } else {
            boolean isBindCard;
            // A card counts as bound exactly when member_no is non-empty.
            if (StringUtils.isNullOrEmpty(mMemberinfoBean.member_no)) {
                isBindCard = false;
            } else {
                isBindCard = true;
            }
            // The dialog is a side effect only: the method returns false at once and does not wait
            // for the user's choice.
            if (!isBindCard) {
                if (context != null) {
                    // Null or empty content falls back to the bind_card_content resource text.
                    showBindCardAlertDialog(context, "温馨提示", StringUtils.isNullOrEmpty(content) ?
                            context.getString(R.string.bind_card_content) : content, "去绑卡", "取消", new CustomDiaglog.OnConfimClickListerner() {

                        @Override
                        public void OnConfimClick() {
                            pushBindCardVc(context);
                        }

                        // Cancel takes no further action here.
                        @Override
                        public void onCanleClick() {

                        }
                    });
                } else {
                    // A null context only logs and toasts; the caller still gets false.
                    Log.e("传的上下文不能为null");
                    ToastUtil.showToast("传的上下文不能为null");
                }
            }
            return isBindCard;
        }
    }

    /**
     * Both the cached login flag and an in-memory member record are required, so a set flag with
     * no record still reads as logged out.
     */
    public static boolean isLogin() {
        return OleCacheUtils.fetchLoginStatus() &&
                BaseApplication.getInstance().fetchMemberInfo() != null;
    }

    /**
     * 获取会员id
     */
    public static String fetchMemberId() {
        // Gives an empty string rather than null when no member record exists.
        MemberinfoBean mInfo = BaseApplication.getInstance().fetchMemberInfo();
        if (mInfo != null) {
            return mInfo.member_id;
        }
        return "";
    }

    /**
     * 获取会员号
     */
    public static String fetchMemberNo() {
        MemberinfoBean mInfo = BaseApplication.getInstance().fetchMemberInfo();
        if (mInfo != null) {
            return mInfo.member_no;
        }
        return "";
    }

    /**
     * 获取手机号
     */
    public static String fetchMobile() {
        MemberinfoBean mInfo = BaseApplication.getInstance().fetchMemberInfo();
        if (mInfo != null) {
            return mInfo.mobile;
        }
        return "";
    }

    public static void pushLoginVc(Context context) {
        if (context != null)
            context.startActivity(new Intent(context, LoginActivity.class));
        else {
            Log.e("传给去pushLoginVc的上下文不能为null");
            ToastUtil.showToast("传给去绑卡登录页面的上下文不能为null");
        }
    }

    /**
     * A non-empty jsCallback is passed under "jscallback" and the login page is started for result
     * with request code 1000; otherwise it falls back to a plain start that delivers no result.
     */
    public static void pushLoginVc(Activity context, String jsCallback) {
        if (context != null)
            if (!StringUtils.isNullOrEmpty(jsCallback))
                context.startActivityForResult(new Intent(context, LoginActivity.class).putExtra("jscallback", jsCallback), 1000);
            else pushLoginVc(context);
        else {
            Log.e("传给去登录页面的上下文不能为null");
            ToastUtil.showToast("传给去绑卡登录页面的上下文不能为null");
        }
    }

    /**
     * Sends the stored mobile under "mobile", which is an empty string when there is no member
     * record.
     */
    public static void pushBindCardVc(Context context) {
        if (context != null)
            context.startActivity(new Intent(context, BindVipCardActivity.class).putExtra("mobile",
                    MemberUtils.fetchMobile()));
        else {
            Log.e("传给去绑卡页面的上下文不能为null");
            ToastUtil.showToast("传给去绑卡页面的上下文不能为null");
        }
    }

    /**
     * 跳绑定会员卡页面
     *
     * @param mobile   mobile为空则取fetchMobile()
     * @param isSkip 作为isFromLogin传给绑卡页面
     */
    public static void pushBindCardVc(Context context, String mobile,
                                      boolean isSkip) {
        // A non-empty mobile is sent along with isSkip as "isFromLogin"; an empty one falls back
        // to the one-argument overload, which uses the stored mobile and sends no "isFromLogin"
        // extra.
        if (context != null)
            if (!StringUtils.isNullOrEmpty(mobile))
                context.startActivity(new Intent(context, BindVipCardActivity.class).putExtra("mobile",
                        mobile).putExtra("isFromLogin", isSkip));
            else pushBindCardVc(context);
        else {
            Log.e("传给去绑卡页面的上下文不能为null");
            ToastUtil.showToast("传给去绑卡页面的上下文不能为null");
        }
    }

    private static void showBindCardAlertDialog(Context mContext, String title, String content, String confirmButtonstr, String cancelButtonstr,
                                                CustomDiaglog.OnConfimClickListerner listerner) {
        // Arguments reach the constructor with the cancel label ahead of the confirm label, the
        // reverse of this method's parameter order.
        CustomDiaglog diaglog = new CustomDiaglog(mContext, title, content, cancelButtonstr, confirmButtonstr, true)
                .setOnConfimClickListerner(listerner);
        // The confirm button is recoloured orange after construction and before show().
        diaglog.confim.setTextColor(mContext.getResources().getColor(R.color.orange));
        diaglog.show();
    }

    /**
     * 获取会员号
     */
    public static String fetchMemerberMemberNo() {
        // Reads the same member_no field as fetchMemberNo, with the same empty-string fallback.
        MemberinfoBean mInfo = BaseApplication.getInstance().fetchMemberInfo();
        if (mInfo != null) {
            return mInfo.member_no;
        }
        return "";
    }


}
