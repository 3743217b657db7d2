/*
 * Lazily created singleton that holds one FlutterView reference so other code can fetch it later;
 * the view stays null until setFultterView is called, and each set replaces the previous one.
 */
package com.bellaza.ole.flutter.plugins;

import io.flutter.view.FlutterView;

public class FlutterViewUtils {
    private static FlutterViewUtils flutterViewUtils;
    private FlutterView flutterView;

    public static FlutterViewUtils getInstance(){
        if(flutterViewUtils != null){
            return flutterViewUtils;
        }
        flutterViewUtils = new FlutterViewUtils();
        return flutterViewUtils;
    }

    public FlutterView getFultterView(){
        return flutterView;
    }


    public void setFultterView(FlutterView flutterView) {
        this.flutterView = flutterView;
    }

}
