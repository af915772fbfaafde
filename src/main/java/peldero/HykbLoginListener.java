package peldero;

import com.getcapacitor.JSObject;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;

import game.heita.kpxxz.HykbLoginPlugin;

/**
 * One object handles both init and user callbacks. onFailed and onSucceed finish init, while the
 * login callbacks finish login.
 */
public final class HykbLoginListener implements HykbV2InitListener, HykbUserListener {
    public final HykbLoginPlugin plugin;

    public HykbLoginListener(HykbLoginPlugin hykbLoginPlugin) {
        this.plugin = hykbLoginPlugin;
    }

    @Override
    public void onFailed(int i, String str) {
        JSObject jSObject = new JSObject();
        jSObject.put("success", false);
        jSObject.put("code", i);
        jSObject.put("message", str);
        // These are the same two codes that onLoginFailed treats as needExit, so keep both lists
        // in step.
        jSObject.put("needExit", i == 1102 || i == 2005);
        this.plugin.resolvePendingInit(jSObject);
    }

    @Override
    public void onLoginFailed(int i, String str) {
        JSObject jSObject = new JSObject();
        jSObject.put("success", false);
        jSObject.put("code", i);
        jSObject.put("message", str);
        // Code 2003 is marked as cancelled but is still reported as a failure.
        jSObject.put("cancelled", i == 2003);
        jSObject.put("needExit", i == 1102 || i == 2005);
        this.plugin.resolvePendingLogin(jSObject);
        // Login results, failures included, both finish the pending login and broadcast
        // userChanged.
        this.plugin.notifyListeners("userChanged", jSObject);
    }

    @Override
    public void onLoginSucceed(HykbUser hykbUser) {
        JSObject jSObject = new JSObject();
        jSObject.put("success", true);
        jSObject.put("user", HykbLoginPlugin.toUserJson(hykbUser));
        this.plugin.resolvePendingLogin(jSObject);
        this.plugin.notifyListeners("userChanged", jSObject);
    }

    @Override
    public void onSucceed() {
        JSObject jSObject = new JSObject();
        jSObject.put("success", true);
        this.plugin.resolvePendingInit(jSObject);
    }

    @Override
    public void onSwitchUser(HykbUser hykbUser) {
        JSObject jSObject = new JSObject();
        jSObject.put("success", true);
        jSObject.put("switched", true);
        jSObject.put("user", HykbLoginPlugin.toUserJson(hykbUser));
        this.plugin.notifyListeners("userChanged", jSObject);
    }
}
