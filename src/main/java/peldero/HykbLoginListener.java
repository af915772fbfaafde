/*
 * Bridges the login SDK's init and user callbacks to the plugin. Init outcomes settle the pending
 * init request through resolvePendingInit. Login outcomes settle the pending login request and
 * also broadcast userChanged, while a user switch is only broadcast. Failures resolve rather than
 * reject, with success false, so callers must check the success flag instead of catching an error.
 */
package peldero;

import com.getcapacitor.JSObject;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;

import game.heita.kpxxz.HykbLoginPlugin;

public final class HykbLoginListener implements HykbV2InitListener, HykbUserListener {
    public final HykbLoginPlugin plugin;

    public HykbLoginListener(HykbLoginPlugin hykbLoginPlugin) {
        this.plugin = hykbLoginPlugin;
    }

    @Override
    public void onFailed(int code, String message) {
        JSObject result = new JSObject();
        result.put("success", false);
        result.put("code", code);
        result.put("message", message);
        // needExit is true only for codes 1102 and 2005; every other failure code leaves it false.
        result.put("needExit", code == 1102 || code == 2005);
        this.plugin.resolvePendingInit(result);
    }

    @Override
    public void onLoginFailed(int code, String message) {
        JSObject result = new JSObject();
        result.put("success", false);
        result.put("code", code);
        result.put("message", message);
        // cancelled is true only for code 2003. For example, code 2003 gives cancelled true and
        // needExit false, while code 2005 gives cancelled false and needExit true.
        result.put("cancelled", code == 2003);
        result.put("needExit", code == 1102 || code == 2005);
        this.plugin.resolvePendingLogin(result);
        this.plugin.notifyListeners("userChanged", result);
    }

    @Override
    public void onLoginSucceed(HykbUser hykbUser) {
        JSObject result = new JSObject();
        result.put("success", true);
        result.put("user", HykbLoginPlugin.toUserJson(hykbUser));
        // The pending login is resolved before the event is sent, and both receive the same result
        // object.
        this.plugin.resolvePendingLogin(result);
        this.plugin.notifyListeners("userChanged", result);
    }

    @Override
    public void onSucceed() {
        JSObject result = new JSObject();
        result.put("success", true);
        this.plugin.resolvePendingInit(result);
    }

    @Override
    public void onSwitchUser(HykbUser hykbUser) {
        // No pending request is settled here; a switch reaches listeners only, marked with
        // switched true next to the new user.
        JSObject result = new JSObject();
        result.put("success", true);
        result.put("switched", true);
        result.put("user", HykbLoginPlugin.toUserJson(hykbUser));
        this.plugin.notifyListeners("userChanged", result);
    }
}
