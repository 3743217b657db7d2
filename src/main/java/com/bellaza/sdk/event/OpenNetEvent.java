/*
 * An event object that carries one tip string, set in the constructor and read with getTip.
 */
package com.bellaza.sdk.event;

/**
 * 打开网络设置后发出的事件
 */
public class OpenNetEvent {

    private String tip;

    public OpenNetEvent(String tip) {
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }
}
