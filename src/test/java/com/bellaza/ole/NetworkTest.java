/*
 * Robolectric tests that send requests through ServiceManger to the StubServer started by
 * Server.start. They check the order of the callback's calls, what the server received and the
 * parsed reply. Each test waits with Server.waitFor until the callback records end; meanwhile
 * waitFor runs the main looper so replies get delivered. The failure test points the ole.server
 * property at an unreachable address and restores it afterwards.
 */
package com.bellaza.ole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.ConfigResponse;
import com.bellaza.ole.shopping.model.ProductDetailsInfoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import stubserver.StubServer;

/** The network layer: ServiceManger -> ServiceImpl -> RequestInterfaceImpl -> the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /** Records the callback's calls in order. */
    static class Recorder<T> extends BaseRequestCallback<T> {
        /**
         * Callback names in call order, compared whole against the expected sequences.
         */
        final List<String> calls = new ArrayList<>();
        T reply;
        String error;

        @Override
        public void onSubscribe(Disposable d) {
            calls.add("subscribe");
        }

        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void onSuccess(T t) {
            calls.add("success");
            reply = t;
        }

        @Override
        public void onFailed(String msg) {
            calls.add("failed");
            error = msg;
        }

        @Override
        public void onEnd() {
            calls.add("end");
        }
    }

    @Test
    public void gatewayRequestCarriesItsMethodAndParametersAndTheReplyReachesTheCallback() {
        StubServer server = Server.start();
        Map<String, String> params = new HashMap<>();
        params.put("shopCode", "S0042");
        Recorder<ProductDetailsInfoData> callback = new Recorder<>();
        ServiceManger.getInstance().getAdConfig(params, callback);
        Server.waitFor(() -> callback.calls.contains("end"));

        // The assertion message is the recorded error, so a failure shows why the request went to
        // onFailed.
        assertEquals(callback.error, List.of("subscribe", "start", "success", "end"), callback.calls);
        // Searches the server's request log for an entry that starts with the gateway method name
        // and contains the shopCode value, showing both were sent.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("crv.ole.appV4.common.getSplashScreen") && r.contains("S0042")));
        assertEquals("S0A00000", callback.reply.getRETURN_CODE());
        // Image URLs in the reply must point at the running server's url.
        assertTrue(callback.reply.getRETURN_DATA().getImages().get(0).getUrl().startsWith(server.url()));
    }

    @Test
    public void fixedUrlIsRewrittenToTheServerAndParsed() {
        StubServer server = Server.start();
        Recorder<ConfigResponse> callback = new Recorder<>();
        ServiceManger.getInstance().getConfig(callback);
        Server.waitFor(() -> callback.calls.contains("end"));

        assertNotNull(callback.reply);
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/oleMobileApi/server/tools/appConfig.jsx")));
    }

    @Test
    public void unreachableServerGoesToOnFailedThenOnEnd() {
        Server.start();
        String server = System.getProperty("ole.server");
        // Loopback port 1, where the test expects no listener, so the request fails to connect.
        System.setProperty("ole.server", "http://127.0.0.1:1");
        try {
            Recorder<ConfigResponse> callback = new Recorder<>();
            ServiceManger.getInstance().getConfig(callback);
            Server.waitFor(() -> callback.calls.contains("end"));

            // onFailed takes the place of onSuccess, and onEnd still follows it.
            assertEquals(List.of("subscribe", "start", "failed", "end"), callback.calls);
            assertNull(callback.reply);
            assertNotNull(callback.error);
        } finally {
            // Restored in finally so later tests reach the server even if an assertion here fails.
            System.setProperty("ole.server", server);
        }
    }
}
