/*
 * Keeps a native mirror of the Flutter page stack and serves the page-jump channel: pushes from
 * Dart either record a Flutter page in pageInfos or open a native screen through OleLinkToBean,
 * and pops trim pageInfos back to the popped page, tell the current activity which tab-bar state
 * to show, then close it. Native code drives the same channel the other way through pageJump and
 * pagePop, and an info-sync request is answered by sending device metrics back to Dart. pageInfos
 * and popPageInfo are shared mutable state, and push and pop requests do nothing until curActivity
 * is set.
 */
package com.bellaza.ole.flutter.plugins;

import android.os.Build;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.flutter.PageInfo;
import com.bellaza.ole.flutter.tools.FlutterActivityDegele;
import com.bellaza.ole.imkfsdk.utils.DensityUtil;
import com.bellaza.ole.memberclass.fragment.MemberFragment;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.sdk.utils.DisplayUtil;
import com.lzy.imagepicker.util.Utils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class JumpPlugin implements MethodChannel.MethodCallHandler {

    private static JumpPlugin jumpPlugin;
    /**
     * Static receiver of tab events and pop requests; while it is null, push and pop calls from
     * Dart are ignored.
     */
    private static FlutterActivityDegele curActivity;

    public MethodChannel methodChannel;

    /**
     * Ordered like a stack with the newest page last; entries are matched by page id on pop and by
     * page type on push.
     */
    public LinkedList<PageInfo> pageInfos = new LinkedList<>();
    /**
     * Entry matched by the latest pop request; it stays set after the pop and is read through
     * getPopPageInfo.
     */
    public PageInfo popPageInfo ;

    public static JumpPlugin getInstance() {
        if (jumpPlugin != null) {
            return jumpPlugin;
        }
        jumpPlugin = new JumpPlugin();
        return jumpPlugin;
    }

    /**
     * Works on the static jumpPlugin, so getInstance must have run first or this throws
     * NullPointerException.
     */
    public static void registerWith(FlutterView flutterView, FlutterActivityDegele activity) {
        curActivity = activity;

        jumpPlugin.methodChannel = new MethodChannel(flutterView, OleConsts.CHANNEL_PAGE_JUMP);
        jumpPlugin.methodChannel.setMethodCallHandler(jumpPlugin);
    }

    public static void setCurActivity(FlutterActivityDegele activity) {
        curActivity = activity;
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        if (methodCall.method.equals(OleConsts.METHOD_PAGE_POP)) {
            if (curActivity != null) {
                // The pop argument is a bare page id string, not a list.
                String poppageID = (String) methodCall.arguments;
                boolean found = false;
                // Scans the whole list without breaking, so with duplicate ids the match nearest
                // the end wins; if nothing matches, popPageInfo keeps its earlier value and the
                // list is left untouched.
                for (PageInfo pageInfo : pageInfos) {
                    if(poppageID.equals(pageInfo.getPageId())){
                        popPageInfo = pageInfo;
                        found = true;
                    }
                }

                if (found) {
                String nowPageID = pageInfos.get(pageInfos.size() -1).getPageId();
                //the popped page is the last one in the stack
                if(nowPageID.equals(popPageInfo.getPageId())){
                    pageInfos.removeLast();
                }else {
                    //remove pages from the end up to and including the popped page
                    boolean is = false;
                    // Removes from the tail up to and including the matching entry. Example: ids
                    // [a, b, c] with a pop of b removes c, then b, leaving [a]. The loop ends
                    // because found guarantees the id is in the list.
                    while (!is){
                        String lastPageId = pageInfos.getLast().getPageId();
                        if(lastPageId.equals(popPageInfo.getPageId())){
                            is = true;
                        }
                        pageInfos.removeLast();
                    }
                }
                }



                // After trimming, the new top page decides the tab bar; an empty stack counts as 0
                // and so shows the tab. The event is posted before popActivity is called.
                int tabBarHidden = 0;
                if(pageInfos.size() !=0){
                    tabBarHidden = pageInfos.getLast().getTabBarHidden();
                }

                if(tabBarHidden ==1){
                    curActivity.postEvent("pop_hidden_tab");
                }else {
                    curActivity.postEvent("pop_show_tab");
                }
                curActivity.popActivity();
            }
        } else if (methodCall.method.equals(OleConsts.METHOD_PAGE_PUSH)) {
            if (curActivity != null) {
                // Push arguments arrive as a list whose first element is a map with pageType,
                // value, pageId, params, tabBarHidden and replacement.
                String pageType = (String) ((HashMap) ((ArrayList) (methodCall.arguments)).get(0)).get("pageType");
                Object value = ((HashMap) ((ArrayList) (methodCall.arguments)).get(0)).get("value");
                String pageId = (String) ((HashMap) ((ArrayList) (methodCall.arguments)).get(0)).get("pageId");
                HashMap<String,String> parasms = (HashMap<String,String>) ((HashMap) ((ArrayList) (methodCall.arguments)).get(0)).get("params");
                String webviewIndex = (String) ((HashMap) ((ArrayList) (methodCall.arguments)).get(0)).get("tabBarHidden");
                String replacement = (String) ((HashMap) ((ArrayList) (methodCall.arguments)).get(0)).get("replacement");

                int tabBarHidden;
                // A tabBarHidden entry in params overrides the top-level one; both are strings
                // parsed with Integer.valueOf, so a missing or non-numeric value throws
                // NumberFormatException.
                if(parasms!=null && parasms.size()>0 && parasms.containsKey("tabBarHidden")){
                    tabBarHidden = Integer.valueOf(parasms.get("tabBarHidden"));
                }else {
                    tabBarHidden = Integer.valueOf(webviewIndex);
                }


                // Only types prefixed with flutter/ are tracked in pageInfos; any other type is
                // treated as a native destination.
                if (pageType.startsWith("flutter/")) {

                    if (tabBarHidden == 1) {
                        curActivity.postEvent("hidden_tab");
                    } else {
                        curActivity.postEvent("show_tab");
                    }


                    //已经存在就不push，只修改
                    boolean isHasPageIDExit = false;
                    // Compares the pushed type with its flutter/ prefix stripped against each
                    // stored type, so only entries stored without the prefix match, as pageJump's
                    // are; every match takes the new id and tab flag instead of a new entry being
                    // added.
                    Iterator<PageInfo> iterator = pageInfos.iterator();
                    while (iterator.hasNext()) {
                        PageInfo tmppageInfo = iterator.next();
                        if(pageType.replace("flutter/","").trim().equals(tmppageInfo.getPageType())){
                            isHasPageIDExit = true;
                            tmppageInfo.setPageId(pageId);
                            tmppageInfo.setTabBarHidden(tabBarHidden);
                        }
                    }

                    if(!isHasPageIDExit){
                        PageInfo pageInfo = new PageInfo();
                        pageInfo.setPageId(pageId);
                        pageInfo.setTabBarHidden(tabBarHidden);
                        pageInfo.setPreClassName(MemberFragment.class.getSimpleName());
                        pageInfo.setPreIsNative(false);
                        pageInfo.setPageType(pageType);


                        // The member-center home page records fragment index 2.
                        if ("flutter/pages/memberCenterHome/memberCenterHome".equals(pageType)) {
                            pageInfo.setFragmentIndex(2);
                        }
                        // With replacement equal to "1" the new page goes just below the current
                        // top instead of on top; on an empty list size()-1 is -1 and add throws
                        // IndexOutOfBoundsException.
                        if(replacement!=null && replacement.equals("1")){
                            pageInfos.add(pageInfos.size() -1,pageInfo);
                        }else {
                            pageInfos.add(pageInfo);
                        }

                        // When the stack holds exactly two entries and the top is the member
                        // course page, the activity gets pop_set_tab and the new entry is marked
                        // as coming from a native screen with fragment index 1. The check reads
                        // the current top while the flags go on the new entry; these are the same
                        // entry unless replacement placed it below the top.
                        if (pageInfos.size() == 2 && "flutter/pages/member_course/member_course".equals(pageInfos.getLast().getPageType())) {
                            curActivity.postEvent("pop_set_tab");
                            pageInfo.setPreIsNative(true);
                            pageInfo.setFragmentIndex(1);
                        }
                    }
                } else {
                    // Non-flutter types become an OleLinkToBean that opens a screen from the
                    // current activity's context; value is cast to String except for orderList,
                    // and goShare needs params to hold the share fields.
                    OleLinkToBean oleLinkToBean = new OleLinkToBean();
                    oleLinkToBean.setPageType(pageType);
                    if (!"orderList".equals(pageType)) {
                        oleLinkToBean.setValue((String) value);
                    }
                    if ("goShare".equals(pageType)) {
                        OleLinkToBean.ShareInfo shareInfo = new OleLinkToBean.ShareInfo();
                        shareInfo.setShareTitle(parasms.get("shareTitle"));
                        shareInfo.setImgUrl(parasms.get("imgUrl"));
                        shareInfo.setRedirectUrl(parasms.get("redirectUrl"));
                        shareInfo.setDesc(parasms.get("desc"));
                        oleLinkToBean.setParams(shareInfo);
                    }
                    oleLinkToBean.setFlutterValue(value);
                    oleLinkToBean.setType("flutter");

                    OleLinkToBean.convertToLinkToBean(oleLinkToBean).LinkToActivity(curActivity.getActivityContext(), false);
                }
            }
        } else if (OleConsts.METHOD_INFO_SYNC.equals(methodCall.method)) {
            // Replies by invoking the same method back on the channel rather than through result.
            // Heights, widths and density are sent as strings, with device size converted from
            // pixels to dip, while osVersion is the integer SDK level and naviBarHeight is "0"
            // when no navigation bar is present.
            List<Map> paramsList = new ArrayList<>();
            Map<String, Object> deviceInfo = new HashMap<>();
            deviceInfo.put("name", android.os.Build.MODEL);
            deviceInfo.put("osVersion", android.os.Build.VERSION.SDK_INT);
            deviceInfo.put("platform", "android");
            deviceInfo.put("naviBarHeight", Utils.hasNavBar(BaseApplication.getInstance()) ? Utils.getNavigationBarHeight(BaseApplication.getInstance()) : "0");
            deviceInfo.put("statusBarHeight",Utils.getStatusHeight(BaseApplication.getInstance())+"");
            deviceInfo.put("tabBarHeight",DisplayUtil.dip2px(BaseApplication.getInstance(),50.0F)+"");
            deviceInfo.put("isProduct","1");
            deviceInfo.put("deviceHeight", DensityUtil.px2dip(BaseApplication.getInstance(),BaseApplication.getDeviceHeight())+"");
            deviceInfo.put("deviceWidth",DensityUtil.px2dip(BaseApplication.getInstance(),BaseApplication.getDeviceWidth())+"");
            deviceInfo.put("density",BaseApplication.getInstance().getResources().getDisplayMetrics().density+"");


            paramsList.add(deviceInfo);
            methodChannel.invokeMethod(OleConsts.METHOD_INFO_SYNC, paramsList);
        } else {
            // Only unknown methods get a reply through result.
            result.notImplemented();
        }
    }

    /**
     * Adds the page to the local stack first, then asks Dart to push it: the type gets the
     * flutter/ prefix and each param becomes its own key in the single map sent. If building or
     * sending throws, including on null params, the entry just added is removed again so the stack
     * is as it was.
     */
    public void pageJump(PageInfo pageInfo) {
        try {
            pageInfos.add(pageInfo);

            List<Map> paramsList = new ArrayList<>();
            Map<String,Object> nativePageListMap = new HashMap<>();
            nativePageListMap.put("pageType","flutter/" +pageInfo.getPageType());
            if(pageInfo.getParams().size() > 0){
                for (PageInfo.ParamsKeyAndValue paramsKeyAndValue : pageInfo.getParams()) {
                    nativePageListMap.put(paramsKeyAndValue.getParamsName(),paramsKeyAndValue.getParasmValue());
                }
            }
            paramsList.add(nativePageListMap);
            methodChannel.invokeMethod(OleConsts.METHOD_PAGE_PUSH, paramsList);
        } catch (Exception w) {
            pageInfos.removeLastOccurrence(pageInfo);
        }
    }

    /**
     * Sends an empty argument list; the local stack is not changed here but in onMethodCall when a
     * pop arrives with a page id.
     */
    public void pagePop() {
        methodChannel.invokeMethod(OleConsts.METHOD_PAGE_POP,new ArrayList());
    }

    /**
     * Throws NoSuchElementException when the stack is empty.
     */
    public PageInfo getLastPageInfo(){
        return pageInfos.getLast();
    }


    public PageInfo getPopPageInfo(){
        return popPageInfo ;
    }

    public void addPageInfo(PageInfo pageInfo){
        pageInfos.add(pageInfo);

    }

    /**
     * Returns the live list, so changes by callers act on the stack directly.
     */
    public LinkedList<PageInfo> getPageInfos(){
        return  pageInfos;
    }
}
