// Stand-in for Capacitor's Plugin base class: the bridge sets it up, calls load(), and sends its
// events to the web side.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;

public class Plugin {
    Bridge bridge;
    String name;

    public void load() {
    }

    public Bridge getBridge() {
        return bridge;
    }

    public Activity getActivity() {
        return bridge.getActivity();
    }

    public Context getContext() {
        return bridge.getActivity();
    }

    public void notifyListeners(String eventName, JSObject data) {
        JSObject message = new JSObject();
        message.put("type", "event");
        message.put("plugin", name);
        message.put("event", eventName);
        message.put("data", data);
        bridge.send(message);
    }

    protected void handleOnDestroy() {
    }
}
