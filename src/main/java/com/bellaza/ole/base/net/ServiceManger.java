/*
 * Holds the app's single IService, made lazily on first use.
 */
package com.bellaza.ole.base.net;

import com.bellaza.ole.base.ServiceImpl;

/**
 * 网络服务入口：ServiceManger.getInstance().xxx(...) reaches the one ServiceImpl of the app.
 */
public class ServiceManger {

    /**
     * The field is volatile and the null check is repeated inside the lock, so only one
     * ServiceImpl is built even when threads race on the first call.
     */
    private static volatile IService service;

    private ServiceManger() {
    }

    public static IService getInstance() {
        if (service == null) {
            synchronized (ServiceManger.class) {
                if (service == null) {
                    service = new ServiceImpl();
                }
            }
        }
        return service;
    }
}
