/*
 * Receives analytics events from Flutter over the general channel and forwards them to
 * OleUmengService. A call with the general method name carries an eventId that picks either a
 * custom event, sent with or without its params map, or a page start or end record. The handler
 * never answers through result, so the Dart side gets no reply value.
 */
package com.bellaza.ole.flutter.plugins;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.utils.OleUmengService;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

import java.util.Map;

public class GeneralPlugin implements MethodChannel.MethodCallHandler {

    private static GeneralPlugin generalPlugin;

    public MethodChannel methodChannel;

    public static GeneralPlugin getInstance() {
        if (generalPlugin != null) {
            return generalPlugin;
        }
        generalPlugin = new GeneralPlugin();
        return generalPlugin;
    }

    /**
     * Works on the static instance, so getInstance must have run first; each call replaces the
     * channel bound to the given view.
     */
    public static void registerWith(FlutterView flutterView) {
        generalPlugin.methodChannel = new MethodChannel(flutterView, OleConsts.CHANNEL_GENERAL);
        generalPlugin.methodChannel.setMethodCallHandler(generalPlugin);
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        if (methodCall.method.equals(OleConsts.CHANNEL_GENERAL_METHOD)) {
            String eventId = (String) methodCall.argument("eventId");
            // An eventId other than the two cases below falls through without any tracking.
            switch (eventId) {
                case "data-analysis":
                    Map eventParams = (Map) methodCall.argument("eventParams");
                    String pageEventId = (String) eventParams.get("eventId");
                    Map params = (Map) eventParams.get("params");
                    // An absent or empty params map sends the bare event id; otherwise the map
                    // goes along as event attributes.
                    if (params == null || params.size() == 0) {
                        OleUmengService.onEvent(BaseApplication.getInstance(), pageEventId);
                    } else {
                        OleUmengService.onEventObject(BaseApplication.getInstance(), pageEventId, params);
                    }
                    break;
                case "page-analysis":
                    Map eventP = (Map) methodCall.argument("eventParams");
                    String type = (String) eventP.get("pageType");
                    String name = (String) eventP.get("pageName");
                    if ("pageStart".equals(type)) {
                        OleUmengService.onPageStart(name);
                    } else if ("pageEnd".equals(type)) {
                        OleUmengService.onPageEnd(name);
                    }
                    break;
            }

        }

    }
}
