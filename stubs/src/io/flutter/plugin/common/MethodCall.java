// Stand-in for the Flutter embedding (io.flutter): a small working replacement written from this app's callers; the engine is not rebuilt.
package io.flutter.plugin.common;

import org.json.JSONObject;

import java.util.Map;

/**
 * One call over a method channel: the method name and its arguments.
 */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * The named argument, when the arguments are a map or a JSON object; null when absent.
     */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        if (arguments instanceof JSONObject) {
            return (T) ((JSONObject) arguments).opt(key);
        }
        throw new ClassCastException("The arguments of " + method + " are not a map: " + arguments.getClass().getName());
    }
}
