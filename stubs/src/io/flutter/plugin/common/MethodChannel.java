// Stand-in for the Flutter embedding (io.flutter): a small working replacement written from this app's callers; the engine is not rebuilt.
package io.flutter.plugin.common;

import io.flutter.view.FlutterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A named channel between the app and the Dart side. The app registers its handler and invokes methods on
 * the Dart side; with no engine here, the Dart side is played by a caller through dartSide(name): it sends
 * method calls to the app's handler and reads what the handler answered, and it reads the calls the app
 * invoked on the channel, in order.
 */
public class MethodChannel {
    private static final Map<String, MethodChannel> CHANNELS = new HashMap<>();

    private final FlutterView view;
    private final String name;
    private final List<MethodCall> callsToDart = new ArrayList<>();
    private volatile MethodCallHandler handler;

    public MethodChannel(FlutterView view, String name) {
        this.view = view;
        this.name = name;
        synchronized (CHANNELS) {
            CHANNELS.put(name, this);
        }
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments) {
        synchronized (callsToDart) {
            callsToDart.add(new MethodCall(method, arguments));
        }
    }

    /**
     * The Dart side of the channel last opened under this name, or null when none was opened.
     */
    public static DartSide dartSide(String name) {
        MethodChannel channel;
        synchronized (CHANNELS) {
            channel = CHANNELS.get(name);
        }
        return channel == null ? null : new DartSide(channel);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void notImplemented();
    }

    /**
     * The Dart end of a channel, for a caller playing the Dart code.
     */
    public static final class DartSide {
        private final MethodChannel channel;

        private DartSide(MethodChannel channel) {
            this.channel = channel;
        }

        /**
         * Sends a method call to the app's handler, on the calling thread, and returns what it answered
         * (not answered yet, when the handler answers later or never).
         */
        public RecordedResult call(String method, Object arguments) {
            RecordedResult result = new RecordedResult();
            MethodCallHandler handler = channel.handler;
            if (handler == null) {
                result.notImplemented();
            } else {
                handler.onMethodCall(new MethodCall(method, arguments), result);
            }
            return result;
        }

        /** The calls the app invoked on this channel, oldest first. */
        public List<MethodCall> receivedCalls() {
            synchronized (channel.callsToDart) {
                return Collections.unmodifiableList(new ArrayList<>(channel.callsToDart));
            }
        }
    }

    /**
     * What a handler answered to one call.
     */
    public static final class RecordedResult implements Result {
        private volatile boolean answered;
        private volatile boolean notImplemented;
        private volatile Object value;

        @Override
        public void success(Object result) {
            value = result;
            answered = true;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
            answered = true;
        }

        public boolean isAnswered() {
            return answered;
        }

        public boolean isNotImplemented() {
            return notImplemented;
        }

        public Object getValue() {
            return value;
        }
    }
}
