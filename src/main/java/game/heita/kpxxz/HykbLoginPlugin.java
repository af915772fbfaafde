/*
 * Bridges JavaScript calls to the HykbLogin SDK for setup, login and user lookup. initialize and
 * login each keep at most one waiting PluginCall and post the SDK call to the UI thread. The SDK
 * is handed a HykbLoginListener built with this plugin. The public resolvePendingInit and
 * resolvePendingLogin settle and clear the stored call. A request made while one of the same kind
 * is waiting gets code -2 at once. A shared flag makes sure the user listener is set only once,
 * and login requires a finished initialization.
 */
package game.heita.kpxxz;

import android.app.Activity;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbV2InitListener;

import peldero.HykbLoginListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@CapacitorPlugin(name = "HykbLogin")
public class HykbLoginPlugin extends Plugin {

    /* ---------- 缓存 call，供回调使用 ---------- */
    private PluginCall pendingInitCall;
    /**
     * Non-null while a login call waits; only resolvePendingLogin clears it.
     */
    private PluginCall pendingLoginCall;
    /**
     * Keeps setUserListener to at most one call per plugin instance; it is set before that call,
     * so a throw there is not retried.
     */
    private boolean userListenerRegistered = false;

    /* ---------- 初始化 ---------- */
    @PluginMethod
    public void initialize(PluginCall call) {
        // 已初始化，直接回调成功并确保注册一次用户监听
        if (HykbLogin.isInitOk()) {
            ensureUserListenerRegistered();
            JSObject ret = new JSObject();
            ret.put("success", true);
            ret.put("already", true);
            call.resolve(ret);
            return;
        }
        // A second initialize gets code -2 and does not replace the stored call, so the first
        // caller still receives the result.
        if (pendingInitCall != null) {
            JSObject ret = new JSObject();
            ret.put("success", false);
            ret.put("code", -2);
            ret.put("message", "初始化中，请稍后重试");
            call.resolve(ret);
            return;
        }
        // Stored before posting to the UI thread, so a call arriving in between is already turned
        // away.
        pendingInitCall = call;
        Activity act = getActivity();

        act.runOnUiThread(() -> {
            ensureUserListenerRegistered();
            // 关闭 SDK 调试日志
            try { HykbLogin.setDebug(false); } catch (Exception ignore) {}
            try {
                // Reflection errors, and SDK failures wrapped in InvocationTargetException, fall
                // to the catch; a null message becomes a fixed text.
                invokeInit(act, "YOUR_GAME_ID", 1, new HykbLoginListener(this));
            } catch (Exception e) {
                // 反射或调用异常，返回错误
                JSObject ret = new JSObject();
                ret.put("success", false);
                ret.put("code", -1);
                ret.put("message", e.getMessage() == null ? "初始化异常" : e.getMessage());
                resolvePendingInit(ret);
            }
        });
    }

    @PluginMethod
    public void isInitOk(PluginCall call) {
        JSObject ret = new JSObject();
        ret.put("isInitOk", HykbLogin.isInitOk());
        call.resolve(ret);
    }

    @PluginMethod
    public void getUser(PluginCall call) {
        HykbUser user = HykbLogin.getUser();
        JSObject ret = new JSObject();
        ret.put("isLoggedIn", user != null);
        if (user != null) {
            ret.put("user", toUserJson(user));
        }
        call.resolve(ret);
    }

    @PluginMethod
    public void login(PluginCall call) {
        // Checked before the init state, so while a login waits every further login gets code -2.
        if (pendingLoginCall != null) {
            JSObject ret = new JSObject();
            ret.put("success", false);
            ret.put("code", -2);
            ret.put("message", "登录中，请稍后重试");
            call.resolve(ret);
            return;
        }

        // 必须先初始化成功
        if (!HykbLogin.isInitOk()) {
            JSObject ret = new JSObject();
            ret.put("success", false);
            ret.put("code", -2);
            ret.put("message", "未进行初始化，无法登录");
            call.resolve(ret);
            return;
        }

        // 确保用户监听只注册一次
        ensureUserListenerRegistered();

        // 已登录则直接返回用户信息
        HykbUser user = HykbLogin.getUser();
        // Already logged in: answer at once and leave pendingLoginCall untouched.
        if (user != null) {
            JSObject ret = new JSObject();
            ret.put("success", true);
            ret.put("user", toUserJson(user));
            call.resolve(ret);
            return;
        }

        // Stays set until resolvePendingLogin runs; until then each new login is answered with
        // code -2.
        this.pendingLoginCall = call;
        Activity act = getActivity();
        act.runOnUiThread(() -> {
            // 登录结果经由 setUserListener 注册的监听回调
            HykbLogin.login(act);
        });
    }

    /* ---------- 内部工具 ---------- */
    private void ensureUserListenerRegistered() {
        if (userListenerRegistered) return;
        userListenerRegistered = true;
        HykbLogin.setUserListener(new HykbLoginListener(this));
    }

    /**
     * Calls a static SDK entry by reflection, trying initSdk and then init with the same four
     * parameter types; only a missing initSdk triggers the fallback, while an exception thrown
     * inside initSdk propagates as InvocationTargetException.
     */
    private static void invokeInit(Activity act, String gameId, int kind, HykbV2InitListener listener)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // 优先调用 initSdk，不存在时回退到 init
        try {
            Method initSdk = HykbLogin.class.getMethod("initSdk", Activity.class, String.class, int.class, HykbV2InitListener.class);
            // The target is null because the method is static.
            initSdk.invoke(null, act, gameId, kind, listener);
            return;
        } catch (NoSuchMethodException ignore) {
            // fallthrough
        }
        Method init = HykbLogin.class.getMethod("init", Activity.class, String.class, int.class, HykbV2InitListener.class);
        init.invoke(null, act, gameId, kind, listener);
    }

    /**
     * Each getter is guarded on its own, so a failing field is left out while the rest are copied;
     * if all fail the object is empty.
     */
    public static JSObject toUserJson(HykbUser user) {
        JSObject u = new JSObject();
        try { u.put("userId", user.getUserId()); } catch (Exception ignore) { }
        try { u.put("nick", user.getNick()); } catch (Exception ignore) { }
        try { u.put("type", user.getType()); } catch (Exception ignore) { }
        return u;
    }

    /**
     * With nothing waiting this does nothing, so a duplicate result is dropped; the field is
     * cleared after resolving.
     */
    public void resolvePendingInit(JSObject payload) {
        PluginCall c = pendingInitCall;
        if (c != null) {
            c.resolve(payload);
            pendingInitCall = null;
        }
    }

    public void resolvePendingLogin(JSObject payload) {
        PluginCall c = pendingLoginCall;
        if (c != null) {
            c.resolve(payload);
            pendingLoginCall = null;
        }
    }
}
