/*
 * Calls, by reflection on the ServiceManger instance, each IService method that takes a
 * BaseRequestCallback, with a made-up argument for every parameter, and checks that the stub
 * server records a request for it and that its callback never reports onFailed. The callbacks
 * built by sample and the wait after each call share two values: the failed map, keyed by method
 * name plus parameter count, and the ended counter, which the final wait compares with the number
 * of calls. Two further tests call single methods with distinct values and check that each value
 * appears in the request body under its own key.
 */
package com.bellaza.ole;

import static org.junit.Assert.assertEquals;

import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.IService;
import com.bellaza.ole.base.net.ServiceManger;
import com.lzy.okgo.model.HttpParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.disposables.Disposable;
import stubserver.StubServer;

/** Every IService method reaches the stand-in server and its reply parses into what ServiceImpl asks for. */
@RunWith(RobolectricTestRunner.class)
public class ServiceImplTest {

    @Test
    public void everyMethodSendsARequestAndGetsItsParsedReply() throws Exception {
        StubServer server = Server.start();
        // A TreeMap, so when the final assertEquals fails it lists the failing methods in name
        // order, each with its onFailed message or "no request".
        Map<String, String> failed = new TreeMap<>();
        // Incremented once by each callback's onEnd and once for each call that sent no request,
        // so it reaches the number of calls only when every invocation has been accounted for.
        AtomicInteger ended = new AtomicInteger();
        int called = 0;
        for (Method method : IService.class.getMethods()) {
            // onDestory sends nothing; checkCouponListV3 sends the method that checkCouponList sends and
            // reads it in another shape: the shipped reply is the list that checkCouponList reads.
            if (!Arrays.asList(method.getParameterTypes()).contains(BaseRequestCallback.class)
                    || method.getName().equals("checkCouponListV3")) {
                continue;
            }
            Object[] args = new Object[method.getParameterCount()];
            Class<?>[] types = method.getParameterTypes();
            // Method name plus parameter count, e.g. "getCar6" for getCar with five strings and a
            // callback; this keeps overloads with different counts apart, while overloads with the
            // same count share one key.
            String name = method.getName() + types.length;
            for (int i = 0; i < types.length; i++) {
                // The callback made here captures name, so its onFailed message is filed under
                // this method's key.
                args[i] = sample(types[i], name, failed, ended);
            }
            // The request count before the call, so the wait below looks only for a request this
            // call added.
            int before = server.requests().size();
            method.invoke(ServiceManger.getInstance(), args);
            called++;
            final int sent = before;
            try {
                // If the wait ends in an AssertionError, no new request was seen; the call is
                // recorded as a failure and counted as ended, so the final wait does not depend on
                // an onEnd for a request that never arrived.
                Server.waitFor(() -> server.requests().size() > sent);
            } catch (AssertionError e) {
                failed.put(name, "no request");
                ended.incrementAndGet();
            }
        }
        final int total = called;
        // Waits until onEnd and the no-request branch together have counted every call made in the
        // loop.
        Server.waitFor(() -> ended.get() == total);
        assertEquals(new TreeMap<String, String>(), failed);
    }

    /** getCar, checkOut and an after-sale detail send each of the callers' values under the name of what it is. */
    @Test
    public void requestsKeyTheCallersValuesByWhatTheyAre() {
        StubServer server = Server.start();
        // A callback from sample with a throwaway map and counter; this test checks only what the
        // requests contain, not how the replies end.
        BaseRequestCallback callback = (BaseRequestCallback) sample(BaseRequestCallback.class, "", new HashMap<>(), new AtomicInteger());
        // Fragments of the JSON body, each a quoted key followed by the quoted value passed below.
        String[] shop = {"\"shopId\":\"SH1\"", "\"cityId\":\"CT2\"", "\"appointType\":\"AP3\"", "\"longitude\":\"121.4\"", "\"latitude\":\"31.2\""};
        ServiceManger.getInstance().getCar("SH1", "CT2", "AP3", "121.4", "31.2", callback);
        ServiceManger.getInstance().checkOut("SH1", "CT2", "AP3", "121.4", "31.2", "RG6", callback);
        ServiceManger.getInstance().newAfterSalesDetail("AS7", "SC8", "SELF_MANAGEMENT", callback);
        assertSent(server, "crv.ole.appV4.cart.getCar", shop);
        assertSent(server, "crv.ole.appV4.cart.checkOut", shop);
        // checkOut is checked twice: once for the same shop fragments as getCar and once for the
        // regionId that only checkOut takes.
        assertSent(server, "crv.ole.appV4.cart.checkOut", "\"regionId\":\"RG6\"");
        assertSent(server, "crv.ole.appV4.historyOrder.newAfterSalesDetail",
                "\"orderId\":\"AS7\"", "\"shop_code\":\"SC8\"", "\"order_type\":\"SELF_MANAGEMENT\"");
    }

    private static void assertSent(StubServer server, String method, String... parts) {
        // Waits until some recorded request starts with the method name followed by a space (so a
        // longer method name with the same prefix does not match) and contains every fragment.
        Server.waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith(method + " ") && Arrays.stream(parts).allMatch(r::contains)));
    }

    /**
     * Gives one value per parameter type: a callback that files failures under name and counts
     * onEnd, "1" for strings, 1 for ints, false for booleans, an empty HttpParams, an empty
     * ArrayList for any List type, a file under stubs/server/data, and an empty HashMap for any
     * other type.
     */
    private static Object sample(Class<?> type, String name, Map<String, String> failed, AtomicInteger ended) {
        if (type == BaseRequestCallback.class) {
            return new BaseRequestCallback<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(Object o) {
                }

                @Override
                public void onFailed(String msg) {
                    // A later failure for the same key overwrites the earlier message.
                    failed.put(name, msg);
                }

                @Override
                public void onEnd() {
                    ended.incrementAndGet();
                }
            };
        }
        if (type == String.class) {
            return "1";
        }
        if (type == int.class || type == Integer.class) {
            return 1;
        }
        if (type == boolean.class || type == Boolean.class) {
            return false;
        }
        if (type == HttpParams.class) {
            return new HttpParams();
        }
        if (List.class.isAssignableFrom(type)) {
            return new ArrayList<>();
        }
        if (type == File.class) {
            return new File("stubs/server/data/formats.tsv");
        }
        return new HashMap<String, Object>();
    }

    /** The history after-sale detail sends the shop code and order type it is given with the id. */
    @Test
    public void historyAfterSaleDetailSendsItsShopAndOrderType() {
        StubServer server = Server.start();
        BaseRequestCallback callback = (BaseRequestCallback) sample(BaseRequestCallback.class, "", new HashMap<>(), new AtomicInteger());
        ServiceManger.getInstance().historyAfterSalesDetail("HAS9", "SC8", "SELF_MANAGEMENT", callback);
        // The history variant sends its id under "params", not the "orderId" key that
        // newAfterSalesDetail uses.
        assertSent(server, "crv.ole.appV4.historyOrder.historyAfterSalesDetail",
                "\"params\":\"HAS9\"", "\"shop_code\":\"SC8\"", "\"order_type\":\"SELF_MANAGEMENT\"");
    }
}
