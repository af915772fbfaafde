// Stand-in for Capacitor's PluginCall: the options of one web-side call and its resolve/reject,
// which the bridge hands to the web side.
package com.getcapacitor;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginCall {
    private final Bridge bridge;
    private final String pluginName;
    private final String methodName;
    private final JSObject data;

    PluginCall(Bridge bridge, String pluginName, String methodName, JSObject data) {
        this.bridge = bridge;
        this.pluginName = pluginName;
        this.methodName = methodName;
        this.data = data;
    }

    public String getString(String name) {
        return getString(name, null);
    }

    public String getString(String name, String defaultValue) {
        Object value = data.opt(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    public Integer getInt(String name) {
        return getInt(name, null);
    }

    public Integer getInt(String name, Integer defaultValue) {
        Object value = data.opt(name);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    /**
     * Capacitor returns a JSArray here; this stub returns the plain JSONArray, or null when
     * absent.
     */
    public JSONArray getArray(String name) {
        Object value = data.opt(name);
        return value instanceof JSONArray ? (JSONArray) value : null;
    }

    public JSObject getObject(String name) {
        Object value = data.opt(name);
        try {
            return value instanceof JSONObject ? new JSObject(value.toString()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This stub sends an empty object as data; Capacitor's resolve() sends none.
     */
    public void resolve() {
        resolve(new JSObject());
    }

    public void resolve(JSObject result) {
        JSObject message = message("resolve");
        message.put("data", result);
        bridge.send(message);
    }

    public void reject(String msg) {
        bridge.send(message("reject").put("message", msg));
    }

    public void reject(String msg, Exception ex) {
        bridge.send(message("reject").put("message", msg).put("exception", String.valueOf(ex)));
    }

    public void reject(String msg, JSObject data) {
        bridge.send(message("reject").put("message", msg).put("data", data));
    }

    private JSObject message(String type) {
        JSObject message = new JSObject();
        message.put("type", type);
        message.put("plugin", pluginName);
        message.put("method", methodName);
        return message;
    }
}
